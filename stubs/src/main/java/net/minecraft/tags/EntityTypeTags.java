// Stand-in for net.minecraft.tags.EntityTypeTags (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.tags;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

public final class EntityTypeTags
{
    public static Tags.IOptionalNamedTag<EntityType<?>> createOptional(ResourceLocation name)
    {
        return new OptionalTag<>(name, "entity_types", ForgeRegistries.ENTITIES);
    }
}
