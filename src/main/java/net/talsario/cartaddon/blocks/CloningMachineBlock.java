/*
 * Implements a two-part machine whose PART and FACING state decide each position's role: the MAIN
 * part owns a CloningMachineTileEntity, while a PLATFORM part sits next to it along FACING and has
 * no tile entity. Placement creates a MAIN state, loads the placed stack's data into the tile
 * entity and records a player placer as owner. Using either part resolves the main position with
 * getMainPos and opens the tile entity's screen through NetworkHooks. Breaking the main part drops
 * its contents plus a stack built by the tile entity, while the platform part drops nothing.
 */
package net.talsario.cartaddon.blocks;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.tileentities.CloningMachineTileEntity;

public class CloningMachineBlock extends Block {

    /**
     * Every branch on tile entities, drops and replacement reads this property.
     */
    public static final EnumProperty<CloningMachinePart> PART = EnumProperty.func_177709_a("part", CloningMachinePart.class);
    /**
     * The side of the main part on which the platform lies; rotation and mirroring also transform
     * it.
     */
    public static final DirectionProperty FACING = BlockStateProperties.field_208157_J;

    /**
     * A full 16-unit cube, returned for every state of both parts.
     */
    private static final VoxelShape MAIN_SHAPE = Block.func_208617_a(
            0.0D,
            0.0D,
            0.0D,
            16.0D,
            16.0D,
            16.0D
    );

    public CloningMachineBlock() {
        super(Properties.func_200945_a(Material.field_151573_f)
                .func_200948_a(4.5F, 7.0F)
                .func_235861_h_());

        // Defaults to MAIN facing NORTH; both properties must be registered in func_206840_a
        // before they can be set here.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(PART, CloningMachinePart.MAIN)
                .func_206870_a(FACING, Direction.NORTH));
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Facing is func_176734_d of the context's func_195992_f, and a placed item always
        // produces the MAIN part.
        Direction facing = context.func_195992_f().func_176734_d();

