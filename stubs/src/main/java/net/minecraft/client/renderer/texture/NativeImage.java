// Stand-in for net.minecraft.client.renderer.texture.NativeImage (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.texture;

/**
 * A width x height image of packed ABGR ints kept in a plain array.
 */
public class NativeImage implements AutoCloseable
{
    private final int width;
    private final int height;
    private int[] pixels;

    public NativeImage(int width, int height, boolean clear)
    {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public int func_195702_a()
    {
        return this.width;
    }

    public int func_195714_b()
    {
        return this.height;
    }

    public int func_195709_a(int x, int y)
    {
        return this.pixels[y * this.width + x];
    }

    public void func_195700_a(int x, int y, int color)
    {
        this.pixels[y * this.width + x] = color;
    }

    /** Frees the pixels; the image cannot be read or written afterwards. */
    @Override
    public void close()
    {
        this.pixels = null;
    }
}
