/*
 * Defines the Ashura Bakkei Mojano Tawamure trial, which requires trial 06 as trial 07 does, and
 * rewards the ability of that name. Each of its three kill objectives counts kills tied to one
 * ability: Internal Destruction through a shared check, and Kokujo O Tatsumaki and Tora Gari
 * through two local checks with the same structure. The constructor registers the objectives and
 * points the completion callback at giveReward.
 */
package net.talsario.cartaddon.quests.santoryu;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.santoryu.AshuraBakkeiMojanoTawamureAbility;
import net.talsario.cartaddon.abilities.santoryu.KokujoOTatsumakiAbility;
import net.talsario.cartaddon.abilities.santoryu.ToraGariAbility;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;

public class SantoryuTrial08Quest extends Quest {

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Ashura Bakkei Mojano Tawamure", SantoryuTrial08Quest::new)
			.addRequirements(CartQuests.SANTORYU_TRIAL_06)
			.build();

	/**
	 * Passes only when Kokujo O Tatsumaki is equipped and the killing damage is an
	 * AbilityDamageSource whose ability source equals it. Any other source fails before the cast.
	 */
	private static final KillEntityObjective.ICheckKill KOKUJO_O_TATSUMAKI_KILL_CHECK = (player, target, source) -> {
		IAbilityData props = AbilityDataCapability.get(player);
		KokujoOTatsumakiAbility ability = props.getEquippedAbility(KokujoOTatsumakiAbility.INSTANCE);
		return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(KokujoOTatsumakiAbility.INSTANCE);
	};

	/**
	 * Uses the same logic as the Tora Gari check in trial 05, kept as a separate copy in this
	 * class.
	 */
	private static final KillEntityObjective.ICheckKill TORA_GARI_CHECK = (player, target, source) -> {
		IAbilityData props = AbilityDataCapability.get(player);
		ToraGariAbility ability = props.getEquippedAbility(ToraGariAbility.INSTANCE);
		return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(ToraGariAbility.INSTANCE);
	};

	/**
	 * Reuses the same shared check and the same count of 50 as the Internal Destruction objective
	 * in trial 07.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Kokujo O Tatsumaki", 40, KOKUJO_O_TATSUMAKI_KILL_CHECK);
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using Tora Gari", 25, TORA_GARI_CHECK);

	public SantoryuTrial08Quest(QuestId id) {
		super(id);
		this.addObjectives(this.objective01, this.objective02, this.objective03);
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	/**
	 * Unlocks the reward ability with the PROGRESSION unlock kind and then returns true.
	 */
	public boolean giveReward(PlayerEntity player) {
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(AshuraBakkeiMojanoTawamureAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}

}
