/*
 * Runs a grab-then-crush move on top of the ability component system: using it grabs the nearest
 * entity within 4 blocks, or a later hit grabs the struck entity while the ability is continuous.
 * Once pulling ends with the grab still valid, a charge starts that holds the target in front of
 * the user every tick. When the charge ends, the grabbed target takes damage, a small explosion
 * and dizziness. Shared state lives in the components, and which cooldown length applies depends
 * on where the sequence stops.
 */
package net.talsario.cartaddon.abilities.ryupachycephalosaurus;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

/**
 * Ability grabs the opponent by head, locking them in place while charging, then deals piercing damage.
 */
public class UiMeteorAbility extends Ability {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ui_meteor", 
			ImmutablePair.of("The user grabs their opponent's head and concentrates their vibrations around it, resulting in crushing damage", null)
	);
	
	/**
	 * Durations in game ticks: a whiffed grab costs CHARGE_TIME, an abandoned pull costs
	 * PULL_TIME, and a finished charge costs COOLDOWN + CHARGE_TIME + 20 = 260, the value the
	 * tooltip shows.
	 */
	private static final int COOLDOWN = 200;
	private static final int CHARGE_TIME = 40;
	private static final int DAMAGE = 40;
	/**
	 * Passed as the continuity threshold once pulling starts, and reused as the cooldown when the
	 * grab cannot continue.
	 */
	private static final int PULL_TIME = 200;
	
    public static final AbilityCore<UiMeteorAbility> INSTANCE = new AbilityCore.Builder<UiMeteorAbility>("UI Meteor", AbilityCategory.DEVIL_FRUITS, UiMeteorAbility::new)
    		.addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN + CHARGE_TIME + 20), ChargeComponent.getTooltip(CHARGE_TIME), DealDamageComponent.getTooltip(DAMAGE * 1.5F))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();

    private final DealDamageComponent dealDamageComponent;
    private final ChargeComponent chargeComponent;
    private final AnimationComponent animationComponent;
    private final ContinuousComponent continuousComponent;
    private final GrabEntityComponent grabComponent;
    private final HitTriggerComponent hitTriggerComponent;
	private final PoolComponent poolComponent;
	private final RequireMorphComponent requireMorphComponent;

    public UiMeteorAbility(AbilityCore<UiMeteorAbility> core) {
        super(core);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.chargeComponent = new ChargeComponent(this).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
        this.animationComponent = new AnimationComponent(this);
        this.continuousComponent = new ContinuousComponent(this).addEndEvent(this::onContinuityEnd);
        // The pull start and end hooks chain the grab into continuity and then into charging.
        this.grabComponent = (new GrabEntityComponent(this, true, false, true, 1.0F)
        		.addPullStartEvent(this::onPullStart).addPullEndEvent(this::onPullEnd));
        this.hitTriggerComponent = new HitTriggerComponent(this).addOnHitEvent(this::onHitEvent);
		this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.PACHYCEPHALOSAURUS_GUARD.get());
        
        this.isNew = true;
        // Adding the components registers them with the ability, so their events fire.
        this.addComponents(requireMorphComponent, chargeComponent, animationComponent, dealDamageComponent, continuousComponent, grabComponent, hitTriggerComponent, poolComponent);
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::onUseEvent);
    }
    
    /**
     * Chooses one action by state: ignore input while charging, cancel an active grab, try a grab,
     * or put a short cooldown on a miss.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
    	if (chargeComponent.isCharging()) {
    		// using the ability again while charging does nothing
    	} else if (continuousComponent.isContinuous()) {
    		// Releases before stopping continuity, so onContinuityEnd sees no live grab and
    		// applies the PULL_TIME cooldown.
    		grabComponent.release(entity);
    		continuousComponent.stopContinuity(entity);
    	} else if (grabComponent.grabNearest(entity, 4F, 1.0F, false)){
    		grabComponent.triggerPulling(entity);
    	} else {
    		// No entity was in reach, so only the shorter 40-tick penalty applies, not the full
    		// cooldown.
    		cooldownComponent.startCooldown(entity, CHARGE_TIME);
    	}
	}
    
    /**
     * A second way to grab: a melee hit landed while continuous with nothing held captures the
     * struck entity. It returns false only in that case and true for every other hit.
     */
    private boolean onHitEvent(LivingEntity attacker, LivingEntity target, ModDamageSource source, IAbility ability) {
    	if (continuousComponent.isContinuous() && !grabComponent.hasGrabbedEntity()) {
    		if (grabComponent.grabManually(attacker, target)) {
    			grabComponent.startPulling(attacker);
    		}
    		// A one-tick anti-knockback effect on the struck entity.
    		target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
    		return false;
    	}
    	return true;
    }
    
    public void onPullStart(LivingEntity entity, IAbility ability) {
    	// Sets the continuity threshold to PULL_TIME (200 ticks) once a pull begins.
    	continuousComponent.setThresholdTime(entity, PULL_TIME);
    }
    
    public void onPullEnd(LivingEntity entity, IAbility ability) {
    	// Continuity is stopped before charging begins. If the grab can no longer continue, no
    	// charge starts, and onContinuityEnd applies the PULL_TIME cooldown.
    	continuousComponent.stopContinuity(entity);
    	if (grabComponent.canContinueGrab(entity)) {
    		chargeComponent.startCharging(entity, CHARGE_TIME);
    	}
    }
    
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
    	// All of the following runs only when the world's field_72995_K flag is false; the charge
    	// handlers below check the same flag.
    	if (!entity.field_70170_p.field_72995_K) {
	    	// A grab left in any state other than GRABBED is released.
	    	if (grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED) {
	    		grabComponent.release(entity);
	    	}
	    	if (!grabComponent.canContinueGrab(entity)) {
	    		cooldownComponent.startCooldown(entity, PULL_TIME);
	    	}
    	}
    }

	/**
	 * Paralysis with amplifier 20 lasts the full charge length (40 ticks). Zeroing the target's
	 * motion stops any leftover pull velocity.
	 */
	private void onChargeStart(LivingEntity entity, IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
			animationComponent.start(entity, ModAnimations.POINT_ARMS);
			LivingEntity grabbedTarget = grabComponent.getGrabbedEntity();
			int chargeTime = (int) chargeComponent.getMaxChargeTime();
			if (grabbedTarget != null) {
				grabbedTarget.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), chargeTime, 20));
				AbilityHelper.setDeltaMovement(grabbedTarget, 0, 0, 0);
			}
		}
	}
	
	private void onChargeTick(LivingEntity entity, IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
			// Each tick both the ability's base use checks and the grab are re-tested; if either
			// fails, charging is stopped.
			if (!super.canUse(entity).isFail() && grabComponent.canContinueGrab(entity)) {
				LivingEntity target = grabComponent.getGrabbedEntity();
				// Two-tick effects are renewed every tick, so they stay active only while the
				// charge continues and fade within 2 ticks after it stops.
				entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));
				target.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), 2, 3));
				// The hold point comes from the user's position and body yaw, a 0.5 offset, the
				// target's negated eye height and the target's height minus 0.2. The target's
				// velocity is set to the vector from its position to that point, which draws it
				// there each tick.
				Vector3d pos = VectorHelper.calculateRotationBasedOffsetPosition(entity.func_213303_ch(), entity.field_70761_aq, 0.5D, -target.func_70047_e(), target.func_213311_cf() - 0.2D);
				AbilityHelper.setDeltaMovement(target, pos.func_178788_d(target.func_213303_ch()), true);
			} else {
				chargeComponent.stopCharging(entity);
			}
		}
	}

	private void onChargeEnd(LivingEntity entity, IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
			if (grabComponent.hasGrabbedEntity()) {
				LivingEntity grabbedTarget = grabComponent.getGrabbedEntity();
				// Piercing 0.25 is set on the damage source used for the 40-point hit.
				ModDamageSource source = ModDamageSource.causeAbilityDamage(entity, super.getCore()).setPiercing(0.25F);
				dealDamageComponent.hurtTarget(entity, grabbedTarget, (float) DAMAGE, source);
				// The explosion is centred on the grabbed target with power 2 and a fixed 15
				// damage, on top of the direct hit.
				ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, grabbedTarget.func_226277_ct_(), grabbedTarget.func_226278_cu_(), grabbedTarget.func_226281_cx_(), 2F);
				explosion.setStaticDamage(15F);
				explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
				explosion.doExplosion();
				entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.ROKUOGAN.get(), SoundCategory.PLAYERS, 5F, 1F);
				grabbedTarget.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0));
				grabComponent.release(entity);
			}
			// The animation stop and the 260-tick cooldown run whether or not a target was still
			// held.
			animationComponent.stop(entity);
			cooldownComponent.startCooldown(entity, COOLDOWN + CHARGE_TIME + 20);
		}
	}
    
}
