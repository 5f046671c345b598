/*
 * Defines the third Ryusoken trial, which requires Trials 01 and 02. It has two objectives: 25
 * kills by Precise Talon Strikes damage, and 5 empty-handed kills of targets that are airborne.
 * Each condition is a kill-check lambda passed to a KillEntityObjective. On completion, giveReward
 * unlocks Dancing Dragon Slam with no item cost.
 */
package net.talsario.cartaddon.quests.ryusoken;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.ryusoken.DancingDragonSlamAbility;
import net.talsario.cartaddon.abilities.ryusoken.PreciseTalonStrikesAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class RyusokenTrial03Quest extends Quest {

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Dancing Dragon Slam", RyusokenTrial03Quest::new)
            .addRequirements(CartQuests.RYUSOKEN_TRIAL_01, CartQuests.RYUSOKEN_TRIAL_02)
            .build();

    /**
     * The check looks only at the damage source: it needs an AbilityDamageSource from Precise
     * Talon Strikes. It does not check whether the ability is equipped.
     */
    private static final KillEntityObjective.ICheckKill PRECISE_TALON_STRIKES_CHECK = (player, target, source) -> {
       return source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(PreciseTalonStrikesAbility.INSTANCE);
    };
    
    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Precise Talon Strikes", 25, PRECISE_TALON_STRIKES_CHECK);
    /**
     * Both shared conditions must hold for the same kill. An empty-hand kill of a grounded target
     * does not count.
     */
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using your fists while they're in air", 5, 
        SharedKillChecks.HAS_EMPTY_HAND.and(SharedKillChecks.AIRBORNE_ENEMY_CHECK));

    public RyusokenTrial03Quest(QuestId id) {
        super(id);
        this.addObjectives(this.objective01, this.objective02);
        this.onCompleteEvent = this::giveReward;
    }

    /**
     * Always returns true, because this trial takes no items.
     */
    public boolean giveReward(PlayerEntity player) {

        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(DancingDragonSlamAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        return true;
    }
}
