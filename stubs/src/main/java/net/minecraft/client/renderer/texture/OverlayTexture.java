// Stand-in for net.minecraft.client.renderer.texture.OverlayTexture (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.texture;

public class OverlayTexture
{
    /** Packed overlay coordinates (u = 0, v = 10): no hurt or flash tint. */
    public static final int field_229196_a_ = 10 << 16;
}
