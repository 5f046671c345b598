// Stand-in for net.minecraftforge.fml.common.ObfuscationReflectionHelper (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.common;

public class ObfuscationReflectionHelper {
}
