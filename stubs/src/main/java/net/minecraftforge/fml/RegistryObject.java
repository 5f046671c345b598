// Stand-in for net.minecraftforge.fml.RegistryObject (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml;

public class RegistryObject<T> {
}
