// Stand-in for net.minecraft.world.storage.WorldSavedData (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.storage;

public class WorldSavedData {
}
