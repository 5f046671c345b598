// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate.MizuTaihoProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate;

public class MizuTaihoProjectile {
}
