// Stand-in for net.minecraftforge.eventbus.api.EventPriority (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.eventbus.api;

/**
 * Listener order on a bus: HIGHEST runs first, LOWEST last.
 */
public enum EventPriority
{
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
