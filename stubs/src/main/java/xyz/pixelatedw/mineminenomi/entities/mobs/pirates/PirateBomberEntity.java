// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.PirateBomberEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates;

public class PirateBomberEntity {
}
