// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.kage.BlackBoxWrapperGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.kage;

public class BlackBoxWrapperGoal {
}
