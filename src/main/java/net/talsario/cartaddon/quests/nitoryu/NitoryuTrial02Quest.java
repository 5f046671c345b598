/*
 * Runs a trial with no prerequisite quests that unlocks Maguma after 25 critical sword kills and
 * 16 collected coal. Unlike the other rewards here, giveReward takes back the items the objective
 * counted. Its boolean result reports whether that step succeeded before any ability is granted.
 */
package net.talsario.cartaddon.quests.nitoryu;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.nitoryu.MagumaAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class NitoryuTrial02Quest extends Quest {
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Maguma", NitoryuTrial02Quest::new).build();
    /**
     * The two checks are joined with and, so a kill counts only when it is both a critical hit and
     * made with a sword.
     */
    private Objective objective01 = new KillEntityObjective("Kill %s enemies with critical hits using Swords", 25, SharedKillChecks.CRITICAL_KILL_CHECK.and(SharedKillChecks.HAS_SWORD));
    private Objective objective02 = new ObtainItemObjective("Collect %s coal", 16, () -> net.minecraft.item.Items.field_151044_h);

    public NitoryuTrial02Quest(QuestId id) {
        super(id);
        this.addObjectives(objective01, objective02);
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player) {
        // The coal is removed before the unlock; if removeQuestItem reports failure, false is
        // returned and Maguma is not added.
        if (!this.removeQuestItem(player, Items.field_151044_h, 16)) {
            return false;
        }
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(MagumaAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
}