        return func_176223_P()
                .func_206870_a(PART, CloningMachinePart.MAIN)
                .func_206870_a(FACING, facing);
    }

    @Override
    public void func_180633_a(
            World world,
            BlockPos pos,
            BlockState state,
            @Nullable LivingEntity placer,
            ItemStack stack
    ) {
        super.func_180633_a(world, pos, state, placer, stack);

        if (world.field_72995_K) {
            return;
        }

        // A PLATFORM state returns early, while a state lacking PART continues to the tile entity
        // lookup.
        if (state.func_235901_b_(PART) && state.func_177229_b(PART) != CloningMachinePart.MAIN) {
            return;
        }

        TileEntity tileEntity = world.func_175625_s(pos);

        if (tileEntity instanceof CloningMachineTileEntity) {
            CloningMachineTileEntity machine = (CloningMachineTileEntity) tileEntity;
            // Copies data from the placed item stack into the new tile entity before the owner is
            // set.
            machine.loadMachineItemData(stack);

            if (placer instanceof PlayerEntity) {
                machine.setOwner((PlayerEntity) placer);
            }
        }
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // Uses the same test as createTileEntity, so only MAIN states report and create a tile
        // entity.
        return state.func_235901_b_(PART) && state.func_177229_b(PART) == CloningMachinePart.MAIN;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        if (state.func_235901_b_(PART) && state.func_177229_b(PART) == CloningMachinePart.MAIN) {
            return new CloningMachineTileEntity();
        }

        return null;
    }

    @Override
    public ActionResultType func_225533_a_(
            BlockState state,
            World world,
            BlockPos pos,
            PlayerEntity player,
            Hand hand,
            BlockRayTraceResult hit
    ) {
        if (world.field_72995_K) {
            return ActionResultType.SUCCESS;
        }

        // Only the main part has a tile entity, so using the platform is redirected there; if no
        // main is found, the lookup fails the instanceof test and nothing opens, though SUCCESS is
        // still returned.
        BlockPos mainPos = getMainPos(world, pos);
        TileEntity tileEntity = world.func_175625_s(mainPos);

        if (tileEntity instanceof CloningMachineTileEntity && player instanceof ServerPlayerEntity) {
            NetworkHooks.openGui((ServerPlayerEntity) player, (INamedContainerProvider) tileEntity, mainPos);
        }

        return ActionResultType.SUCCESS;
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // The platform part drops nothing, so a whole machine breaks into a single item from the
        // main part.
        if (state.func_235901_b_(PART) && state.func_177229_b(PART) == CloningMachinePart.PLATFORM) {
            return Collections.emptyList();
        }

        // Takes the tile entity from the loot context; without one, the drop falls back to a plain
        // stack of this block.
        TileEntity tileEntity = builder.func_216019_b(LootParameters.field_216288_h);

        if (tileEntity instanceof CloningMachineTileEntity) {
            return Collections.singletonList(((CloningMachineTileEntity) tileEntity).createMachineDropStack());
        }

        return Collections.singletonList(new ItemStack(this));
    }

    @Override
    public void func_196243_a(
            BlockState state,
            World world,
            BlockPos pos,
            BlockState newState,
            boolean isMoving
    ) {
        // Same block means only the state changed, so contents stay and the tile entity is not
        // handled here.
        if (state.func_177230_c() == newState.func_177230_c()) {
            super.func_196243_a(state, world, pos, newState, isMoving);
            return;
        }

        // Contents are dropped and func_175666_e is called before the super call, while the tile
        // entity at this position can still be read.
        if (!world.field_72995_K
                && state.func_235901_b_(PART)
                && state.func_177229_b(PART) == CloningMachinePart.MAIN) {
            TileEntity tileEntity = world.func_175625_s(pos);

            if (tileEntity instanceof CloningMachineTileEntity) {
                CloningMachineTileEntity machine = (CloningMachineTileEntity) tileEntity;
                machine.dropContents(world, pos);
                world.func_175666_e(pos, this);
            }
        }

        super.func_196243_a(state, world, pos, newState, isMoving);
    }

    /**
     * Falls back to func_177978_c of the position when the block there is not a cloning machine or
     * lacks FACING.
     */
    public static BlockPos getPlatformPos(World world, BlockPos machinePos) {
        BlockState state = world.func_180495_p(machinePos);

        if (state.func_177230_c() != CartBlocks.CLONING_MACHINE.get() || !state.func_235901_b_(FACING)) {
            return machinePos.func_177978_c();
        }

        return getPlatformPos(machinePos, state.func_177229_b(FACING));
    }

    public static BlockPos getPlatformPos(BlockPos machinePos, Direction facing) {
        return machinePos.func_177972_a(facing);
    }

    /**
     * Resolves in order: a MAIN state returns itself, a PLATFORM state steps back against its
     * FACING, and anything else searches the neighbours.
     */
    public static BlockPos getMainPos(World world, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);

        if (state.func_177230_c() == CartBlocks.CLONING_MACHINE.get()
                && state.func_235901_b_(PART)
                && state.func_235901_b_(FACING)) {
            if (state.func_177229_b(PART) == CloningMachinePart.MAIN) {
                return pos;
            }

            return getMainPos(pos, state.func_177229_b(FACING));
        }

        // Search the neighbours for a main block whose platform sits at this position.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            // For each horizontal direction, the candidate is the neighbour on the opposite side;
            // for example, a main at P facing east has its platform at P plus east, and searching
            // from there with direction east checks P.
            BlockPos possibleMachine = pos.func_177972_a(direction.func_176734_d());
            BlockState possibleState = world.func_180495_p(possibleMachine);

            if (possibleState.func_177230_c() == CartBlocks.CLONING_MACHINE.get()
                    && possibleState.func_235901_b_(PART)
                    && possibleState.func_235901_b_(FACING)
                    && possibleState.func_177229_b(PART) == CloningMachinePart.MAIN
                    && getPlatformPos(possibleMachine, possibleState.func_177229_b(FACING)).equals(pos)) {
                return possibleMachine;
            }
        }

        // With no match the input position comes back unchanged, and callers then find no tile
        // entity there.
        return pos;
    }

    /**
     * Undoes the step made by getPlatformPos(BlockPos, Direction) by moving against facing.
     */
    public static BlockPos getMainPos(BlockPos platformPos, Direction facing) {
        return platformPos.func_177972_a(facing.func_176734_d());
    }

    @Override
    public VoxelShape func_220053_a(
            BlockState state,
            IBlockReader world,
            BlockPos pos,
            ISelectionContext context
    ) {
        return MAIN_SHAPE;
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rotation) {
        // Only FACING rotates; PART is kept.
        return state.func_206870_a(
                FACING,
                rotation.func_185831_a(state.func_177229_b(FACING))
        );
    }

    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirror) {
        // The mirror is turned into a rotation by func_185800_a and applied to the whole state.
        return state.func_185907_a(
                mirror.func_185800_a(state.func_177229_b(FACING))
        );
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(PART, FACING);
    }
}
