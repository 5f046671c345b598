/*
 * Declares the mod's Black Market perk as a passive style ability and connects the faction
 * registry to an event bus. The perk is a static constant, so it is created once when this class
 * is first loaded, while factions are only registered once register is called with a bus.
 */
package net.talsario.cartaddon.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.abilities.DummyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class CartFactions 
{
	//******************************************************************************** Perks
	
	public static final AbilityCore<DummyAbility> BLACK_MARKET_PERK = new AbilityCore.Builder<DummyAbility>("Black Market", AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
			.setPhantomKey(new ResourceLocation("cartaddon", "black_market"))
			.setIcon(CartResources.BLACK_MARKET)
			.addDescriptionLine(new ITextComponent[]{CartI18n.PERK_BLACK_MARKET})
			.build();
			
	//******************************************************************************** Perks


    //******************************************************************************** Factions
	
	public static void register(IEventBus bus) 
	{
		// Delegates entirely to CartRegistry.FACTIONS; nothing else in this class is registered on
		// the bus.
		CartRegistry.FACTIONS.register(bus);
	}
	
	//******************************************************************************** Factions
}
