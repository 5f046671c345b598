/*
 * Defines the second Ryusoken trial, which needs no earlier quest. It asks the player to collect 3
 * flint and to make 25 critical-hit kills with an empty hand. On completion, giveReward first
 * takes the 3 flint and then unlocks Ryu no Kagizume.
 */
package net.talsario.cartaddon.quests.ryusoken;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.ryusoken.RyuNoKagizumeAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class RyusokenTrial02Quest extends Quest {

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Ryu no Kagizume", RyusokenTrial02Quest::new)
            .build();

    private Objective objective01 = new ObtainItemObjective("Collect %s flint", 3, () -> Items.field_151145_ak);
    /**
     * and() joins the two shared checks, so a kill counts only when it is both a critical hit and
     * made with an empty hand.
     */
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using critical hits", 25, SharedKillChecks.CRITICAL_KILL_CHECK.and(SharedKillChecks.HAS_EMPTY_HAND));

    public RyusokenTrial02Quest(QuestId id) {
        super(id);
        this.addObjectives(this.objective01, this.objective02);
        this.onCompleteEvent = this::giveReward;
    }

    public boolean giveReward(PlayerEntity player) {
        // The count here matches the objective's 3. If removal fails, the method returns false
        // before the unlock, so the ability is not granted.
        if (!this.removeQuestItem(player, Items.field_151145_ak, 3))
            return false;

        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(RyuNoKagizumeAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        return true;
    }
}
