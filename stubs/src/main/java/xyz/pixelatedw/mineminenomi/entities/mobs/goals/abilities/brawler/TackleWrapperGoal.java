// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.TackleWrapperGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler;

public class TackleWrapperGoal {
}
