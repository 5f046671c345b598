// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.blackleg.PoeleAFrireProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.blackleg;

public class PoeleAFrireProjectile {
}
