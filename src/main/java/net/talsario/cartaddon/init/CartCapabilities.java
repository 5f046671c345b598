package net.talsario.cartaddon.init;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.integrations.curios.CartCuriosIntegration;

import xyz.pixelatedw.mineminenomi.ModMain;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class CartCapabilities
{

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
}
