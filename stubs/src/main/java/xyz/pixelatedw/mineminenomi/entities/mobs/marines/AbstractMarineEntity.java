// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.marines.AbstractMarineEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.marines;

public class AbstractMarineEntity {
}
