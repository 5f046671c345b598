/*
 * Cancels the pre-use event of an ability while its user has either the no-hands or the guarding
 * effect. Continuous and charging abilities are exempt, so these two kinds are never cancelled
 * here.
 */
package net.talsario.cartaddon.events;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.events.ability.AbilityUseEvent;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class AbilityEvents 
{	
	@SubscribeEvent
	public static void onAbilityUse(AbilityUseEvent.Pre event)
	{
		LivingEntity entity = (LivingEntity) event.getEntity();
		Ability ability = (Ability) event.getAbility();
		
		// Either effect is enough to trigger the check.
		if(entity.func_70644_a(ModEffects.NO_HANDS.get()) || entity.func_70644_a(ModEffects.GUARDING.get()))
		{
			if(!ability.isContinuous() && !ability.isCharging())
			{
				event.setCanceled(true);
			}
		}
	}
}
