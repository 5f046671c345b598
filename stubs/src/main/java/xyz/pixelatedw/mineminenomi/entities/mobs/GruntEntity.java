// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.GruntEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs;

public class GruntEntity {
}
