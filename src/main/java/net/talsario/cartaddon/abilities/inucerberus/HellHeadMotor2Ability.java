/*
 * Runs a three-second grab ability. Using it opens a continuous phase that switches the user to
 * the headless Cerberus morph and launches a fist projectile along the user's facing. The
 * projectile's impact callback records the struck entity. Each server tick then drags that entity
 * to a point seven blocks ahead of the user's view, or ends the phase when the shot dies without a
 * hit, or when the captive dies or guard-blocks. Ending the phase clears the projectile and the
 * captive, removes the morph and starts the twelve-second cooldown, so each use begins with fresh
 * state.
 */
package net.talsario.cartaddon.abilities.inucerberus;

import java.io.Serializable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.inucerberus.HellHeadMotorProjectile;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class HellHeadMotor2Ability extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hell_head_motor", new Pair[] { ImmutablePair.of("Fires both fists at an enemy and lifts them up, moving them around according to the user's movements", null) });
	/**
	 * Cooldown in ticks: 20 ticks per second times 12 gives 12 seconds.
	 */
	private static final int COOLDOWN = 20 * 12; // 240
	/**
	 * Length of the continuous phase, passed to triggerContinuity and shown in the tooltip: 60
	 * ticks is three seconds.
	 */
	private static final int HOLD_TIME = 20 * 3; // 60
	public static final AbilityCore<HellHeadMotor2Ability> INSTANCE = new AbilityCore.Builder<HellHeadMotor2Ability>("Hell Head Motor", AbilityCategory.DEVIL_FRUITS, HellHeadMotor2Ability::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME))
			.setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(SourceType.FIST).setSourceElement(SourceElement.SMOKE).build();

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(this::onContinuityStart).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	/**
	 * Entity hit by the current projectile, null until an impact; while it is non-null, the tick
	 * handler keeps the phase alive even after the projectile is gone.
	 */
	private LivingEntity grabbedEntity = null;
	/**
	 * Projectile of the current phase; the impact callback compares against it so that hits from
	 * an earlier shot are ignored.
	 */
	private HellHeadMotorProjectile proj = null;
	private final MorphComponent morphComponent; 
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
	
	public HellHeadMotor2Ability(AbilityCore<HellHeadMotor2Ability> core) {
		super(core);
		this.isNew = true;
		this.morphComponent = new MorphComponent(this);
		this.addComponents(poolComponent, morphComponent, continuousComponent, projectileComponent);
		this.addUseEvent(this::onUseEvent);
		
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Hands the use to the continuous component with HOLD_TIME, and the start, tick and end
		// handlers registered on it do the work.
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}
	
	
	@SuppressWarnings("serial")
	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		this.morphComponent.startMorph(entity, CartMorphs.CERBERUS_HEADLESS.get());
		this.proj = (HellHeadMotorProjectile) this.projectileComponent.getNewProjectile(entity);
		HellHeadMotorProjectile shot = this.proj;
		// The callback captures this shot and records a hit only while it is still the current
		// projectile, so once onContinuityEnd sets proj to null, a late impact from the old shot
		// grabs nothing; the cast adds Serializable to the callback type.
		this.proj.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable)(hit) -> { 
				if (this.proj == shot) {
					this.grabbedEntity = hit;
				}
		};
		// The projectile is added to the user's level first, then launched from the user's pitch
		// and yaw with speed 3 and no inaccuracy.
		entity.field_70170_p.func_217376_c(this.proj);
		this.proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 3.0F, 0.0F);
		
	}
	
	private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
        	// Operator precedence groups this as (live projectile) or (grabbed entity): the phase
        	// continues while the fists are in flight or something is held, and otherwise the else
        	// branch ends it on a miss.
        	if (this.proj != null && this.proj.func_70089_S() || this.grabbedEntity != null) { 
        		if (this.grabbedEntity != null && (!this.grabbedEntity.func_70089_S() || AbilityHelper.isGuardBlocking(this.grabbedEntity))) {
        			this.continuousComponent.stopContinuity(entity);
        		}
        		else if (this.grabbedEntity != null) {
        			// Once something is held the headless morph is dropped, and this call repeats
        			// on every tick of the hold.
        			this.morphComponent.stopMorph(entity);
        			// Copying last tick's rotation back over the current one stops the captive
        			// from turning.
        			this.grabbedEntity.field_70177_z = this.grabbedEntity.field_70126_B;
           			this.grabbedEntity.field_70125_A = this.grabbedEntity.field_70127_C;
           			// A five-tick movement block reapplied every tick lasts for the whole hold and
           			// wears off shortly after release.
           			this.grabbedEntity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1));
           			// Pull the grabbed entity towards a point in front of the user's view
           			double distance = 7;
        			Vector3d lookVec = entity.func_70040_Z();
        			// Example: looking level along +x, a look vector of (1, 0, 0) and an eye
        			// height of 1.62 give an offset of (7, 0.81, 0) from the user's position.
        			Vector3d pos = new Vector3d(lookVec.field_72450_a * distance, entity.func_70047_e() / 2 + lookVec.field_72448_b * distance, lookVec.field_72449_c * distance);
        			// The velocity is set to the full gap between target and captive, so the
        			// captive covers the distance in one tick instead of easing toward it.
        			AbilityHelper.setDeltaMovement(this.grabbedEntity, entity.func_213303_ch().func_178787_e(pos).func_178788_d(this.grabbedEntity.func_213303_ch()));
        			// Clearing fall distance each tick means being carried and then dropped causes
        			// no fall damage.
        			this.grabbedEntity.field_70143_R = 0.0F;
        		}
        	}
        	else {
        		this.continuousComponent.stopContinuity(entity);
        	}
        }
	}
	
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		this.morphComponent.stopMorph(entity);
		this.proj = null;
		this.grabbedEntity = null;
		// The cooldown starts only here, so it begins after whichever stop path ended the phase.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private HellHeadMotorProjectile createProjectile(LivingEntity entity) {
		HellHeadMotorProjectile proj = new HellHeadMotorProjectile(entity.field_70170_p, entity, this);
		return proj;
	}

}
