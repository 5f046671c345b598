/*
 * Implements a forward dash ability. Using it starts a continuous phase of 10 unless one is
 * already running. The start event clears the hit tracker, launches the user and plays two sounds.
 * Each tick while func_70089_S holds, it spawns particles and damages living targets within 2 that
 * hitTrackerComponent.canHit still allows, halting the motion of each target it hurts. The end
 * event starts the SD_COOLDOWN cooldown.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.electicshockblue;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShockingDashAbility extends Ability{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shocking_dash", new Pair[] {ImmutablePair.<String, TextFormatting>of("The user dashes forward, and damages all those within their path.", (TextFormatting)null)});
	/**
	 * Static and not final, shared by all instances; they feed both the tooltip lines and the
	 * cooldown and damage the events apply.
	 */
	private static int SD_COOLDOWN = 220;
	private static int SD_DAMAGE = 40;
	public static final AbilityCore<ShockingDashAbility> INSTANCE = new AbilityCore.Builder<ShockingDashAbility>("Shocking Dash", AbilityCategory.RACIAL, ShockingDashAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE,  DealDamageComponent.getTooltip(SD_DAMAGE), CooldownComponent.getTooltip(SD_COOLDOWN) })
			.setSourceType(new SourceType[] { SourceType.FIST }).setSourceHakiNature(SourceHakiNature.HARDENING).setSourceElement(SourceElement.LIGHTNING)
			.setUnlockCheck(ShockingDashAbility::canUnlock).build();
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY, new AbilityPool2[0]);
	/**
	 * The start, tick and end events below are driven by this component.
	 */
	private final ContinuousComponent continuousComponent = (new ContinuousComponent(this)).addStartEvent(this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.ELECTRIC_SHOCK_BLUE.get(), new MorphInfo[0]);

	public ShockingDashAbility(AbilityCore<ShockingDashAbility> core) {
		super(core);
		this.isNew = true;
		// Requires the ELECTRIC_SHOCK_BLUE morph through requireMorphComponent.
		this.addComponents(new AbilityComponent[] { this.requireMorphComponent, this.hitTrackerComponent, this.poolComponent, this.dealDamageComponent, this.rangeComponent, this.continuousComponent });
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// Using the ability again mid-dash does nothing, so a dash cannot be restarted or
		// extended.
		if (!this.continuousComponent.isContinuous()) {
			this.continuousComponent.startContinuity(entity, 10.0F);
		}
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Clears the hits recorded on the previous dash, so targets struck then can be struck
		// again on this one.
		this.hitTrackerComponent.clearHits();
		Vector3d speed = entity.func_70040_Z().func_216372_d(4.75D, 0.0D, 4.75D);
		// Only speed's x and z are used; vertical motion is always set to 0.3, whatever the look
		// pitch.
		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 0.3D, speed.field_72449_c);

		// Both sounds play at the user's block position with volume 2 and pitch 2, passing null as
		// the player argument.
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.LIGHTNING_TELEPORT.get(), SoundCategory.PLAYERS, 2F, 2F);
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2F, 2F);
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {

		// Skips particles and damage on ticks where func_70089_S is false, though the continuous
		// phase itself keeps running.
		if(entity.func_70089_S()) {

			WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.SHOCKING_DASH.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
			// Targets are gathered afresh every tick within an area of 2 around the user's current
			// position, so the hit zone moves along the dash.
			List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 2.0F);
			// Every hit uses this one ModDamageSource value, passed explicitly to hurtTarget.
			DamageSource source = ModDamageSource.field_180137_b;
			Iterator iterator = targets.iterator();

			while (iterator.hasNext()) {
				LivingEntity target = (LivingEntity) iterator.next();
				// Because of the short circuit, hurtTarget is called only for targets canHit
				// accepts, and a target's motion is set to zero only when hurtTarget returns true.
				if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, SD_DAMAGE, source)) {
					AbilityHelper.setDeltaMovement(target, 0, 0, 0);
				}
			}
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// The cooldown starts only after the dash phase ends, not when the ability is used.
		this.cooldownComponent.startCooldown(entity, SD_COOLDOWN);
	}

	/**
	 * Same unlock rule as the lightning bolt: race MODIFIED_HUMAN and sub-race
	 * "electric_shock_blue" must both match.
	 */
	private static boolean canUnlock(LivingEntity user) {
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);

		return race && props.getSubRace().equals("electric_shock_blue");
	}
}
