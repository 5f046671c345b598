// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.AvoidBlockTagGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals;

public class AvoidBlockTagGoal {
}
