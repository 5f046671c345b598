// Stand-in for net.minecraft.world.gen.feature.template.TemplateManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.feature.template;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

// No structure files are read here: every name gives an empty template, the same one each time.
public class TemplateManager
{
    private final Map<ResourceLocation, Template> templates = new HashMap<>();

    public Template func_200220_a(ResourceLocation id)
    {
        return this.templates.computeIfAbsent(id, k -> new Template());
    }
}
