/*
 * Reads and spends the stack counts kept by the Heat, Thunder and Cool Ball abilities an entity
 * has equipped. Each ability holds its own count in a StackComponent. getTotalWeatherStacks sums
 * the three so the balls can share one cap, drainStacks spends from one ability, and
 * clearAllStacks empties all three by draining each by its full count.
 */
package net.talsario.cartaddon.abilities.ArtofWeatherExtra;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class ArtofWeatherHelper {

	public static int getTotalWeatherStacks(LivingEntity entity) {
		NewHeatBallAbility heatball = (NewHeatBallAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewHeatBallAbility.INSTANCE);
		NewThunderBallAbility thunderball = (NewThunderBallAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewThunderBallAbility.INSTANCE);
		NewCoolBallAbility coolball = (NewCoolBallAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewCoolBallAbility.INSTANCE);


		// An ability that is not equipped, or has no stack component, adds 0, so with Heat at 2,
		// Thunder at 1 and no Cool Ball equipped the total is 3.
		return ArtofWeatherHelper.getStacks(entity, heatball) + ArtofWeatherHelper.getStacks(entity, thunderball) + ArtofWeatherHelper
				.getStacks(entity, coolball);
	}

	public static int getStacks(LivingEntity entity, Ability ability) {
		Ability equipped = (Ability) AbilityDataCapability.get(entity).getEquippedAbility(ability);
		if (equipped != null) {
			return equipped.getComponent(ModAbilityKeys.STACK).map(comp -> comp.getStacks()).orElse(0);
		}
		return 0;
	}

	/**
	 * Returns whether the stacks were spent; false when the ability is not equipped or has no
	 * stack component.
	 */
	public static boolean drainStacks(LivingEntity entity, Ability ability, int amount) {
		Ability equipped = (Ability)AbilityDataCapability.get(entity).getEquippedAbility(ability);
		if (equipped != null) {
			return equipped.getComponent(ModAbilityKeys.STACK).map(comp -> {
				int current = comp.getStacks();

				// All or nothing: with 2 stacks and an amount of 3 it returns false and leaves the
				// 2 in place; with 3 stacks and an amount of 3 it sets 0 and returns true.
				if (current >= amount) {
					comp.setStacks(entity, equipped, current - amount);
					return true;
				}

				return false;
			}).orElse(false);
		}
		return false;

	}

	public static void clearAllStacks(LivingEntity entity) {
		NewHeatBallAbility heatball = (NewHeatBallAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewHeatBallAbility.INSTANCE);
		NewThunderBallAbility thunderball = (NewThunderBallAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewThunderBallAbility.INSTANCE);
		NewCoolBallAbility coolball = (NewCoolBallAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewCoolBallAbility.INSTANCE);

		// Each ability is drained by its own current count, so the all-or-nothing check passes for
		// every equipped ability that has a stack component and its stacks drop to 0.
		drainStacks(entity, coolball, getStacks(entity, coolball));
		drainStacks(entity, heatball, getStacks(entity, heatball));
		drainStacks(entity, thunderball, getStacks(entity, thunderball));

		NewWeatherEggAbility gustSwordAbility = (NewWeatherEggAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewWeatherEggAbility.INSTANCE);

	}
}
