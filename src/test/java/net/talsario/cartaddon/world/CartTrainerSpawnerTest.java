/*
 * Builds a separate ServerWorld on the test server and adds one Bludgeon player on a 41 by 41
 * stone floor. It sets the biome at the player's position, then ticks a fresh CartTrainerSpawner
 * each round. The loop stops once an entity other than the player shows in the area, or after 300
 * rounds. In a plains biome exactly one BLUDGEON_TRAINER must appear at y 64; in an ocean biome
 * none may appear.
 */
package net.talsario.cartaddon.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.world.spawners.CartTrainerSpawner;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

class CartTrainerSpawnerTest
{
    /** A world of its own with one Bludgeon player on a stone floor; the spawner rolls until it spawns or 300 rounds pass. */
    private static List<Entity> trainersAfterRounds(Biome biome)
    {
        TestServer.start();
        ServerWorld world = new ServerWorld(TestServer.WORLD.func_73046_m());
        ServerPlayerEntity player = new ServerPlayerEntity(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Bludgeoner"));
        world.func_217376_c(player);
        player.func_70634_a(0.5D, 64.0D, 0.5D);
        // x and z both run from -20 to 20, giving 41 by 41 stone blocks at y 63, one below the
        // player's y of 64.
        for (int x = -20; x <= 20; x++)
            for (int z = -20; z <= 20; z++)
                world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
        world.setBiome(player.func_233580_cy_(), biome);
        EntityStatsCapability.get(player).setFightingStyle(CartValues.BLUDGEON);
        // The box spans -21 to 22 on x and z and 60 to 90 on y, so it covers the whole floor with
        // a block of margin on every side.
        AxisAlignedBB area = new AxisAlignedBB(-21, 60, -21, 22, 90, 22);
        // The area is read once before any round, so an entity already there ends the loop before
        // the spawner ticks.
        List<Entity> trainers = world.func_175674_a(player, area, null);
        for (int round = 0; round < 300 && trainers.isEmpty(); round++)
        {
            // A new spawner is made for every round, so no state held in a spawner object carries
            // from one round to the next.
            new CartTrainerSpawner().tick(world);
            trainers = world.func_175674_a(player, area, null);
        }
        return trainers;
    }

    @Test
    void aTrainerOfThePlayersStyleSpawnsOnTheGroundNearThem()
    {
        List<Entity> trainers = trainersAfterRounds(new Biome(new Biome.Climate(0.8F, 0.4F), Biome.Category.PLAINS));

        assertEquals(1, trainers.size());
        assertEquals(CartEntities.BLUDGEON_TRAINER.get(), trainers.get(0).func_200600_R());
        // A y of 64 is the stone top at y 63 plus one, so the trainer must stand on the floor.
        assertEquals(64.0D, trainers.get(0).func_226278_cu_());
    }

    @Test
    void noTrainerSpawnsWhileThePlayerStandsInAnOcean()
    {
        assertTrue(trainersAfterRounds(new Biome(new Biome.Climate(0.5F, 0.5F), Biome.Category.OCEAN)).isEmpty());
    }
}
