/*
 * A punch-based devil fruit ability that deals no damage of its own and instead marks the target
 * it hits. PunchAbility2 supplies the punch flow, and this class overrides the values it reads:
 * zero damage, a 200 cooldown, a hold time of -1, a single use and an activation predicate.
 * onHitEffect applies the MARKED effect to the target and spawns the injection particles at the
 * user.
 */
package net.talsario.cartaddon.abilities.mato;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MarkAbility extends PunchAbility2 
{
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mark", 
         ImmutablePair.<String, Object[]>of("The user marks their target.", null));
   private static final float COOLDOWN = 10 * 20; 

   public MarkAbility(AbilityCore<MarkAbility> core) 
   {
      super(core);
      this.isNew = true;
      // The array is empty, so no components are added here.
      addComponents(new AbilityComponent<?>[0]);
   }

   @Override
   public float getPunchDamage() 
   {
      // With zero damage, the MARKED effect from onHitEffect is all the punch delivers.
      return 0;
   }
   
   @Override
   public float getPunchCooldown() 
   {
      // 10 * 20 = 200.
      return COOLDOWN;
   }

	public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) 
	{
		// The EffectInstance lasts 1200 ticks at amplifier 0, with its ambient and particle flags
		// both false.
		target.func_195064_c(new EffectInstance(CartEffects.MARKED.get(), 1200, 0, false, false));
		// Particles go to the user, not the target, at the user's three coordinates with 0.25
		// added to the second.
		WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.INJECTION.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 0.25, entity.func_226281_cx_());
		return true;
	}

   @Override
   public float getPunchHoldTime()
   {
      return -1;
   }

   @Override
   public Predicate<LivingEntity> canActivate() 
   {
      // Activation needs both the check on the entity's item and
      // continuousComponent.isContinuous() to pass.
      return entity -> entity.func_184614_ca().func_190926_b() && this.continuousComponent.isContinuous();
   }
   
   @Override
   public int getUseLimit() 
   {
      return 1;
   }

   /**
    * Tooltip figures are passed in directly: DealDamageComponent gets 3 * 6 = 18,
    * ContinuousComponent gets COOLDOWN * 3 = 600 and CooldownComponent gets 200, while the haki
    * nature is SPECIAL and the source type is FIST.
    */
   public static final AbilityCore<MarkAbility> INSTANCE = new AbilityCore.Builder<MarkAbility>("Mark", AbilityCategory.DEVIL_FRUITS, MarkAbility::new)
         .addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(3 * 6),
               ContinuousComponent.getTooltip(COOLDOWN * 3), CooldownComponent.getTooltip(COOLDOWN)).setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceType(SourceType.FIST).build();

}
