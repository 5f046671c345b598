// Stand-in for net.minecraftforge.common.util.LazyOptional (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
}
