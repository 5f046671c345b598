/*
 * Fires a gauntlet projectile, and the first entity it hits is held for a timed continuous phase.
 * Using the ability spends one gauntlet through KoteHelper, spawns the projectile and marks a shot
 * as pending. A hit starts continuity for HOLD_DURATION, and onTick keeps the target affected and
 * pulled each tick until onEnd releases it, refunds the gauntlet and starts the full cooldown. If
 * the projectile disappears without hitting anything, the always-running tick event refunds the
 * gauntlet and starts the shorter MISS_COOLDOWN. The consumedGauntlet flag makes sure each shot is
 * refunded at most once.
 */
package net.talsario.cartaddon.abilities.kote;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.kote.KoteGauntletProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class SolmenteAbility extends Ability {
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "solmente",
      new Pair[]{ImmutablePair.of("Fires a gauntlet that locks a target in place and lets the user move them telepathically.", (Object)null)});
   private static final float HOLD_DURATION = 60.0f;
   private static final float COOLDOWN = 500.0f;
   /**
    * This shorter cooldown replaces COOLDOWN when the shot ends without catching anyone.
    */
   private static final float MISS_COOLDOWN = 80.0f;
   private static final double HOLD_DISTANCE = 8.0;
   public static final AbilityCore<SolmenteAbility> INSTANCE;

   private LivingEntity target;
   private KoteGauntletProjectile firedGauntlet;
   /**
    * This is true from spending a gauntlet until it is refunded, which makes
    * returnConsumedGauntlet safe to call from both the miss path and onEnd.
    */
   private boolean consumedGauntlet = false;
   /**
    * This is true from firing until a hit or a miss is seen. While it is true, another shot is
    * blocked and the miss check is enabled.
    */
   private boolean waitingForProjectileHit = false;
   private final ContinuousComponent continuousComponent;

   public SolmenteAbility(AbilityCore<SolmenteAbility> core) {
      super(core);
      this.isNew = true;
      this.continuousComponent = new ContinuousComponent(this, true)
         .addTickEvent(this::onTick)
         .addEndEvent(this::onEnd);
      this.addComponents(new AbilityComponent[]{this.continuousComponent});
      this.addUseEvent(this::onUseEvent);
      this.addTickEvent((entity, ability) -> {
         this.passiveTickEvent(entity, ability);
      });
   }

   private void onUseEvent(LivingEntity entity, IAbility ability) {
      if(entity.field_70170_p.field_72995_K) {
         return;
      }
      // Using the ability again during a hold ends the hold early instead of firing.
      if(this.continuousComponent.isContinuous()) {
         this.continuousComponent.stopContinuity(entity);
         return;
      }
      if(this.cooldownComponent.isOnCooldown() || this.waitingForProjectileHit) {
         return;
      }
      // If spending fails, nothing has been changed yet, so there is nothing to refund.
      if(!KoteHelper.consumeGauntlets(entity, 1)) {
         return;
      }
      // The target is cleared before spawning, because the hit callback accepts only the first hit
      // while the target is still null.
      this.target = null;
      this.consumedGauntlet = true;
      this.waitingForProjectileHit = true;
      this.firedGauntlet = new KoteGauntletProjectile(entity.field_70170_p, entity, INSTANCE);
      this.firedGauntlet.useBlockAnimation();
      this.firedGauntlet.setGauntletSide(KoteHelper.randomSingleSide(entity));
      this.firedGauntlet.setElectric(true);
      this.firedGauntlet.setDamage(4.0f);
      this.firedGauntlet.setMaxLife(35);
      this.firedGauntlet.setEntityCollisionSize(2.4, 2.4, 2.4);
      this.firedGauntlet.setModelScale(1.35f);
      this.firedGauntlet.setHitboxYOffset(1.0);
      // The first entity hit becomes the held target
      this.firedGauntlet.setCustomEntityHitEvent(hit -> {
         if(this.target != null) {
            return;
         }
         this.target = hit;
         // This is cleared before continuity starts, so the projectile vanishing after the hit is
         // not also treated as a miss.
         this.waitingForProjectileHit = false;
         this.continuousComponent.triggerContinuity(entity, HOLD_DURATION);
      });
      this.firedGauntlet.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0f, 2.4f, 0.5f);
      entity.field_70170_p.func_217376_c(this.firedGauntlet);
      entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GUN_LOAD.get(), SoundCategory.PLAYERS, 1.5f, 1.7f);
   }

   private void passiveTickEvent(LivingEntity entity, IAbility ability) {
      // Miss detection runs only while a shot is pending and no hold is active.
      if(entity.field_70170_p.field_72995_K || !this.waitingForProjectileHit || this.continuousComponent.isContinuous()) {
         return;
      }
      // Projectile is gone without hitting anything: refund the gauntlet
      if(this.firedGauntlet == null || !this.firedGauntlet.func_70089_S()) {
         this.firedGauntlet = null;
         this.waitingForProjectileHit = false;
         this.target = null;
         this.returnConsumedGauntlet(entity);
         this.cooldownComponent.startCooldown(entity, MISS_COOLDOWN);
      }
   }

   /**
    * Ends the hold as soon as the target is missing or gone. Otherwise it renews two effects each
    * tick, with a duration of 8 and an amplifier of 10, so they lapse shortly after the hold
    * stops. It then asks KoteHelper to move the target to a point HOLD_DISTANCE away along the
    * user's look.
    */
   private void onTick(LivingEntity entity, IAbility ability) {
      if(entity.field_70170_p.field_72995_K) {
         return;
      }
      if(this.target == null || !this.target.func_70089_S()) {
         this.continuousComponent.stopContinuity(entity);
         return;
      }
      this.target.func_189654_d(true);
      this.target.func_195064_c(new EffectInstance(Effects.field_76421_d, 8, 10, false, false));
      this.target.func_195064_c(new EffectInstance(Effects.field_76419_f, 8, 10, false, false));
      KoteHelper.pullTargetToLookPoint(entity, this.target, HOLD_DISTANCE, 0.85);
   }

   /**
    * The gauntlet comes back here even after a successful hold, so a shot occupies it only while
    * in flight or holding. The true value set on the target every tick is reverted to false. A
    * projectile that is still alive is removed so it cannot land a second hit.
    */
   private void onEnd(LivingEntity entity, IAbility ability) {
      if(this.target != null) {
         this.target.func_189654_d(false);
         this.target.field_70143_R = 0.0f;
      }
      this.target = null;
      this.waitingForProjectileHit = false;
      if(this.firedGauntlet != null && this.firedGauntlet.func_70089_S()) {
         this.firedGauntlet.func_70106_y();
      }
      this.firedGauntlet = null;
      this.returnConsumedGauntlet(entity);
      this.cooldownComponent.startCooldown(entity, COOLDOWN);
   }

   private void returnConsumedGauntlet(LivingEntity entity) {
      if(!this.consumedGauntlet) {
         return;
      }
      KoteHelper.returnGauntlets(entity, 1);
      this.consumedGauntlet = false;
   }

   static {
      // The advanced tooltip is built from HOLD_DURATION and COOLDOWN, so it follows those
      // constants.
      INSTANCE = (AbilityCore)((AbilityCore.Builder)((AbilityCore.Builder)(new AbilityCore.Builder("Solmente", AbilityCategory.DEVIL_FRUITS, SolmenteAbility::new)).addDescriptionLine(DESCRIPTION)).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_DURATION), CooldownComponent.getTooltip(COOLDOWN)})).build();
   }
}
