// Stand-in for net.minecraft.client.renderer.texture.AtlasTexture (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class AtlasTexture extends Texture
{
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
}
