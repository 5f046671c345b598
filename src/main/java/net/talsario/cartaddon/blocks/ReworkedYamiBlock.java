/*
 * Defines a thin, unbreakable darkness layer that punishes creatures touching it. On each contact,
 * a creature loses its devil fruit abilities and takes gravity damage at intervals, unless check
 * finds the Yami fruit or either unlocked black hole ability. The layer needs a solid block
 * beneath it: placement looks at the block below, and a neighbour update turns the layer into air
 * once that support is gone.
 */
package net.talsario.cartaddon.blocks;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.abilities.yamiextra.ReworkedBlackHoleAbility;
import net.talsario.cartaddon.init.CartMaterials;

import xyz.pixelatedw.mineminenomi.abilities.yami.BlackHoleAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.blocks.traps.TrapAbilityBlock;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class ReworkedYamiBlock extends TrapAbilityBlock {
    /**
     * The box runs from (0,0,0) to (16,1,16) in sixteenths of a block, so both shape methods
     * report a floor one sixteenth high across the full footprint.
     */
    protected static final VoxelShape SHAPE = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);

    public ReworkedYamiBlock() {
        // Hardness -1 makes the block unbreakable, resistance 10000 withstands explosions, and the
        // last call removes drops.
        super(AbstractBlock.Properties.func_200945_a(CartMaterials.REWORKED_DARKNESS_MATERIAL).func_200948_a(-1.0F, 10000.0F).func_222380_e());

        super.setHorizontalFallSpeed(0.03D);
        super.setVerticalFallSpeed(0.3D);
        super.setDamageSource(ModDamageSource.TOO_MUCH_GRAVITY);
        // The effect lasts 2 ticks at amplifier 0 with its three display flags off, so it lapses
        // almost at once unless applied again.
        super.setPotionEffect(() -> new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false, false));
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        return SHAPE;
    }

    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {
        // Non-living entities and exempt creatures are skipped. The filter disables only abilities
        // in the devil fruit category, so other categories stay usable.
        if(entity instanceof LivingEntity && !this.check((LivingEntity) entity)) {
            AbilityHelper.disableAbilities((LivingEntity) entity, 20,  abl -> abl.getCore().getCategory() == AbilityCategory.DEVIL_FRUITS);
            // Damage of 2.0 lands once every 20 ticks of the entity's own age, while disabling runs on
            // every call.
            if (entity.field_70173_aa % 20 == 0) {
                entity.func_70097_a(ModDamageSource.TOO_MUCH_GRAVITY, 2.0f);
            }
        }
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        return SHAPE;
    }

    public boolean check(LivingEntity entity) {
        // Either condition exempts the creature. For example, one without the fruit that has
        // unlocked BlackHoleAbility returns true. With no ability data, the fruit alone decides.
        boolean hasFruit = DevilFruitCapability.get(entity).hasDevilFruit(ModAbilities.YAMI_YAMI_NO_MI);

        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        if (abilityDataProps == null) {
            return hasFruit;
        }
        boolean hasAbility = abilityDataProps.hasUnlockedAbility(ReworkedBlackHoleAbility.INSTANCE) || abilityDataProps.hasUnlockedAbility(BlackHoleAbility.INSTANCE);

        return hasFruit || hasAbility;
    }

    public boolean isFullCube(BlockState state) {
        return false;
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        // The position is valid only if the block directly below has a solid material, so the
        // layer cannot be placed over air or a non-solid block.
        return world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a();
    }

    @Override
    public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn,
                                    BlockPos currentPos, BlockPos facingPos) {

        // Validity is checked again on each neighbour update, and the layer becomes air when it
        // fails, so removing the supporting block also removes the layer.
        return !stateIn.func_196955_c(worldIn, currentPos) ? Blocks.field_150350_a.func_176223_P() : stateIn;
    }

    @OnlyIn(Dist.CLIENT)
    public boolean func_200122_a(BlockState state, BlockState adjacentBlockState, Direction side) {
        // Faces touching another block of this type are hidden, so adjacent layers render as one
        // surface.
        return adjacentBlockState.func_177230_c() == this;
    }

    /**
     * The empty body replaces the inherited reaction to the block being added, so placement
     * triggers nothing here.
     */
    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    /**
     * Also empty, so scheduled ticks do nothing for this block.
     */
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
    }
}
