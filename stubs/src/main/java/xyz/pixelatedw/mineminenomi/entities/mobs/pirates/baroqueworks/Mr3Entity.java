// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.baroqueworks.Mr3Entity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.baroqueworks;

public class Mr3Entity {
}
