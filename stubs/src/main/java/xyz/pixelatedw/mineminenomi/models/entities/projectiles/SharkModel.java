// Stand-in for xyz.pixelatedw.mineminenomi.models.entities.projectiles.SharkModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.entities.projectiles;

public class SharkModel {
}
