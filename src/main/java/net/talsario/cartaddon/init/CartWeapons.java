package net.talsario.cartaddon.init;

import net.talsario.cartaddon.abilities.goru.GoruGoruAxeAbility;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.items.weapons.AbilitySwordItem;

public class CartWeapons 
{
	public static final RegistryObject<AbilitySwordItem> GORU_AXE = CartRegistry.registerItem("Goru Goru Axe", () -> (AbilitySwordItem)new AbilitySwordItem(GoruGoruAxeAbility.INSTANCE, 12, -1.8f).setIsSlownessInducing());
	
	/**
	 * Even with an empty body, calling this loads the class, which runs the registerItem call for
	 * GORU_AXE above.
	 */
	public static void register(IEventBus eventBus)
	{
	}

}
