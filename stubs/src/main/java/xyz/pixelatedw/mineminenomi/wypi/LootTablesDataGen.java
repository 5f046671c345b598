// Stand-in for xyz.pixelatedw.mineminenomi.wypi.LootTablesDataGen (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.wypi;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DirectoryCache;
import net.minecraft.data.IDataProvider;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.LootTableManager;
import net.minecraft.util.ResourceLocation;

/**
 * A data provider of loot tables: each table given to writeTables is written as the file
 * data/<namespace>/loot_tables/<path>.json under the generator's output folder.
 */
public abstract class LootTablesDataGen implements IDataProvider
{
    protected final DataGenerator generator;

    public LootTablesDataGen(DataGenerator generator)
    {
        this.generator = generator;
    }

    protected void writeTables(DirectoryCache cache, Map<ResourceLocation, LootTable> tables)
    {
        tables.forEach((id, table) ->
        {
            Path file = this.generator.getOutputFolder().resolve("data/" + id.func_110624_b() + "/loot_tables/" + id.func_110623_a() + ".json");
            try
            {
                Files.createDirectories(file.getParent());
                Files.write(file, (LootTableManager.toJsonText(table) + "\n").getBytes(StandardCharsets.UTF_8));
            }
            catch (IOException e)
            {
                throw new UncheckedIOException("Couldn't write loot table " + id, e);
            }
        });
    }

    @Override
    public abstract void func_200398_a(DirectoryCache cache) throws IOException;

    @Override
    public abstract String func_200397_b();
}
