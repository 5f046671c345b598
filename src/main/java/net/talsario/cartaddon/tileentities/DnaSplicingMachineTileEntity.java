/*
 * A ticking block that turns filled syringes into DNA items. While a filled syringe sits in the
 * input and the outputs have room, a server-side counter rises each tick. When it reaches the
 * limit, one syringe is consumed and an empty syringe is returned, along with a race DNA item and
 * a lineage factor item, each given only on a random roll. The four-slot handler backs both the
 * container menu and the item-handler capability, and the items and progress are saved to NBT.
 */
package net.talsario.cartaddon.tileentities;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.talsario.cartaddon.container.DnaSplicingMachineContainer;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartTileEntities;
import net.talsario.cartaddon.items.SyringeItem;
import net.talsario.cartaddon.util.DnaDataHelper;

public class DnaSplicingMachineTileEntity extends TileEntity implements ITickableTileEntity, INamedContainerProvider
{
   /**
    * Slot indices into the four-slot handler; only INPUT_SLOT accepts insertion through the
    * handler, and the output slots are written by insertResult.
    */
   public static final int INPUT_SLOT = 0;
   public static final int RACE_OUTPUT_SLOT = 1;
   public static final int FRUIT_OUTPUT_SLOT = 2;
   public static final int SYRINGE_OUTPUT_SLOT = 3;

   /**
    * Ticks per run: 100 ticks is five seconds at the normal 20 ticks per second.
    */
   private static final int MAX_PROGRESS = 100;
   /**
    * Odds are 1 in N: nextInt(2) == 0 gives race DNA half the time, and nextInt(10) == 0 gives a
    * lineage item one time in ten.
    */
   private static final int RACE_DNA_CHANCE = 2;
   private static final int LINEAGE_CHANCE = 10;

   private int progress = 0;

   /**
    * Marks the block entity dirty on every slot change so the world saves it.
    */
   private final ItemStackHandler items = new ItemStackHandler(4)
   {
      @Override
      protected void onContentsChanged(int slot)
      {
         DnaSplicingMachineTileEntity.this.func_70296_d();
      }

      @Override
      public boolean isItemValid(int slot, ItemStack stack)
      {
         // Only the input slot reports an item as valid, and only for a filled syringe.
         return slot == INPUT_SLOT && stack.func_77973_b() == CartItems.SYRINGE.get() && SyringeItem.isFilled(stack);
      }

      @Override
      public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
      {
         // Insertion into an output slot is refused by handing the whole stack back, so external
         // inserters can only feed the input; outputs are written with setStackInSlot, which does
         // not pass through this method.
         if (slot != INPUT_SLOT)
         {
            return stack;
         }
         return super.insertItem(slot, stack, simulate);
      }
   };

   /**
    * Lazy wrapper handed out by getCapability; remove() invalidates it.
    */
   private final LazyOptional<ItemStackHandler> itemHandler = LazyOptional.of(() -> this.items);

   public DnaSplicingMachineTileEntity()
   {
      super(CartTileEntities.DNA_SPLICING_MACHINE.get());
   }

   @Override
   public void func_73660_a()
   {
      // Skips when no world is set yet and on the client copy, so progress only advances on the
      // server.
      if (this.field_145850_b == null || this.field_145850_b.field_72995_K)
      {
         return;
      }

      boolean changed = false;

      if (this.canRun())
      {
         // Example: with room in every output, progress climbs 1, 2 … 100; on the tick it reaches
         // 100 the blood is processed and the count restarts at 0.
         this.progress++;

         if (this.progress >= MAX_PROGRESS)
         {
            this.processBlood();
            this.progress = 0;
         }

         changed = true;
      }
      else if (this.progress != 0)
      {
         this.progress = 0;
         changed = true;
      }

      if (changed)
      {
         // Flag 3 notifies neighbours and also sends the block update to clients, so a client-side
         // view sees the changed state.
         BlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
         this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
         this.func_70296_d();
      }
   }

