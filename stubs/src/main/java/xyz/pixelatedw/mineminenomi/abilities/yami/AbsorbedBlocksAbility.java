// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yami.AbsorbedBlocksAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yami;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class AbsorbedBlocksAbility extends Ability
{
    public static final AbilityCore<AbsorbedBlocksAbility> INSTANCE = new AbilityCore.Builder<AbsorbedBlocksAbility>("Absorbed Blocks", AbilityCategory.DEVIL_FRUITS, AbsorbedBlocksAbility::new).build();

    public AbsorbedBlocksAbility(AbilityCore<?> core)
    {
        super(core);
    }

    public static class BlockData
    {
        private final BlockState state;
        private final BlockPos pos;

        public BlockData(BlockState state, BlockPos pos)
        {
            this.state = state;
            this.pos = pos;
        }

        public BlockState getState()
        {
            return this.state;
        }

        public BlockPos getPos()
        {
            return this.pos;
        }
    }
}
