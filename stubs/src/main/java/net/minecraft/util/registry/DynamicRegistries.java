// Stand-in for net.minecraft.util.registry.DynamicRegistries (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.registry;

public class DynamicRegistries {
}
