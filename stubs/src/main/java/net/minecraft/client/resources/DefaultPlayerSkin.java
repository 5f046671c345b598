// Stand-in for net.minecraft.client.resources.DefaultPlayerSkin (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.util.ResourceLocation;

public class DefaultPlayerSkin
{
    private static final ResourceLocation WIDE = new ResourceLocation("textures/entity/steve.png");
    private static final ResourceLocation SLIM = new ResourceLocation("textures/entity/alex.png");

    /** Picks one of the two default skins from the id's hash, so the same id always gets the same skin. */
    public static ResourceLocation func_177334_a(UUID id)
    {
        return (id.hashCode() & 1) == 1 ? SLIM : WIDE;
    }
}
