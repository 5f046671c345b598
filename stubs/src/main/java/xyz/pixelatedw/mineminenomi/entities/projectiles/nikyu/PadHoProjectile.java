// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.nikyu.PadHoProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.nikyu;

public class PadHoProjectile {
}
