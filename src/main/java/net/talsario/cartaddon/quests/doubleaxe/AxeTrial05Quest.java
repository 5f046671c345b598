/*
 * Defines an axe trial quest with two objectives: obtain one axe carrying Sharpness II or higher,
 * and kill 20 enemies with Sky Splitter while it is equipped. The constructor registers both
 * objectives and binds giveReward as the completion hook, which adds Tyrant Cleave to the player's
 * unlocked abilities as a progression unlock. The static INSTANCE builder ties the quest to its
 * title, its constructor and the AXE_TRIAL_04 prerequisite.
 */
package net.talsario.cartaddon.quests.doubleaxe;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.axestyle.SkySplitterAbility;
import net.talsario.cartaddon.abilities.axestyle.TyrantCleaveAbility;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

/**
 * Requires AXE_TRIAL_04, which unlocks Sky Splitter. Completion unlocks Tyrant Cleave.
 */
public class AxeTrial05Quest extends Quest
{
	public AxeTrial05Quest(QuestId questId)
	{
		super(questId);

		// The objective fields already hold their values here, since instance initializers run
		// right after super() returns.
		this.addObjectives(this.objective01, this.objective02);

		// Casting to both ICompleting and Serializable lets the stored method reference be
		// serialized.
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(TyrantCleaveAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		
		return true;
	}

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Tyrant Cleave", AxeTrial05Quest::new).addRequirements(CartQuests.AXE_TRIAL_04).build();
	
	/**
	 * With a count of 1, a single qualifying axe is enough; an enchanted item that is not an axe
	 * never counts.
	 */
	private Objective objective01 = new ObtainItemObjective("Obtain an axe with Sharpness II", 1, ITEM_WITH_SHARPNESS_2);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using Sky Splitter", 20, SKYSPLITTER_CHECK);

    // Sharpness level above 1, i.e. at least Sharpness II
    private static final Predicate<ItemStack> ITEM_WITH_SHARPNESS_2 = itemStack -> CartItemsHelper.isAxe(itemStack) && EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, itemStack) > 1;
	/**
	 * Both conditions are required: Sky Splitter must be equipped, and the killing damage source
	 * must be Sky Splitter. The equipped lookup serves only as a null test.
	 */
	private static final KillEntityObjective.ICheckKill SKYSPLITTER_CHECK = (player, target, source) -> {
		IAbilityData props = AbilityDataCapability.get(player);
		SkySplitterAbility ability = props.getEquippedAbility(SkySplitterAbility.INSTANCE);
		// A kill by another ability, or by Sky Splitter while it is not equipped, is not counted;
		// a source that is not an ability fails the instanceof test before the cast runs.
		return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(SkySplitterAbility.INSTANCE);
	};
}
