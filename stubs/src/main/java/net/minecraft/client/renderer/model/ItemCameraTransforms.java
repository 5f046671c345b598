// Stand-in for net.minecraft.client.renderer.model.ItemCameraTransforms (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
	public enum TransformType {
	}
}
