// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.mera.MeraProjectiles (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.mera;

public class MeraProjectiles {
}
