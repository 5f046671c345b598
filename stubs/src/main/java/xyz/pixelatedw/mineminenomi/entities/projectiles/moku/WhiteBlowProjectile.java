// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.moku.WhiteBlowProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.moku;

public class WhiteBlowProjectile {
}
