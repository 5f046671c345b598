// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.ITrainer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities;

import java.util.List;

import net.minecraft.entity.player.PlayerEntity;

import xyz.pixelatedw.mineminenomi.api.quests.QuestId;

public interface ITrainer
{
    List<QuestId> getAvailableQuests(PlayerEntity player);
}
