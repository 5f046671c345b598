// Stand-in for xyz.pixelatedw.mineminenomi.models.entities.projectiles.PheasantModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.entities.projectiles;

public class PheasantModel {
}