   /**
    * Needs a filled syringe whose race or lineage type yields at least one output, room for each
    * possible output even though either may not drop, and room for one more empty syringe.
    */
   private boolean canRun()
   {
      ItemStack input = this.items.getStackInSlot(INPUT_SLOT);

      if (input.func_190926_b())
      {
         return false;
      }

      if (input.func_77973_b() != CartItems.SYRINGE.get())
      {
         return false;
      }

      if (!SyringeItem.isFilled(input))
      {
         return false;
      }

      ItemStack raceDna = this.getRaceDnaOutput(input);
      String lineageType = SyringeItem.getLineageType(input);
      ItemStack lineageOutput = DnaDataHelper.getLineageFactorStack(lineageType);

      boolean hasRaceOutput = !raceDna.func_190926_b();
      boolean hasPossibleLineageOutput = !lineageOutput.func_190926_b();

      if (!hasRaceOutput && !hasPossibleLineageOutput)
      {
         return false;
      }

      // Room is reserved for the full outcome, so a full race slot stops the machine even though
      // the roll might have given nothing.
      if (hasRaceOutput && !this.canInsert(RACE_OUTPUT_SLOT, raceDna))
      {
         return false;
      }

      if (hasPossibleLineageOutput && !this.canInsert(FRUIT_OUTPUT_SLOT, lineageOutput))
      {
         return false;
      }

      return this.canInsert(SYRINGE_OUTPUT_SLOT, new ItemStack(CartItems.SYRINGE.get()));
   }

   private void processBlood()
   {
      // Checks canRun again just before writing, so no output is written into a slot without room.
      if (!this.canRun())
      {
         return;
      }

      ItemStack input = this.items.getStackInSlot(INPUT_SLOT);
      ItemStack raceDna = this.getRaceDnaOutput(input);

      // The two rolls are independent: a syringe with both types can yield both items, one of
      // them, or neither.
      if (!raceDna.func_190926_b() && this.field_145850_b != null && this.field_145850_b.field_73012_v.nextInt(RACE_DNA_CHANCE) == 0)
      {
         this.insertResult(RACE_OUTPUT_SLOT, raceDna);
      }

      String lineageType = SyringeItem.getLineageType(input);
      ItemStack lineageOutput = DnaDataHelper.getLineageFactorStack(lineageType);

      if (!lineageOutput.func_190926_b() && this.field_145850_b != null && this.field_145850_b.field_73012_v.nextInt(LINEAGE_CHANCE) == 0)
      {
         this.insertResult(FRUIT_OUTPUT_SLOT, lineageOutput);
      }

      // The empty syringe is returned whatever the rolls were, and only after that is the input
      // reduced by one.
      this.insertResult(SYRINGE_OUTPUT_SLOT, new ItemStack(CartItems.SYRINGE.get()));

      input.func_190918_g(1);
      this.func_70296_d();
   }

   private ItemStack getRaceDnaOutput(ItemStack syringe)
   {
      // Maps the stored race string to its DNA item; any other value, null included, gives the
      // empty stack because equals is called on the literal.
      String dnaType = SyringeItem.getRaceDnaType(syringe);
      Item output = null;

      if ("human".equals(dnaType))
      {
         output = CartItems.HUMAN_DNA.get();
      }
      else if ("fishman".equals(dnaType))
      {
         output = CartItems.FISHMAN_DNA.get();
      }
      else if ("mink".equals(dnaType))
      {
         output = CartItems.MINK_DNA.get();
      }
      else if ("lunarian".equals(dnaType))
      {
         output = CartItems.LUNARIAN_DNA.get();
      }
      else if ("skyfolk".equals(dnaType))
      {
         output = CartItems.SKYFOLK_DNA.get();
      }
      else if ("modified_human".equals(dnaType))
      {
         output = CartItems.MODIFIED_HUMAN_DNA.get();
      }
      else if ("oni".equals(dnaType))
      {
         output = CartItems.ONI_DNA.get();
      }

      return output == null ? ItemStack.field_190927_a : new ItemStack(output);
   }

