/*
 * Defines the entry swordsman quest, which has no requirements: 20 kills that pass the shared
 * HAS_SWORD check, after which giveReward unlocks Broad Slash for the player. The constructor
 * registers the one objective and sets the serializable completion handler.
 */
package net.talsario.cartaddon.quests.swordsman;

import java.io.Serializable;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.swordsmanextra.BroadSlashAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

/**
 * First swordsman trial. Unlocks Broad Slash; trial 03 requires this one.
 */
public class SwordsmanTrial01Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Broad Slash", SwordsmanTrial01Quest::new).build();

    /**
     * HAS_SWORD is a shared library check, so the same test decides sword kills here and in
     * IttoryuTrial05Quest and SwordsmanTrial04Quest.
     */
    private Objective objective01 = new KillEntityObjective("Kill %s enemies using a sword", 20, SharedKillChecks.HAS_SWORD);

    public SwordsmanTrial01Quest(QuestId id)
    {
        super(id);
        this.addObjectives(objective01);
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        // Broad Slash is also the ability that SwordsmanTrial02Quest's objective checks kills
        // against.
        props.addUnlockedAbility(BroadSlashAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
}
