// Stand-in for net.minecraftforge.registries.IForgeRegistry (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.registries;

public interface IForgeRegistry<T> {
}
