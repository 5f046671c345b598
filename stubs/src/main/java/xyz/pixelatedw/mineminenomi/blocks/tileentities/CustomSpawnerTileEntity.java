// Stand-in for xyz.pixelatedw.mineminenomi.blocks.tileentities.CustomSpawnerTileEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.blocks.tileentities;

public class CustomSpawnerTileEntity {
}
