// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.bane.SpringDeathKnockProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.bane;

public class SpringDeathKnockProjectile {
}
