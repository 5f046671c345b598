/*
 * Defines a swordsman counter stance: using the ability starts a timed hold, during which the user
 * plays a crossed-arms animation and has two effects reapplied each tick. While the hold is
 * active, incoming attack damage is intercepted. Hits with no source entity are only reduced. Any
 * other hit is cancelled and ends the hold, and a living attacker is either struck in melee or
 * answered with a slash projectile, depending on its distance. Ending the hold, by time or by a
 * counter, stops the animation and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.mihawk;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.yoru.BlackBladeWildSlashProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IntenseBlackBladeCounterStrikeAbility extends Ability {
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "intense_black_blade_counter_strike", ImmutablePair.of("The user blocks an incoming hit then damages the opponent if hit by a attack, otherwise if the target is more than 4 blocks away fires a air slash projectile.", null));
   /**
    * Hold length passed to the continuity component when the ability is used, and shown in the
    * tooltip.
    */
   private static final float HOLD_TIME = 60.0F;
   /**
    * Cooldown started whenever the hold ends.
    */
   private static final float MIN_COOLDOWN = 180.0F;
   /**
    * The 65.0F in the tooltip matches the melee counter damage passed to hurtTarget in
    * onDamageTakenEvent.
    */
   public static final AbilityCore<IntenseBlackBladeCounterStrikeAbility> INSTANCE = new AbilityCore.Builder("Intense Black Blade: Counter Strike", AbilityCategory.STYLE, IntenseBlackBladeCounterStrikeAbility::new)
         .addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(65.0F),
         ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(MIN_COOLDOWN)}).addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
         .setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH).build();
   /**
    * Start, tick and end events are wired to the hold's lifecycle, so the animation and cooldown
    * follow the continuity state.
    */
   private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
         .addStartEvent(this::startContinuityEvent)
         .addTickEvent(this::tickContinuityEvent)
         .addEndEvent(this::endContinuityEvent);
   private final AnimationComponent animationComponent = new AnimationComponent(this);
   private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.PARRY_COUNTER, new AbilityPool2[0]);
   /**
    * Sends incoming ATTACK damage to onDamageTakenEvent, whose return value replaces the damage
    * taken.
    */
   private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, 
			this::onDamageTakenEvent, DamageTakenComponent.DamageState.ATTACK);
   private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
   private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
   public IntenseBlackBladeCounterStrikeAbility(AbilityCore<IntenseBlackBladeCounterStrikeAbility> core) {
      super(core);
	  this.isNew = true;
      // Registers every component declared above with the ability.
      this.addComponents(this.dealDamageComponent, this.projectileComponent, this.continuousComponent, this.animationComponent, this.poolComponent, this.damageTakenComponent);
      this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
      this.addUseEvent(this::onUseEvent);
   }
   
   private void onUseEvent(LivingEntity entity, IAbility ability) {
	   this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
   }
   
   private void startContinuityEvent(LivingEntity entity, IAbility ability) {
	   this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS);
   }
   
   private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
	   // Both effects use a duration of 0, so they are applied again on every tick of the hold
	   // rather than left to last on their own.
	   entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 0 , 2, false, false));
	   entity.func_195064_c(new EffectInstance(ModEffects.NO_HANDS.get(), 0 , 2, false, false));
   }
   
   private void endContinuityEvent(LivingEntity entity, IAbility ability) {
	   this.animationComponent.stop(entity);
	   // The cooldown starts here, so it applies both when the hold times out and when a counter
	   // stops it early.
	   this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN);
   }
   
   /**
    * Returns the damage the user actually takes. Outside the hold it is unchanged, and any hit
    * with a source entity becomes 0.0f.
    */
   private float onDamageTakenEvent(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
	   if(!this.continuousComponent.isContinuous())
		   return damage;
	   Entity sourceEntity = source.func_76346_g();
	   // With no source entity the hold keeps running, and only damage above 10 is halved: 14
	   // becomes 7, while 10 stays 10.
	   if(sourceEntity == null) {
		   if(damage > 10.0f)
			   return damage/2.0f;
		   else
			   return damage;
	   }
	   // A non-living source entity skips the counter but still falls through to the cancel steps
	   // below.
	   if(sourceEntity instanceof LivingEntity) {
		   LivingEntity target = (LivingEntity) sourceEntity;
		   // Above 4 the user fires the slash projectile instead of striking. At exactly 4 the
		   // melee branch is taken.
		   if(target.func_70032_d(entity) > 4)
			   this.projectileComponent.shoot(entity, 3.5F, 0.0F);
		   else if(target.func_70032_d(entity) <= 4 && this.dealDamageComponent.hurtTarget(entity, (LivingEntity)sourceEntity, 65.0f)) {
			   // A movement vector is built from the two entities' func_213303_ch values and then
			   // applied to the attacker as its motion.
			   Vector3d knockback = entity.func_213303_ch().func_178788_d(sourceEntity.func_213303_ch()).func_72432_b().func_186678_a(-1D);
			   AbilityHelper.setDeltaMovement(sourceEntity, knockback);
			   // The cast to ServerWorld means this branch expects to run on the server world.
			   WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld) entity.field_70170_p, sourceEntity.func_226277_ct_(), sourceEntity.func_226278_cu_() + sourceEntity.func_70047_e(), sourceEntity.func_226281_cx_());
		   }
	   }
	   // Runs after any countered hit, including one where hurtTarget returned false, giving the
	   // user an effect for 30 ticks at amplifier 3.
	   entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 30, 3));
	  // Stopping the hold here fires endContinuityEvent, so only one counter happens per use.
	  this.continuousComponent.stopContinuity(entity);
	   return 0.0f;
   }
   
   /**
    * Supplies the projectile for shoot, with 50 damage compared to 65 for the melee counter.
    */
   private BlackBladeWildSlashProjectile createProjectile(LivingEntity entity) {
	  BlackBladeWildSlashProjectile proj = new BlackBladeWildSlashProjectile(entity.field_70170_p, entity, this);
      proj.setDamage(50.0F);
      return proj;
   }
}
