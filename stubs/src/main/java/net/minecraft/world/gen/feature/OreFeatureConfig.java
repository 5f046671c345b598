// Stand-in for net.minecraft.world.gen.feature.OreFeatureConfig (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.feature;

import net.minecraft.block.BlockState;
import net.minecraft.world.gen.feature.template.RuleTest;

public class OreFeatureConfig implements IFeatureConfig
{
    public final RuleTest field_214641_b;
    public final int field_202443_c;
    public final BlockState field_202444_d;

    public OreFeatureConfig(RuleTest target, BlockState state, int size)
    {
        this.field_214641_b = target;
        this.field_202444_d = state;
        this.field_202443_c = size;
    }

    public static final class FillerBlockType
    {
        /**
         * A rule that tests nothing here; the game's filler rules match block states.
         */
        public static final RuleTest field_241882_a = new RuleTest();
    }
}
