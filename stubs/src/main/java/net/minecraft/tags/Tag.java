// Stand-in for net.minecraft.tags.Tag (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.Tags;

public class Tag<T> implements ITag.INamedTag<T>
{
    private final ResourceLocation name;
    private final List<T> elements = new ArrayList<>();

    public Tag(ResourceLocation name)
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
        return this.elements;
    }
}

// A tag that may be missing from the loaded data, as the host's createOptional gives.
class OptionalTag<T> extends Tag<T> implements Tags.IOptionalNamedTag<T>
{
    OptionalTag(ResourceLocation name)
    {
        super(name);
    }
}
