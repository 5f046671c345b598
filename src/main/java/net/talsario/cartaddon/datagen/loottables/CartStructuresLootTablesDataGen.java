/*
 * Generates chest loot tables for structures. Each structure is paired with an array of named
 * table builders, and each entry is built and written through writeTables. Structures are turned
 * into registry keys through ForgeRegistries.STRUCTURE_FEATURES, and each named builder is stored
 * under its key in a HashMultimap. func_200398_a then derives one output location per entry from
 * the key and the entry's name.
 */
package net.talsario.cartaddon.datagen.loottables;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DirectoryCache;
import net.minecraft.loot.LootTable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraftforge.registries.ForgeRegistries;
import net.talsario.cartaddon.datagen.loottables.structures.AdjustedCampLootTable;
import net.talsario.cartaddon.datagen.loottables.structures.AdjustedGhostShipLootTables;
import net.talsario.cartaddon.datagen.loottables.structures.AdjustedTavernLootTable;
import net.talsario.cartaddon.datagen.loottables.structures.bandit.AdjustedBanditLargeBaseLootTable;
import net.talsario.cartaddon.datagen.loottables.structures.bandit.AdjustedBanditSmallBaseLootTable;
import net.talsario.cartaddon.datagen.loottables.structures.factory.FactoryLootTable;
import net.talsario.cartaddon.datagen.loottables.structures.grave.GraveLootTable;
import net.talsario.cartaddon.datagen.loottables.structures.marine.AdjustedMarineBattleshipLootTables;
import net.talsario.cartaddon.datagen.loottables.structures.marine.AdjustedMarineLargeBaseLootTable;
import net.talsario.cartaddon.datagen.loottables.structures.marine.AdjustedMarineSmallBaseLootTable;
import net.talsario.cartaddon.datagen.loottables.structures.pirate.AdjustedPirateLargeShipLootTables;
import net.talsario.cartaddon.datagen.loottables.structures.pirate.AdjustedPirateMediumShipLootTables;
import net.talsario.cartaddon.datagen.loottables.structures.pirate.AdjustedPirateSmallShipLootTables;
import net.talsario.cartaddon.datagen.loottables.structures.rev_house.RevHouseLootTable;
import net.talsario.cartaddon.datagen.loottables.structures.simple_bar.SimpleBarLootTable;
import net.talsario.cartaddon.init.CartStructures;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.init.ModStructures;
import xyz.pixelatedw.mineminenomi.wypi.LootTablesDataGen;

public class CartStructuresLootTablesDataGen extends LootTablesDataGen {
    /**
     * Each value pairs a table name with its builder, and one structure key can hold many pairs,
     * one per chest table. Nothing clears it, so repeated runs of func_200398_a accumulate
     * entries.
     */
    private final Multimap<ResourceLocation, Pair<String, LootTable.Builder>> lootTables = HashMultimap.create();

    public CartStructuresLootTablesDataGen(DataGenerator dataGenerator) {
        super(dataGenerator);
    }

    @Override
    public void func_200398_a(DirectoryCache cache) {
        addLootTable(ModStructures.PIRATE_SMALL_SHIP.get(), AdjustedPirateSmallShipLootTables.getTables());
        addLootTable(ModStructures.PIRATE_MEDIUM_SHIP.get(), AdjustedPirateMediumShipLootTables.getTables());
        addLootTable(ModStructures.PIRATE_LARGE_SHIP.get(), AdjustedPirateLargeShipLootTables.getTables());
        addLootTable(ModStructures.MARINE_BATTLESHIP.get(), AdjustedMarineBattleshipLootTables.getTables());
        addLootTable(ModStructures.GHOST_SHIP.get(), AdjustedGhostShipLootTables.getTables());

        addLootTable(ModStructures.MARINE_SMALL_BASE.get(), AdjustedMarineSmallBaseLootTable.getTables());
        addLootTable(ModStructures.MARINE_LARGE_BASE.get(), AdjustedMarineLargeBaseLootTable.getTables());

        addLootTable(ModStructures.BANDIT_SMALL_BASE.get(), AdjustedBanditSmallBaseLootTable.getTables());
        addLootTable(ModStructures.BANDIT_LARGE_BASE.get(), AdjustedBanditLargeBaseLootTable.getTables());

        // Both camps use the same table source, but their different structure keys send the
        // results to separate paths.
        addLootTable(ModStructures.MARINE_CAMP.get(), AdjustedCampLootTable.getTables());
        addLootTable(ModStructures.BANDIT_CAMP.get(), AdjustedCampLootTable.getTables());
        addLootTable(ModStructures.TAVERN.get(), AdjustedTavernLootTable.getTables());

        addLootTable(CartStructures.FACTORY.get(), FactoryLootTable.getTables());
        addLootTable(CartStructures.GRAVE_ONE.get(), GraveLootTable.getTables());
        addLootTable(CartStructures.REV_HOUSE_ONE.get(), RevHouseLootTable.getTables());
        addLootTable(CartStructures.SIMPLE_BAR.get(), SimpleBarLootTable.getTables());

        Map<ResourceLocation, LootTable> tables = new HashMap<>();
        this.lootTables.forEach((key, pair) -> {
            // For a key whose func_110624_b is x and func_110623_a is y, a pair named c gives a
            // location from x and "chestsdatagen/y/c"; the pair's left string supplies the last
            // path segment.
            ResourceLocation res = new ResourceLocation(key.func_110624_b(), "chestsdatagen/" + key.func_110623_a() + "/" + pair.getLeft());
            // Two pairs with the same name under one structure give the same location, and the
            // later put in iteration order overwrites the earlier.
            tables.put(res, pair.getRight().func_216038_b());
        });

        this.writeTables(cache, tables);
    }

    protected void addLootTable(Structure<?> structure, Pair<String, LootTable.Builder>[] pairs) {
        // Looks the structure up in Forge's structure feature registry, so the structure must be
        // registered there for a key to be found.
        ResourceLocation key = ForgeRegistries.STRUCTURE_FEATURES.getKey(structure);
        // Delegates to the ResourceLocation overload, which callers holding an id can also use
        // directly without a registry lookup.
        addLootTable(key, pairs);
    }

    protected void addLootTable(ResourceLocation id, Pair<String, LootTable.Builder>[] pairs) {
        // Each pair becomes its own multimap entry under the same id. An empty array adds nothing,
        // and a pair equal to one already stored under id is kept once.
        for (Pair<String, LootTable.Builder> pair : pairs) {
            this.lootTables.put(id, pair);
        }
    }

    @Override
    public String func_200397_b() {
        // Label string returned for this generator.
        return "Cart Structures Loot Pools";
    }

}
