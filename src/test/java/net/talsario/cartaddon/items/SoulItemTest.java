/*
 * Checks that a soul eaten by a player without a shadow gives the shadow back, does not leave the
 * effect that the second assertion looks for, and takes one soul from a stack of two.
 */
package net.talsario.cartaddon.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartItems;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

class SoulItemTest
{
    @Test
    void eatingASoulRestoresAMissingShadowInsteadOfHealing()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("LostShadow");
        IEntityStats stats = EntityStatsCapability.get(player);
        stats.setShadow(false);
        ItemStack souls = new ItemStack(CartItems.SOUL.get(), 2);
        player.func_184611_a(Hand.MAIN_HAND, souls);

        // Use comes first and the finishing call second; together they take one soul from the
        // stack of two.
        souls.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        souls.func_77973_b().func_77654_b(souls, TestServer.WORLD, player);

        assertTrue(stats.hasShadow());
        assertFalse(player.func_70644_a(Effects.field_76428_l));
        assertEquals(1, souls.func_190916_E());
    }
}
