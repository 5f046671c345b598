// Stand-in for xyz.pixelatedw.mineminenomi.api.quests.QuestId (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.quests;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The registered kind of a quest: its title, the quests that must be finished first, and the
 * factory that makes the Quest a player does.
 */
public class QuestId
{
    private final String title;
    private final IFactory factory;
    private final List<QuestId> requirements;

    private QuestId(String title, IFactory factory, List<QuestId> requirements)
    {
        this.title = title;
        this.factory = factory;
        this.requirements = requirements;
    }

    public String getTitle()
    {
        return this.title;
    }

    public List<QuestId> getRequirements()
    {
        return this.requirements;
    }

    public Quest createQuest()
    {
        return this.factory.create(this);
    }

    @FunctionalInterface
    public interface IFactory
    {
        Quest create(QuestId id);
    }

    public static class Builder
    {
        private final String title;
        private final IFactory factory;
        private final List<QuestId> requirements = new ArrayList<>();

        public Builder(String title, IFactory factory)
        {
            this.title = title;
            this.factory = factory;
        }

        public Builder addRequirements(QuestId... requirements)
        {
            this.requirements.addAll(Arrays.asList(requirements));
            return this;
        }

        public QuestId build()
        {
            return new QuestId(this.title, this.factory, this.requirements);
        }
    }
}
