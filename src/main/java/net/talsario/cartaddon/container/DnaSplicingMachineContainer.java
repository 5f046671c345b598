/*
 * Builds the DNA splicing machine's menu. It has one input slot that only takes a filled syringe
 * and three slots players cannot place into, followed by the player's 36 inventory slots, for 40
 * slots at indices 0 to 39. The buffer constructor finds the machine from a block position, then
 * delegates to the main constructor. A single synced integer carries progress from the machine to
 * the client, where this menu caches it in its own field for the screen. Shift-click routing and
 * the open check both depend on that slot order and on the machine's block still being present.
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
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.IntReferenceHolder;
import net.minecraftforge.items.SlotItemHandler;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartContainers;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.items.SyringeItem;
import net.talsario.cartaddon.tileentities.DnaSplicingMachineTileEntity;

public class DnaSplicingMachineContainer extends Container {
    private final DnaSplicingMachineTileEntity tileEntity;
    /**
     * Stores the world and position so the open check can confirm the block is still there.
     */
    private final IWorldPosCallable access;
    /**
     * Written only by the synced writer below, so it stays 0 until a synced value arrives.
     */
    private int progress;

    public DnaSplicingMachineContainer(int windowId, PlayerInventory playerInventory, PacketBuffer data) {
        this(windowId, playerInventory, getTileEntity(playerInventory, data));
    }

    public DnaSplicingMachineContainer(int windowId, PlayerInventory playerInventory, DnaSplicingMachineTileEntity tileEntity) {
        super((ContainerType<?>) CartContainers.DNA_SPLICING_MACHINE.get(), windowId);
        this.tileEntity = tileEntity;
        this.access = IWorldPosCallable.func_221488_a(tileEntity.func_145831_w(), tileEntity.func_174877_v());

        this.func_75146_a(new SlotItemHandler(tileEntity.getItemHandler(), 0, 44, 35) {
            @Override
            public boolean func_75214_a(ItemStack stack) {
                // Only filled syringes can be placed here by hand. Shift-click routing repeats the
                // same test below.
                return stack.func_77973_b() == CartItems.SYRINGE.get()
                        && SyringeItem.isFilled(stack);
            }
        });
        // The three output slots reject every placement through this menu, so players cannot put
        // items into them here.
        this.func_75146_a(new SlotItemHandler(tileEntity.getItemHandler(), 1, 98, 26) {
            @Override
            public boolean func_75214_a(ItemStack stack) {
                return false;
            }
        });
        this.func_75146_a(new SlotItemHandler(tileEntity.getItemHandler(), 2, 116, 44) {
            @Override
            public boolean func_75214_a(ItemStack stack) {
                return false;
            }
        });
        this.func_75146_a(new SlotItemHandler(tileEntity.getItemHandler(), 3, 134, 26) {
            @Override
            public boolean func_75214_a(ItemStack stack) {
                return false;
            }
        });

        int playerInventoryY = 84;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9,
                        8 + col * 18, playerInventoryY + row * 18));
            }
        }
        // Places the hotbar 58 below the grid top, at 142. That is four pixels below the third
        // row, which ends at 84 + 36 + 18 = 138.
        int hotbarY = playerInventoryY + 58;
        for (int col = 0; col < 9; col++) {
            this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, hotbarY));
        }

        // The server reads the machine's progress. On the client the writer stores the value both
        // in this menu and in the client-side machine.
        this.func_216958_a(new IntReferenceHolder() {
            @Override
            public int func_221495_b() {
                return tileEntity.getProgress();
            }

            @Override
            public void func_221494_a(int value) {
                progress = value;
                tileEntity.setProgress(value);
            }
        });
    }

    /**
     * Resolves the block position from the buffer in the player's world, and throws if no splicing
     * machine is there.
     */
    private static DnaSplicingMachineTileEntity getTileEntity(PlayerInventory playerInventory, PacketBuffer data) {
        TileEntity tileEntity = playerInventory.field_70458_d.field_70170_p.func_175625_s(data.func_179259_c());
        if (tileEntity instanceof DnaSplicingMachineTileEntity) {
            return (DnaSplicingMachineTileEntity) tileEntity;
        }
        throw new IllegalStateException("DNA Splicing Machine tile entity is missing.");
    }

    public int getProgress() {
        return this.progress;
    }

    public int getMaxProgress() {
        return this.tileEntity.getMaxProgress();
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        // Passes only while the block at the stored position is still the DNA splicing machine and
        // the player is within reach of it.
        return func_216963_a(this.access, player, CartBlocks.DNA_SPLICING_MACHINE.get());
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity player, int index) {
        ItemStack copiedStack = ItemStack.field_190927_a;
        // Shift-click handler. It returns a copy of what was moved, or empty when nothing moved.
        Slot slot = (Slot) this.field_75151_b.get(index);
        if (slot != null && slot.func_75216_d()) {
            ItemStack slotStack = slot.func_75211_c();
            copiedStack = slotStack.func_77946_l();
            // Output slots 1 to 3 go to player slots 4 to 39, since the end index 40 is exclusive.
            // Filling starts from the hotbar end.
            if (index >= 1 && index <= 3) {
                if (!this.func_75135_a(slotStack, 4, 40, true)) {
                    return ItemStack.field_190927_a;
                }
            } else if (index == 0) {
                // The input syringe goes back to the player range, filling from the front, so the
                // main inventory is tried before the hotbar.
                if (!this.func_75135_a(slotStack, 4, 40, false)) {
                    return ItemStack.field_190927_a;
                }
            } else if (slotStack.func_77973_b() == CartItems.SYRINGE.get() && SyringeItem.isFilled(slotStack)) {
                // From the player's side, only a filled syringe moves, and only into slot 0.
                // Anything else stays put.
                if (!this.func_75135_a(slotStack, 0, 1, false)) {
                    return ItemStack.field_190927_a;
                }
            } else {
                return ItemStack.field_190927_a;
            }

            if (slotStack.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
            // If merging moved nothing, the click reports empty. The take notification to the slot
            // runs only after a real move.
            if (slotStack.func_190916_E() == copiedStack.func_190916_E()) {
                return ItemStack.field_190927_a;
            }
            slot.func_190901_a(player, slotStack);
        }
        return copiedStack;
    }
}
