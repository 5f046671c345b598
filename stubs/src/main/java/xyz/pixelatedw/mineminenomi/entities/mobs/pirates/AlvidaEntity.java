// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.AlvidaEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates;

public class AlvidaEntity {
}
