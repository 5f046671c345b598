/*
 * Tests the DNA splicing machine and the cloning machine through their ItemStackHandler slots. One
 * helper fills a syringe from the player near a spot. Another sets a block, runs its placement
 * call for a player and returns the tile entity cast to the caller's type. The splicer must turn
 * blood into an empty syringe plus HUMAN_DNA, and must refuse an apple. The cloning machine must
 * turn blood and HUMAN_DNA into one ClonedPlayerEntity owned by the player, clear both inputs and
 * start its full cooldown.
 */
package net.talsario.cartaddon.tileentities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.ItemStackHandler;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.entities.mobs.nomi.ClonedPlayerEntity;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.items.SyringeItem;

class DnaMachinesTest
{
    /** The player's own blood, drawn where no other player stands in sight. */
    private static ItemStack bloodOf(ServerPlayerEntity player, BlockPos pos)
    {
        // The player is moved 3 blocks along both x and z from pos before the syringe's two item
        // calls.
        player.func_70634_a(pos.func_177958_n() + 3.0D, pos.func_177956_o(), pos.func_177952_p() + 3.0D);
        ItemStack syringe = new ItemStack(CartItems.SYRINGE.get());
        player.func_184611_a(Hand.MAIN_HAND, syringe);
        syringe.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        syringe.func_77973_b().func_77654_b(syringe, TestServer.WORLD, player);
        // The empty stack is set in the main hand afterwards, so the returned filled syringe is no
        // longer held by the player.
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        return syringe;
    }

    /**
     * T is inferred from the caller's assignment. Because the cast is unchecked, a wrong type
     * throws ClassCastException at the caller's assignment rather than here.
     */
    private static <T> T place(Block block, BlockPos pos, ServerPlayerEntity placer)
    {
        TestServer.WORLD.func_175656_a(pos, block.func_176223_P());
        // Besides setting the state, this runs the block's placement call with the placer and a
        // stack of the block; the clone test later expects that placer as the clone's owner.
        block.func_180633_a(TestServer.WORLD, pos, block.func_176223_P(), placer, new ItemStack(block));
        @SuppressWarnings("unchecked")
        T tile = (T) TestServer.WORLD.func_175625_s(pos);
        return tile;
    }

    @Test
    void theSplicerTurnsAFilledSyringeIntoAnEmptyOneAndRaceDna()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Splicer");
        BlockPos pos = new BlockPos(11000, 64, 11000);
        ItemStack blood = bloodOf(player, pos);
        DnaSplicingMachineTileEntity splicer = place(CartBlocks.DNA_SPLICING_MACHINE.get(), pos, player);
        ItemStackHandler items = splicer.getItemHandler();

        // The race DNA comes on a one in two roll per syringe: feed syringes, taking out the empty
        // one each time, until it does.
        int runs = 0;
        // The loop allows at most 30 runs. Each run inserts a fresh copy of the blood, waits 100
        // ticks and takes one item from the syringe output. With a one in two chance per run, all
        // 30 runs failing has odds of 1 in 2^30.
        while (items.getStackInSlot(DnaSplicingMachineTileEntity.RACE_OUTPUT_SLOT).func_190926_b() && runs < 30)
        {
            // insertItem with simulate false returns what did not fit, so an empty result means
            // the whole copy went in.
            assertTrue(items.insertItem(DnaSplicingMachineTileEntity.INPUT_SLOT, blood.func_77946_l(), false).func_190926_b());
            TestServer.tick(100);
            runs++;
            // extractItem with simulate false really removes one item, which must be a syringe
            // that SyringeItem reports as not filled.
            ItemStack empty = items.extractItem(DnaSplicingMachineTileEntity.SYRINGE_OUTPUT_SLOT, 1, false);
            assertSame(CartItems.SYRINGE.get(), empty.func_77973_b());
            assertFalse(SyringeItem.isFilled(empty));
        }

        // If 30 runs pass without the roll, the race slot is still empty here and this assertion
        // fails.
        assertSame(CartItems.HUMAN_DNA.get(), items.getStackInSlot(DnaSplicingMachineTileEntity.RACE_OUTPUT_SLOT).func_77973_b());
        assertTrue(items.getStackInSlot(DnaSplicingMachineTileEntity.INPUT_SLOT).func_190926_b());
    }

    @Test
    void theSplicerRefusesAnApple()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("AppleSplicer");
        DnaSplicingMachineTileEntity splicer = place(CartBlocks.DNA_SPLICING_MACHINE.get(), new BlockPos(11100, 64, 11000), player);

        // The apple comes back whole: the returned remainder has count 1 and the input slot stays
        // empty.
        ItemStack left = splicer.getItemHandler().insertItem(DnaSplicingMachineTileEntity.INPUT_SLOT, new ItemStack(Items.field_151034_e), false);

        assertEquals(1, left.func_190916_E());
        assertTrue(splicer.getItemHandler().getStackInSlot(DnaSplicingMachineTileEntity.INPUT_SLOT).func_190926_b());
    }

    @Test
    void theCloningMachineSpawnsAClonedPlayerFromBloodAndCoolsDown()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Original");
        BlockPos pos = new BlockPos(11200, 64, 11000);
        // The machine is placed before bloodOf moves the player 3 blocks off along x and z, so it
        // is placed with the player at its earlier position.
        CloningMachineTileEntity machine = place(CartBlocks.CLONING_MACHINE.get(), pos, player);
        ItemStackHandler items = machine.getItemHandler();
        items.insertItem(CloningMachineTileEntity.INPUT_A_SLOT, bloodOf(player, pos), false);
        items.insertItem(CloningMachineTileEntity.INPUT_B_SLOT, new ItemStack(CartItems.HUMAN_DNA.get()), false);

        TestServer.tick(100);

        // Clones are looked for within 4 blocks of the machine. Exactly one must be there, naming
        // Original as the blood owner and having this player as its owner.
        List<ClonedPlayerEntity> clones = TestServer.WORLD.func_217357_a(ClonedPlayerEntity.class, new AxisAlignedBB(pos).func_186662_g(4.0D));
        assertEquals(1, clones.size());
        assertEquals("Original", clones.get(0).getBloodOwnerName());
        assertSame(player, clones.get(0).getOwner());
        assertTrue(items.getStackInSlot(CloningMachineTileEntity.INPUT_A_SLOT).func_190926_b());
        assertTrue(items.getStackInSlot(CloningMachineTileEntity.INPUT_B_SLOT).func_190926_b());
        // Right after the clone, the cooldown must equal getMaxCooldown, so the count starts at
        // its maximum.
        assertEquals(machine.getMaxCooldown(), machine.getCooldown());
    }
}
