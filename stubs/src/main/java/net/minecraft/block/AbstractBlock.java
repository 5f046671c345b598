// Stand-in for net.minecraft.block.AbstractBlock (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

import java.util.function.ToIntFunction;

import net.minecraft.block.material.Material;
import net.minecraftforge.common.ToolType;

public abstract class AbstractBlock
{
    final Material material;
    final boolean blocksMovement;
    final AbstractBlock.Properties properties;

    public AbstractBlock(AbstractBlock.Properties properties)
    {
        this.properties = properties;
        this.material = properties.material;
        this.blocksMovement = properties.blocksMovement;
    }

    public static class Properties
    {
        Material material;
        boolean blocksMovement = true;
        float hardness;
        float resistance;
        boolean requiresTool;
        boolean noDrops;
        boolean notSolid;
        float speedFactor = 1.0F;
        SoundType soundType = SoundType.DEFAULT;
        ToIntFunction<BlockState> lightLevel = (state) -> 0;
        ToolType harvestTool;
        int harvestLevel = -1;

        private Properties(Material material)
        {
            this.material = material;
            // Takes blocksMovement from the material here; Minecraft's Properties starts it at
            // true whatever the material, so a block changes it only through func_200942_a.
            this.blocksMovement = material.func_76230_c();
        }

        public static AbstractBlock.Properties func_200945_a(Material material)
        {
            return new AbstractBlock.Properties(material);
        }

        public AbstractBlock.Properties func_200948_a(float hardness, float resistance)
        {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public AbstractBlock.Properties func_200943_b(float hardnessAndResistance)
        {
            return this.func_200948_a(hardnessAndResistance, hardnessAndResistance);
        }

        public AbstractBlock.Properties func_222380_e()
        {
            this.noDrops = true;
            return this;
        }

        public AbstractBlock.Properties func_200942_a()
        {
            this.blocksMovement = false;
            this.notSolid = true;
            return this;
        }

        public AbstractBlock.Properties func_226896_b_()
        {
            this.notSolid = true;
            return this;
        }

        public AbstractBlock.Properties func_226897_b_(float speedFactor)
        {
            this.speedFactor = speedFactor;
            return this;
        }

        public AbstractBlock.Properties func_200946_b()
        {
            this.hardness = 0.0F;
            this.resistance = 0.0F;
            return this;
        }

        public AbstractBlock.Properties func_235838_a_(ToIntFunction<BlockState> lightLevel)
        {
            this.lightLevel = lightLevel;
            return this;
        }

        public AbstractBlock.Properties func_200947_a(SoundType soundType)
        {
            this.soundType = soundType;
            return this;
        }

        public AbstractBlock.Properties func_235861_h_()
        {
            this.requiresTool = true;
            return this;
        }

        public AbstractBlock.Properties harvestTool(ToolType harvestTool)
        {
            this.harvestTool = harvestTool;
            return this;
        }

        public AbstractBlock.Properties harvestLevel(int harvestLevel)
        {
            this.harvestLevel = harvestLevel;
            return this;
        }
    }
}
