// Stand-in for net.minecraft.client.renderer.culling.ClippingHelper (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.culling;

public class ClippingHelper
{
}
