/*
 * Defines the first Ryusoken trial, which has no listed requirements and a single objective: 35
 * kills made while the SharedKillChecks empty-hand condition holds. On completion, giveReward
 * unlocks Precise Talon Strikes as a progression unlock.
 */
package net.talsario.cartaddon.quests.ryusoken;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.ryusoken.PreciseTalonStrikesAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class RyusokenTrial01Quest extends Quest {

    /**
     * No addRequirements call is made, so nothing needs to be done before this trial.
     */
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Precise Talon Strikes", RyusokenTrial01Quest::new)
            .build();

    private Objective objective01 = new KillEntityObjective("Kill %s enemies using your fists", 35, SharedKillChecks.HAS_EMPTY_HAND);

    public RyusokenTrial01Quest(QuestId id) {
        super(id);
        this.addObjectives(this.objective01);
        this.onCompleteEvent = this::giveReward;
    }

    /**
     * Always returns true, because nothing is taken from the player.
     */
    public boolean giveReward(PlayerEntity player) {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(PreciseTalonStrikesAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        return true;
    }
}
