// Stand-in for xyz.pixelatedw.mineminenomi.quests.objectives.UseAbilityObjective (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.quests.objectives;

public class UseAbilityObjective {
}
