// Stand-in for xyz.pixelatedw.mineminenomi.quests.objectives.HitEntityObjective (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.quests.objectives;

public class HitEntityObjective {
	public interface ICheckHit {
	}
}
