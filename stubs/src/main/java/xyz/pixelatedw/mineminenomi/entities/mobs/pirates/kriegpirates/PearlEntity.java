// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.kriegpirates.PearlEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.kriegpirates;

public class PearlEntity {
}
