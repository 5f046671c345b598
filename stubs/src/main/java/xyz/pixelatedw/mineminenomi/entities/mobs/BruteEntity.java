// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.BruteEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs;

public class BruteEntity {
}
