/*
 * Reads and drains the counters that the Heat, Thunder and Cool Ball abilities keep in their stack
 * components, finding each through the entity's equipped abilities. getTotalWeatherStacks serves
 * the combined cap check in each ball's use event, and clearAllStacks empties the three balls by
 * calling drainStacks with each one's current count.
 */
package net.talsario.cartaddon.abilities.artofweather2;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class ArtofWeatherHelper {
    /**
     * Sums the stacks of the three equipped Weather Ball abilities; an unequipped ball counts as
     * 0.
     */
    public static int getTotalWeatherStacks(LivingEntity entity) {
        NewHeatBallAbility heatball = (NewHeatBallAbility) AbilityDataCapability.get(entity)
                .getEquippedAbility(NewHeatBallAbility.INSTANCE);
        NewThunderBallAbility thunderball = (NewThunderBallAbility) AbilityDataCapability.get(entity)
                .getEquippedAbility(NewThunderBallAbility.INSTANCE);
        NewCoolBallAbility coolball = (NewCoolBallAbility) AbilityDataCapability.get(entity)
                .getEquippedAbility(NewCoolBallAbility.INSTANCE);

        // Example: heat 2, thunder 0 and cool 1 give 3, the total at which Cool Ball's use event
        // refuses another stack.
        return getStacks(entity, heatball) + getStacks(entity, thunderball) + getStacks(entity, coolball);
    }

    /**
     * Returns 0 when the ability is not equipped or has no stack component.
     */
    public static int getStacks(LivingEntity entity, Ability ability) {
        // The lookup returns the equipped instance, whose component holds the live count; the
        // argument is used only as the key for that lookup.
        Ability equipped = AbilityDataCapability.get(entity).getEquippedAbility(ability);
        if (equipped != null) {
            return equipped.getComponent(ModAbilityKeys.STACK).map(comp -> comp.getStacks()).orElse(0);
        }
        return 0;
    }

    /**
     * All-or-nothing: stacks drop only if at least `amount` are held, e.g. 2 held and 3 asked
     * leaves 2 and returns false.
     */
    public static boolean drainStacks(LivingEntity entity, Ability ability, int amount) {
        Ability equipped = AbilityDataCapability.get(entity).getEquippedAbility(ability);
        if (equipped != null) {
            // getComponent yields an Optional, so an ability without a stack component falls
            // through to orElse(false) and nothing changes.
            return equipped.getComponent(ModAbilityKeys.STACK).map(comp -> {
                int current = comp.getStacks();
                // An amount of 0 passes for any non-negative count and writes that count back, so
                // clearing a ball that already holds 0 still calls setStacks.
                if (current >= amount) {
                    comp.setStacks(entity, equipped, current - amount);
                    return true;
                }
                return false;
            }).orElse(false);
        }
        return false;
    }

    /**
     * The cool, heat and thunder balls are drained in that order, each with its count read just
     * before its own drain.
     */
    public static void clearAllStacks(LivingEntity entity) {
        NewHeatBallAbility heatball = (NewHeatBallAbility) AbilityDataCapability.get(entity)
                .getEquippedAbility(NewHeatBallAbility.INSTANCE);
        NewThunderBallAbility thunderball = (NewThunderBallAbility) AbilityDataCapability.get(entity)
                .getEquippedAbility(NewThunderBallAbility.INSTANCE);
        NewCoolBallAbility coolball = (NewCoolBallAbility) AbilityDataCapability.get(entity)
                .getEquippedAbility(NewCoolBallAbility.INSTANCE);

        // Draining exactly the current count always passes the check, so each ball ends at 0
        // stacks.
        drainStacks(entity, coolball, getStacks(entity, coolball));
        drainStacks(entity, heatball, getStacks(entity, heatball));
        drainStacks(entity, thunderball, getStacks(entity, thunderball));

        NewWeatherEggAbility gustSwordAbility = (NewWeatherEggAbility) AbilityDataCapability.get(entity)
                .getEquippedAbility(NewWeatherEggAbility.INSTANCE);
    }
}
