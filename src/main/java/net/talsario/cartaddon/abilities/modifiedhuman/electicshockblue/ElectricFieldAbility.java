/*
 * Charged area-stun ability for users of one race, subrace and morph. Using it toggles a 40-tick
 * charge. While charging on the server, each tick the user is rooted, and particles spawn when the
 * interval allows. Nearby living entities get four status effects, and nearby ability projectiles
 * may be removed. When the charge ends, the animation stops, a sound plays and a cooldown scaled
 * by charge completion starts.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.electicshockblue;

import java.util.List;

import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.particles.effects.modifiedhuman.ElectricFieldParticleEffect;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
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
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ElectricFieldAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "electric_field",
			                                                                new Pair<?, ?>[] { ImmutablePair.of("The user generates electricity around themselves, stunning all those nearby.", null) });

	/**
	 * Charge length handed to startCharging on each fresh use.
	 */
	private static final int EF_CHARGE_TIME = 40;
	private static final int EF_MIN_COOLDOWN = 300;
	/**
	 * Cooldown bounds used both in the tooltip and in onChargeEnd, where the minimum clamps the
	 * charge-scaled value.
	 */
	private static final int EF_MAX_COOLDOWN = 400;
	/**
	 * Only sizes the particle effect; the area that applies effects is computed separately in
	 * onChargeTick from a base of 5.
	 */
	private static final int EF_RANGE = 3;
	
	public static final AbilityCore<ElectricFieldAbility> INSTANCE = new AbilityCore.Builder<ElectricFieldAbility>("Electric Field", AbilityCategory.RACIAL, ElectricFieldAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(EF_MIN_COOLDOWN, EF_MAX_COOLDOWN))
			.setSourceType(SourceType.INDIRECT)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.LIGHTNING)
			.setUnlockCheck(ElectricFieldAbility::canUnlock)
			.build();
	
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	protected final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);
	
	/**
	 * Static, so every instance shares and mutates this object; range and size are set again right
	 * before each spawn.
	 */
	private static final ElectricFieldParticleEffect.Details DETAILS = new ElectricFieldParticleEffect.Details();
	/**
	 * Gates particle spawning during the charge; it is reset to zero whenever a new charge starts.
	 */
	private final Interval particleInterval = new Interval(2);
	
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
	
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.ELECTRIC_SHOCK_BLUE.get());
	
	public ElectricFieldAbility(AbilityCore<ElectricFieldAbility> core)
	{
		super(core);
		super.isNew = true;
		
		// Only the components listed here are registered; the components drive the charge events
		// wired in the field initializers.
		super.addComponents(this.requireMorphComponent, this.poolComponent, this.chargeComponent, this.animationComponent, this.rangeComponent, this.hitTrackerComponent, 
				                                                                                                                              this.dealDamageComponent);
		super.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// Acts as a toggle: a second use mid-charge stops it early, which still runs onChargeEnd
		// with a lower charge percentage.
		if (!this.chargeComponent.isCharging())
		{
			particleInterval.restartIntervalToZero();
			this.chargeComponent.startCharging(entity, EF_CHARGE_TIME);
		}
		else
			this.chargeComponent.stopCharging(entity);
	}

	private void startChargeEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.start(entity, ModAnimations.RYU_NO_IBUKI);
	}
	
	private void onChargeTick(LivingEntity entity, IAbility ability)
	{
		// All effects, particles and removals run only in the non-client world.
		if(!entity.field_70170_p.field_72995_K)
		{
			// A 2-tick effect reapplied every tick keeps the user rooted exactly while the charge
			// lasts and lets it lapse right after.
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));
			
			if(this.particleInterval.canTick())
			{
				DETAILS.setRange(EF_RANGE);
				DETAILS.setSize(2F);
				WyHelper.spawnParticleEffect(CartParticleEffects.ELECTRIC_FIELD.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), DETAILS);
			}
			
			// Base radius of 5 plus whatever range bonuses are active on this ability.
			float range = this.rangeComponent.getBonusManager().applyBonus(5F);
			
			// Querying for Entity rather than LivingEntity also returns projectiles, and the user
			// itself, which the loop filters.
			List<Entity> targets = WyHelper.getNearbyEntities(entity.func_213303_ch(), entity.field_70170_p, range, null, new Class[] { Entity.class });
			
			for(Entity target : targets)
			{
				// Effects are reapplied each tick, so targets staying in range keep their
				// durations topped up.
				if (target instanceof LivingEntity && target != entity)
				{
					((LivingEntity) target).func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 1));
					((LivingEntity) target).func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0));
					((LivingEntity) target).func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20, 0));
					((LivingEntity) target).func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 20, 0));
				}
				else if (target instanceof AbilityProjectileEntity)
				{
					// Projectiles are cleared whether or not they would have hit the user.
					AbilityProjectileEntity abilityProj = (AbilityProjectileEntity) target;
					
					// Physical projectiles survive only when they have no thrower or were thrown
					// by the user; non-physical ones are removed in every case, including the
					// user's own.
					if(abilityProj.getDamageSource().isPhysical())
					{
						LivingEntity thrower = abilityProj.getThrower();
						if(thrower != null && thrower != entity)
							target.func_70106_y();
					}
					else
						target.func_70106_y();
				}
			}
		}
	}
	
	private void onChargeEnd(LivingEntity entity, IAbility ability)
	{
		if(!entity.field_70170_p.field_72995_K)
		{
			// Runs whether the charge finished or was stopped early, so the animation never
			// outlives the charge.
			this.animationComponent.stop(entity);
			
			// Volume 2 with pitch randomized between 0.5 and 0.7.
			entity.field_70170_p.func_184148_a(null, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), SoundEvents.field_187752_dd, SoundCategory.WEATHER, 2F, 0.5F + entity.func_70681_au().nextFloat()* 0.2F);
			
			// Example: a full charge gives 400 * 1.0 = 400; stopping halfway gives 400 * 0.5 =
			// 200, clamped up to 300, so any charge under 75% gets the minimum.
			float cooldown = Math.max(EF_MIN_COOLDOWN, EF_MAX_COOLDOWN * this.chargeComponent.getChargePercentage());
			super.cooldownComponent.startCooldown(entity, cooldown);
		}
	}
	
	private static boolean canUnlock(LivingEntity user)
	{
		// Unlock requires the race to equal the configured modified-human value and the subrace
		// string to match exactly; the morph itself is checked separately by the require-morph
		// component.
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		
		return (race && props.getSubRace().equals("electric_shock_blue"));
	}

}
