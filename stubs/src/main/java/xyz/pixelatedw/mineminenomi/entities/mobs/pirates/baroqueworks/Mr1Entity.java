// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.baroqueworks.Mr1Entity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.baroqueworks;

public class Mr1Entity {
}
