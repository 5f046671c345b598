// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.kage.TsunoTokagePillarEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.kage;

public class TsunoTokagePillarEntity {
}
