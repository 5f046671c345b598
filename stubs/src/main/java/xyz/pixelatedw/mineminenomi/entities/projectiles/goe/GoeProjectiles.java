// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.goe.GoeProjectiles (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.goe;

public class GoeProjectiles {
}
