/*
 * Defines the second swordsman quest, gated on SWORDSMAN_TRIAL_01. Its one objective counts kills
 * made with Broad Slash, which is that earlier quest's reward. After 10 such kills, giveReward
 * adds Flash Strike as a PROGRESSION unlock. The constructor adds the objective and routes
 * completion to giveReward.
 */
package net.talsario.cartaddon.quests.swordsman;

import java.io.Serializable;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.swordsmanextra.BroadSlashAbility;
import net.talsario.cartaddon.abilities.swordsmanextra.FlashStrikeAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

/**
 * Unlocks Flash Strike, which trial 03 asks to kill with.
 */
public class SwordsmanTrial02Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Flash Strike", SwordsmanTrial02Quest::new)
            .addRequirements(CartQuests.SWORDSMAN_TRIAL_01).build();

    /**
     * Uses BroadSlashAbility.INSTANCE, the same object SwordsmanTrial01Quest unlocks, so the check
     * and the earlier reward refer to one ability.
     */
    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Broad Slash", 10, SharedKillChecks.checkAbilitySource(BroadSlashAbility.INSTANCE));

    public SwordsmanTrial02Quest(QuestId id)
    {
        super(id);
        this.addObjectives(objective01);
        // This is set in the constructor, so each instance the QuestId factory builds gets its own
        // handler bound to that instance.
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(FlashStrikeAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
}
