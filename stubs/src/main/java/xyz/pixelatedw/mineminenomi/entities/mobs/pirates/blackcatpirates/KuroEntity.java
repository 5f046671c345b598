// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.blackcatpirates.KuroEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.blackcatpirates;

public class KuroEntity {
}
