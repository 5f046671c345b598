// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.quests;

public class QuestDataCapability {
}
