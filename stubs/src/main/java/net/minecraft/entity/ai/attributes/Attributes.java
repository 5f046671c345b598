// Stand-in for net.minecraft.entity.ai.attributes.Attributes (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.attributes;

public class Attributes {
}
