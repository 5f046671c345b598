// Stand-in for net.minecraft.client.renderer.texture.TextureAtlasSprite (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public class TextureAtlasSprite
{
    /** Returns a builder that maps UVs into this sprite; the stand-in draws nothing, so the same builder. */
    public IVertexBuilder func_229230_a_(IVertexBuilder buffer)
    {
        return buffer;
    }
}
