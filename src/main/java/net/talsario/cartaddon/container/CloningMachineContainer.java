/*
 * Binds a cloning machine's three item slots and the player's inventory into one menu, and mirrors
 * the machine's progress and cooldown numbers to the client. The buffer constructor finds the
 * machine at the block position read from the packet, then hands it to the main constructor, which
 * lays out the slots and registers two synced integers. Slot indices 0 to 2 belong to the machine
 * and 3 to 38 belong to the player. The shift-click routing and the bar widths both rely on that
 * order. The getters pass straight through to the machine, so the screen reads its current values.
 */
package net.talsario.cartaddon.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IntReferenceHolder;
import net.minecraftforge.items.SlotItemHandler;
import net.talsario.cartaddon.init.CartContainers;
import net.talsario.cartaddon.tileentities.CloningMachineTileEntity;

public class CloningMachineContainer extends Container {
    private final CloningMachineTileEntity tileEntity;

    public CloningMachineContainer(int windowId, PlayerInventory playerInventory, PacketBuffer data) {
        this(windowId, playerInventory, getTileEntity(playerInventory, data));
    }

    /**
     * Reads a block position from the buffer and looks it up in the player's own world. If
     * anything other than a cloning machine is there, including no tile at all, opening stops with
     * an exception instead of building a menu with no machine behind it.
     */
    private static CloningMachineTileEntity getTileEntity(PlayerInventory playerInventory, PacketBuffer data) {
        TileEntity te = playerInventory.field_70458_d.field_70170_p.func_175625_s(data.func_179259_c());
        if (te instanceof CloningMachineTileEntity) return (CloningMachineTileEntity) te;
        throw new IllegalStateException("Cloning Machine container opened without a CloningMachineTileEntity");
    }

    public CloningMachineContainer(int windowId, PlayerInventory playerInventory, CloningMachineTileEntity tile) {
        super((ContainerType<?>) CartContainers.CLONING_MACHINE.get(), windowId);
        this.tileEntity = tile;

        // 0=first input, 1=second input, 2=lineage role
        func_75146_a(new SlotItemHandler(tile.getItemHandler(), 0, 35, 35));
        func_75146_a(new SlotItemHandler(tile.getItemHandler(), 1, 64, 35));
        func_75146_a(new SlotItemHandler(tile.getItemHandler(), 2, 93, 35));

        // Player inventory 3x9
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));

        // Hotbar
        for (int i = 0; i < 9; i++)
            func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 142));

        // Sync progress and cooldown with client
        func_216958_a(new IntReferenceHolder() {
            // On the server the reader returns the machine's live progress. On the client the
            // writer stores the received value into the client-side machine, so getProgress below
            // returns it.
            @Override
            public int func_221495_b() { return tile.getProgress(); }
            @Override
            public void func_221494_a(int value) { tile.setProgress(value); }
        });
        
        // Registered second, so it takes the second tracked index. It reads and writes cooldown
        // the same way progress is handled.
        func_216958_a(new IntReferenceHolder() {
            @Override
            public int func_221495_b() { return tile.getCooldown(); }
            @Override
            public void func_221494_a(int value) { tile.setCooldown(value); }
        });
    }

    @Override
    public boolean func_75145_c(PlayerEntity playerIn) {
        // Returns false when the machine or its world is gone. Otherwise the squared distance from
        // the player to the block centre must be at most 64, which means within 8 blocks.
        if (tileEntity == null || tileEntity.func_145831_w() == null) return false;
        return playerIn.func_70092_e(
            tileEntity.func_174877_v().func_177958_n() + 0.5,
            tileEntity.func_174877_v().func_177956_o() + 0.5,
            tileEntity.func_174877_v().func_177952_p() + 0.5) <= 64;
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
        // Shift-click handler. It returns a copy of the stack that was moved, or empty to signal
        // that nothing could be moved.
        Slot slot = (Slot) field_75151_b.get(index);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            itemstack = stackInSlot.func_77946_l();
            // Machine slots 0 to 2 empty into the player range, from 3 up to the list size (39
            // here). Filling runs from the end, so the hotbar is tried first.
            if (index < 3) {
                // move from tile to player
                if (!func_75135_a(stackInSlot, 3, field_75151_b.size(), true)) return ItemStack.field_190927_a;
            } else {
                // From player inventory: try route by input validation
                if (CloningMachineTileEntity.isValidFirstInput(stackInSlot)) {
                    // Validity is tested in this order, so a stack that passes the first-input
                    // test is only ever sent to slot 0. If slot 0 is full, the click moves
                    // nothing, even when another machine slot would accept the stack.
                    if (!func_75135_a(stackInSlot, 0, 1, false)) return ItemStack.field_190927_a;
                } else if (CloningMachineTileEntity.isValidSecondInput(stackInSlot)) {
                    if (!func_75135_a(stackInSlot, 1, 2, false)) return ItemStack.field_190927_a;
                } else if (CloningMachineTileEntity.isValidLineageInput(stackInSlot)) {
                    if (!func_75135_a(stackInSlot, 2, 3, false)) return ItemStack.field_190927_a;
                } else {
                    // Items that no machine slot accepts stay where they are.
                    return ItemStack.field_190927_a;
                }
            }
            // After merging, an emptied stack is cleared from the slot. Otherwise the slot is
            // marked changed so the reduced count is saved.
            if (stackInSlot.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
            else slot.func_75218_e();
        }
        return itemstack;
    }

    public int getProgress() {
        return this.tileEntity.getProgress();
    }

    public int getMaxProgress() {
        return this.tileEntity.getMaxProgress();
    }
    
    public int getCooldown() {
        return this.tileEntity.getCooldown();
    }
    
    public int getMaxCooldown() {
        return this.tileEntity.getMaxCooldown();
    }
    
    public int getCooldownSeconds() {
        return this.tileEntity.getCooldownSeconds();
    }
    
    public boolean isCoolingDown() {
        return this.tileEntity.isCoolingDown();
    }

    /**
     * Scales progress to the bar width with integer division, e.g. progress 50 of 100 gives 49
     * pixels. A maximum of zero or less returns 0 instead of dividing by zero.
     */
    public int getProgressBarWidth() {
        int maxProgress = getMaxProgress();
        if (maxProgress <= 0) return 0;
        // Progress bar is 98 pixels wide (from x=39 to x=137)
        return (getProgress() * 98) / maxProgress;
    }
    
    /**
     * Uses the same scaling for cooldown: 30 of 120 gives 2940 / 120 = 24 pixels after truncation.
     */
    public int getCooldownBarWidth() {
        int maxCooldown = getMaxCooldown();
        if (maxCooldown <= 0) return 0;
        // Cooldown bar is 98 pixels wide (from x=39 to x=137)
        return (getCooldown() * 98) / maxCooldown;
    }
}
