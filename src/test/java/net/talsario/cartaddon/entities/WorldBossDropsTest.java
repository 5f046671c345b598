/*
 * Spawns Sabo world bosses one at a time and kills each with a player hit. It gathers the items
 * dropped near the spawn point until the boss essence appears or 400 bosses have died. At about
 * one in sixteen per kill, 400 misses in a row have a chance near (15/16)^400, about 6e-12.
 */
package net.talsario.cartaddon.entities;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartItems;

class WorldBossDropsTest
{
    /** Sabo's boss pool gives his essence on about one player kill in sixteen. */
    @Test
    void aWorldBossKilledByAPlayerDropsFromItsTable()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("BossHunter");
        Set<Item> drops = new HashSet<>();
        for (int i = 0; i < 400 && !drops.contains(CartItems.SABO_BOSS_ESSENCE.get()); i++)
        {
            LivingEntity boss = CartEntities.SABO_WORLD_BOSS.get().func_200721_a(TestServer.WORLD);
            boss.func_70107_b(-19000.0D, 64.0D, 19000.0D);
            TestServer.WORLD.func_217376_c(boss);
            // Health 1 and a 10-point player hit kill the boss at once, and the kill counts as a
            // player kill.
            boss.func_70606_j(1.0F);
            boss.func_70097_a(DamageSource.func_76365_a(player), 10.0F);
            // The 20-block box is centred on the spawn point. The items are removed once read so
            // that the next boss's drops are counted alone.
            for (ItemEntity item : TestServer.WORLD.func_217357_a(ItemEntity.class, new AxisAlignedBB(-19010.0D, 54.0D, 18990.0D, -18990.0D, 74.0D, 19010.0D)))
            {
                drops.add(item.func_92059_d().func_77973_b());
                item.func_70106_y();
            }
            // Removed in every round so that bosses do not pile up over as many as 400 rounds.
            boss.func_70106_y();
        }

        // On failure the message lists every item that did drop.
        assertTrue(drops.contains(CartItems.SABO_BOSS_ESSENCE.get()), drops.toString());
    }
}
