// Stand-in for net.minecraft.item.BlockItemUseContext (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItemUseContext extends ItemUseContext
{
    /**
     * The game takes a block ray-trace hit instead.
     */
    public BlockItemUseContext(World world, @Nullable PlayerEntity player, Hand hand, ItemStack stack, BlockPos pos, Direction face)
    {
        super(world, player, hand, stack, pos, face);
    }
}
