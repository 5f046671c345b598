// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.baroqueworks.Mr0Entity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.baroqueworks;

public class Mr0Entity {
}
