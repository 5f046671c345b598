/*
 * Checks which addon structures the biome loader adds to a biome. A helper loads a biome by name
 * with a fixed climate and the given category and returns the sorted registry paths of its
 * structures. Tests compare these lists per biome, and one sets a structure's spawn chance to zero
 * in the common config to show the structure is then left out.
 */
package net.talsario.cartaddon.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.ForgeRegistries;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.config.CartCommonConfig;

class CartStructuresTest
{
    /** The structures that generate in a biome, as it loads. */
    private static List<String> structuresIn(String biome, Biome.Category category)
    {
        // Sorting the paths lets the ocean list be compared by equality regardless of the order
        // the loader adds structures.
        return TestServer.LOADER.loadBiome(new ResourceLocation(biome), new Biome.Climate(0.8F, 0.4F), category).getGeneration().getStructures().stream()
                .map(s -> ForgeRegistries.STRUCTURE_FEATURES.getKey(s.get().field_236268_b_).func_110623_a()).sorted().collect(Collectors.toList());
    }

    @Test
    void eachBiomeGetsTheStructuresWhoseBiomeCheckPasses()
    {
        List<String> plains = structuresIn("minecraft:plains", Biome.Category.PLAINS);
        assertTrue(plains.containsAll(Arrays.asList("grave_one", "rev_house_one", "simple_bar", "factory")), plains.toString());
        assertFalse(plains.contains("coffin_boat"));
        // Ocean must hold exactly these two, so any further structure added there fails this
        // check.
        assertEquals(Arrays.asList("coffin_boat", "zeff_rock"), structuresIn("minecraft:ocean", Biome.Category.OCEAN));
    }

    @Test
    void aStructureWhoseChanceIsZeroIsLeftOut()
    {
        // setValue must return true, so a wrong config path fails here instead of letting the test
        // pass without the change.
        assertTrue(CartCommonConfig.SPEC.setValue(Arrays.asList("World Features", "grave_one_spawn_chance"), 0));
        try
        {
            assertFalse(structuresIn("minecraft:forest", Biome.Category.FOREST).contains("grave_one"));
        }
        finally
        {
            // The finally block sets the chance back to 15 so later biome loads in the same run
            // see the structure again.
            CartCommonConfig.SPEC.setValue(Arrays.asList("World Features", "grave_one_spawn_chance"), 15);
        }
    }
}
