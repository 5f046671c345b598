/*
 * Places the auto cooking machine, found through its registered block item, and checks that using
 * it cooks all three held items into the player's inventory. The test then checks that several
 * other items and one block of the mod are registered under the mod's namespace.
 */
package net.talsario.cartaddon.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;
import net.talsario.cartaddon.TestServer;

class AutoCookingMachineBlockTest
{
    @Test
    void theRegisteredMachineCooksWhatThePlayerHolds()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Cook");
        Block machine = ((BlockItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("cartaddon", "auto_cooking_machine"))).func_179223_d();
        BlockPos pos = new BlockPos(-500, 64, -500);
        // Flag 3 is the usual setting that both updates neighbours and sends the change to
        // clients.
        TestServer.WORLD.func_180501_a(pos, machine.func_176223_P(), 3);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151025_P, 3));

        // The hit result is passed as null, so this use must not need where the block was clicked.
        machine.func_225533_a_(TestServer.WORLD.func_180495_p(pos), TestServer.WORLD, pos, player, Hand.MAIN_HAND, null);

        int cooked = 0;
        // Counts are added across the whole main inventory, so the three results still sum to 3 if
        // they land in several stacks.
        for (ItemStack stack : player.field_71071_by.field_70462_a)
            cooked += stack.func_77973_b() == Items.field_151083_be ? stack.func_190916_E() : 0;
        assertEquals(3, cooked);
        // Each missing name is given as the failure message, so a failed run shows which
        // registration is missing.
        for (String name : new String[] {"island_ac", "iced_dynastone_block", "dynastone", "cased_dynastone", "iced_dynastone"})
            assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("cartaddon", name)), name);
        assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("cartaddon", "reworked_yami_block")));
    }
}
