/*
 * Defines the sixth brawler trial, which needs both the fourth and fifth trials finished and
 * unlocks Damage Conversion and High Guard Block together. Its two objectives are 15 kills
 * credited to Uppercut and 5 empty-handed kills on targets that pass the airborne check.
 */
package net.talsario.cartaddon.quests.brawlerextra;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.brawler2.DamageConversionAbility;
import net.talsario.cartaddon.abilities.brawler2.HighGuardBlockAbility;
import net.talsario.cartaddon.abilities.brawler2.UppercutAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class BrawlerTrial06Quest extends Quest {
	
	public BrawlerTrial06Quest(QuestId id) {
		super(id);
		
		this.addObjectives(objective01, objective02);
		
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}
	
	/**
	 * Both rewards are added through the same ability data instance, one after the other, before
	 * the method returns true.
	 */
	public boolean giveReward(PlayerEntity player) {
		IAbilityData props = AbilityDataCapability.get(player);
		
		props.addUnlockedAbility(DamageConversionAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		props.addUnlockedAbility(HighGuardBlockAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		
		return true;
	}
	
	/**
	 * Two ids are passed as requirements, so this trial waits on the fourth and fifth trials.
	 */
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Damage Conversion & High Guard Block", BrawlerTrial06Quest::new)
			.addRequirements(CartQuests.BRAWLER_TRIAL_04, CartQuests.BRAWLER_TRIAL_05).build();

	/**
	 * Only the ability source is checked here. Unlike the Heroic Tackle objectives, no empty-hand
	 * check is added, so Uppercut kills count whatever the player holds.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Uppercut", 15,
			SharedKillChecks.checkAbilitySource(UppercutAbility.INSTANCE));
	
	/**
	 * Both checks must pass: the player's hand is empty and the target passes
	 * AIRBORNE_ENEMY_CHECK.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using your fists while they're in air", 5, SharedKillChecks.HAS_EMPTY_HAND
			.and(SharedKillChecks.AIRBORNE_ENEMY_CHECK));
}
