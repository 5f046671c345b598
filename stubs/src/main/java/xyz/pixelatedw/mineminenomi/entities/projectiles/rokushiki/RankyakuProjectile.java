// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.rokushiki.RankyakuProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.rokushiki;

public class RankyakuProjectile {
}
