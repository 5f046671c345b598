// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.bandits.AbstractBanditEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.bandits;

public class AbstractBanditEntity {
}
