// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.quests;

import java.util.List;

import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;

public interface IQuestData
{
    boolean hasFinishedQuest(QuestId quest);

    void addFinishedQuest(QuestId quest);

    boolean hasInProgressQuest(QuestId quest);

    boolean addInProgressQuest(Quest quest);

    boolean removeInProgressQuest(Quest quest);

    List<Quest> getInProgressQuests();
}
