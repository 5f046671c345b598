// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.animals.FightingFishEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.animals;

public class FightingFishEntity {
}
