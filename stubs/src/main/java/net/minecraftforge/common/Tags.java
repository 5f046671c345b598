// Stand-in for net.minecraftforge.common.Tags (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;

/**
 * Forge's shared tags. They are optional: with no tag data loaded they hold nothing. The item tags read Forge's own
 * tag files (data/forge/tags/items/ on the class path), as the game loads Forge's data pack.
 */
public class Tags
{
    public static class Blocks
    {
        public static final IOptionalNamedTag<Block> COBBLESTONE = new OptionalNamedTag<>(new ResourceLocation("forge", "cobblestone"));
        public static final IOptionalNamedTag<Block> SANDSTONE = new OptionalNamedTag<>(new ResourceLocation("forge", "sandstone"));
        public static final IOptionalNamedTag<Block> STONE = new OptionalNamedTag<>(new ResourceLocation("forge", "stone"));
    }

    public static class Items
    {
        public static final IOptionalNamedTag<Item> COBBLESTONE = ItemTags.createOptional(new ResourceLocation("forge", "cobblestone"));
        public static final IOptionalNamedTag<Item> SANDSTONE = ItemTags.createOptional(new ResourceLocation("forge", "sandstone"));
        public static final IOptionalNamedTag<Item> STONE = ItemTags.createOptional(new ResourceLocation("forge", "stone"));
    }

    /**
     * A named tag that may be missing from the loaded data.
     */
    public interface IOptionalNamedTag<T> extends ITag.INamedTag<T>
    {
    }

    private static class OptionalNamedTag<T> implements IOptionalNamedTag<T>
    {
        private final ResourceLocation name;
        private final List<T> elements = new ArrayList<>();

        OptionalNamedTag(ResourceLocation name)
        {
            this.name = name;
        }

        @Override
        public ResourceLocation func_230234_a_()
        {
            return this.name;
        }

        @Override
        public boolean func_230235_a_(T element)
        {
            return this.elements.contains(element);
        }

        @Override
        public List<T> func_230236_b_()
        {
            return Collections.unmodifiableList(this.elements);
        }
    }
}
