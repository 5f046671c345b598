// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg.FreshFireProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg;

public class FreshFireProjectile {
}
