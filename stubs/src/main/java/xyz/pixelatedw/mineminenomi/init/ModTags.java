// Stand-in for xyz.pixelatedw.mineminenomi.init.ModTags (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tags.ITag;
import net.minecraft.tags.Tag;
import net.minecraft.util.ResourceLocation;

public class ModTags
{
    public static class Blocks
    {
        public static final ITag.INamedTag<Block> KAIROSEKI = new Tag<>(new ResourceLocation("mineminenomi", "kairoseki"));
    }

    public static class Items
    {
        public static final ITag.INamedTag<Item> KAIROSEKI = new Tag<>(new ResourceLocation("mineminenomi", "kairoseki"));
        public static final ITag.INamedTag<Item> RUSTY = new Tag<>(new ResourceLocation("mineminenomi", "rusty"));
    }
}
