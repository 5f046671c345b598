/*
 * Generates entity drop loot tables. func_200398_a pairs captains, bosses and the emperor, admiral
 * and commander with table builders in a HashMultimap keyed by EntityType. It then builds each
 * builder into a map from output ResourceLocation to LootTable and writes that map in one
 * writeTables call. Several entities share a table source: the four captains use
 * AdjustedCaptainDrops, and the emperor and admiral use AdmiralEmperorDrops, each through its own
 * getTable call.
 */
package net.talsario.cartaddon.datagen.loottables;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DirectoryCache;
import net.minecraft.entity.EntityType;
import net.minecraft.loot.LootTable;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.datagen.loottables.entities.AdjustedCaptainDrops;
import net.talsario.cartaddon.datagen.loottables.entities.AdmiralEmperorDrops;
import net.talsario.cartaddon.datagen.loottables.entities.BoaDrops;
import net.talsario.cartaddon.datagen.loottables.entities.CaponeBegeDrops;
import net.talsario.cartaddon.datagen.loottables.entities.CrocodileDrops;
import net.talsario.cartaddon.datagen.loottables.entities.EnelDrops;
import net.talsario.cartaddon.datagen.loottables.entities.GarpDrops;
import net.talsario.cartaddon.datagen.loottables.entities.GeckoMoriaDrops;
import net.talsario.cartaddon.datagen.loottables.entities.MihawkDrops;
import net.talsario.cartaddon.datagen.loottables.entities.PeronaDrops;
import net.talsario.cartaddon.datagen.loottables.entities.RyumaDrops;
import net.talsario.cartaddon.datagen.loottables.entities.SBearDrops;
import net.talsario.cartaddon.datagen.loottables.entities.SHawkDrops;
import net.talsario.cartaddon.datagen.loottables.entities.SSharkDrops;
import net.talsario.cartaddon.datagen.loottables.entities.SSnakeDrops;
import net.talsario.cartaddon.datagen.loottables.entities.SaboDrops;
import net.talsario.cartaddon.datagen.loottables.entities.SmokerDrops;
import net.talsario.cartaddon.datagen.loottables.entities.TashigiDrops;
import net.talsario.cartaddon.datagen.loottables.entities.ViceAdmiralCommanderDrops;
import net.talsario.cartaddon.datagen.loottables.entities.WhitebeardDrops;
import net.talsario.cartaddon.init.CartEntities;

import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.wypi.LootTablesDataGen;

public class CartEntitiesLootTablesDataGen extends LootTablesDataGen {
    /**
     * Filled by addLootTable and read at the end of func_200398_a. One entity may hold several
     * distinct builders, while an equal entity/builder pair is stored once. Nothing clears it, so
     * a second run of func_200398_a adds to the entries of the first.
     */
    private final Multimap<EntityType<?>, LootTable.Builder> lootTables = HashMultimap.create();

    public CartEntitiesLootTablesDataGen(DataGenerator dataGenerator) {
        super(dataGenerator);
    }

    @Override
    public void func_200398_a(DirectoryCache cache) {
        // Mod captains from ModEntities and the addon's rev captain share one table source, so a
        // change to AdjustedCaptainDrops alters drops for all four.
        addLootTable(ModEntities.MARINE_CAPTAIN.get(), AdjustedCaptainDrops.getTable());
        addLootTable(ModEntities.PIRATE_CAPTAIN.get(), AdjustedCaptainDrops.getTable());
        addLootTable(ModEntities.BANDIT_CAPTAIN.get(), AdjustedCaptainDrops.getTable());
        addLootTable(CartEntities.REV_CAPTAIN.get(), AdjustedCaptainDrops.getTable());

        addLootTable(CartEntities.EMPEROR.get(), AdmiralEmperorDrops.getTable());
        addLootTable(CartEntities.ADMIRAL.get(), AdmiralEmperorDrops.getTable());
        addLootTable(CartEntities.COMMANDER.get(), ViceAdmiralCommanderDrops.getTable());

        addLootTable(CartEntities.WHITEBEARD.get(), WhitebeardDrops.getTable());
        addLootTable(CartEntities.CROCODILE_WORLD_BOSS.get(), CrocodileDrops.getTable());
        addLootTable(CartEntities.GARP_WORLD_BOSS.get(), GarpDrops.getTable());
        addLootTable(CartEntities.MIHAWK_WORLD_BOSS.get(), MihawkDrops.getTable());
        
        addLootTable(CartEntities.SSNAKE_WORLD_BOSS.get(), SSnakeDrops.getTable());
        addLootTable(CartEntities.SBEAR_WORLD_BOSS.get(), SBearDrops.getTable());
        addLootTable(CartEntities.SHAWK_WORLD_BOSS.get(), SHawkDrops.getTable());
        addLootTable(CartEntities.SSHARK_WORLD_BOSS.get(), SSharkDrops.getTable());

        addLootTable(CartEntities.GECKO_MORIA_WORLD_BOSS.get(), GeckoMoriaDrops.getTable());
        addLootTable(CartEntities.PERONA_WORLD_BOSS.get(), PeronaDrops.getTable());
        addLootTable(CartEntities.CAPONE_BEGE_WORLD_BOSS.get(), CaponeBegeDrops.getTable());

        addLootTable(CartEntities.RYUMA_WORLD_BOSS.get(), RyumaDrops.getTable());
        addLootTable(CartEntities.SABO_WORLD_BOSS.get(), SaboDrops.getTable());
        addLootTable(CartEntities.ENEL_WORLD_BOSS.get(), EnelDrops.getTable());
        addLootTable(CartEntities.TASHIGI_WORLD_BOSS.get(), TashigiDrops.getTable());
        addLootTable(CartEntities.SMOKER_WORLD_BOSS.get(), SmokerDrops.getTable());

        addLootTable(CartEntities.BOA_WORLD_BOSS.get(), BoaDrops.getTable());


        Map<ResourceLocation, LootTable> tables = new HashMap<>();
        // Several builders for one entity would map to the same location, and the later put
        // replaces the earlier in the multimap's unspecified iteration order.
        this.lootTables.forEach((key, value) -> {
            // With func_110624_b of the registry name giving x and func_110623_a giving y, the
            // location is built from x and "entitiesdatagen/y", so the entity's own name ends the
            // path.
            ResourceLocation res = new ResourceLocation(key.getRegistryName().func_110624_b(), "entitiesdatagen/" + key.getRegistryName().func_110623_a());
            // func_216038_b turns each builder into a finished LootTable only here, after every
            // entity has been added.
            tables.put(res, value.func_216038_b());
        });

        // All tables are handed over together, once the map is complete.
        this.writeTables(cache, tables);
    }

    /**
     * Appends one entity/builder pair; the table is not built until func_200398_a converts the
     * multimap.
     */
    protected void addLootTable(EntityType<?> entityType, LootTable.Builder table) {
        this.lootTables.put(entityType, table);
    }

    @Override
    public String func_200397_b() {
        // Label string returned for this generator.
        return "Cart Entities Loot Pools";
    }

}
