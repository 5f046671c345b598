// Stand-in for net.minecraft.util.registry.DynamicRegistries (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.ForgeRegistries;

public class DynamicRegistries
{
    // The game's own biomes, with their climate and category as the game makes them.
    private static final Map<ResourceLocation, Biome> GAME_BIOMES = new LinkedHashMap<>();
    private static final DynamicRegistries BUILTIN = new DynamicRegistries();

    private final Map<RegistryKey<?>, Registry<?>> registries = new HashMap<>();

    /**
     * Only sixteen of the game's biomes are made here; the game has many more, so any other name
     * finds nothing.
     */
    static
    {
        gameBiome("plains", 0.8F, 0.4F, Biome.Category.PLAINS);
        gameBiome("ocean", 0.5F, 0.5F, Biome.Category.OCEAN);
        gameBiome("forest", 0.7F, 0.8F, Biome.Category.FOREST);
        gameBiome("desert", 2.0F, 0.0F, Biome.Category.DESERT);
        gameBiome("mountains", 0.2F, 0.3F, Biome.Category.EXTREME_HILLS);
        gameBiome("swamp", 0.8F, 0.9F, Biome.Category.SWAMP);
        gameBiome("snowy_tundra", 0.0F, 0.5F, Biome.Category.ICY);
        gameBiome("jungle", 0.95F, 0.9F, Biome.Category.JUNGLE);
        gameBiome("deep_ocean", 0.5F, 0.5F, Biome.Category.OCEAN);
        gameBiome("savanna", 1.2F, 0.0F, Biome.Category.SAVANNA);
        gameBiome("badlands", 2.0F, 0.0F, Biome.Category.MESA);
        gameBiome("ice_spikes", 0.0F, 0.5F, Biome.Category.ICY);
        gameBiome("warm_ocean", 0.5F, 0.5F, Biome.Category.OCEAN);
        gameBiome("lukewarm_ocean", 0.5F, 0.5F, Biome.Category.OCEAN);
        gameBiome("deep_warm_ocean", 0.5F, 0.5F, Biome.Category.OCEAN);
        gameBiome("deep_lukewarm_ocean", 0.5F, 0.5F, Biome.Category.OCEAN);
    }

    private static void gameBiome(String name, float temperature, float downfall, Biome.Category category)
    {
        ResourceLocation id = new ResourceLocation(name);
        GAME_BIOMES.put(id, new Biome(new Biome.Climate(temperature, downfall), category).setRegistryName(id));
    }

    public static DynamicRegistries func_239770_b_()
    {
        return BUILTIN;
    }

    // The biome registry holds the biomes the world has: the game's own, then those the mods registered.
    @SuppressWarnings("unchecked")
    public <E> Registry<E> func_243612_b(RegistryKey<? extends Registry<E>> key)
    {
        // Any key gets a registry, empty at first, where the game throws IllegalStateException for
        // a registry it lacks.
        Registry<E> registry = (Registry<E>) this.registries.computeIfAbsent(key, k -> new Registry<>());
        if (key.equals(Registry.field_239720_u_))
        {
            GAME_BIOMES.forEach((name, biome) -> Registry.func_218322_a((Registry<Biome>) registry, name, biome));
            for (Biome biome : ForgeRegistries.BIOMES)
                Registry.func_218322_a((Registry<Biome>) registry, biome.getRegistryName(), biome);
        }
        return registry;
    }
}
