// Stand-in for net.minecraftforge.event.world.BiomeLoadingEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.world;

public class BiomeLoadingEvent {
}
