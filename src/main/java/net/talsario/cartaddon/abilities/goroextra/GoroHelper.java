/*
 * Looks up the entity's equipped VoltageUpAbility through its ability data capability and clears
 * that ability's stacks, doing nothing when the lookup returns null.
 */
package net.talsario.cartaddon.abilities.goroextra;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class GoroHelper {
    public static void clearVoltUp(LivingEntity entity, IAbility ability) {
        IAbilityData abilityData = AbilityDataCapability.get(entity);
        VoltageUpAbility voltageUpAbility = abilityData.getEquippedAbility(VoltageUpAbility.INSTANCE);
        // The null check keeps entities with no equipped VoltageUpAbility from ever reaching
        // clearStacks.
        if (voltageUpAbility != null) {
            voltageUpAbility.clearStacks(entity, voltageUpAbility);
        }
    }
}
