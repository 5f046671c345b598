// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.goro;

public class LightningEntity {
}
