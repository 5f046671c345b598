// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.TrainerEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

/**
 * A quest giver: talking to it hands the player every quest of getAvailableQuests that the player
 * has not finished, is not doing, and whose required quests are finished.
 */
public class TrainerEntity extends OPEntity implements ITrainer
{
    public TrainerEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public TrainerEntity(EntityType<?> type, World world, ResourceLocation[] textures)
    {
        super(type, world, textures);
    }

    @Override
    public List<QuestId> getAvailableQuests(PlayerEntity player)
    {
        return new ArrayList<>();
    }

    public List<Quest> giveQuests(PlayerEntity player)
    {
        List<Quest> given = new ArrayList<>();
        IQuestData data = QuestDataCapability.get(player);
        List<QuestId> available = this.getAvailableQuests(player);
        if (available == null)
            return given;
        for (QuestId id : available)
        {
            if (id == null || data.hasFinishedQuest(id) || data.hasInProgressQuest(id))
                continue;
            boolean unlocked = true;
            for (QuestId required : id.getRequirements())
                unlocked &= data.hasFinishedQuest(required);
            if (!unlocked)
                continue;
            Quest quest = id.createQuest();
            if (data.addInProgressQuest(quest))
            {
                given.add(quest);
                for (Objective objective : quest.getObjectives())
                {
                    if (!objective.isLocked())
                        objective.triggerStartEvent(player);
                }
            }
        }
        return given;
    }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand)
    {
        if (!this.field_70170_p.field_72995_K)
            this.giveQuests(player);
        return ActionResultType.SUCCESS;
    }
}
