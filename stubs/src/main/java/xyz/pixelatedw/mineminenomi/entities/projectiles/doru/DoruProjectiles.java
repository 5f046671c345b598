// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.doru.DoruProjectiles (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.doru;

public class DoruProjectiles {
}
