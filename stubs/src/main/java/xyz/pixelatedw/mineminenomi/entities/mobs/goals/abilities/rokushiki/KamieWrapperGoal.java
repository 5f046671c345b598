// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki;

public class KamieWrapperGoal {
}
