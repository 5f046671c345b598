// Stand-in for net.minecraft.item.ItemUseContext (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemUseContext
{
    private final World world;
    @Nullable
    private final PlayerEntity player;
    private final Hand hand;
    private final ItemStack stack;
    private final BlockPos pos;
    private final Direction face;

    /**
     * The game's constructors take a block ray-trace result and read the position and face from
     * it, instead of taking these two directly.
     */
    public ItemUseContext(World world, @Nullable PlayerEntity player, Hand hand, ItemStack stack, BlockPos pos, Direction face)
    {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.pos = pos;
        this.face = face;
    }

    public World func_195991_k()
    {
        return this.world;
    }

    @Nullable
    public PlayerEntity func_195999_j()
    {
        return this.player;
    }


    public Hand func_221531_n()
    {
        return this.hand;
    }

    public ItemStack func_195996_i()
    {
        return this.stack;
    }

    public BlockPos func_195995_a()
    {
        return this.pos;
    }

    public Direction func_196000_l()
    {
        return this.face;
    }

    public Direction func_195992_f()
    {
        return this.player == null ? Direction.NORTH : this.player.func_174811_aO();
    }
}
