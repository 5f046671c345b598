/*
 * Sets the mod up when the loader constructs the @Mod class: the constructor takes the mod event
 * bus once, passes it to each registry holder in the init package, runs CartTags.init, registers
 * two COMMON config specs, and then subscribes the instance to the Forge event bus. All the work
 * happens in the constructor; apart from it the class holds only its id and a shared logger.
 */
package net.talsario.cartaddon;

import net.talsario.cartaddon.config.CartCommonConfig;
import net.talsario.cartaddon.config.DevilFruitMasteryConfig;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartAttributes;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartChallenges;
import net.talsario.cartaddon.init.CartContainers;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartEnchantments;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartFactions;
import net.talsario.cartaddon.init.CartFightingStyles;
import net.talsario.cartaddon.init.CartInteractions;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartLootTypes;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartParticleTypes;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartRaces;
import net.talsario.cartaddon.init.CartSounds;
import net.talsario.cartaddon.init.CartStructures;
import net.talsario.cartaddon.init.CartTags;
import net.talsario.cartaddon.init.CartTileEntities;
import net.talsario.cartaddon.init.CartWeapons;
import net.talsario.cartaddon.init.ReworkAbilities;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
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
	/**
	 * Must match the mod id declared in the mod's metadata so the loader pairs this class with its
	 * mod; the ability files register their description text under the literal "cartaddon", which
	 * equals this value, so changing one means changing the other.
	 */
	public static final String MOD_ID = "cartaddon";

	/**
	 * Without an argument, log4j names the logger after the calling class, here ModMain.
	 */
	public static final Logger LOGGER = LogManager.getLogger();
	public ModMain()
	{
		// The mod event bus is fetched once and handed to every registry class below.
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		// Forge fires its registry events after mod construction, so the holders are hooked onto
		// the mod bus here in the constructor rather than in a later event handler.
		CartItems.register(modEventBus);
		CartAbilities.register(modEventBus);
		CartEffects.register(modEventBus);
		CartWeapons.register(modEventBus);
		CartMorphs.register(modEventBus);
		CartEntities.register(modEventBus);
		CartParticleTypes.register(modEventBus);
		CartParticleEffects.register(modEventBus);
		CartBlocks.register(modEventBus);
		CartArmors.register(modEventBus);
		ReworkAbilities.register(modEventBus);
		CartFightingStyles.register(modEventBus);
		CartRaces.register(modEventBus);
		CartQuests.register(modEventBus);
		CartChallenges.register(modEventBus);
		CartFactions.register(modEventBus);
		CartInteractions.register(modEventBus);
		CartEnchantments.register(modEventBus);
		CartSounds.register(modEventBus);
		CartAttributes.register(modEventBus);
		CartContainers.register(modEventBus);
		CartTileEntities.register(modEventBus);
		CartStructures.register(modEventBus);
		CartLootTypes.register(modEventBus);
		// Unlike the holders above, CartTags.init takes no bus.
		CartTags.init();

		// Both specs are COMMON type, so only the file name keeps them apart; giving both the same
		// name would point two specs at one file.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CartCommonConfig.SPEC, "cartaddon-common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DevilFruitMasteryConfig.SPEC, "cartaddon-devil-fruit-mastery.toml");
		
		// This instance goes on the game-wide Forge bus, which is separate from the mod bus used
		// for registries above.
		MinecraftForge.EVENT_BUS.register(this);
	}

}
