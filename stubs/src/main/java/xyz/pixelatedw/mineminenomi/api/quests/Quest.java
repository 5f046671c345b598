// Stand-in for xyz.pixelatedw.mineminenomi.api.quests.Quest (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.quests;

public class Quest {
	public interface ICompleting {
	}
}
