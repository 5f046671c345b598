// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.magu.DaiFunkaProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.magu;

public class DaiFunkaProjectile {
}
