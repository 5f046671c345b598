// Stand-in for net.minecraft.client.renderer.IRenderTypeBuffer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer;

public interface IRenderTypeBuffer {
}
