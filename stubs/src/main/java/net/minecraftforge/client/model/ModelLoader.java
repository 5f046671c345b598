// Stand-in for net.minecraftforge.client.model.ModelLoader (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.client.model;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/**
 * Keeps the extra models that mods ask to have loaded.
 */
public class ModelLoader
{
    private static final Set<ResourceLocation> SPECIAL_MODELS = new LinkedHashSet<>();

    public static synchronized void addSpecialModel(ResourceLocation rl)
    {
        SPECIAL_MODELS.add(rl);
    }

    public static synchronized Set<ResourceLocation> getSpecialModels()
    {
        return new LinkedHashSet<>(SPECIAL_MODELS);
    }
}
