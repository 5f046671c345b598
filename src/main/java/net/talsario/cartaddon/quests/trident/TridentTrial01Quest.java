/*
 * Runs the first spear trial, which needs no earlier quest. The player must obtain one item
 * accepted by CartItemsHelper.isSpear. After that, they collect 8 FIGHTING_FISH_SCALE items and
 * score 20 kills passing CartSharedKillChecks.HAS_SPEAR. On completion giveReward takes the 8
 * scales back and only then unlocks WideSlashAbility.
 */
package net.talsario.cartaddon.quests.trident;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.trident.WideSlashAbility;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

@SuppressWarnings("unused")
public class TridentTrial01Quest extends Quest
{
    public TridentTrial01Quest(QuestId questId)
    {
        super(questId);
        this.addObjectives(objective01, objective02, objective03);
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        // Removal comes before the unlock, so a player who no longer holds 8 scales gets false and
        // no ability. The 8 matches objective02's target.
        if (!this.removeQuestItem(player, CartItems.FIGHTING_FISH_SCALE.get(), 8))
            return false;
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(WideSlashAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Wide Slash", TridentTrial01Quest::new).build();
    /**
     * Delegates to CartItemsHelper.isSpear, so whatever that helper treats as a spear or trident
     * satisfies objective01.
     */
    private static final Predicate<ItemStack> SPEAR = (itemStack) -> CartItemsHelper.isSpear(itemStack);
    private Objective objective01 = new ObtainItemObjective("Obtain a spear/trident", 1, SPEAR);
    /**
     * FIGHTING_FISH_SCALE::get is not called here; the objective receives it as a deferred lookup.
     * objective01 must stay declared above this line, because an initializer can't name a later
     * field by its simple name.
     */
    private Objective objective02 = new ObtainItemObjective("Collect %s fighting fish scales", 8, CartItems.FIGHTING_FISH_SCALE::get).addRequirement(objective01);
    /**
     * Both later objectives name objective01 as their requirement but not each other, so the
     * scales and the 20 spear kills can be done in either order.
     */
    private Objective objective03 = new KillEntityObjective("Kill %s enemies using a spear/trident", 20, CartSharedKillChecks.HAS_SPEAR).addRequirement(objective01);
}
