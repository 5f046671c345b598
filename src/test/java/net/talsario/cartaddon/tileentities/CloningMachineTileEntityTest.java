/*
 * Sets a cloning machine block in the test world and fetches its CloningMachineTileEntity. The
 * machine is fed a syringe that went through its item's two calls with the player, plus HUMAN_DNA,
 * and 100 ticks later the owner must have CommandAbility unlocked. A second test places the
 * machine from its item on a stone block and expects the block above to be the machine facing
 * EAST, with the stack used up.
 */
package net.talsario.cartaddon.tileentities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.blocks.CloningMachineBlock;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartItems;
import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;

class CloningMachineTileEntityTest
{
    @Test
    void aFinishedCloneGivesItsOwnerCommand()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Cloner");
        // The player stands 3 blocks along z from the machine's position while the syringe is
        // drawn and the clone is made.
        player.func_70634_a(15000.5D, 64.0D, 15003.5D);
        BlockPos pos = new BlockPos(15000, 64, 15000);
        TestServer.WORLD.func_175656_a(pos, CartBlocks.CLONING_MACHINE.get().func_176223_P());
        CloningMachineTileEntity machine = (CloningMachineTileEntity) TestServer.WORLD.func_175625_s(pos);
        // setOwner ties the machine to this player, the one whose unlocked abilities are checked
        // after the clone.
        machine.setOwner(player);
        ItemStack syringe = new ItemStack(CartItems.SYRINGE.get());
        player.func_184611_a(Hand.MAIN_HAND, syringe);
        // The syringe's item is called twice: first with the world, the player and Hand.MAIN_HAND,
        // then with the stack itself. Only after both calls does it go into input A.
        syringe.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        syringe.func_77973_b().func_77654_b(syringe, TestServer.WORLD, player);
        machine.getItemHandler().setStackInSlot(CloningMachineTileEntity.INPUT_A_SLOT, syringe);
        machine.getItemHandler().setStackInSlot(CloningMachineTileEntity.INPUT_B_SLOT, new ItemStack(CartItems.HUMAN_DNA.get()));
        assertFalse(AbilityDataCapability.get(player).hasUnlockedAbility(CommandAbility.INSTANCE));

        // One hundred ticks is the whole wait the test allows for the clone to finish.
        TestServer.tick(100);

        assertTrue(AbilityDataCapability.get(player).hasUnlockedAbility(CommandAbility.INSTANCE));
    }

    @Test
    void aPlacedMachineFacesThePlayerWhoPlacedIt()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Builder");
        // The player at x 15100.5 is east of the block placed at x 15098, so a machine facing EAST
        // points toward it; yaw 90 is passed along with that position.
        player.func_70012_b(15100.5D, 64.0D, 15000.5D, 90.0F, 0.0F);
        BlockPos ground = new BlockPos(15098, 63, 15000);
        TestServer.WORLD.func_175656_a(ground, Blocks.field_150348_b.func_176223_P());
        ItemStack machine = new ItemStack(CartBlocks.CLONING_MACHINE.get().func_199767_j());

        machine.func_77973_b().func_195939_a(new ItemUseContext(TestServer.WORLD, player, Hand.MAIN_HAND, machine, ground, Direction.UP));

        BlockState placed = TestServer.WORLD.func_180495_p(ground.func_177984_a());
        assertEquals(CartBlocks.CLONING_MACHINE.get(), placed.func_177230_c());
        assertEquals(Direction.EAST, placed.func_177229_b(CloningMachineBlock.FACING));
        // The stack held a single item and must be empty afterwards, showing that placing the
        // block used it up.
        assertTrue(machine.func_190926_b());
    }
}
