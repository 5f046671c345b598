/*
 * Defines the sixth Twin Barrel trial, which needs CartQuests.TWIN_BARREL_TRIAL_05 and unlocks
 * Dangirigan. Both objectives are obtain-item goals: 32 of Items.field_151016_H, and one bow-type
 * item whose enchantment level is above 2. Unlike the other trials shown, giveReward here first
 * takes the collected items back. The constructor registers both objectives and sets the
 * completion event.
 */
package net.talsario.cartaddon.quests.twinbarrel;

import java.util.function.Predicate;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.twinbarrel.DangiriganAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class TwinBarrelTrial06Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Dangirigan", TwinBarrelTrial06Quest::new)
            .addRequirements(CartQuests.TWIN_BARREL_TRIAL_05).build();

    /**
     * Uses a strict greater-than 2 test: level 2 fails and level 3 or higher passes. Trial 05
     * accepts anything from level 1.
     */
    private static final Predicate<ItemStack> ITEM_WITH_POWER = itemStack -> ItemsHelper.isBow(itemStack) && EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, itemStack) > 2;

    private Objective objective01 = new ObtainItemObjective("Collect %s gunpowder", 32, () -> Items.field_151016_H);

    private Objective objective02 = new ObtainItemObjective("Obtain a Gun or Bow with Power III", 1, ITEM_WITH_POWER);

    public TwinBarrelTrial06Quest(QuestId id) 
    {
        super(id);

        addObjectives(this.objective01, this.objective02);

        this.onCompleteEvent = this::giveReward;
    }

    /**
     * Removes the same 32 items that objective01 counted before granting anything. When
     * removeQuestItem reports failure, the method returns false and Dangirigan stays locked. Keep
     * the 32 here equal to objective01's count.
     */
    public boolean giveReward(PlayerEntity player) 
    {
    	if (!removeQuestItem(player, Items.field_151016_H, 32)) return false;
    	
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(DangiriganAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

}
