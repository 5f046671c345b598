// Stand-in for net.minecraft.tags.ItemTags (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.tags;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemTags
{
    public static Tags.IOptionalNamedTag<Item> createOptional(ResourceLocation name)
    {
        return new OptionalTag<>(name, "items", ForgeRegistries.ITEMS);
    }
}
