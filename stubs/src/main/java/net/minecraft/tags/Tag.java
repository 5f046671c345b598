// Stand-in for net.minecraft.tags.Tag (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.IForgeRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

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

// A tag that may be missing from the loaded data, as the host's createOptional gives. Its entries come from the
// data file data/<namespace>/tags/<folder>/<path>.json on the class path ("values": registry names), read when first
// asked, once the registry holds the entries.
class OptionalTag<T> extends Tag<T> implements Tags.IOptionalNamedTag<T>
{
    private final String folder;
    private final IForgeRegistry<?> registry;
    private boolean loaded;

    OptionalTag(ResourceLocation name)
    {
        this(name, null, null);
    }

    OptionalTag(ResourceLocation name, String folder, IForgeRegistry<?> registry)
    {
        super(name);
        this.folder = folder;
        this.registry = registry;
    }

    @Override
    public boolean func_230235_a_(T element)
    {
        return this.func_230236_b_().contains(element);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<T> func_230236_b_()
    {
        List<T> elements = super.func_230236_b_();
        if (!this.loaded && this.registry != null)
        {
            this.loaded = true;
            ResourceLocation name = this.func_230234_a_();
            String file = "data/" + name.func_110624_b() + "/tags/" + this.folder + "/" + name.func_110623_a() + ".json";
            // Every data pack on the class path adds its values to the tag.
            try
            {
                Enumeration<URL> files = Tag.class.getClassLoader().getResources(file);
                while (files.hasMoreElements())
                {
                    try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))
                    {
                        for (JsonElement value : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("values"))
                        {
                            Object entry = this.registry.getValue(new ResourceLocation(value.getAsString()));
                            if (entry != null)
                                elements.add((T) entry);
                        }
                    }
                }
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
        }
        return elements;
    }
}
