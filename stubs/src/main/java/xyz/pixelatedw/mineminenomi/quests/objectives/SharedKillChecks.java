// Stand-in for xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.quests.objectives;

public class SharedKillChecks {
}
