// Stand-in for net.minecraft.world.gen.feature.template.BlockIgnoreStructureProcessor (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.feature.template;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;

public class BlockIgnoreStructureProcessor extends StructureProcessor
{
    public static final BlockIgnoreStructureProcessor field_215204_a = new BlockIgnoreStructureProcessor();
    public static final BlockIgnoreStructureProcessor field_215206_c = new BlockIgnoreStructureProcessor(Blocks.field_150350_a);

    /**
     * The list is only held: this stub drops no blocks, unlike the game's processor, which skips
     * the listed ones.
     */
    private final List<Block> toIgnore;

    public BlockIgnoreStructureProcessor(Block... toIgnore)
    {
        this.toIgnore = Arrays.asList(toIgnore);
    }
}
