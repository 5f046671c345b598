package net.talsario.cartaddon.abilities.yamiextra;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModResources;

/**
 * Hidden passive that keeps the blocks the Yami user has swallowed. Black Road and Liberation's
 * absorb record each block they turn into Darkness here; the compressed entries are
 * the ammo that Liberation's release fires.
 */
public class ReworkedAbsorbedBlocksAbility extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_absorbed_blocks",
            ImmutablePair.of("Keeps the blocks the user has absorbed into their Darkness.", null));

    public static final AbilityCore<ReworkedAbsorbedBlocksAbility> INSTANCE = new AbilityCore.Builder<ReworkedAbsorbedBlocksAbility>("Absorbed Blocks", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ReworkedAbsorbedBlocksAbility::new)
            .setIcon(ModResources.DARKNESS)
            .addDescriptionLine(DESCRIPTION)
            .setHidden()
            .build();

    /**
     * Every absorbed block, in the order it was absorbed.
     */
    private final List<BlockData> absorbedBlocks = new ArrayList<>();

    public ReworkedAbsorbedBlocksAbility(AbilityCore<ReworkedAbsorbedBlocksAbility> core) {
        super(core);
        this.isNew = true;
    }

    /**
     * The live list, so callers may add to it directly.
     */
    public List<BlockData> getAbsorbedBlocks() {
        return this.absorbedBlocks;
    }

    /**
     * A new list holding only the compressed entries; removing from it does not touch the stored
     * blocks, use removeAbsorbedBlock for that.
     */
    public List<BlockData> getCompressedBlocks() {
        return this.absorbedBlocks.stream().filter(BlockData::isCompressed).collect(Collectors.toList());
    }

    public void addAbsorbedBlock(BlockState state, BlockPos blockPos, BlockPos darknessPos) {
        this.absorbedBlocks.add(new BlockData(state, blockPos, darknessPos));
    }

    public void removeAbsorbedBlock(BlockData data) {
        this.absorbedBlocks.remove(data);
    }

    /**
     * One absorbed block: its original state, where it stood and where Darkness was placed for it.
     */
    public static class BlockData {
        private final BlockState blockState;
        private final BlockPos blockPos;
        private final BlockPos darknessPos;
        private boolean compressed;

        public BlockData(BlockState blockState, BlockPos blockPos, BlockPos darknessPos) {
            this.blockState = blockState;
            this.blockPos = blockPos;
            this.darknessPos = darknessPos;
        }

        public BlockState getBlockState() {
            return this.blockState;
        }

        public BlockPos getDarknessPos() {
            return this.darknessPos;
        }

        public boolean isCompressed() {
            return this.compressed;
        }

        public void setCompressed(boolean compressed) {
            this.compressed = compressed;
        }
    }
}
