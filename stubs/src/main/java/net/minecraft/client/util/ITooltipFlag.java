// Stand-in for net.minecraft.client.util.ITooltipFlag (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
