// Stand-in for net.minecraft.loot.LootTableManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import net.minecraft.client.resources.JsonReloadListener;
import net.minecraft.item.Item;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.conditions.KilledByPlayer;
import net.minecraft.loot.conditions.RandomChance;
import net.minecraft.loot.conditions.RandomChanceWithLooting;
import net.minecraft.loot.functions.ILootFunction;
import net.minecraft.loot.functions.SetCount;
import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.registries.ForgeRegistries;
import xyz.pixelatedw.mineminenomi.data.conditions.RandomizedFruitsCondition;
import xyz.pixelatedw.mineminenomi.data.functions.EncyclopediaCompletionFunction;
import xyz.pixelatedw.mineminenomi.data.functions.FakeWeaponFunction;
import xyz.pixelatedw.mineminenomi.data.functions.SetBellyInPouchFunction;
import xyz.pixelatedw.mineminenomi.data.functions.SetExtolInPouchFunction;
import xyz.pixelatedw.mineminenomi.data.functions.SetFruitClueFunction;
import xyz.pixelatedw.mineminenomi.data.functions.SetInfiniteStockFunction;
import xyz.pixelatedw.mineminenomi.data.functions.SetPriceFunction;

/**
 * The server's loot tables: the JSON files data/<namespace>/loot_tables/<path>.json on the class
 * path, read when the server starts (reload). A table that cannot be read is reported and left out;
 * an unknown table is the empty one.
 *
 * The file format is the game's: {"pools": [{"name", "rolls", "conditions", "entries": [{"type":
 * "minecraft:item" or "minecraft:empty", "name", "weight", "conditions", "functions"}]}]}; each
 * function names its "function" type and each condition its "condition" type, as registered in
 * Registry.field_239694_aZ_ and field_239704_ba_, whose serializers write and read the rest.
 */
public class LootTableManager extends JsonReloadListener
{
    /** The game's and the host's loot types, which register as their classes load. */
    private static final Object[] REGISTERED_TYPES = { SetCount.TYPE, RandomChance.TYPE, RandomChanceWithLooting.TYPE, KilledByPlayer.TYPE,
            RandomizedFruitsCondition.TYPE, SetPriceFunction.TYPE, FakeWeaponFunction.TYPE, SetInfiniteStockFunction.TYPE, SetBellyInPouchFunction.TYPE,
            SetExtolInPouchFunction.TYPE, SetFruitClueFunction.TYPE, EncyclopediaCompletionFunction.TYPE };

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting()
            .registerTypeHierarchyAdapter(ILootFunction.class, new TypedAdapter<ILootFunction, LootFunctionType>("function", Registry.field_239694_aZ_)
            {
                @Override
                LootFunctionType typeOf(ILootFunction value)
                {
                    return value.func_230425_b_();
                }

                @Override
                ILootSerializer<?> serializerOf(LootFunctionType type)
                {
                    return type.getSerializer();
                }
            })
            .registerTypeHierarchyAdapter(ILootCondition.class, new TypedAdapter<ILootCondition, LootConditionType>("condition", Registry.field_239704_ba_)
            {
                @Override
                LootConditionType typeOf(ILootCondition value)
                {
                    return value.getConditionType();
                }

                @Override
                ILootSerializer<?> serializerOf(LootConditionType type)
                {
                    return type.getSerializer();
                }
            })
            .registerTypeAdapter(LootTable.class, new TableAdapter()).create();

    private Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootTableManager()
    {
        super(GSON, "loot_tables");
    }

    public LootTable func_186521_a(ResourceLocation id)
    {
        return this.tables.getOrDefault(id, LootTable.EMPTY);
    }

