/*
 * Attaches capabilities through Forge's event bus, where the class annotation registers both
 * static handlers, so nothing has to call them. Item stacks get Curios capabilities only when
 * Curios is installed, and player entities get a devil fruit mastery provider.
 */
package net.talsario.cartaddon.init;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.data.devilfruitmastery.DevilFruitMasteryProvider;
import net.talsario.cartaddon.integrations.curios.CartCuriosIntegration;

import xyz.pixelatedw.mineminenomi.ModMain;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class CartCapabilities
{

	/**
	 * Empty body: calling it does nothing, since the handlers below are registered by the
	 * annotation.
	 */
	public static void init()
	{

	}
	
    @SubscribeEvent
    public static void attachItemCapabilities(AttachCapabilitiesEvent<ItemStack> event)
	{
        // CartCuriosIntegration is only touched when Curios is installed, so the capability setup
        // never runs without it.
        if (ModMain.hasCuriosInstalled())
        {
            CartCuriosIntegration.setupCurioCapabilities(event);
        }
    }

    @SubscribeEvent
    public static void attachEntityCapabilities(AttachCapabilitiesEvent<Entity> event)
    {
        // The event fires for every entity, so this filter leaves non-player entities without the
        // mastery capability.
        if (event.getObject() instanceof PlayerEntity)
        {
            // A new provider is built on each call, so each player gets its own instance.
            event.addCapability(new ResourceLocation("cartaddon", "devil_fruit_mastery"), new DevilFruitMasteryProvider());
        }
    }
}
