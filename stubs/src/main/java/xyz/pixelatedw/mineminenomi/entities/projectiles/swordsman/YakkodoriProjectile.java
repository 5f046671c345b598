// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.swordsman.YakkodoriProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.swordsman;

public class YakkodoriProjectile {
}
