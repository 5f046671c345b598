// Stand-in for xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.entities.projectiles;

public class CrescentModel {
}
