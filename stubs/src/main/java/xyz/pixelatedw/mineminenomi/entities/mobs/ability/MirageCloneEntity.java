// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.ability.MirageCloneEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.ability;

public class MirageCloneEntity {
}
