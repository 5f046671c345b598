// Stand-in for net.minecraft.client.renderer.model.ModelManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * Keeps baked models by location; unknown locations get one shared empty model.
 */
public class ModelManager
{
    private final Map<ResourceLocation, IBakedModel> models = new HashMap<>();
    private final IBakedModel missingModel = new IBakedModel()
    {
    };

    public IBakedModel getModel(ResourceLocation location)
    {
        return this.models.getOrDefault(location, this.missingModel);
    }
}
