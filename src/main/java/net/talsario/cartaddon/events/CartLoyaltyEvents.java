/*
 * On each loyalty change, tries to unlock the player's faction-specific extra abilities. Ability
 * data is synced to that player's client only if at least one unlock happened.
 */
package net.talsario.cartaddon.events;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.init.CartAbilities;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.events.stats.LoyaltyEvent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncAbilityDataPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class CartLoyaltyEvents
{
	
	@SubscribeEvent
	public static void checkForAbilityGain(LoyaltyEvent event)
	{
		PlayerEntity player = event.getPlayer();
		IEntityStats props = EntityStatsCapability.get(player);
		boolean updates = false;
		// Marine is checked first, so a player who is both marine and revolutionary only gets the
		// marine list; a player in neither faction gets nothing.
		if(props.isMarine())
		{
			// The non-short-circuit |= keeps calling checkAndUnlockAbility for every remaining
			// ability after the first true result.
			for(AbilityCore ability : CartAbilities.MARINE_EXTRA_ABILITIES)
				updates |= AbilityHelper.checkAndUnlockAbility(player, ability);
		}
		else if(props.isRevolutionary())
			for(AbilityCore ability : CartAbilities.REV_ABILITIES)
				updates |= AbilityHelper.checkAndUnlockAbility(player, ability);
		
		if(updates)
            WyNetwork.sendTo(new SSyncAbilityDataPacket(player.func_145782_y(), AbilityDataCapability.get(player)), player);
	}

}
