/*
 * Runs a two-step trial that unlocks Nitoryu Iai Rashomon: the player first obtains two swords,
 * then kills 15 enemies with a sword. The sword-kill objective names the item objective as a
 * requirement, which ties its progress to the first step. Both objectives come from field
 * initializers, so they exist before the constructor adds them in that order.
 */
package net.talsario.cartaddon.quests.nitoryu;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.nitoryu.NitoryuIaiRashomonAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class NitoryuTrial01Quest extends Quest {
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Nitoryu Iai Rashomon", NitoryuTrial01Quest::new).build();
    /**
     * Any stack that ItemsHelper.isSword accepts counts toward the target of two.
     */
    private static final Predicate<ItemStack> ITEM = (itemStack) -> ItemsHelper.isSword(itemStack);
    private Objective objective01 = new ObtainItemObjective("Obtain 2 Swords", 2, ITEM);
    /**
     * addRequirement links this objective to objective01, so the 15 sword kills depend on first
     * holding the two swords.
     */
    private Objective objective02 = new KillEntityObjective("Kill %s enemies with Swords", 15, SharedKillChecks.HAS_SWORD)
            .addRequirement(objective01);

    public NitoryuTrial01Quest(QuestId id) {
        super(id);
        this.addObjectives(objective01, objective02);
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player) {
        IAbilityData props = AbilityDataCapability.get(player);
        // The unlock is added directly and giveReward returns true, with no item taken from the
        // player.
        props.addUnlockedAbility(NitoryuIaiRashomonAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
}
