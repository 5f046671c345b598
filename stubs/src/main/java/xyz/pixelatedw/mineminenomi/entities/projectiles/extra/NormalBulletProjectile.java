// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.extra;

public class NormalBulletProjectile {
}
