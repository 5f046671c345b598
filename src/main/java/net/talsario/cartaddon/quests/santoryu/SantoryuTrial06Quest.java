/*
 * Defines the trial that follows trial 05 and unlocks both Gazami Dori and Karasuma Gari when it
 * is completed. All three of its objectives require sword kills, and each is narrowed by a
 * different shared check. The constructor registers the objectives and sets giveReward as the
 * completion callback.
 */
package net.talsario.cartaddon.quests.santoryu;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.santoryu.GazamiDoriAbility;
import net.talsario.cartaddon.abilities.santoryu.KarasumaGariAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedKillEntityObjective;

public class SantoryuTrial06Quest extends Quest {

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Gazami Dori & Karasuma Gari", SantoryuTrial06Quest::new)
			.addRequirements(CartQuests.SANTORYU_TRIAL_05)
			.build();

	/**
	 * Joining the checks with and means a kill must be both critical and made with a sword.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies with critical hits using a sword", 30, SharedKillChecks.CRITICAL_KILL_CHECK.and(SharedKillChecks.HAS_SWORD));
	/**
	 * The arguments follow the text's placeholders in order: 5 kills within 20 seconds.
	 */
	private Objective objective02 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds using a sword", 5, 20, SharedKillChecks.HAS_SWORD);
	private Objective objective03 = new KillEntityObjective("Kill %s airborne enemies using a sword", 5, SharedKillChecks.AIRBORNE_ENEMY_CHECK.and(SharedKillChecks.HAS_SWORD));

	public SantoryuTrial06Quest(QuestId id) {
		super(id);
		this.addObjectives(this.objective01, this.objective02, this.objective03);
		// The intersection cast makes the method reference Serializable as well as an ICompleting,
		// so the callback has both types.
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player) {
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(GazamiDoriAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		// Both abilities are unlocked in one reward call, with the same unlock kind the other
		// trials use.
		props.addUnlockedAbility(KarasumaGariAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}

}
