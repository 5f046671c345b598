// Stand-in for net.minecraft.util.IItemProvider (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

public interface IItemProvider {
}
