// Stand-in for net.minecraft.client.renderer.entity.layers.LayerRenderer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.entity.layers;

public class LayerRenderer<T, U> {
}
