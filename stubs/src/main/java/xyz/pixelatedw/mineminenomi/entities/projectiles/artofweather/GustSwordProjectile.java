// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.artofweather.GustSwordProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.artofweather;

public class GustSwordProjectile {
}
