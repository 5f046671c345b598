/*
 * Implements a leap-and-slam ability in three phases, all driven by the inherited continuous
 * component. The start event launches the user upward with forward momentum. The tick event turns
 * that into a steep forward dive once the hold reaches 30, and stops the hold past 50. The end
 * event clears the animation and starts the cooldown. onLanding damages the targets within RANGE
 * that pass the hit checks, gives them short debuffs and locks out their TEKKAI_LIKE abilities,
 * then emits the swing, particles and sound.
 */
package net.talsario.cartaddon.abilities.whitebeard;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.particles.effects.guraextra.NewAirCrackParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BoneShatteringLeapAbility extends DropHitAbility {
   private static final NewAirCrackParticleEffect PARTICLES = new NewAirCrackParticleEffect();
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "shattering_leap",
      new Pair[] { ImmutablePair.of("The user leaps into the air, and delivers a devastating crash to those below them. (Stuns for a brief moment, and applies dizzy)", null) });
   /**
    * The tooltip lines read DAMAGE, COOLDOWN and RANGE, which are declared further down; they
    * still yield their real values because they are constant static finals inlined at compile
    * time.
    */
   public static final AbilityCore<BoneShatteringLeapAbility> INSTANCE = new AbilityCore.Builder<BoneShatteringLeapAbility>
	   ("Bone Shattering Leap", AbilityCategory.DEVIL_FRUITS, BoneShatteringLeapAbility::new)
	   .addDescriptionLine(DESCRIPTION)
	   .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
		  DealDamageComponent.getTooltip(BoneShatteringLeapAbility.DAMAGE),
		  CooldownComponent.getTooltip(BoneShatteringLeapAbility.COOLDOWN),
		  RangeComponent.getTooltip(BoneShatteringLeapAbility.RANGE, RangeComponent.RangeType.AOE))
	   .setSourceElement(SourceElement.SHOCKWAVE)
	   .setSourceHakiNature(SourceHakiNature.HARDENING).build();
   private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
   private final RangeComponent rangeComponent = new RangeComponent(this);
   private final AnimationComponent animationComponent = new AnimationComponent(this);
   private static final int COOLDOWN = 300;
   private static final float RANGE = 6.5F;
   private static final float DAMAGE = 75.0F;
   /**
    * Puts this ability in the GRAB_ABILITY pool and no other pool.
    */
   private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY, new AbilityPool2[0]);
   
   public BoneShatteringLeapAbility(AbilityCore<BoneShatteringLeapAbility> core) {
      super(core);
      // continuousComponent, cooldownComponent and hitTrackerComponent are inherited from
      // DropHitAbility, so only the components declared here are added.
      this.addComponents(new AbilityComponent[]{this.poolComponent, this.animationComponent, this.dealDamageComponent, this.rangeComponent});
      // The tick event alone decides when the hold ends, so changing its thresholds reshapes the
      // whole rise-then-dive arc.
      this.continuousComponent.addStartEvent(100, this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(100, this::endContinuityEvent);
      this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
   }

   /**
    * Builds the hit list from the area query, filters and damages each entry, then does the
    * user-side feedback.
    */
   public void onLanding(LivingEntity entity) {
      List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
      // The area query can return the user itself; remove does nothing if the user is absent.
      targets.remove(entity);
      // A single fist-type damage source is built once and shared by every hit in the loop.
      AbilityDamageSource source = ((AbilityDamageSource)ModDamageSource.causeAbilityDamage(entity, this.getCore()).setFistDamage());
      for(LivingEntity target : targets) {
         // The checks short-circuit in order: hit tracker, then func_70685_l, then the actual
         // damage, so the effects below apply only when hurtTarget reports a hit.
         if (this.hitTrackerComponent.canHit(target) && entity.func_70685_l(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
            // Effect durations are in ticks: 60 is three seconds of dizziness and anti-knockback,
            // 10 of movement block and 5 of unconsciousness.
            target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60));
            target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 60));
            target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10));
            target.func_195064_c(new EffectInstance(ModEffects.UNCONSCIOUS.get(), 5));
            // Only abilities whose pool component contains TEKKAI_LIKE are disabled, for 100.
            // ComeAtMeAbility is in that pool, so a hit target cannot counter with it.
            AbilityHelper.disableAbilities(target, 100, (abl) -> abl.hasComponent(ModAbilityKeys.POOL) && ((PoolComponent)abl.getComponent(ModAbilityKeys.POOL).get()).containsPool(ModAbilityPools.TEKKAI_LIKE));
         }
      }
      // The block casts the world to ServerWorld, so the packet, particles, self-effect and sound
      // are issued on the server side only.
      if (!entity.field_70170_p.field_72995_K) {
         // The swing packet depends on the list size, not on hits. If two entities were in range
         // and both failed canHit, the swing is still sent.
         if (targets.size() > 0)((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
         PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), (double)80.0F, -90.0F, 0.0F);
         entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10));
         entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 5.0F, 1.0F);
      }
   }
   private void startContinuityEvent(LivingEntity entity, IAbility ability) {
      // Horizontal launch comes from propulsion, while the vertical speed is forced to 3.5
      // regardless of where the user looks.
      Vector3d speed = WyHelper.propulsion(entity, 1.0D, 1.0D);
      AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 3.5D, speed.field_72449_c);
      this.animationComponent.start(entity, ModAnimations.RAISE_ARMS);
   }
   private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
      // From continue time 30 onward, every tick overwrites motion with the look vector scaled
      // 1.25 on X and Z and a fixed -7 on Y. For example, a look of (0.6, -0.8, 0) becomes (0.75,
      // -7, 0).
      if (this.continuousComponent.getContinueTime() >= 30F) {
         Vector3d speed = entity.func_70040_Z().func_216372_d(1.25D, 1.0D, 1.25D);
         AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, -7.0D, speed.field_72449_c);
      }
      // The check is strictly greater than 50, so time 50 still dives and the hold stops on the
      // first tick above it.
      if (this.continuousComponent.getContinueTime() > 50F) {
         this.continuousComponent.stopContinuity(entity);
      }
   }
   private void endContinuityEvent(LivingEntity entity, IAbility ability) {
      this.animationComponent.stop(entity);
      // The cooldown of 300 starts every time the hold ends, whether or not onLanding hit
      // anything.
      this.cooldownComponent.startCooldown(entity, COOLDOWN);
   }
}
