/*
 * Once per second on the server, a player with Focus equipped and continuous has haki overuse
 * lowered by an amount that grows with total haki experience and is larger at full health.
 */
package net.talsario.cartaddon.events.passives;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.abilities.hakiextra.FocusAbility;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class CartHakiPassiveEvents
{
	@SubscribeEvent
	public static void onPlayerUpdate(TickEvent.PlayerTickEvent event)
	{
		// Runs only at the end of a tick, only server side, and only when the tick counter is a
		// multiple of 20, so once per second.
		if (event.phase == TickEvent.Phase.END && !event.player.field_70170_p.field_72995_K && event.player.field_70173_aa % 20 == 0)
        {
			PlayerEntity player = event.player;
			IAbilityData ablData = AbilityDataCapability.get(player);
			IHakiData hakiProps = HakiDataCapability.get(player);
			FocusAbility focusAbility = ablData.getEquippedAbility(FocusAbility.INSTANCE);
			
			// While Focus is active, haki overuse is reduced every second, with a higher minimum at full health.
			if (focusAbility != null && focusAbility.isContinuous())
			{
				// The delta is negative: the larger of a floor (12.5 at full health, 10 otherwise)
				// and total exp / 30, times 9, then truncated. With 300 exp, full health gives
				// -112 (12.5 × 9 = 112.5) and otherwise -90; with 600 exp both give -180.
				int overuseHeal = player.func_110143_aJ() == player.func_110138_aP() ? 
			            (int)-(Math.max(12.5f, hakiProps.getTotalHakiExp() / 30.0f) * 9.0f) :
			            (int)-(Math.max(10.0f, hakiProps.getTotalHakiExp() / 30.0f) * 9.0f) ;
						hakiProps.alterHakiOveruse(overuseHeal);
			}
		}
	}
}
