// Stand-in for xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.quests.objectives;

public class Objective {
}
