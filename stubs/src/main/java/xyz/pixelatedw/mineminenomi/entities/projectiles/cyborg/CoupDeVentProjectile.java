// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg.CoupDeVentProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg;

public class CoupDeVentProjectile {
}
