/*
 * Defines the Mukiryu Mukirikugi trial, which lists both CartQuests.HASSHOKEN_TRIAL_04 and
 * HASSHOKEN_TRIAL_05 as requirements. Its three objectives are built in the constructor: 10 Buto
 * Kaiten kills, a timed objective of Buto kills that requires the first, and 3 sword kills on
 * airborne enemies. Completion calls giveReward, which adds Mukiryu Mukirikugi as a progression
 * unlock.
 */
package net.talsario.cartaddon.quests.hasshoken;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.hasshoken.ButoAbility;
import net.talsario.cartaddon.abilities.hasshoken.ButoKaitenAbility;
import net.talsario.cartaddon.abilities.hasshoken.MukiryuMukirikugiAbility;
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

public class HasshokenTrial06Quest extends Quest
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Mukiryu Mukirikugi", HasshokenTrial06Quest::new)
			.addRequirements(CartQuests.HASSHOKEN_TRIAL_04, CartQuests.HASSHOKEN_TRIAL_05)
			.build();
	
	/**
	 * These fields have no initializers and stay null until the constructor assigns them, so they
	 * must be set before addObjectives is called.
	 */
	private Objective objective01;
	private Objective objective02;
	private Objective objective03;
	
	public HasshokenTrial06Quest(QuestId id) 
	{
		super(id);
		this.objective01 = new KillEntityObjective("Kill %s enemies using Buto Kaiten", 10, SharedKillChecks.checkAbilitySource(ButoKaitenAbility.INSTANCE));
		// This is assigned after objective01 so addRequirement receives the built objective rather
		// than null. The description has two placeholders, and the constructor passes two numbers,
		// 2 and 12.
		this.objective02 = new TimedKillEntityObjective("Kill %s enemies using Buto in %s seconds or less", 2, 12, SharedKillChecks.checkAbilitySource(ButoAbility.INSTANCE))
				.addRequirement(this.objective01);
		// HAS_SWORD and AIRBORNE_ENEMY_CHECK are chained through and into one check.
		this.objective03 = new KillEntityObjective("Kill %s enemies using your sword while they're in air", 3, SharedKillChecks.HAS_SWORD.and(SharedKillChecks.AIRBORNE_ENEMY_CHECK));
		this.addObjectives(this.objective01, this.objective02, this.objective03);

		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player) 
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(MukiryuMukirikugiAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}

}
