// Stand-in for net.minecraft.block.BlockState (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.state.Property;
import net.minecraft.tags.ITag;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class BlockState
{
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values)
    {
        this.block = block;
        this.values = values;
        Block.STATE_IDS.add(this);
    }

    public BlockState getBlockState()
    {
        return this;
    }

    public Block func_177230_c()
    {
        return this.block;
    }

    public boolean func_203425_a(Block block)
    {
        return this.block == block;
    }

    public boolean func_235714_a_(ITag<Block> tag)
    {
        return this.block.func_203417_a(tag);
    }

    public boolean isIn(ITag<Block> tag)
    {
        return this.func_235714_a_(tag);
    }

    public boolean func_235901_b_(Property<?> property)
    {
        return this.values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(Property<T> property)
    {
        Comparable<?> value = this.values.get(property);
        if (value == null)
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.block);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value)
    {
        if (!this.values.containsKey(property))
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.block);
        // The stub checks only that the property exists, unlike Minecraft, which also rejects a
        // value the property does not allow; an equal value gives back this same state, and any
        // other goes to the block's state container for the matching state.
        if (value.equals(this.values.get(property)))
            return this;
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(this.values);
        changed.put(property, value);
        return this.block.field_176227_L.getState(changed);
    }

    public Material func_185904_a()
    {
        return this.block.material;
    }

    public boolean func_196958_f()
    {
        return this.block.material == Material.field_151579_a;
    }

    public boolean isAir(IBlockReader world, BlockPos pos)
    {
        return this.func_196958_f();
    }

    public boolean func_200132_m()
    {
        return !this.block.properties.notSolid && this.block.material.func_76220_a();
    }

    public boolean func_224755_d(IBlockReader world, BlockPos pos, Direction side)
    {
        return this.func_200132_m();
    }

    public boolean func_235783_q_()
    {
        return this.block.properties.requiresTool;
    }

    public float func_185887_b(IBlockReader world, BlockPos pos)
    {
        return this.block.properties.hardness;
    }

    public FluidState func_204520_s()
    {
        return this.block.getFluidState(this);
    }

    public boolean func_204519_t()
    {
        return this.block instanceof IGrowable;
    }

    public void func_227034_b_(ServerWorld world, BlockPos pos, Random random)
    {
        this.block.func_225542_b_(this, world, pos, random);
    }

    public boolean func_196955_c(IWorldReader world, BlockPos pos)
    {
        return this.block.func_196260_a(this, world, pos);
    }

    public VoxelShape func_196952_d(IBlockReader world, BlockPos pos)
    {
        return this.block.func_220071_b(this, world, pos, null);
    }

    public BlockState func_185907_a(Rotation rotation)
    {
        return this.block.func_185499_a(this, rotation);
    }

    public List<ItemStack> func_215693_a(LootContext.Builder builder)
    {
        return this.block.func_220076_a(this, builder);
    }

    public boolean hasTileEntity()
    {
        return this.block.hasTileEntity(this);
    }

    // A player's right click on the block: the block's own activation.
    public ActionResultType func_227031_a_(World world, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
    {
        return this.block.func_225533_a_(this, world, hit.func_216350_a(), player, hand, hit);
    }

    @Override
    public String toString()
    {
        // This prints the block followed by the map's own brace form, unlike Minecraft, which
        // writes the property names and values as a list in square brackets.
        return this.block + (this.values.isEmpty() ? "" : this.values.toString());
    }
}
