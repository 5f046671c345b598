// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.blackcatpirates.ShamEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.blackcatpirates;

public class ShamEntity {
}
