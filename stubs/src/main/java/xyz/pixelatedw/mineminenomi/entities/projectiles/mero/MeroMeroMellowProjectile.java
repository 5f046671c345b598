// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.mero.MeroMeroMellowProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.mero;

public class MeroMeroMellowProjectile {
}
