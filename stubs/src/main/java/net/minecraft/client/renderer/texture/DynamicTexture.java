// Stand-in for net.minecraft.client.renderer.texture.DynamicTexture (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.texture;

public class DynamicTexture extends Texture
{
    private final NativeImage dynamicTextureData;

    public DynamicTexture(NativeImage image)
    {
        this.dynamicTextureData = image;
    }
}
