/*
 * Defines the fifth Twin Barrel trial, which needs CartQuests.TWIN_BARREL_TRIAL_04 and unlocks
 * Back Flip. The player must make 9 kills that pass HAS_BOW against a 20-second limit, and must
 * obtain one enchanted bow-type item. The constructor registers both objectives and sets
 * giveReward as the completion event.
 */
package net.talsario.cartaddon.quests.twinbarrel;

import java.util.function.Predicate;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.twinbarrel.BackFlipAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedKillEntityObjective;

public class TwinBarrelTrial05Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Back Flip", TwinBarrelTrial05Quest::new)
            .addRequirements(CartQuests.TWIN_BARREL_TRIAL_04).build();



    /**
     * A stack matches when ItemsHelper.isBow accepts it and its level of
     * Enchantments.field_185309_u is 1 or more. For example, an unenchanted bow gives level 0 and
     * fails, while level 1 passes. Trial 06 raises the bar to above 2.
     */
    private static final Predicate<ItemStack> ITEM_WITH_POWER = itemStack -> ItemsHelper.isBow(itemStack) && EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, itemStack) >= 1;

    /**
     * The numbers 9 and 20 are passed in the same order as the two %s in the text.
     */
    private Objective objective01 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds", 9, 20, SharedKillChecks.HAS_BOW);

    /**
     * The target is 1, so any single matching stack meets the objective.
     */
    private Objective objective02 = new ObtainItemObjective("Obtain a Gun or Bow with Power", 1, ITEM_WITH_POWER);

    public TwinBarrelTrial05Quest(QuestId id) 
    {
        super(id);

        addObjectives(this.objective01, this.objective02);

        this.onCompleteEvent = this::giveReward;
    }

    /**
     * Unlocks Back Flip with PROGRESSION and returns true. The enchanted item is left with the
     * player.
     */
    public boolean giveReward(PlayerEntity player) 
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(BackFlipAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
}
