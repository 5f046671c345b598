/*
 * Block entity that records an optional owner UUID for a head block and stores it in NBT under
 * OwnerUUID; setOwner marks it dirty so the change is saved.
 */
package net.talsario.cartaddon.tileentities;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.talsario.cartaddon.init.CartTileEntities;

public class HeadTileEntity extends TileEntity
{
   private static final String OWNER_TAG = "OwnerUUID";

   @Nullable
   private UUID ownerId;

   public HeadTileEntity()
   {
      super(CartTileEntities.HEAD.get());
   }

   public void setOwner(@Nullable UUID ownerId)
   {
      this.ownerId = ownerId;
      this.func_70296_d();
   }

   @Nullable
   public UUID getOwnerId()
   {
      return this.ownerId;
   }

   @Override
   public CompoundNBT func_189515_b(CompoundNBT nbt)
   {
      super.func_189515_b(nbt);
      // A null owner writes no key at all, so an ownerless head saves without an OwnerUUID tag.
      if (this.ownerId != null)
      {
         nbt.func_186854_a(OWNER_TAG, this.ownerId);
      }
      return nbt;
   }

   @Override
   public void func_230337_a_(BlockState state, CompoundNBT nbt)
   {
      super.func_230337_a_(state, nbt);
      if (nbt.func_186855_b(OWNER_TAG))
      {
         this.ownerId = nbt.func_186857_a(OWNER_TAG);
      }
      else
      {
         this.ownerId = null;
      }
   }
}
