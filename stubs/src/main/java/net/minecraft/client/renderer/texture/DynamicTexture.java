// Stand-in for net.minecraft.client.renderer.texture.DynamicTexture (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.texture;

public class DynamicTexture extends Texture
{
    private NativeImage dynamicTextureData;

    public DynamicTexture(NativeImage image)
    {
        this.dynamicTextureData = image;
    }

    @Override
    public void close()
    {
        // Minecraft's close also deletes the GL texture; this one only frees the image.
        if (this.dynamicTextureData != null)
        {
            this.dynamicTextureData.close();
            this.dynamicTextureData = null;
        }
    }
}
