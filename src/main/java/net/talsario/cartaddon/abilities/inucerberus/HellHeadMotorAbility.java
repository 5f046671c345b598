/*
 * Implements a toggled fist-launch grab. A first use fires a projectile, switches the user to the
 * headless Cerberus morph and blocks their hands for the projectile's lifetime. If the projectile
 * hits and the grab component accepts the target, a continuous phase starts that keeps the hands
 * blocked, and a second use during that phase ends it. Ending the phase removes the morph,
 * releases the target and starts the cooldown. After a miss, the per-tick handler reverts the
 * morph once the projectile is gone, and use is also gated by a limb check and a required-morph
 * component.
 */
package net.talsario.cartaddon.abilities.inucerberus;

import java.io.Serializable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.inucerberus.HellHeadMotorProjectile;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.bara.BaraHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class HellHeadMotorAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hell_head_motor", new Pair[] { ImmutablePair.of("", null) });
	private static final int COOLDOWN = 20 * 12; // 240
	private static final int HOLD_TIME = 20 * 1;
	public static final AbilityCore<HellHeadMotorAbility> INSTANCE = new AbilityCore.Builder<HellHeadMotorAbility>("Hell Head Motor", AbilityCategory.DEVIL_FRUITS, HellHeadMotorAbility::new)
			.addDescriptionLine(DESCRIPTION)// Add description line
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(10.0F))
			.setSourceElement(SourceElement.FIRE).setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(SourceType.FIST).build();
	/**
	 * No start event is registered: the morph and the hand block come from useEvent, and this
	 * component only runs during and after a successful grab.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final GrabEntityComponent grabEntityComponent = new GrabEntityComponent(this, false, false, 3);
	private final MorphComponent morphComponent = new MorphComponent(this);
	/**
	 * Lists both the guard form and the headless form; the headless form is the one useEvent
	 * switches to.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.CERBERUS_GUARD.get(), CartMorphs.CERBERUS_HEADLESS.get());
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
	

	public HellHeadMotorAbility(AbilityCore<HellHeadMotorAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(continuousComponent, projectileComponent, grabEntityComponent, morphComponent, requireMorphComponent, poolComponent);
		// Only users that BaraHelper reports as having limbs can use the ability.
		this.addCanUseCheck(BaraHelper::hasLimbs); 
		this.addTickEvent((entity, ability) -> tickEvent(entity, ability));
		this.addUseEvent(this::useEvent);
	}

	private void tickEvent(LivingEntity entity, IAbility ability) {
		// Runs on the server outside the grab phase while the user is morphed, and reverts the
		// user after a miss once the projectile is gone; during a grab, the end handler reverts
		// the morph instead.
		if (!entity.field_70170_p.field_72995_K && !this.continuousComponent.isContinuous() && morphComponent.isMorphed()) {
			AbilityProjectileEntity projectile = this.projectileComponent.getShotProjectile();
			// A null projectile counts as gone, which covers a morph present with no shot
			// recorded.
			if (projectile == null || !projectile.func_70089_S()) {
				morphComponent.stopMorph(entity);
			}
		}
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// A second use while holding a target cuts the grab short and so starts the cooldown
		// early.
		if (this.continuousComponent.isContinuous()) {
			this.continuousComponent.stopContinuity(entity);
		} else {
			this.projectileComponent.shoot(entity, 3.0F, 0.0F);
			// Read right after shoot so that the hand block below lasts as many ticks as the
			// projectile's life.
			int projectileLife = this.projectileComponent.getShotProjectile().getLife();
			morphComponent.startMorph(entity, CartMorphs.CERBERUS_HEADLESS.get());

			entity.func_195064_c(new EffectInstance(ModEffects.NO_HANDS.get(), projectileLife, 0));
		}
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// Reapplied each tick with a five-tick duration, so the hands stay blocked throughout the
		// grab and free up about five ticks after it ends.
		entity.func_195064_c(new EffectInstance(ModEffects.NO_HANDS.get(), 5, 0));
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		morphComponent.stopMorph(entity);
		// Releasing here means every way of ending the phase, including the toggle in useEvent,
		// lets go of the target.
		this.grabEntityComponent.release(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private HellHeadMotorProjectile createProjectile(LivingEntity entity) {
		HellHeadMotorProjectile proj = new HellHeadMotorProjectile(entity.field_70170_p, entity, this);
		proj.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable) (hit) -> {
			// The phase starts only if the grab component accepts the hit entity; otherwise the
			// ability stays idle, and tickEvent reverts the morph once the projectile is no longer
			// alive.
			if (this.grabEntityComponent.grabManually(entity, hit)) {
				this.continuousComponent.startContinuity(entity, 10.0F);
			}
		};
		return proj;
	}

	/**
	 * Returns the same morph that useEvent applies.
	 */
	public MorphInfo getTransformation() {
		return CartMorphs.CERBERUS_HEADLESS.get();
	}

}
