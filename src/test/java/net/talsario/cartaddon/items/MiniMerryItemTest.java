/*
 * Checks that using the Mini Merry item places a single Mini Merry entity on the block the player
 * looks at and uses up the item.
 */
package net.talsario.cartaddon.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.entities.MiniMerryEntity;
import net.talsario.cartaddon.init.CartItems;

class MiniMerryItemTest
{
    @Test
    void theMiniMerryIsPlacedOnTheGroundThePlayerLooksAt()
    {
        // A stone block at y 63, two blocks ahead along z, is the ground for the placement;
        // looking down at pitch 45, the player's line of sight meets this block's top face.
        TestServer.WORLD.func_175656_a(new BlockPos(23000, 63, 23002), Blocks.field_150348_b.func_176223_P());
        ServerPlayerEntity player = TestServer.joinPlayer("Sailor");
        player.func_70012_b(23000.5D, 64.0D, 23000.5D, 0.0F, 45.0F);
        ItemStack merry = new ItemStack(CartItems.MINI_MERRY.get());
        player.func_184611_a(Hand.MAIN_HAND, merry);

        merry.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);

        List<MiniMerryEntity> placed = TestServer.WORLD.func_217357_a(MiniMerryEntity.class, new AxisAlignedBB(22995, 60, 22995, 23006, 70, 23006));
        assertEquals(1, placed.size());
        // The entity must rest on the block's top face at y 64, within one billionth of a block.
        assertEquals(64.0D, placed.get(0).func_226278_cu_(), 1.0E-9);
        assertTrue(merry.func_190926_b());
    }
}
