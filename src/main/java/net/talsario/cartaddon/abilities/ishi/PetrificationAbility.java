/*
 * Adds a stone look and a petrify chance to a punch ability whose charge, continuity and hit flow
 * come from PunchAbility2, which reads the numbers supplied by the getPunch overrides. The
 * inherited continuous component gets two extra hooks that show and hide a limb overlay, so the
 * stone texture is visible exactly while continuity runs. The overlay component is built before
 * those hooks are attached, because they use it. It is then registered through addComponents
 * alongside the inherited components.
 */
package net.talsario.cartaddon.abilities.ishi;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

/**
 * Punch ability that shows a stone texture on the limb while its continuity runs. On a hit it can
 * petrify the target.
 */
public class PetrificationAbility extends PunchAbility2 {
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "stone_fist",
         new Pair[] { ImmutablePair.of("The user coats their arm with stone.", (Object)null) });
   /**
    * THRESHOLD feeds both the continuity tooltip line and getPunchHoldTime, so changing it moves
    * both values together.
    */
   private static final float THRESHOLD = 600.0F;
   /**
    * COOLDOWN is read only by the tooltip line built in INSTANCE.
    */
   private static final float COOLDOWN = 200.0F;
   public static final AbilityCore<PetrificationAbility> INSTANCE = (new AbilityCore.Builder("Stone Fist", AbilityCategory.DEVIL_FRUITS, PetrificationAbility::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(18.0F), ContinuousComponent.getTooltip(THRESHOLD), CooldownComponent.getTooltip(COOLDOWN)}).setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceType(new SourceType[]{SourceType.FIST}).setSourceElement(SourceElement.ICE).build();
 
   private final SkinOverlayComponent skinOverlayComponent;
   /**
    * The overlay reuses the vanilla stone block texture and is drawn on the limb part only.
    */
   private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/block/stone.png");
   private static final AbilityOverlay OVERLAY = (new AbilityOverlay.Builder()).setOverlayPart(AbilityOverlay.OverlayPart.LIMB).setTexture(TEXTURE).build();

   public PetrificationAbility(AbilityCore<PetrificationAbility> core) {
      super(core);
      // With an empty array of extra overlays, OVERLAY is the only overlay that showAll and
      // hideAll act on.
      this.skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY, new AbilityOverlay[0]);
      this.isNew = true;
      // continuousComponent comes from PunchAbility2. These hooks only add showing and hiding the
      // overlay to it.
      this.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);
      this.addComponents(new AbilityComponent[]{this.skinOverlayComponent});
   }

   /**
    * Paired with onContinuityEnd, so the texture appears when continuity starts and is hidden when
    * it ends.
    */
   private void onContinuityStart(LivingEntity entity, IAbility ability) {
      this.skinOverlayComponent.showAll(entity);
   }

   private void onContinuityEnd(LivingEntity entity, IAbility ability) {
      this.skinOverlayComponent.hideAll(entity);
   }

   public float getPunchDamage() {
      return 15.0F;
   }

   public float getPunchCooldown() {
      return 300.0F;
   }
 
   public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
      // Math.random() is in [0, 1), so ran is in [0, 100) and the check passes 10% of the time.
      // The effect lasts 50 ticks at amplifier 0.
      double ran = Math.random() * 100;
      // The effect goes on the target, not the attacker, and only when the roll is under 10.
      if(ran < 10) target.func_195064_c(new EffectInstance(CartEffects.PETRIFIED.get(), 50, 0));
      // True is returned whether or not the effect was applied.
      return true;
   }

   public float getPunchHoldTime() {
      // The punch hold time equals THRESHOLD, 600.
      return THRESHOLD;
   }

   /**
    * Activation requires the check on the held stack and an active continuity; both must hold.
    */
   public Predicate<LivingEntity> canActivate() {
      return (entity) -> {
         // Both conditions are read each time the predicate is tested, so activation follows the
         // current hand and continuity state rather than the state when canActivate was called.
         return entity.func_184614_ca().func_190926_b() && this.continuousComponent.isContinuous();
      };
   }

   public int getUseLimit() {
      // The use limit is -1 rather than a positive count of uses.
      return -1;
   }
}
