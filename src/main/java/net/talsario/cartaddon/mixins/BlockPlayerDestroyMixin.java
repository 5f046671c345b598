/*
 * Adds item drops when a player breaks a block inside a protected area that allows both destroying
 * and restoring blocks. On the server it builds a loot context for the block, rolls the block's
 * drops and spawns each non-empty drop at the block's centre. The injection does not cancel, so
 * the original playerDestroy still runs after it.
 */
package net.talsario.cartaddon.mixins;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.api.protection.ProtectedArea;
import xyz.pixelatedw.mineminenomi.data.world.ProtectedAreasData;

@Mixin(Block.class)
public class BlockPlayerDestroyMixin
{
	@Inject(method = "playerDestroy(Lnet/minecraft/world/World;Lnet/minecraft/entity/player/PlayerEntity;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/BlockState;Lnet/minecraft/tileentity/TileEntity;Lnet/minecraft/item/ItemStack;)V", 
	at = @At("HEAD"), cancellable = true)
	private void forceManualDrops(World world, PlayerEntity player, BlockPos pos, BlockState state, 
	@Nullable TileEntity tile, ItemStack stack, CallbackInfo ci)
	{
		// Drops are rolled only on the server; the client returns at once.
		if (world.field_72995_K)
		{
			return;
		}

		// The loot context builder needs a ServerWorld, so any other world type is skipped.
		if (!(world instanceof ServerWorld))
		{
			return;
		}
		
		ProtectedArea area = ProtectedAreasData.get(world).getProtectedArea(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		// A position outside any area, or in an area lacking either permission, gets no extra
		// drops here.
		if (area != null && area.canDestroyBlocks() && area.canRestoreBlocks())
		{	
			// The origin is the block centre, the tool is the held stack and the entity is the
			// breaking player. The tile entity is optional because many blocks have none.
			LootContext.Builder builder = (new LootContext.Builder((ServerWorld)world))
					.func_216015_a(LootParameters.field_237457_g_, Vector3d.func_237489_a_(pos))
					.func_216015_a(LootParameters.field_216289_i, stack)
					.func_216015_a(LootParameters.field_216281_a, player)
					.func_216021_b(LootParameters.field_216288_h, tile);
		
			List<ItemStack> drops = state.func_215693_a(builder);
			for (ItemStack drop : drops)
			{
				if (drop.func_190926_b())
				{
					continue;
				}
				
   			    // Each drop is copied and spawned at x+0.5, y+0.5, z+0.5: block 10,64,-3 drops at
   			    // 10.5,64.5,-2.5.
   			    ItemEntity item = new ItemEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, drop.func_77946_l());
   			    world.func_217376_c(item);
			}
		}
	}
}
