package net.talsario.cartaddon.abilities.ryusoken;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;

public class RyusokenHelper {

	/**
	 * Checks whether the entity has the Mera Mera no Mi, NOT whether it is a Logia.
	 * @return if the entity has the fruit
	 */
	public static boolean hasMera(LivingEntity entity)
	{
		boolean result = false;
		IDevilFruit devilFruitProps = DevilFruitCapability.get(entity);
		
		// Only this one fruit counts. Any other fruit, or none, leaves the result false.
		if (devilFruitProps.hasDevilFruit(ModAbilities.MERA_MERA_NO_MI))
		{
			result = true;
		}

		return result;
	}
	
}
