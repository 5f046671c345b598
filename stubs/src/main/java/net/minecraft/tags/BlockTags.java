// Stand-in for net.minecraft.tags.BlockTags (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

public final class BlockTags
{
    /**
     * Empty here, so nothing matches; Minecraft fills these from loaded data.
     */
    public static final ITag.INamedTag<Block> field_205598_B = new Tag<>(new ResourceLocation("minecraft", "coral_blocks"));
    public static final ITag.INamedTag<Block> field_212742_K = new Tag<>(new ResourceLocation("minecraft", "corals"));

    public static Tags.IOptionalNamedTag<Block> createOptional(ResourceLocation name)
    {
        return new OptionalTag<>(name, "blocks", ForgeRegistries.BLOCKS);
    }
}
