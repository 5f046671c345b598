// Stand-in for net.minecraftforge.registries.RegistryManager (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.registries;

public class RegistryManager {
}
