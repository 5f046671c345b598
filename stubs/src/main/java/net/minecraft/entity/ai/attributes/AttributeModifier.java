// Stand-in for net.minecraft.entity.ai.attributes.AttributeModifier (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.attributes;

public class AttributeModifier {
	public enum Operation {
	}
}
