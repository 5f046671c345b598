// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.quests;

public interface IQuestData {
}
