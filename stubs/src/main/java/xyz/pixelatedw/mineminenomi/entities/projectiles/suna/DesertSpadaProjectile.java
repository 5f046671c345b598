// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.suna.DesertSpadaProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.suna;

public class DesertSpadaProjectile {
}
