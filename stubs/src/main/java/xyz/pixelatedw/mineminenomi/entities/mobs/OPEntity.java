// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs;

public class OPEntity {
}
