// Stand-in for net.minecraft.item.BlockItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItem extends Item
{
    private final Block block;

    public BlockItem(Block block, Item.Properties properties)
    {
        super(properties);
        this.block = block;
        block.setItem(this);
    }

    public Block func_179223_d()
    {
        return this.block;
    }

    // Places the block beside the clicked face (or in the clicked spot when it is air), when the block may stand
    // there and no entity is in the way; the placer is told to the block and one item is used up.
    @Override
    public ActionResultType func_195939_a(ItemUseContext context)
    {
        World world = context.func_195991_k();
        PlayerEntity player = context.func_195999_j();
        ItemStack stack = context.func_195996_i();
        BlockPos pos = world.func_175623_d(context.func_195995_a()) ? context.func_195995_a() : context.func_195995_a().func_177972_a(context.func_196000_l());
        BlockState state = this.block.func_196258_a(new BlockItemUseContext(world, player, context.func_221531_n(), stack, pos, context.func_196000_l()));
        if (state == null || !world.func_175623_d(pos) || !state.func_196955_c(world, pos) || !world.func_175674_a(null, new AxisAlignedBB(pos), Entity::func_70067_L).isEmpty())
            return ActionResultType.FAIL;
        world.func_180501_a(pos, state, 11);
        this.block.func_180633_a(world, pos, state, player, stack);
        if (player == null || !player.field_71075_bZ.field_75098_d)
            stack.func_190918_g(1);
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }
}
