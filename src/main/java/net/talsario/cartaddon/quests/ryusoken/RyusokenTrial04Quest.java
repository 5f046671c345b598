/*
 * Defines the fourth Ryusoken trial. It lists the same two requirements as Trial 03, and neither
 * of those trials depends on this one. Its objectives are 15 kills by Ryu no Kagizume damage and
 * 35 critical-hit kills with an empty hand, the same kind of kill as Trial 02 but with a higher
 * count. On completion, giveReward unlocks Penetrating Claws with no item cost.
 */
package net.talsario.cartaddon.quests.ryusoken;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.ryusoken.PenetratingClawsAbility;
import net.talsario.cartaddon.abilities.ryusoken.RyuNoKagizumeAbility;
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

public class RyusokenTrial04Quest extends Quest {

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Penetrating Claws", RyusokenTrial04Quest::new)
            .addRequirements(CartQuests.RYUSOKEN_TRIAL_01, CartQuests.RYUSOKEN_TRIAL_02)
            .build();

    /**
     * Decides on the damage source alone. The kill must come from an AbilityDamageSource whose
     * ability source equals the Ryu no Kagizume core, whatever is equipped.
     */
    private static final KillEntityObjective.ICheckKill RYU_NO_KAGIZUME_CHECK = (player, target, source) -> {
       return source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(RyuNoKagizumeAbility.INSTANCE);
    };
    
    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Ryu no Kagizume", 15, RYU_NO_KAGIZUME_CHECK);
    /**
     * Reuses Trial 02's combined critical and empty-hand rule, but needs 35 kills instead of 25.
     */
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using critical hits", 35, SharedKillChecks.CRITICAL_KILL_CHECK.and(SharedKillChecks.HAS_EMPTY_HAND));

    public RyusokenTrial04Quest(QuestId id) {
        super(id);
        this.addObjectives(this.objective01, this.objective02);
        this.onCompleteEvent = this::giveReward;
    }

    /**
     * Always returns true, because nothing is taken from the player.
     */
    public boolean giveReward(PlayerEntity player) {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(PenetratingClawsAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        return true;
    }
}
