/*
 * On each player melee attack, reads the attacker's ability data and sets the target on fire for 3
 * seconds when Diable Jambe is equipped, continuous and the main hand is empty, or when Flame On
 * is equipped and continuous.
 */
package net.talsario.cartaddon.events.passives;

import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.abilities.blacklegextra.CartDiableJambeAbility;
import net.talsario.cartaddon.abilities.lunarian.FlameOnAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

/**
 * Passive events that affect the black leg fighting style.
 *
 */
public class CartBlackLegPassiveEvents 
{
	@Mod.EventBusSubscriber(modid = "cartaddon")
	public static class Common
	{
		// Sets the target on fire while Diable Jambe (bare-handed) or Flame On is active
		@SubscribeEvent
		public static void onHit(AttackEntityEvent event)
		{
			IAbilityData abilityProps = AbilityDataCapability.get(event.getPlayer());
			
			if (abilityProps != null)
			{
				Ability abl = abilityProps.getEquippedAbility(CartDiableJambeAbility.INSTANCE);
				
				// Only the Diable Jambe check depends on an empty main hand; holding an item skips
				// it but not the Flame On check below.
				if (event.getPlayer().func_184614_ca().func_190926_b())
				{
					if (abl != null && abl.isContinuous())
					{
						event.getTarget().func_70015_d(3);
					}
				}
				
				// Reuses abl for the second lookup, so when both abilities apply the same 3-second
				// burn is requested twice.
				abl = abilityProps.getEquippedAbility(FlameOnAbility.INSTANCE);
				if ((abl != null && abl.isContinuous()))
				{
					event.getTarget().func_70015_d(3);
				}
			}
		}
	}
}
