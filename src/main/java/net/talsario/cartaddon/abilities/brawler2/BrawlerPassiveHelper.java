/*
 * Gives brawler attacks an optional damage boost: tryConversion spends the damage conversion
 * passive's energy when it is active and full, and getDmgAMP supplies the 1.2 multiplier.
 */
package net.talsario.cartaddon.abilities.brawler2;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class BrawlerPassiveHelper 
{
	private static float AMP = 1.2f;

	public static boolean tryConversion(LivingEntity entity) 
	{
        if(entity == null) return false;
        
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		DamageConversionAbility damageConversionAbility = abilityProps.getPassiveAbility(DamageConversionAbility.INSTANCE);
		// All three conditions are needed; a missing, paused or not yet full passive leaves energy
		// untouched and returns false.
		if (damageConversionAbility != null && !damageConversionAbility.isPaused() && damageConversionAbility.isFull())
		{
			damageConversionAbility.resetEnergy();
			return true;
		}
		else return false;
    }
    
	public static float getDmgAMP() 
	{
        return AMP;
    }
    
}
