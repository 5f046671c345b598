/*
 * Defines the eighth dagger trial, which requires DAGGER_TRIAL_07 to be done first. The player
 * must make 35 kills with Internal Destruction, 30 with Dance Of Death and 20 with Whirling Fang,
 * and each kill is counted by a check that inspects the damage source. Completing the quest
 * unlocks Final Execution as a progression ability. The objectives are instance fields registered
 * in the constructor, while the two local checks are static and shared by every instance.
 */
package net.talsario.cartaddon.quests.dagger;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.dagger.DanceOfDeathAbility;
import net.talsario.cartaddon.abilities.dagger.FinalExecutionAbility;
import net.talsario.cartaddon.abilities.dagger.WhirlingFangAbility;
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

public class DaggerTrial08Quest extends Quest
{
	public DaggerTrial08Quest(QuestId questId)
	{
		super(questId);

		// Instance field initializers run right after super(questId) returns, so all three
		// objective fields are already built when they are registered here.
		this.addObjectives(this.objective01, this.objective02, this.objective03);

		// The intersection cast makes the bound method reference also implement Serializable; it
		// captures this quest instance, so completion calls giveReward on the quest that finished.
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		// No items are taken, so this method has no failure path and always returns true after the
		// unlock.
		props.addUnlockedAbility(FinalExecutionAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Final Execution", DaggerTrial08Quest::new).addRequirements(CartQuests.DAGGER_TRIAL_07).build();

    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 35, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Dance Of Death", 30, DANCE_OF_DEATH_CHECK);
	/**
	 * Unlike the Dance Of Death check, this one never looks at equipped abilities, so any kill
	 * whose damage source names Whirling Fang counts.
	 */
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using Whirling Fang", 20, WHIRLING_FANG_CHECK);

	// Counts only kills dealt by Dance Of Death while it is equipped
	private static final KillEntityObjective.ICheckKill DANCE_OF_DEATH_CHECK = (player, target, source) -> {
		// The equipped lookup runs on every kill, and a null result ends the check with false
		// before the source is examined.
		IAbilityData props = AbilityDataCapability.get(player);
		DanceOfDeathAbility ability = props.getEquippedAbility(DanceOfDeathAbility.INSTANCE);
		// The instanceof test guards the cast, so a kill from a plain damage source returns false
		// without reaching getAbilitySource.
		return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(DanceOfDeathAbility.INSTANCE);
	};
	
	private static final KillEntityObjective.ICheckKill WHIRLING_FANG_CHECK = (player, target, source) -> {
		return source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(WhirlingFangAbility.INSTANCE);
	};
}
