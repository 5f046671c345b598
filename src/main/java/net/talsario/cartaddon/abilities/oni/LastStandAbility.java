/*
 * Grants a passive defensive buff: on each passive tick, an entity at or below a quarter of its
 * maximum health receives a short resistance effect, renewed for as long as the condition holds.
 * The buff therefore lapses soon after health rises above that line. It unlocks for the Oni race
 * at 8500 doriki or more.
 */
package net.talsario.cartaddon.abilities.oni;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class LastStandAbility
		extends PassiveAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
			"last_stand", ImmutablePair.of("The user gains resistance when on low health. (Resistance I at 25% or less)", null));

	public LastStandAbility(AbilityCore<LastStandAbility> ability) {
		super(ability);
		// duringPassiveEvent is the only hook registered, so all of this ability's behaviour lives
		// in that per-tick check.
		this.addDuringPassiveEvent(this::duringPassiveEvent);
	}

	public void duringPassiveEvent(LivingEntity entity) {
		// The first condition limits the effect to one side of the world; the second compares
		// against 25% of the maximum, so with a maximum of 40 the buff applies at 10 or below.
		if (!entity.field_70170_p.field_72995_K && entity.func_110143_aJ() <= (entity.func_110138_aP() * .25) ) {
			// A duration of 10 is short, so the effect ends soon after the health check starts
			// failing; amplifier 0 is the level the description calls Resistance I.
			entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 10, 0, false, false));
		}
	}

	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.ONI);
		// Both checks must pass; an Oni with 8499 doriki cannot unlock it.
		return race && props.getDoriki() >= 8500;
	}

	public static final AbilityCore<LastStandAbility> INSTANCE = new AbilityCore.Builder("Last Stand", AbilityCategory.RACIAL,
			AbilityType.PASSIVE, LastStandAbility::new).addDescriptionLine(DESCRIPTION)
			.setUnlockCheck(LastStandAbility::canUnlock).build();
}
