/*
 * Checks which creature spawns the mod's listeners add to a biome. Each query builds a fresh
 * BiomeLoadingEvent with a fixed climate and empty builders, and posts it on the Forge event bus.
 * It then reads back the CREATURE list. A named plains biome must receive 15 entries. Ocean,
 * river, nether, end, ice spikes and a biome with no name must receive none.
 */
package net.talsario.cartaddon.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityClassification;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.common.world.MobSpawnInfoBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartEntities;

class CartEntitiesSpawnsTest
{
    /**
     * A null name becomes a null ResourceLocation, which is how the unnamed-biome case is built.
     * Each call uses its own builders, so spawns never carry over between queries.
     */
    private static List<MobSpawnInfo.Spawners> creatureSpawnsOf(String name, Biome.Category category)
    {
        TestServer.start();
        BiomeLoadingEvent event = new BiomeLoadingEvent(name == null ? null : new ResourceLocation(name), new Biome.Climate(0.8F, 0.4F), category, new BiomeGenerationSettingsBuilder(), new MobSpawnInfoBuilder());
        MinecraftForge.EVENT_BUS.post(event);
        return event.getSpawns().getSpawner(EntityClassification.CREATURE);
    }

    @Test
    void aLandBiomeGetsTheFactionMobSpawns()
    {
        List<MobSpawnInfo.Spawners> spawns = creatureSpawnsOf("minecraft:plains", Biome.Category.PLAINS);

        // The mod's listeners account for all 15 entries, because the builder starts empty.
        assertEquals(15, spawns.size());
        MobSpawnInfo.Spawners grunts = spawns.stream().filter(s -> s.field_242588_c == CartEntities.REV_GRUNTS.get()).findFirst().get();
        // The REV_GRUNTS entry's three numeric fields must read 6, 1 and 3, in that order.
        assertEquals(6, grunts.field_242589_d);
        assertEquals(1, grunts.field_242590_e);
        assertEquals(3, grunts.field_242591_f);
        // At least one PACIFISTA_TWO entry must have 1 in its field_242589_d.
        assertTrue(spawns.stream().anyMatch(s -> s.field_242588_c == CartEntities.PACIFISTA_TWO.get() && s.field_242589_d == 1));
    }

    @Test
    void waterOtherDimensionsIceSpikesAndUnnamedBiomesGetNoFactionMobs()
    {
        assertTrue(creatureSpawnsOf("minecraft:ocean", Biome.Category.OCEAN).isEmpty());
        assertTrue(creatureSpawnsOf("minecraft:river", Biome.Category.RIVER).isEmpty());
        assertTrue(creatureSpawnsOf("minecraft:nether_wastes", Biome.Category.NETHER).isEmpty());
        assertTrue(creatureSpawnsOf("minecraft:the_end", Biome.Category.THEEND).isEmpty());
        assertTrue(creatureSpawnsOf("minecraft:ice_spikes", Biome.Category.ICY).isEmpty());
        // Same category as the plains case, so here only the missing name can account for the
        // empty list.
        assertTrue(creatureSpawnsOf(null, Biome.Category.PLAINS).isEmpty());
    }
}
