/*
 * Blink trial, opened after dagger trial 03. It needs 30 critical kills made while HAS_DAGGER
 * passes and one dagger that carries the enchantment Enchantments.field_185302_k. Completion
 * unlocks Blink.
 */
package net.talsario.cartaddon.quests.dagger;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.dagger.BlinkAbility;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class DaggerTrial04Quest extends Quest 
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Blink", DaggerTrial04Quest::new).addRequirements(CartQuests.DAGGER_TRIAL_03).build();
	
	/**
	 * A stack qualifies only if isDagger accepts it and EnchantmentHelper.func_77506_a reports a
	 * level of 1 or more for that enchantment. A plain dagger or an enchanted non-dagger item
	 * fails the test.
	 */
	private static final Predicate<ItemStack> ITEM_WITH_SHARPNESS = itemStack -> 
            CartItemsHelper.isDagger(itemStack) && EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, itemStack) >= 1;
    
    /**
     * A critical kill made with any weapon that fails HAS_DAGGER adds nothing here.
     */
    private Objective objective01 = new KillEntityObjective("Kill %s enemies with critical hits using a Dagger", 30, SharedKillChecks.CRITICAL_KILL_CHECK.and(CartSharedKillChecks.HAS_DAGGER));
    private Objective objective02 = new ObtainItemObjective("Obtain a Dagger with Sharpness", 1, ITEM_WITH_SHARPNESS);
    
    public DaggerTrial04Quest(QuestId type) 
    {
        super(type);
        this.addObjectives(objective01, objective02);
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }
    
    /**
     * Only adds Blink and returns true; unlike dagger trial 03, this method takes no item back
     * from the player.
     */
    public boolean giveReward(PlayerEntity player) 
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(BlinkAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
}
