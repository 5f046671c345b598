// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.gasu.GasRobeProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.gasu;

public class GasRobeProjectile {
}
