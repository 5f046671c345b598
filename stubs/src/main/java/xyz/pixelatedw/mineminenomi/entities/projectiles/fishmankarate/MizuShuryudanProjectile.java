// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate.MizuShuryudanProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate;

public class MizuShuryudanProjectile {
}
