// Stand-in for net.minecraft.client.renderer.entity.layers.HeldItemLayer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.entity.layers;

public class HeldItemLayer<T, U> {
}
