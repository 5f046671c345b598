// Stand-in for net.minecraftforge.items.CapabilityItemHandler (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.items;

public class CapabilityItemHandler {
}
