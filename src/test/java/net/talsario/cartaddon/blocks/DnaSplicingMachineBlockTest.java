/*
 * Places a DNA splicing machine, right-clicks it as a player, and checks the container that opens.
 * It then checks that the container has 40 slots and that the first slot accepts only a syringe
 * whose tag marks it as filled with blood. The click must come first, because the container is
 * only read from the player's open container afterwards.
 */
package net.talsario.cartaddon.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.container.DnaSplicingMachineContainer;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartItems;

class DnaSplicingMachineBlockTest
{
    @Test
    void aRightClickOpensTheMachinesContainerOnItsTileEntity()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Splicer");
        BlockPos pos = new BlockPos(300, 64, 300);
        BlockState state = CartBlocks.DNA_SPLICING_MACHINE.get().func_176223_P();
        TestServer.WORLD.func_175656_a(pos, state);

        // The hit is on the block's upper face at the origin vector, as a plain right-click on top
        // of the machine.
        state.func_177230_c().func_225533_a_(state, TestServer.WORLD, pos, player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.field_186680_a, Direction.UP, pos, false));

        assertTrue(player.field_71070_bA instanceof DnaSplicingMachineContainer);
        DnaSplicingMachineContainer container = (DnaSplicingMachineContainer) player.field_71070_bA;
        // A different slot count would show that the container's layout has changed.
        assertEquals(40, container.field_75151_b.size());
        ItemStack filled = new ItemStack(CartItems.SYRINGE.get());
        // Setting FilledBlood to true on the stack's tag is all that marks this syringe as filled;
        // the other syringe gets no tag.
        filled.func_196082_o().func_74757_a("FilledBlood", true);
        assertTrue(container.field_75151_b.get(0).func_75214_a(filled));
        // Slot 0 rejects a syringe with no FilledBlood flag.
        assertFalse(container.field_75151_b.get(0).func_75214_a(new ItemStack(CartItems.SYRINGE.get())));
        // Slot 1 refuses even a filled syringe, so only slot 0 takes filled syringes.
        assertFalse(container.field_75151_b.get(1).func_75214_a(filled));
    }
}
