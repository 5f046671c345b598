// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.horo.NegativeHollowProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.horo;

public class NegativeHollowProjectile {
}
