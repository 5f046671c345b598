// Stand-in for xyz.pixelatedw.mineminenomi.models.entities.projectiles.NoroNoroBeamModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.entities.projectiles;

public class NoroNoroBeamModel {
}
