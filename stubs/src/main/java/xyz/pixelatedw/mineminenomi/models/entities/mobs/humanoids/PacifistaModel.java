// Stand-in for xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.PacifistaModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids;

public class PacifistaModel {
}
