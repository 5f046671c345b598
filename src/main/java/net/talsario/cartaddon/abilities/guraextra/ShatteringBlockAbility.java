/*
 * Implements a guard stance ability: using it once starts a 10-tick charge, and when the charge
 * ends on the server the stance runs for up to 100 ticks, and using it again during the stance
 * ends it early. While the stance is active, the damage hook cancels projectile hits by reversing
 * them and counters close melee attackers in view. Other hits are cut to 95 percent. Each stance
 * tick roots the user, turns back projectiles in front of them, makes nearby entities dizzy and
 * spawns particles. Ending the stance by any path stops the animation and starts the 500-tick
 * cooldown.
 */
package net.talsario.cartaddon.abilities.guraextra;

import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartSounds;
import net.talsario.cartaddon.particles.effects.guraextra.NewAirCrackParticleEffect;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.gura.AirCrackParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShatteringBlockAbility
  extends Ability
{
  /**
   * One registered description line, shown in the basic tooltip.
   */
  private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "shattering_block", new Pair[] {
      (Pair)ImmutablePair.of("The user takes a defensive posture that uses their paw pads to repel and counter enemy attacks", null) });
  private static final int COOLDOWN = 500;
  private static final int HOLD_TIME = 100;
  private static final int CHARGE_TICKS = 10;
  private static final float PROJECTILE_REFLECT_RANGE = 4.0F;
  private static final float COUNTER_MAX_DISTANCE = 10.0F;
  private static final float VIEW_ANGLE = 120.0F;
  private static final float COUNTER_DAMAGE = 25.0F;
  /**
   * Multiplier for hits that are neither reflected nor countered, so a 10-damage hit becomes 9.5.
   */
  private static final float DAMAGE_REDUCTION_MULT = 0.95F;
  private static final NewAirCrackParticleEffect AIR_CRACK_PARTICLES = new NewAirCrackParticleEffect();
  private static final AirCrackParticleEffect SHOCKWAVE_PARTICLES = new AirCrackParticleEffect();
  private static final double COUNTER_KB_H = 3.5D;
  private static final double COUNTER_KB_V = 0.85D;
  private static final float DIZZY_RADIUS = 2.0F;
  private static final int DIZZY_TICKS = 20;
  /**
   * The advanced tooltip is built from the same constants the behaviour uses, so changing a
   * constant updates both.
   */
  public static final AbilityCore<ShatteringBlockAbility> INSTANCE = (new AbilityCore.Builder("Shattering Block", AbilityCategory.DEVIL_FRUITS, ShatteringBlockAbility::new))
    .addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, 
        CooldownComponent.getTooltip(COOLDOWN), 
        ChargeComponent.getTooltip(CHARGE_TICKS), 
        ContinuousComponent.getTooltip(HOLD_TIME), 
        RangeComponent.getTooltip(PROJECTILE_REFLECT_RANGE, RangeComponent.RangeType.LINE), 
        DealDamageComponent.getTooltip(COUNTER_DAMAGE) }).build();

  
  private final ChargeComponent chargeComponent;
  
  private final ContinuousComponent continuousComponent;
  
  private final AnimationComponent animationComponent;
  
  private final HitTrackerComponent hitTrackerComponent;
  
  private final DealDamageComponent dealDamageComponent;
  
  private final DamageTakenComponent damageTakenComponent;
  
  /**
   * Paces the air-crack particles during the stance; it is reset when each stance begins.
   */
  private final Interval particleInterval = new Interval(20);
  
  /**
   * Paces how often the dizzy effect is reapplied around the user; it is reset when each stance
   * begins.
   */
  private final Interval dizzyInterval = new Interval(5);
  
  /**
   * Flips on each particle pulse so the shockwave particles appear on every second pulse only.
   */
  private boolean spawnShockwaveNext = false;
  
  public ShatteringBlockAbility(AbilityCore<ShatteringBlockAbility> core) {
    super(core);
    
    this.isNew = true;
    
    this.chargeComponent = (new ChargeComponent(this)).addStartEvent(this::onChargeStart).addEndEvent(this::onChargeEnd);
    this.continuousComponent = (new ContinuousComponent(this)).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
    this.animationComponent = new AnimationComponent(this);
    this.hitTrackerComponent = new HitTrackerComponent(this);
    this.dealDamageComponent = new DealDamageComponent(this);
    // The damage hook returns the damage that is actually applied, so returning zero fully negates
    // a hit.
    this.damageTakenComponent = (new DamageTakenComponent(this)).addOnAttackEvent(this::onDamageTaken);
    
    addComponents(new AbilityComponent[] { (AbilityComponent)this.chargeComponent, (AbilityComponent)this.continuousComponent, (AbilityComponent)this.animationComponent, (AbilityComponent)this.hitTrackerComponent, (AbilityComponent)this.dealDamageComponent, (AbilityComponent)this.damageTakenComponent });
    // The brawler-ability check is also run again when the charge ends and on each stance tick, so
    // losing eligibility cancels the ability.
    addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
    addUseEvent(this::useEvent);
  }

  
  /**
   * One input acts as a toggle: it ends a running stance or starts a charge, and it does nothing
   * while a charge is already in progress, so repeated presses cannot restart the charge.
   */
  private void useEvent(LivingEntity entity, IAbility ability) {
    if (this.continuousComponent.isContinuous()) {
      this.continuousComponent.stopContinuity(entity);
    }
    else if (!this.chargeComponent.isCharging()) {
      
      this.chargeComponent.startCharging(entity, CHARGE_TICKS);
    } 
  }
  
  private void onChargeStart(LivingEntity entity, IAbility ability) {
    this.animationComponent.start(entity, ModAnimations.POINT_LEFT_ARM);
    entity.field_70170_p.func_184133_a((PlayerEntity)null, entity
        .func_233580_cy_(), CartSounds.TREMOR_CRACK.get(), SoundCategory.PLAYERS, 5.0F, 1.0F);
  }
  
  private void onChargeEnd(LivingEntity entity, IAbility ability) {
    // The stance is triggered only on the server side, and only if the use check still passes
    // after the charge.
    if (entity.field_70170_p.field_72995_K)
      return; 
    if (!canUse(entity).isFail())
      this.continuousComponent.triggerContinuity(entity, HOLD_TIME); 
  }
  
  private void startContinuityEvent(LivingEntity entity, IAbility ability) {
    this.particleInterval.restartIntervalToZero();
    this.dizzyInterval.restartIntervalToZero();
    this.spawnShockwaveNext = false;
  }

  
  /**
   * Returns the damage unchanged outside the stance. A projectile as the direct source has its
   * velocity reversed and deals nothing. For other hits, the direct source is checked first and
   * the true source is the fallback.
   */
  private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
    if (!this.continuousComponent.isContinuous())
      return damage; 
    Entity direct = damageSource.func_76364_f();
    if (direct instanceof ProjectileEntity) {
      ProjectileEntity projectileEntity = (ProjectileEntity)direct;
      Vector3d dm = projectileEntity.func_213322_ci();
      AbilityHelper.setDeltaMovement(projectileEntity, -dm.field_72450_a, -dm.field_72448_b, -dm.field_72449_c);
      return 0.0F;
    } 
    // When there is no direct entity, the true source is tried as the attacker.
    Entity attacker = (direct != null) ? direct : damageSource.func_76346_g();
    if (attacker instanceof LivingEntity) {
      LivingEntity target = (LivingEntity)attacker;
      boolean canSeeAttacker = TargetHelper.isEntityInView(entity, (Entity)target, VIEW_ANGLE);
      boolean closeEnough = (target.func_70032_d((Entity)entity) <= COUNTER_MAX_DISTANCE);

      
      // A counter needs all four conditions. Because hurtTarget is called last, the counter damage
      // is dealt only when the view, distance and hit-tracker checks have already passed.
      if (canSeeAttacker && closeEnough && this.hitTrackerComponent.canHit(target) && this.dealDamageComponent
        .hurtTarget(entity, (Entity)target, COUNTER_DAMAGE)) {
        // The horizontal part of the propulsion is kept and the vertical speed is replaced with a
        // fixed 0.85 launch, so knocked-back targets always get the same lift.
        Vector3d speed = WyHelper.propulsion(entity, COUNTER_KB_H, COUNTER_KB_H);
        AbilityHelper.setDeltaMovement((Entity)target, speed.field_72450_a, COUNTER_KB_V, speed.field_72449_c);
        target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
        return 0.0F;
      } 
    } 
    // Hits that are not countered fall through here, including hits from non-living sources and
    // from attackers that are out of view or out of range.
    return damage * DAMAGE_REDUCTION_MULT;
  }
  
  /**
   * Runs every stance tick. It ends the stance if the use check now fails, and otherwise reapplies
   * a 5-tick movement block so the user stays rooted only while the stance lasts.
   */
  private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
    if (canUse(entity).isFail()) {
      this.continuousComponent.stopContinuity(entity);
      return;
    } 
    entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));

    
    // Checks entities within 4 blocks of the user. Projectiles inside the 120-degree view cone
    // have their velocity negated, so they fly back along their incoming path.
    for (Object obj : WyHelper.getNearbyEntities(entity.func_213303_ch(), entity.field_70170_p, PROJECTILE_REFLECT_RANGE, (Predicate)null, new Class[0])) {
      if (obj == entity)
        continue; 
      if (obj instanceof ProjectileEntity && 
        TargetHelper.isEntityInView(entity, (Entity)obj, VIEW_ANGLE)) {
        ProjectileEntity projectileEntity = (ProjectileEntity)obj;
        Vector3d dm = projectileEntity.func_213322_ci();
        AbilityHelper.setDeltaMovement(projectileEntity, -dm.field_72450_a, -dm.field_72448_b, -dm.field_72449_c);
      } 
    } 
    
    // Server only. The user's bounding box is grown by 2 blocks on every side, and each living
    // entity inside it except the user gets a 20-tick dizzy effect.
    if (!entity.field_70170_p.field_72995_K && this.dizzyInterval.canTick()) {
      for (LivingEntity target : entity.field_70170_p.func_217357_a(LivingEntity.class, entity.func_174813_aQ().func_186662_g(DIZZY_RADIUS))) {
        if (target == entity)
          continue; 
        target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), DIZZY_TICKS, 0, false, false));
      } 
    }
    
    if (!entity.field_70170_p.field_72995_K && this.particleInterval.canTick()) {
      
      // The air-crack particles spawn at three-quarters of eye height, 0.75 blocks along the
      // normalized look direction, so they appear just in front of the user's paws.
      Vector3d eye = entity.func_213303_ch().func_72441_c(0.0D, entity.func_70047_e() * 0.75D, 0.0D);
      Vector3d front = eye.func_178787_e(entity.func_70040_Z().func_72432_b().func_186678_a(0.75D));
      AIR_CRACK_PARTICLES.spawn(entity, entity.field_70170_p, front.field_72450_a, front.field_72448_b, front.field_72449_c, 0.0D, 0.0D, 0.0D);
      if (this.spawnShockwaveNext)
      {
        SHOCKWAVE_PARTICLES.spawn(entity.field_70170_p, entity
            .func_226277_ct_(), entity.func_226278_cu_() + 0.25D, entity.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
      }
      this.spawnShockwaveNext = !this.spawnShockwaveNext;
    } 
  }
  
  /**
   * Called however the stance ends, whether it runs out, the input is pressed again or the use
   * check fails, so the cooldown always follows a stance.
   */
  private void endContinuityEvent(LivingEntity entity, IAbility ability) {
    this.animationComponent.stop(entity);
    this.cooldownComponent.startCooldown(entity, COOLDOWN);
  }
}
