// Stand-in for net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.tileentity;

public class TileEntityRendererDispatcher
{
}
