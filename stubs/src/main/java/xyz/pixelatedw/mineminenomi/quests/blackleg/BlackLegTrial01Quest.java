// Stand-in for xyz.pixelatedw.mineminenomi.quests.blackleg.BlackLegTrial01Quest (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.quests.blackleg;

import net.minecraft.entity.player.PlayerEntity;

import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;

public class BlackLegTrial01Quest extends Quest
{
    public BlackLegTrial01Quest(QuestId id)
    {
        super(id);
        this.onCompleteEvent = this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        return true;
    }
}
