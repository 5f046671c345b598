// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.ability.WaxCloneEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.ability;

public class WaxCloneEntity {
}
