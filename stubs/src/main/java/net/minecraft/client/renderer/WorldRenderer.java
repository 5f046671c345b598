// Stand-in for net.minecraft.client.renderer.WorldRenderer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer;

public class WorldRenderer
{
    /** Rebuilds the chunk renderers; nothing is drawn in the stand-in. */
    public void func_72712_a()
    {
    }

    /** Marks the entity display lists for a rebuild; nothing is drawn in the stand-in. */
    public void func_174979_m()
    {
    }
}
