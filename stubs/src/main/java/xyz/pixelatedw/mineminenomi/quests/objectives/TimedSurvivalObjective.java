// Stand-in for xyz.pixelatedw.mineminenomi.quests.objectives.TimedSurvivalObjective (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.quests.objectives;

public class TimedSurvivalObjective {
}
