// Stand-in for net.minecraft.client.renderer.Atlases (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.texture.AtlasTexture;

public class Atlases
{
    private static final RenderType TRANSLUCENT_CULL_BLOCK = RenderType.func_228644_e_(AtlasTexture.field_110575_b);

    public static RenderType func_228783_h_()
    {
        return TRANSLUCENT_CULL_BLOCK;
    }
}
