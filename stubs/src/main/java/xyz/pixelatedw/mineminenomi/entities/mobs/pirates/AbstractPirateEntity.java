// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.AbstractPirateEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates;

public class AbstractPirateEntity {
}
