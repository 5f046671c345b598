/*
 * Runs the mod's data generators into a temporary folder and compares the loot tables they write
 * with the ones in the source tree. Each shipped loot table outside the dfboxes folder has to
 * equal its generated copy exactly as text. One generated box table is also checked for the wanted
 * poster item id.
 */
package net.talsario.cartaddon.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.talsario.cartaddon.TestServer;

class LootTablesDataRunTest
{
    /**
     * A relative path, so the test has to run with the project root as its working folder.
     */
    private static final Path SHIPPED = Paths.get("src/main/resources/data");

    @TempDir
    Path output;

    /** Each shipped table that the mod's providers make is exactly what a data run writes. */
    @Test
    void theDataRunWritesTheShippedTables() throws Exception
    {
        TestServer.LOADER.runData(this.output);

        List<Path> generated;
        try (Stream<Path> files = Files.walk(SHIPPED))
        {
            // The filter keeps any file whose path contains "loot_tables" and skips those under
            // cartaddon/loot_tables/dfboxes.
            generated = files.filter(Files::isRegularFile).filter(f -> f.toString().contains("loot_tables")).filter(f -> !f.startsWith(SHIPPED.resolve("cartaddon/loot_tables/dfboxes"))).collect(Collectors.toList());
        }
        // An empty list would let the loop pass without checking anything, for example when the
        // working folder is wrong.
        assertFalse(generated.isEmpty());
        // A host block's entry names the item the host registers for it, as in the game.
        assertTrue(new String(Files.readAllBytes(this.output.resolve("data/cartaddon/loot_tables/boxesdatagen/misc_box.json")), "UTF-8").contains("\"mineminenomi:wanted_poster\""));
        for (Path shipped : generated)
        {
            // The shipped file's path below the data folder is repeated under the output's data
            // folder, so every table is compared with its own copy.
            Path written = this.output.resolve("data").resolve(SHIPPED.relativize(shipped).toString());
            // The shipped path is the failure message, so a mismatch names the table.
            assertEquals(new String(Files.readAllBytes(shipped), "UTF-8"), new String(Files.readAllBytes(written), "UTF-8"), shipped.toString());
        }
    }
}