    /**
     * Takes the files read from the data folder: each is read as a table and offered to
     * LootTableLoadEvent (cancelled: the table is empty).
     */
    @Override
    protected void func_212853_a_(Map<ResourceLocation, JsonElement> files, IResourceManager resourceManager, IProfiler profiler)
    {
        Map<ResourceLocation, LootTable> loaded = new HashMap<>();
        files.forEach((id, json) ->
        {
            try
            {
                LootTable table = GSON.fromJson(json, LootTable.class);
                loaded.put(id, MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(id, table)) ? LootTable.EMPTY : table);
            }
            catch (RuntimeException e)
            {
                // A table that fails to parse is printed to standard error and left out; the game
                // writes the same failure to its log instead.
                System.err.println("[LootTableManager] Couldn't parse loot table " + id + ": " + e);
            }
        });
        // Nothing here validates the loaded tables; the game checks each against its parameter set
        // and logs the problems found, still keeping the tables.
        this.tables = loaded;
    }

    /** The table as the JSON of its file. */
    public static JsonElement toJson(LootTable table)
    {
        return GSON.toJsonTree(table, LootTable.class);
    }

    /** The JSON text of a table file, as a data run writes it. */
    public static String toJsonText(LootTable table)
    {
        return GSON.toJson(toJson(table));
    }

    private static Item itemNamed(ResourceLocation name)
    {
        Item item = ForgeRegistries.ITEMS.getValue(name);
        if (item == null)
            throw new JsonParseException("Unknown item " + name);
        return item;
    }

    private static ResourceLocation nameOf(Item item)
    {
        ResourceLocation name = ForgeRegistries.ITEMS.getKey(item);
        return name != null ? name : item.getRegistryName();
    }

    /** A function or condition: its registered type name under the key, then its serializer's fields. */
    private abstract static class TypedAdapter<V, T> implements JsonSerializer<V>, JsonDeserializer<V>
    {
        private final String key;
        private final Registry<T> registry;

        TypedAdapter(String key, Registry<T> registry)
        {
            this.key = key;
            this.registry = registry;
        }

        abstract T typeOf(V value);

        abstract ILootSerializer<?> serializerOf(T type);

        @Override
        @SuppressWarnings({ "unchecked", "rawtypes" })
        public JsonElement serialize(V value, Type typeOfSrc, JsonSerializationContext context)
        {
            T type = this.typeOf(value);
            ResourceLocation name = type == null ? null : this.registry.func_177774_c(type);
            if (name == null || this.serializerOf(type) == null)
                throw new JsonParseException("No registered " + this.key + " type for " + value.getClass().getName());
            JsonObject json = new JsonObject();
            json.addProperty(this.key, name.toString());
            ((ILootSerializer) this.serializerOf(type)).func_230424_a_(json, value, context);
            return json;
        }

        @Override
        @SuppressWarnings("unchecked")
        public V deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context)
        {
            JsonObject json = element.getAsJsonObject();
            ResourceLocation name = new ResourceLocation(json.get(this.key).getAsString());
            T type = this.registry.func_82594_a(name);
            if (type == null || this.serializerOf(type) == null)
                throw new JsonParseException("Unknown " + this.key + " type " + name);
            return (V) this.serializerOf(type).deserialize(json, context);
        }
    }

    /** A whole table: its pools, their entries, and the entries' functions and conditions. */
    private static final class TableAdapter implements JsonSerializer<LootTable>, JsonDeserializer<LootTable>
    {
        @Override
        public JsonElement serialize(LootTable table, Type typeOfSrc, JsonSerializationContext context)
        {
            JsonArray pools = new JsonArray();
            for (LootPool pool : table.pools())
            {
                JsonObject p = new JsonObject();
                if (pool.name() != null)
                    p.addProperty("name", pool.name());
                p.add("rolls", RandomRanges.func_216131_a(pool.rolls(), context));
                JsonArray entries = new JsonArray();
                for (LootEntry entry : pool.entries())
                {
                    JsonObject e = new JsonObject();
                    if (entry instanceof ItemLootEntry)
                    {
                        e.addProperty("type", "minecraft:item");
                        e.addProperty("name", nameOf(((ItemLootEntry) entry).item()).toString());
                    }
                    else
                        e.addProperty("type", "minecraft:empty");
                    // Weight is written even when it is 1, and quality never is; the game's
                    // serializer omits a weight of 1 and writes any non-zero quality.
                    e.addProperty("weight", entry.weight());
                    if (entry.functions().length > 0)
                        e.add("functions", context.serialize(entry.functions(), ILootFunction[].class));
                    if (entry.conditions().length > 0)
                        e.add("conditions", context.serialize(entry.conditions(), ILootCondition[].class));
                    entries.add(e);
                }
                p.add("entries", entries);
                if (!pool.conditions().isEmpty())
                    p.add("conditions", context.serialize(pool.conditions().toArray(new ILootCondition[0]), ILootCondition[].class));
                pools.add(p);
            }
            // No table "type" or "functions" and no pool "functions" or "bonus_rolls" are written;
            // the game writes them whenever they are set.
            JsonObject json = new JsonObject();
            json.add("pools", pools);
            return json;
        }

        @Override
        public LootTable deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context)
        {
            List<LootPool> pools = new ArrayList<>();
            JsonObject json = element.getAsJsonObject();
            if (json.has("pools"))
            {
                for (JsonElement p : json.getAsJsonArray("pools"))
                {
                    JsonObject pool = p.getAsJsonObject();
                    List<LootEntry> entries = new ArrayList<>();
                    for (JsonElement en : pool.getAsJsonArray("entries"))
                    {
                        JsonObject e = en.getAsJsonObject();
                        // Any "quality" field is ignored here, where the game reads it into the
                        // entry's drawing weight.
                        int weight = e.has("weight") ? e.get("weight").getAsInt() : 1;
                        ILootFunction[] functions = e.has("functions") ? context.deserialize(e.get("functions"), ILootFunction[].class) : new ILootFunction[0];
                        ILootCondition[] conditions = e.has("conditions") ? context.deserialize(e.get("conditions"), ILootCondition[].class) : new ILootCondition[0];
                        // Only item and empty entries are read; the game also accepts tag,
                        // loot_table, alternatives, sequence, group and dynamic entries, which
                        // throw here.
                        String type = new ResourceLocation(e.get("type").getAsString()).toString();
                        if (type.equals("minecraft:item"))
                            entries.add(new ItemLootEntry(itemNamed(new ResourceLocation(e.get("name").getAsString())), weight, conditions, functions));
                        else if (type.equals("minecraft:empty"))
                            entries.add(new EmptyLootEntry(weight, conditions, functions));
                        else
                            throw new JsonParseException("Unknown entry type " + type);
                    }
                    ILootCondition[] conditions = pool.has("conditions") ? context.deserialize(pool.get("conditions"), ILootCondition[].class) : new ILootCondition[0];
                    String name = pool.has("name") ? pool.get("name").getAsString() : null;
                    // Table "type", table and pool "functions" and "bonus_rolls" are ignored on
                    // read, and a missing "rolls" gives zero rolls where the game fails.
                    pools.add(new LootPool(name, entries, new ArrayList<>(Arrays.asList(conditions)), RandomRanges.func_216130_a(pool.get("rolls"), context)));
                }
            }
            return new LootTable(pools);
        }
    }
}
