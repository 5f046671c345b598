/*
 * Checks boss essence items, which start boss events when used. A first use of a Garp essence
 * creates an event and consumes one of two essences; a second use 100 blocks away is refused
 * without consuming. With raids off in config a Mihawk essence is refused and kept, and a
 * Crocodile essence spawns, after 170 ticks, exactly one Crocodile world boss that holds the Suna
 * fruit and is alive.
 */
package net.talsario.cartaddon.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.config.CartCommonConfig;
import net.talsario.cartaddon.entities.mobs.pirates.crossguild.worldboss.CrocodileWorldBossEntity;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartItems;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;

class BossEssenceItemTest
{
    @Test
    void anEssenceStartsOneBossEventAndASecondNearbyIsRefused()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Summoner");
        // Each test works at its own far position, since a second event near an earlier one is
        // refused.
        player.func_70634_a(-8000.0D, 64.0D, -8000.0D);
        ItemStack essences = new ItemStack(CartItems.GARP_BOSS_ESSENCE.get(), 2);
        player.func_184611_a(Hand.MAIN_HAND, essences);

        essences.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        assertEquals("Boss Event created!", TestServer.lastMessage(player));
        // A successful use consumes one essence from the stack of 2.
        assertEquals(1, essences.func_190916_E());

        // 100 blocks east of the first use counts as nearby, so the second use is refused and the
        // stack stays at 1.
        player.func_70634_a(-7900.0D, 64.0D, -8000.0D);
        essences.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        assertEquals("A Boss Event is already happening nearby!", TestServer.lastMessage(player));
        assertEquals(1, essences.func_190916_E());
    }

    @Test
    void withRaidsDisabledTheEssenceIsRefusedAndKept()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("NoBosses");
        player.func_70634_a(-12000.0D, 64.0D, -12000.0D);
        ItemStack essence = new ItemStack(CartItems.MIHAWK_BOSS_ESSENCE.get());
        player.func_184611_a(Hand.MAIN_HAND, essence);
        // The flag is restored in finally, before the asserts, so a failing use cannot leave raids
        // disabled for later tests.
        CartCommonConfig.SPEC.setValue("General.allow_raids", false);
        try
        {
            essence.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        }
        finally
        {
            CartCommonConfig.SPEC.setValue("General.allow_raids", true);
        }

        // Only the refusal message and the kept stack are checked; no event is expected.
        assertEquals("Boss Events are disabled by config.", TestServer.lastMessage(player));
        assertEquals(1, essence.func_190916_E());
    }

    @Test
    void theBossOfAnEssenceSpawnsSetUpAsItsWorldBoss()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("CrocodileHunter");
        player.func_70634_a(16000.0D, 64.0D, -16000.0D);
        ItemStack essence = new ItemStack(CartItems.CROCODILE_BOSS_ESSENCE.get());
        player.func_184611_a(Hand.MAIN_HAND, essence);

        essence.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        // 170 ticks lets the event spawn its boss; the search then covers 40 blocks around the
        // player sideways and 300 up and down.
        TestServer.tick(170);

        List<CrocodileWorldBossEntity> bosses = TestServer.WORLD.func_217357_a(CrocodileWorldBossEntity.class, new AxisAlignedBB(player.func_233580_cy_()).func_72314_b(40.0D, 300.0D, 40.0D));
        assertEquals(1, bosses.size());
        // The found entity must be of the world boss type itself, not merely an instance of its
        // class.
        assertEquals(CartEntities.CROCODILE_WORLD_BOSS.get(), bosses.get(0).func_200600_R());
        // The boss must hold the Suna fruit in its devil fruit capability and still be alive.
        assertTrue(DevilFruitCapability.get(bosses.get(0)).hasDevilFruit(ModAbilities.SUNA_SUNA_NO_MI));
        assertTrue(bosses.get(0).func_70089_S());
    }
}
