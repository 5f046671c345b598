/*
 * Defines the Kiryu Kirikugi trial, which lists CartQuests.HASSHOKEN_TRIAL_06 as a requirement and
 * has two objectives with no requirements between them: 60 kills through Mukiryu Mukirikugi and 50
 * empty-handed critical-hit kills. Completion calls giveReward, which adds Kiryu Kirikugi as a
 * progression unlock.
 */
package net.talsario.cartaddon.quests.hasshoken;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.hasshoken.KiryuKirikugiAbility;
import net.talsario.cartaddon.abilities.hasshoken.MukiryuMukirikugiAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class HasshokenTrial07Quest extends Quest
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Kiryu Kirikugi", HasshokenTrial07Quest::new)
			.addRequirements(CartQuests.HASSHOKEN_TRIAL_06)
			.build();
	
	/**
	 * A kill counts only when the damage source is an AbilityDamageSource whose ability source
	 * equals MukiryuMukirikugiAbility.INSTANCE. The instanceof test comes first, so the cast never
	 * runs on other sources. Unlike BUTO_KAITEN, this check does not look at the player's equipped
	 * abilities.
	 */
	private static final KillEntityObjective.ICheckKill MUKIRYU = (player, target, source) -> {
		return source instanceof AbilityDamageSource && ((AbilityDamageSource)source).getAbilitySource().equals(MukiryuMukirikugiAbility.INSTANCE);
	};
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Mukiryu Mukirikugi", 60, MUKIRYU);
	/**
	 * CRITICAL_KILL_CHECK is chained with HAS_EMPTY_HAND through and. The Bujaogen trial's
	 * critical-hit objective uses CRITICAL_KILL_CHECK alone.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using critical hits", 50, SharedKillChecks.CRITICAL_KILL_CHECK.and(SharedKillChecks.HAS_EMPTY_HAND));
	
	public HasshokenTrial07Quest(QuestId id) 
	{
		super(id);
		this.addObjectives(this.objective01, this.objective02);
		
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	/**
	 * No items are taken here, and the method returns true after the unlock.
	 */
	public boolean giveReward(PlayerEntity player) 
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(KiryuKirikugiAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}

}
