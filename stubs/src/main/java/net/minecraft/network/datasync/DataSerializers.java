// Stand-in for net.minecraft.network.datasync.DataSerializers (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network.datasync;

public class DataSerializers {
}
