/*
 * Holds the shared dagger damage-bonus key and resolves an entity's Isolation passive damage
 * multiplier.
 */
package net.talsario.cartaddon.abilities.dagger;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class DaggerHelper
{
	/**
	 * The fixed key under which DanceOfDeathAbility removes and re-adds its damage bonus, so
	 * repeated uses replace the bonus rather than stack it.
	 */
	public static final UUID DAGGER_DMG_BONUS = UUID.fromString("76ba3aab-383d-4a3c-a74a-bb150f9aef5b");

	// Multiplier from an active Isolation passive, 1 otherwise
	public static float getMultiplier(LivingEntity entity)
	{
		// A null entity gets the neutral multiplier of 1.
		if (entity == null)
			return 1F;
		
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		IsolationPassive isolationPassive = abilityProps.getPassiveAbility(IsolationPassive.INSTANCE);	
		if (isolationPassive != null && !isolationPassive.isPaused())
			return (float) isolationPassive.getMultiplier();
					
		return 1F;
	}
}
