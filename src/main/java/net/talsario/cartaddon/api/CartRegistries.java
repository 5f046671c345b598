/*
 * Looks up the host's ability registry from Forge's active registries by its entry class, and
 * offers a helper that builds a new registry for a given name and entry type.
 */
package net.talsario.cartaddon.api;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.RegistryBuilder;
import net.minecraftforge.registries.RegistryManager;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

/**
 * Registries to be referenced in the API
 *
 */
@Mod.EventBusSubscriber(modid = "cartaddon")
public class CartRegistries {

    /**
     * The type must be the registry's entry class; entry IDs may run up to Integer.MAX_VALUE - 1.
     */
    public static <T extends IForgeRegistryEntry<T>> void make(ResourceLocation name, Class<T> type) {
        new RegistryBuilder<T>().setName(name).setType(type).setMaxID(Integer.MAX_VALUE-1).create();
    }

	
	public static final IForgeRegistry<AbilityCore<?>> ABILITIES = RegistryManager.ACTIVE.getRegistry(AbilityCore.class);
	
}
