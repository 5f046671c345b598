// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.hie.HieProjectiles (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.hie;

public class HieProjectiles {
}
