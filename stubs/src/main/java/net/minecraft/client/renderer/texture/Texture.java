// Stand-in for net.minecraft.client.renderer.texture.Texture (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.texture;

public abstract class Texture implements AutoCloseable
{
    @Override
    public void close()
    {
    }
}
