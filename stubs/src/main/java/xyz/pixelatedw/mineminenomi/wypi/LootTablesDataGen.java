// Stand-in for xyz.pixelatedw.mineminenomi.wypi.LootTablesDataGen (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.wypi;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DirectoryCache;
import net.minecraft.data.IDataProvider;
import net.minecraft.loot.LootTable;
import net.minecraft.util.ResourceLocation;

public abstract class LootTablesDataGen implements IDataProvider
{
    protected final DataGenerator generator;
    private final Map<ResourceLocation, LootTable> writtenTables = new LinkedHashMap<>();

    public LootTablesDataGen(DataGenerator generator)
    {
        this.generator = generator;
    }

    protected void writeTables(DirectoryCache cache, Map<ResourceLocation, LootTable> tables)
    {
        this.writtenTables.putAll(tables);
    }

    public Map<ResourceLocation, LootTable> getWrittenTables()
    {
        return this.writtenTables;
    }

    @Override
    public abstract void func_200398_a(DirectoryCache cache) throws IOException;

    @Override
    public abstract String func_200397_b();
}
