// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.blackleg.ExtraHachisProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.blackleg;

public class ExtraHachisProjectile {
}
