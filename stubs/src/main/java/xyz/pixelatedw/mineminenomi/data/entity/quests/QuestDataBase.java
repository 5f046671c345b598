// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataBase (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.quests;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;

public class QuestDataBase implements IQuestData
{
    private final Set<QuestId> finishedQuests = new LinkedHashSet<>();
    private final List<Quest> inProgressQuests = new ArrayList<>();

    @Override
    public boolean hasFinishedQuest(QuestId quest)
    {
        return this.finishedQuests.contains(quest);
    }

    @Override
    public void addFinishedQuest(QuestId quest)
    {
        this.finishedQuests.add(quest);
    }

    @Override
    public boolean hasInProgressQuest(QuestId quest)
    {
        for (Quest inProgress : this.inProgressQuests)
        {
            if (inProgress.getCore() == quest)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean addInProgressQuest(Quest quest)
    {
        if (quest == null || this.hasInProgressQuest(quest.getCore()))
        {
            return false;
        }
        return this.inProgressQuests.add(quest);
    }

    @Override
    public boolean removeInProgressQuest(Quest quest)
    {
        return this.inProgressQuests.remove(quest);
    }

    @Override
    public List<Quest> getInProgressQuests()
    {
        return this.inProgressQuests;
    }
}
