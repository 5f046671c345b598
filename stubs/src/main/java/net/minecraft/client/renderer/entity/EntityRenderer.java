// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.entity;

public class EntityRenderer<T> {
}
