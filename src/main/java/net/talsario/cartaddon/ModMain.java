package net.talsario.cartaddon;

import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartParticleTypes;
import net.talsario.cartaddon.init.CartWeapons;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The annotation value is MOD_ID, the same string later used as the namespace for ability
 * description text.
 */
@Mod(ModMain.MOD_ID)
public class ModMain
{
	public static final String MOD_ID = "cartaddon";

	private static final Logger LOGGER = LogManager.getLogger();
	public ModMain()
	{
		// The mod event bus is fetched once and handed to every registry class below.
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		CartItems.register(modEventBus);
		CartAbilities.register(modEventBus);
		CartEffects.register(modEventBus);
		CartWeapons.register(modEventBus);
		CartMorphs.register(modEventBus);
		CartEntities.register(modEventBus);
		CartParticleTypes.register(modEventBus);
		CartParticleEffects.register(modEventBus);
		CartBlocks.register(modEventBus);
		
		// This instance goes on the game-wide Forge bus, which is separate from the mod bus used
		// for registries above.
		MinecraftForge.EVENT_BUS.register(this);
	}

}
