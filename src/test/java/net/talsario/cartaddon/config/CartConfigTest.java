/*
 * Tests the mod's two TOML config files, loaded by the shared mod loader from a fresh temporary
 * folder for each test. The tests cover defaults being written and read back, options being
 * overridden by file values, and invalid values being corrected to their defaults. The config
 * instances are static and shared across tests, so every test that changes an option resets it
 * before finishing.
 */
package net.talsario.cartaddon.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraftforge.fml.ModLoader;
import net.talsario.cartaddon.TestServer;

class CartConfigTest
{
    /**
     * JUnit gives each test its own empty folder, so files written by one test never reach
     * another.
     */
    @TempDir
    Path dir;

    /** The loader that loaded the mod for all tests. */
    private static ModLoader loader()
    {
        return TestServer.LOADER;
    }

    private void write(String file, String text) throws Exception
    {
        // Writes the text as UTF-8, replacing any file of that name.
        Files.write(this.dir.resolve(file), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void withoutFilesTheDefaultsAreWrittenAndReadBack() throws Exception
    {
        // With an empty folder, this load writes the default files.
        loader().loadConfigs(this.dir);
        Path file = this.dir.resolve("cartaddon-devil-fruit-mastery.toml");
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        // Editing the file that was written and loading again proves the written file is also read
        // back, not just created.
        Files.write(file, text.replace("\"Zoan Morph Mastery Interval\" = 400", "\"Zoan Morph Mastery Interval\" = 100").getBytes(StandardCharsets.UTF_8));
        loader().loadConfigs(this.dir);
        assertEquals(100, DevilFruitMasteryConfig.INSTANCE.getZoanMorphMasteryInterval());
        // The value is put back to its default of 400 so that the checks below and later tests see
        // the default.
        DevilFruitMasteryConfig.INSTANCE.ZOAN_MORPH_MASTERY_INTERVAL.set(400);

        CartCommonConfig common = CartCommonConfig.INSTANCE;
        // Defaults: raids on, grave-one chance 15.0, no fishman village, mastery system off,
        // ability-use gain 0.05, zoan morph interval 400.
        assertTrue(common.raidsEnabled());
        assertEquals(15.0D, common.getChanceForGraveOneSpawn());
        assertFalse(common.canSpawnFishmanVillage());
        DevilFruitMasteryConfig mastery = DevilFruitMasteryConfig.INSTANCE;
        assertFalse(mastery.isMasterySystemEnabled());
        assertEquals(0.05F, mastery.getAbilityUseMasteryGain());
        assertEquals(400, mastery.getZoanMorphMasteryInterval());
    }

    @Test
    void theTomlFilesChangeTheirOptions() throws Exception
    {
        // The files set only some keys; the keys they leave out keep their defaults.
        write("cartaddon-common.toml", "[General]\nallow_raids = false\n[\"World Features\"]\ngrave_one_spawn_chance = 40\n");
        write("cartaddon-devil-fruit-mastery.toml", "[\"Zoan Mastery\"]\n\"Zoan Morph Mastery Interval\" = 100\n");
        try
        {
            loader().loadConfigs(this.dir);

            assertFalse(CartCommonConfig.INSTANCE.raidsEnabled());
            assertEquals(40.0D, CartCommonConfig.INSTANCE.getChanceForGraveOneSpawn());
            assertEquals(100, DevilFruitMasteryConfig.INSTANCE.getZoanMorphMasteryInterval());
        }
        finally
        {
            // The changed options are reset even if an assertion fails, because the config
            // instances are shared with other tests.
            CartCommonConfig.SPEC.setValue("General.allow_raids", true);
            CartCommonConfig.SPEC.setValue(Arrays.asList("World Features", "grave_one_spawn_chance"), 15);
            DevilFruitMasteryConfig.INSTANCE.ZOAN_MORPH_MASTERY_INTERVAL.set(400);
        }
    }

    @Test
    void invalidValuesAreCorrectedToTheirDefaults() throws Exception
    {
        // Raids are set to false first, so a true value after the load can only come from
        // correcting the bad value in the file.
        CartCommonConfig.SPEC.setValue("General.allow_raids", false);
        // "no" is a string where a boolean is expected, 150 is outside the chance range and an
        // interval of 0 is rejected; all three fall back to their defaults.
        write("cartaddon-common.toml", "[General]\nallow_raids = \"no\"\n[\"World Features\"]\ngrave_one_spawn_chance = 150\n");
        write("cartaddon-devil-fruit-mastery.toml", "[\"Zoan Mastery\"]\n\"Zoan Morph Mastery Interval\" = 0\n");

        loader().loadConfigs(this.dir);

        assertTrue(CartCommonConfig.INSTANCE.raidsEnabled());
        assertEquals(15.0D, CartCommonConfig.INSTANCE.getChanceForGraveOneSpawn());
        assertEquals(400, DevilFruitMasteryConfig.INSTANCE.getZoanMorphMasteryInterval());
        // The correction is also written back to the file, which now holds the default chance of
        // 15.
        assertTrue(new String(Files.readAllBytes(this.dir.resolve("cartaddon-common.toml")), StandardCharsets.UTF_8).contains("grave_one_spawn_chance = 15\n"));
    }
}
