package net.talsario.cartaddon.abilities.oni;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class OniHelper {
	/** 
	 * Method for determining if the entity is under the effect of Oni Awakening ability.
	 */
	public static boolean hasAwakeningActive(LivingEntity entity)
	{
		// Only the equipped instance is checked. A null result counts as not awakened.
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		OniAwakeningAbility oniAwakeningAbility = abilityProps.getEquippedAbility(OniAwakeningAbility.INSTANCE);
        return oniAwakeningAbility != null && oniAwakeningAbility.isContinuous();
	}

}
