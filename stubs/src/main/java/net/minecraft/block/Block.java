// Stand-in for net.minecraft.block.Block (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.state.StateContainer;
import net.minecraft.tags.ITag;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends AbstractBlock implements IItemProvider, IForgeRegistryEntry<Block>
{
    static final List<BlockState> STATE_IDS = new ArrayList<>();

    protected final StateContainer<Block, BlockState> field_176227_L;
    private BlockState defaultState;
    private Item item;
    private ResourceLocation registryName;

    public Block(AbstractBlock.Properties properties)
    {
        super(properties);
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        this.func_206840_a(builder);
        this.field_176227_L = builder.build(BlockState::new);
        this.func_180632_j(this.field_176227_L.func_177621_b());
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
    }

    protected final void func_180632_j(BlockState state)
    {
        this.defaultState = state;
    }

    public final BlockState func_176223_P()
    {
        return this.defaultState;
    }

    /**
     * Overwrites any name already set; Forge's registry entries throw IllegalStateException when a
     * name is set twice.
     */
    @Override
    public final Block setRegistryName(ResourceLocation name)
    {
        this.registryName = name;
        return this;
    }

    @Nullable
    @Override
    public final ResourceLocation getRegistryName()
    {
        return this.registryName;
    }

    @Override
    public final Class<Block> getRegistryType()
    {
        return Block.class;
    }

    public void setItem(Item item)
    {
        this.item = item;
    }

    @Override
    public Item func_199767_j()
    {
        // The game makes its items with its blocks: Items gives each of its blocks its item before the item is asked for.
        Item air = Items.field_190931_a;
        return this.item == null ? air : this.item;
    }

    public boolean func_203417_a(ITag<Block> tag)
    {
        // A null tag gives false here; Minecraft calls the tag directly, so null throws.
        return tag != null && tag.func_230235_a_(this);
    }

    public static int func_196246_j(@Nullable BlockState state)
    {
        if (state == null)
            return 0;
        int id = STATE_IDS.indexOf(state);
        return id < 0 ? 0 : id;
    }

    public static BlockState func_196257_b(int id)
    {
        return id >= 0 && id < STATE_IDS.size() ? STATE_IDS.get(id) : Blocks.field_150350_a.func_176223_P();
    }

    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        return VoxelShapes.func_197873_a(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
    }

    public static boolean func_208062_a(VoxelShape shape)
    {
        // Checks identity with the full cube; Minecraft compares geometry, so any shape covering
        // the whole cube counts.
        return shape == VoxelShapes.func_197868_b();
    }

    /** After a player has broken the block: its drops fall where it stood. */
    public void func_180657_a(World world, PlayerEntity player, BlockPos pos, BlockState state, @Nullable TileEntity tile, ItemStack stack)
    {
        // Only spawns the drops, at the block's centre; Minecraft also adds the player's mined
        // statistic and food exhaustion.
        if (!(world instanceof ServerWorld))
            return;
        for (ItemStack drop : func_220077_a(state, (ServerWorld) world, pos, tile, player, stack))
            world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, drop));
    }

    public static List<ItemStack> func_220077_a(BlockState state, ServerWorld world, BlockPos pos, @Nullable TileEntity tile, @Nullable Entity entity, ItemStack tool)
    {
        return state.func_177230_c().func_220076_a(state, new LootContext.Builder(world));
    }

    // Hooks the mod's blocks override; the world calls them with the state at the position.

    @Nullable
    public BlockState func_196258_a(BlockItemUseContext context)
    {
        return this.func_176223_P();
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
    {
        return ActionResultType.PASS;
    }

    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos, boolean moving)
    {
    }

    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving)
    {
    }

    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean moving)
    {
    }

    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
    }

    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player)
    {
    }

    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity)
    {
    }

    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random)
    {
    }

    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random)
    {
        this.func_225534_a_(state, world, pos, random);
    }

    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos)
    {
        return state;
    }

    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos)
    {
        return true;
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
    {
        return VoxelShapes.func_197868_b();
    }

    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
    {
        return this.blocksMovement ? this.func_220053_a(state, world, pos, context) : VoxelShapes.func_197880_a();
    }

    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos)
    {
        return !this.material.func_76218_k();
    }

    public boolean func_200122_a(BlockState state, BlockState adjacentState, Direction side)
    {
        return false;
    }

    public int func_200011_d(BlockState state, IBlockReader world, BlockPos pos)
    {
        // Minecraft gives the world's maximum light level for an opaque cube and 1, not 0, for a
        // shape that still blocks skylight.
        return this.material.func_76218_k() ? 15 : 0;
    }

    public BlockRenderType func_149645_b(BlockState state)
    {
        return BlockRenderType.MODEL;
    }

    public BlockState func_185499_a(BlockState state, Rotation rotation)
    {
        return state;
    }

    public BlockState func_185471_a(BlockState state, Mirror mirror)
    {
        return state;
    }

    public boolean func_149744_f(BlockState state)
    {
        return false;
    }

    public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction direction)
    {
        return 0;
    }

    public int func_176211_b(BlockState state, IBlockReader world, BlockPos pos, Direction direction)
    {
        return 0;
    }

    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder)
    {
        // Gives one of the block's item, with no loot table; Minecraft looks the drops up in the
        // block's loot table.
        if (this.properties.noDrops || this.item == null)
            return Collections.emptyList();
        List<ItemStack> drops = new ArrayList<>();
        drops.add(new ItemStack(this.item));
        return drops;
    }

    public boolean hasTileEntity(BlockState state)
    {
        return false;
    }

    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world)
    {
        return null;
    }

    FluidState getFluidState(BlockState state)
    {
        // Minecraft's base block always gives the empty fluid state whatever its material.
        return this.material.func_76224_d() ? Fluids.field_204547_b.defaultState() : Fluids.field_204541_a.defaultState();
    }

    @Override
    public String toString()
    {
        return "Block{" + (this.registryName == null ? super.toString() : this.registryName.toString()) + "}";
    }
}
