// Stand-in for net.minecraft.util.RegistryKey (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

public class RegistryKey<T> {
}
