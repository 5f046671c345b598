// Stand-in for xyz.pixelatedw.mineminenomi.api.quests.objectives.ISurviveObjective (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.quests.objectives;

public interface ISurviveObjective {
}
