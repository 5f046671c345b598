// Stand-in for net.minecraft.client.resources.JsonReloadListener (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

/**
 * Loads the JSON files of one data folder, keyed by file id. The stand-in has no resource packs,
 * so the prepared map is empty.
 */
public abstract class JsonReloadListener extends ReloadListener<Map<ResourceLocation, JsonElement>>
{
    private final Gson gson;
    private final String folder;

    public JsonReloadListener(Gson gson, String folder)
    {
        this.gson = gson;
        this.folder = folder;
    }

    @Override
    protected Map<ResourceLocation, JsonElement> func_212854_a_(IResourceManager resourceManager, IProfiler profiler)
    {
        return new HashMap<>();
    }
}
