/*
 * Toggles a flying morph through a continuous component. Each use hands off to the continuous
 * component. Its start event applies the ABARE_HIMATSURI morph and, on the server, enables
 * propelled flight if the ZushiFlightPassiveAbility passive exists and is not paused. Its end
 * event removes the morph, disables flight on the server and starts a cooldown of 60.
 * ZushiFlightPassiveAbility looks up this ability's continuous state to decide its speed,
 * acceleration and lift, so the two classes are coupled through that component.
 */
package net.talsario.cartaddon.abilities.zushi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class AbareHimatsuri2Ability extends Ability
{
	/**
	 * Registers the text under the "mineminenomi" namespace with key "abare_himatsuri".
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "abare_himatsuri",
			Pair.of("Makes the user fly using gravity on the ground below you.", null));
	/**
	 * The same value is shown in the tooltip and passed to startCooldown in endContinuityEvent.
	 */
	private static final int COOLDOWN = 60;

	public static final AbilityCore<AbareHimatsuri2Ability> INSTANCE = new AbilityCore.Builder<AbareHimatsuri2Ability>("Abare Himatsuri Reworked", AbilityCategory.DEVIL_FRUITS, AbareHimatsuri2Ability::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.build();

	private final ContinuousComponent continuousComponent;
	private final MorphComponent morphComponent;

	public AbareHimatsuri2Ability(AbilityCore<AbareHimatsuri2Ability> core)
	{
		super(core);

		this.isNew = true;

		// All three continuity hooks are bound to this instance's methods, so the morph and flight
		// changes follow the component's start and end.
		this.continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::duringContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
		this.morphComponent = new MorphComponent(this);

		this.addComponents(this.continuousComponent, this.morphComponent);

		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// Use does nothing else: the morph, flight and cooldown changes all happen in the
		// continuity start and end events.
		this.continuousComponent.triggerContinuity(entity);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// The morph starts on both sides, before the check on field_72995_K limits flight handling
		// to the case where it is false.
		this.morphComponent.startMorph(entity, CartMorphs.ABARE_HIMATSURI.get());

		if(!entity.field_70170_p.field_72995_K)
		{
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);

			if(abilityDataProps != null)
			{
				// The cast holds because ZushiFlightPassiveAbility extends PropelledFlightAbility.
				PropelledFlightAbility flightAbility = (PropelledFlightAbility)abilityDataProps.getPassiveAbility(ZushiFlightPassiveAbility.INSTANCE);

				// If the passive is missing or paused, the morph still starts but flight is not
				// enabled.
				if(flightAbility != null && !flightAbility.isPaused())
					PropelledFlightAbility.enableFlight((PlayerEntity) entity);
			}
		}
	}

	/**
	 * Left empty. The per-tick lift and flight flag are handled by ZushiFlightPassiveAbility's
	 * during-passive event.
	 */
	private void duringContinuityEvent(LivingEntity entity, IAbility ability)
	{
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.morphComponent.stopMorph(entity);

		if(!entity.field_70170_p.field_72995_K)
		{
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);

			if(abilityDataProps != null)
			{
				PropelledFlightAbility flightAbility = (PropelledFlightAbility)abilityDataProps.getPassiveAbility(ZushiFlightPassiveAbility.INSTANCE);

				// Unlike the start event, this does not check isPaused, so flight is disabled
				// whenever the passive exists.
				if(flightAbility != null)
					PropelledFlightAbility.disableFlight((PlayerEntity) entity);
			}
		}

		// The cooldown starts on both sides after the morph and flight are removed, whether or not
		// the passive was found.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
