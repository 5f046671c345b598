// Stand-in for xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.protection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockProtectionRule
{
    private final List<BlockProtectionRule> rules = new ArrayList<>();
    private final List<Block> bannedBlocks = new ArrayList<>();
    private final List<Material> approvedMaterials = new ArrayList<>();
    private final List<IReplaceRule> replaceRules = new ArrayList<>();

    protected BlockProtectionRule()
    {
    }

    public boolean isBanned(BlockState state)
    {
        return this.bannedBlocks.contains(state.func_177230_c());
    }

    public boolean isApproved(BlockState state)
    {
        if (this.isBanned(state))
        {
            return false;
        }
        if (this.approvedMaterials.contains(state.func_185904_a()))
        {
            return true;
        }
        for (BlockProtectionRule rule : this.rules)
        {
            if (rule.isApproved(state))
            {
                return true;
            }
        }
        return false;
    }

    public boolean check(World world, BlockPos pos, BlockState state)
    {
        if (this.isBanned(state))
        {
            return false;
        }
        for (IReplaceRule rule : this.replaceRules)
        {
            if (rule.canReplace(world, pos, state))
            {
                return true;
            }
        }
        return this.isApproved(state);
    }

    @FunctionalInterface
    public interface IReplaceRule
    {
        boolean canReplace(World world, BlockPos pos, BlockState state);
    }

    public static class Builder
    {
        private final BlockProtectionRule rule = new BlockProtectionRule();

        public Builder(BlockProtectionRule... rules)
        {
            this.rule.rules.addAll(Arrays.asList(rules));
        }

        public Builder addBannedBlocks(Block... blocks)
        {
            this.rule.bannedBlocks.addAll(Arrays.asList(blocks));
            return this;
        }

        public Builder addApprovedMaterials(Material... materials)
        {
            this.rule.approvedMaterials.addAll(Arrays.asList(materials));
            return this;
        }

        public Builder addReplaceRules(IReplaceRule... rules)
        {
            this.rule.replaceRules.addAll(Arrays.asList(rules));
            return this;
        }

        public BlockProtectionRule build()
        {
            return this.rule;
        }
    }
}
