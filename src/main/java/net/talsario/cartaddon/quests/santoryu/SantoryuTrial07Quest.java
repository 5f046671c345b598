/*
 * Defines the King of Hell trial, which is gated on trial 06 and rewards the King of Hell ability.
 * It counts three kinds of kills: kills with Internal Destruction through a shared check, critical
 * sword kills, and kills from Oni Giri through a local check. The objectives are field
 * initializers, so they exist by the time the constructor body adds them.
 */
package net.talsario.cartaddon.quests.santoryu;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.santoryu.KingOfHellAbility;
import net.talsario.cartaddon.abilities.santoryu.OniGiriAbility;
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
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class SantoryuTrial07Quest extends Quest {

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: King of Hell", SantoryuTrial07Quest::new)
			.addRequirements(CartQuests.SANTORYU_TRIAL_06)
			.build();

	/**
	 * Follows the same pattern as the other ability checks: Oni Giri must be equipped, a null
	 * lookup fails, and the damage source must be an ability source naming Oni Giri.
	 */
	private static final KillEntityObjective.ICheckKill ONI_GIRI_KILL_CHECK = (player, target, source) -> {
		IAbilityData props = AbilityDataCapability.get(player);
		OniGiriAbility ability = props.getEquippedAbility(OniGiriAbility.INSTANCE);
		return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(OniGiriAbility.INSTANCE);
	};

	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies with critical hits using a sword", 30, SharedKillChecks.CRITICAL_KILL_CHECK.and(SharedKillChecks.HAS_SWORD));
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using Oni Giri", 70, ONI_GIRI_KILL_CHECK);

	/**
	 * super(id) runs first, then the field initializers, then addObjectives, so the three
	 * objectives are never null when they are registered.
	 */
	public SantoryuTrial07Quest(QuestId id) {
		super(id);
		this.addObjectives(this.objective01, this.objective02, this.objective03);
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player) {
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(KingOfHellAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		// Returns true after the unlock in every case, and no condition is checked here.
		return true;
	}

}
