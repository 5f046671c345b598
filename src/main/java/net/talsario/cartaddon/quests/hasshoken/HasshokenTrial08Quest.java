/*
 * Defines the trial quest that unlocks Buto Kaiten Ranbu as a progression unlock, with
 * HASSHOKEN_TRIAL_07 listed as its requirement. Constructing the quest registers three kill-count
 * objectives and binds giveReward as the completion callback. Each objective counts only the kills
 * its ICheckKill predicate accepts: Internal Destruction through a shared check, Kiryu Kirikugi
 * through the local KIRYU lambda, and bare-handed kills on airborne targets.
 */
package net.talsario.cartaddon.quests.hasshoken;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.hasshoken.ButoKaitenRanbuAbility;
import net.talsario.cartaddon.abilities.hasshoken.KiryuKirikugiAbility;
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

public class HasshokenTrial08Quest extends Quest 
{
	/**
	 * The builder pairs the quest title with a constructor reference and names HASSHOKEN_TRIAL_07
	 * as the quest that must come first.
	 */
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Buto Kaiten Ranbu", HasshokenTrial08Quest::new)
			.addRequirements(CartQuests.HASSHOKEN_TRIAL_07).build();
	
	public HasshokenTrial08Quest(QuestId id) 
	{
		super(id);
		// Instance field initializers run as soon as super(id) returns, so the objective fields
		// declared further down are already set when they are passed here.
		this.addObjectives(objective01, objective02, objective03);
		// The intersection cast makes the method reference implement Serializable as well as
		// ICompleting.
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	/**
	 * Adds Buto Kaiten Ranbu to the player's ability data with the PROGRESSION unlock kind and
	 * always returns true.
	 */
	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ButoKaitenRanbuAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
	private static final KillEntityObjective.ICheckKill KIRYU = (player, target, source) ->
	{
		// The instanceof test runs first, so the cast cannot fail, and any kill not dealt through
		// an AbilityDamageSource, such as a plain melee hit, is rejected.
		return source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(KiryuKirikugiAbility.INSTANCE);
	};
	
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, 
			CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Kiryu Kirikugi", 65, 
			KIRYU);
	
	/**
	 * Both checks are joined with and, so a kill counts only when the hand is empty and the target
	 * is airborne.
	 */
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using your fists while they're in air", 15, 
			SharedKillChecks.HAS_EMPTY_HAND.and(SharedKillChecks.AIRBORNE_ENEMY_CHECK));
}
