// Stand-in for net.minecraftforge.common.capabilities.CapabilityManager (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.capabilities;

public class CapabilityManager {
}
