/*
 * Runs a morph-based continuous power: while it is active the holder is given fire resistance
 * every tick, and on the server it periodically spawns a flame particle effect and sets nearby
 * enemy-faction targets alight. The start and end hooks switch propelled flight on or off through
 * the Seiryu flight passive. A damage-taken hook burns and hurts a living attacker on each direct
 * hit while the power runs, unless that attacker is running one of three haki abilities. The
 * tooltip numbers for damage, hold time and cooldown are repeated as literals in the methods
 * below, so a change must be made in both places.
 */
package net.talsario.cartaddon.abilities.uoseriyu;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.particles.effects.uoseriyu.KaenDaikoParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.events.FactionEvents;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class KaenDaikoAbility extends MorphAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kaen_daiko", 
		new Pair[]{ (Pair) ImmutablePair.of("The user imbues themselves with fire, becoming too hot to touch. (Grants §aFire Resistance§r).", 
			new Object[]{ "§a" + Math.round(19.999998F) + "%§r" }
		)}
	);

	/**
	 * The advanced tooltip shows 10 damage, 600 hold ticks and 800 cooldown ticks, matching the
	 * literals in damageTakenEvent, getContinuityHoldTime and getCooldownTicks.
	 */
	public static final AbilityCore<KaenDaikoAbility> INSTANCE = new AbilityCore.Builder<KaenDaikoAbility>("Kaen Daiko", AbilityCategory.DEVIL_FRUITS, KaenDaikoAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(10.0f), ContinuousComponent.getTooltip(600.0f), CooldownComponent.getTooltip(800.0f))
		.setSourceHakiNature(SourceHakiNature.SPECIAL)
		.build();

	/**
	 * Only the Seiryu flying morph satisfies this requirement, since the list of alternative
	 * morphs is empty.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SEIRYU_FLY.get(), new MorphInfo[0]);
	/**
	 * Routes damage at the HURT stage to damageTakenEvent, which can retaliate against the
	 * attacker.
	 */
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);

	/**
	 * The particle details are static and shared by every instance, so range and size are set
	 * again just before each spawn.
	 */
	private static final KaenDaikoParticleEffect.Details DETAILS = new KaenDaikoParticleEffect.Details();
	/**
	 * Gates particle spawning in the tick event through canTick, so particles are not sent every
	 * tick.
	 */
	private final Interval particleInterval = new Interval(2);

	public KaenDaikoAbility(AbilityCore<KaenDaikoAbility> core) {
		super(core);
		
		super.addComponents(requireMorphComponent, damageTakenComponent, dealDamageComponent, rangeComponent);
		// continuousComponent comes from MorphAbility2; these hooks drive flight on start and end
		// and the per-tick effects in between.
		super.continuousComponent.addStartEvent(this::onContinuityStart)
								 .addTickEvent(this::tickContinuityEvent)
								 .addEndEvent(this::onContinuityEnd);
	}

	/**
	 * Server only. Flight is turned back on only if the Seiryu flight passive exists and is not
	 * paused. The cast to PlayerEntity means a non-player holder would fail here.
	 */
	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		if(!entity.field_70170_p.field_72995_K) {
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
			if(abilityDataProps != null) {
				PropelledFlightAbility flightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(SeiryuFlightPassiveAbility.INSTANCE);
				if(flightAbility != null && !flightAbility.isPaused())
					PropelledFlightAbility.enableFlight((PlayerEntity) entity);
			}
		}
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		// The effect lasts only 2 ticks with no ambient or visible particles and is renewed every
		// tick on both sides, so it runs out almost as soon as continuity ends.
		entity.func_195064_c(new EffectInstance(Effects.field_76426_n, 2, 0, false, false));

		if(!entity.field_70170_p.field_72995_K) {
			if(this.particleInterval.canTick()) {
				DETAILS.setRange(12);
				DETAILS.setSize(8.0F);
				WyHelper.spawnParticleEffect(CartParticleEffects.KAEN_DAIKO.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), DETAILS);
			}

			// A base radius of 2 blocks, changed by any range bonuses on the component.
			float range = rangeComponent.getBonusManager().applyBonus(2);
			// Only entities that pass the enemy-faction predicate for the user are returned, so
			// allies are not set on fire.
			List<Entity> targets = WyHelper.getNearbyEntities(entity.func_213303_ch(), entity.field_70170_p, range, ModEntityPredicates.getEnemyFactions(entity), new Class[]{Entity.class});

			for(Entity target : targets) {
				if(target instanceof LivingEntity) {
					// Living targets burn for 3 seconds, and the fire is attributed to the user.
					AbilityHelper.setSecondsOnFireBy(target, 3, entity);
				} else if(target instanceof AbilityProjectileEntity) {
					AbilityProjectileEntity abilityProj = (AbilityProjectileEntity)target;
					// Only physical ability projectiles with a known thrower other than the user
					// are set alight. Projectiles without a thrower, and the user's own
					// projectiles, are left alone.
					if(abilityProj.getDamageSource().isPhysical()) {
						LivingEntity thrower = abilityProj.getThrower();
						if(thrower != null && thrower!= entity)
							AbilityHelper.setSecondsOnFireBy(target, 3, entity);
					}
				}
			}
		}
	}

	/**
	 * Server only. Unlike the start hook, this disables flight whenever the passive exists, even
	 * if it is paused.
	 */
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		if(!entity.field_70170_p.field_72995_K) {
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
			if(abilityDataProps != null) {
				PropelledFlightAbility flightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(SeiryuFlightPassiveAbility.INSTANCE);
				if(flightAbility != null) {
					PropelledFlightAbility.disableFlight((PlayerEntity) entity);
				}
			}
		}
	}

	/**
	 * Every path returns the incoming damage unchanged. This hook only retaliates and never
	 * reduces damage. Dodging skips retaliation entirely.
	 */
	private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		if(AbilityHelper.isDodging(entity)) return damage;
		
		if(continuousComponent.isContinuous()) {
			Entity sourceEntity = damageSource.func_76346_g();
			// Retaliation needs a living true source and a direct hit, so indirect and sourceless
			// damage is ignored.
			if(sourceEntity != null && sourceEntity instanceof LivingEntity && FactionEvents.isDirectHit(damageSource)) {
				// The attacker's ability data is used without a null check, so this relies on
				// every living attacker carrying the capability.
				IAbilityData abilityDataProps = AbilityDataCapability.get((LivingEntity) sourceEntity);

				BusoshokuHakiInternalDestructionAbility internal = abilityDataProps.getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
				HaoshokuHakiInfusionAbility infusion = abilityDataProps.getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
				BusoshokuHakiEmissionAbility emission = abilityDataProps.getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);

				// Any one of these three haki abilities, if equipped and running on the attacker,
				// lets them hit without being burned back.
				if(internal != null && internal.isContinuous()) return damage;
				
				if(infusion != null && infusion.isContinuous()) return damage;
				
				if(emission != null && emission.isContinuous()) return damage;

				// Deals 10 damage through the deal-damage component and then sets the attacker on
				// fire for 10 seconds.
				this.dealDamageComponent.hurtTarget(entity, (LivingEntity) sourceEntity, 10.0f);
				sourceEntity.func_70015_d(10);
			}
		}
		return damage;
	}

	public float getContinuityHoldTime() {
		// 600 ticks, or 30 seconds at 20 ticks per second.
		return 600.0f;
	}

	@Override
	public float getCooldownTicks() {
		// 800 ticks, or 40 seconds.
		return 800.0f;
	}

	public MorphInfo getTransformation() {
		// The morph applied to the user while this ability is active.
		return CartMorphs.KAEN_DAIKO.get();
	}
}
