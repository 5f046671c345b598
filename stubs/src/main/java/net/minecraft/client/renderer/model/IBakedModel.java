// Stand-in for net.minecraft.client.renderer.model.IBakedModel (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface IBakedModel
{
    default TextureAtlasSprite func_177554_e()
    {
        return new TextureAtlasSprite();
    }
}
