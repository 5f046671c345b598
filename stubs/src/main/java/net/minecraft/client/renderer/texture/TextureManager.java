// Stand-in for net.minecraft.client.renderer.texture.TextureManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * Keeps the textures registered under each location, until deleted, and the last bound location.
 */
public class TextureManager
{
    private final Map<ResourceLocation, Texture> textures = new HashMap<>();
    private ResourceLocation bound;

    public void func_110577_a(ResourceLocation location)
    {
        this.bound = location;
    }

    public void bind(ResourceLocation location)
    {
        this.func_110577_a(location);
    }

    public Texture func_229267_b_(ResourceLocation location)
    {
        return this.textures.get(location);
    }

    public void func_229263_a_(ResourceLocation location, Texture texture)
    {
        this.textures.put(location, texture);
    }

    public void func_147645_c(ResourceLocation location)
    {
        this.textures.remove(location);
    }
}
