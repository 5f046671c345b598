/*
 * Defines the fourth swordsman quest, gated on SWORDSMAN_TRIAL_03. It has two objectives: 15 kills
 * sourced from Crescent Slash, and a timed run of sword kills. Meeting both leads to giveReward,
 * which unlocks Steel Whirlwind. Both objectives are field initializers, set before the
 * constructor body adds them in order.
 */
package net.talsario.cartaddon.quests.swordsman;

import java.io.Serializable;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.swordsmanextra.CrescentSlashAbility;
import net.talsario.cartaddon.abilities.swordsmanextra.SteelWhirlwindAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedKillEntityObjective;

/**
 * Unlocks Steel Whirlwind; trial 05 (Jump Slash) requires this one.
 */
public class SwordsmanTrial04Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Steel Whirlwind", SwordsmanTrial04Quest::new)
            .addRequirements(CartQuests.SWORDSMAN_TRIAL_03).build();

    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Crescent Slash", 15, SharedKillChecks.checkAbilitySource(CrescentSlashAbility.INSTANCE));
    /**
     * Unlike the plain kill objective, this one takes two numbers after the text, matching its two
     * %s slots, and it reuses the shared HAS_SWORD check.
     */
    private Objective objective02 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds using a sword", 3, 5, SharedKillChecks.HAS_SWORD);

    public SwordsmanTrial04Quest(QuestId id)
    {
        super(id);
        this.addObjectives(objective01, objective02);
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        // Only Steel Whirlwind is unlocked here. Crescent Slash, which the first objective needs,
        // is not granted by this quest.
        props.addUnlockedAbility(SteelWhirlwindAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
}
