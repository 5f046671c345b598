// Stand-in for net.minecraft.client.renderer.entity.EntityRendererManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
