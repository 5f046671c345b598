// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.doku.ChloroBallProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.doku;

public class ChloroBallProjectile {
}
