// Stand-in for xyz.pixelatedw.mineminenomi.api.quests.QuestId (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.quests;

public class QuestId {
	public static class Builder {
	}
}