   /**
    * Example: 63 of an item plus 1 more of it fits under a limit of 64, but 64 plus 1 does not; a
    * different item never merges.
    */
   private boolean canInsert(int slot, ItemStack stack)
   {
      if (stack.func_190926_b())
      {
         return true;
      }

      ItemStack current = this.items.getStackInSlot(slot);
      if (current.func_190926_b())
      {
         return true;
      }

      if (current.func_77973_b() != stack.func_77973_b())
      {
         return false;
      }

      // The same item with different tag data counts as not stackable.
      if (!ItemStack.func_77970_a(current, stack))
      {
         return false;
      }

      // The total is capped by the smaller of the item's own stack size and the slot limit.
      int maxSize = Math.min(current.func_77976_d(), this.items.getSlotLimit(slot));
      return current.func_190916_E() + stack.func_190916_E() <= maxSize;
   }

   /**
    * Relies on canInsert having passed; it stores a copy, so the caller's stack is never shared
    * with the slot, and when merging it grows a copy of the current stack.
    */
   private void insertResult(int slot, ItemStack stack)
   {
      if (stack.func_190926_b())
      {
         return;
      }

      ItemStack current = this.items.getStackInSlot(slot);
      if (current.func_190926_b())
      {
         this.items.setStackInSlot(slot, stack.func_77946_l());
         return;
      }

      ItemStack result = current.func_77946_l();
      result.func_190917_f(stack.func_190916_E());
      this.items.setStackInSlot(slot, result);
   }

   /**
    * Returns the live handler, so callers work on the machine's own slots.
    */
   public ItemStackHandler getItemHandler()
   {
      return this.items;
   }

   public int getProgress()
   {
      return this.progress;
   }

   public int getMaxProgress()
   {
      return MAX_PROGRESS;
   }

   public void setProgress(int progress)
   {
      // Clamped to the range 0 to MAX_PROGRESS: for example, 150 becomes 100 and -5 becomes 0.
      this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
      this.func_70296_d();
   }

   /**
    * Spawns a copy of each non-empty stack at the position and then empties that slot, so the same
    * items cannot be dropped twice.
    */
   public void dropContents(World world, BlockPos pos)
   {
      for (int i = 0; i < this.items.getSlots(); i++)
      {
         ItemStack stack = this.items.getStackInSlot(i);
         if (!stack.func_190926_b())
         {
            InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), stack.func_77946_l());
            this.items.setStackInSlot(i, ItemStack.field_190927_a);
         }
      }
   }

   @Override
   public ITextComponent func_145748_c_()
   {
      return new StringTextComponent("DNA Splicing Machine");
   }

   @Override
   public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player)
   {
      return new DnaSplicingMachineContainer(windowId, playerInventory, this);
   }

   @Override
   public void func_230337_a_(BlockState state, CompoundNBT nbt)
   {
      super.func_230337_a_(state, nbt);
      this.items.deserializeNBT(nbt.func_74775_l("Items"));
      // A missing Progress key reads as 0, so a run restarts from zero.
      this.progress = nbt.func_74762_e("Progress");
   }

   @Override
   public CompoundNBT func_189515_b(CompoundNBT nbt)
   {
      // Writes Items and Progress first, then lets the superclass add its own data to the same
      // tag.
      nbt.func_218657_a("Items", this.items.serializeNBT());
      nbt.func_74768_a("Progress", this.progress);
      return super.func_189515_b(nbt);
   }

   public void remove()
   {
      // Invalidates the capability wrapper so holders of the LazyOptional see that the handler is
      // gone.
      this.itemHandler.invalidate();
   }

   @Override
   public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side)
   {
      // The item handler is offered for any side, including a null side.
      if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
      {
         return this.itemHandler.cast();
      }

      return super.getCapability(capability, side);
   }
}
