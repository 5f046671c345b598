/*
 * Defines a trial quest that unlocks the Santoryu Ogi Sanzen Sekai ability once both of its
 * objectives are met. The quest id is built with a constructor reference, so each new quest object
 * registers its two objectives and wires its completion callback to giveReward. One objective
 * tests held items with a sword-and-enchantment predicate, and the other counts kills that pass a
 * check tied to the Tora Gari ability.
 */
package net.talsario.cartaddon.quests.santoryu;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.santoryu.SantoryuOgiSanzenSekaiAbility;
import net.talsario.cartaddon.abilities.santoryu.ToraGariAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class SantoryuTrial05Quest extends Quest {

	/**
	 * Trials 03 and 04 are both listed as requirements for this quest.
	 */
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Santoryu Ogi Sanzen Sekai", SantoryuTrial05Quest::new)
			.addRequirements(CartQuests.SANTORYU_TRIAL_03, CartQuests.SANTORYU_TRIAL_04)
			.build();

	/**
	 * A kill counts only if Tora Gari is equipped and the damage came from that same ability. The
	 * instanceof test runs first, so the cast cannot fail on other damage sources.
	 */
	private static final KillEntityObjective.ICheckKill TORA_GARI_CHECK = (player, target, source) -> {
		IAbilityData props = AbilityDataCapability.get(player);
		ToraGariAbility ability = props.getEquippedAbility(ToraGariAbility.INSTANCE);
		return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(ToraGariAbility.INSTANCE);
	};

	/**
	 * Accepts a stack only when it is a sword and the helper reports that enchantment's level
	 * above 2, so level 3 passes and level 2 does not.
	 */
	private static final Predicate<ItemStack> ITEM_WITH_SHARPNESS_3 = (itemStack) -> ItemsHelper.isSword(itemStack) && EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, itemStack) > 2;

	private Objective objective01 = new ObtainItemObjective("Obtain a sword with Sharpness III", 1, ITEM_WITH_SHARPNESS_3);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Tora Gari", 10, TORA_GARI_CHECK);

	public SantoryuTrial05Quest(QuestId id) {
		super(id);
		this.addObjectives(this.objective01, this.objective02);
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player) {
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(SantoryuOgiSanzenSekaiAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}

}
