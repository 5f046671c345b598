// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.SniperTrainerEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.entities.TrainerEntity;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;

public class SniperTrainerEntity extends TrainerEntity
{
    public SniperTrainerEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    @Override
    public List<QuestId> getAvailableQuests(PlayerEntity player)
    {
        // Always empty in this stub; the mod's trainer returns its offered quests.
        return new ArrayList<>();
    }
}
