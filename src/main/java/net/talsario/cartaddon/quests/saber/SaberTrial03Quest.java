/*
 * Defines a quest of 20 Spider Lily Slice kills followed by 25 sword kills, rewarding Wild Gambit.
 * objective02 is gated on objective01, and INSTANCE requires saber trials 01 and 02. The
 * constructor wires giveReward as the completion callback, and no items are taken.
 */
package net.talsario.cartaddon.quests.saber;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.saber.SpiderLilySliceAbility;
import net.talsario.cartaddon.abilities.saber.WildGambitAbility;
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

public class SaberTrial03Quest extends Quest 
{
	public SaberTrial03Quest(QuestId qid)
	{
		super(qid);
		this.addObjectives(objective01, objective02);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player) 
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(WildGambitAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Wild Gambit", SaberTrial03Quest::new)
			.addRequirements(CartQuests.SABER_TRIAL_01, CartQuests.SABER_TRIAL_02)
			.build();
	
	/**
	 * Unlike source-only checks, this one also asks the ability data for an equipped Spider Lily
	 * Slice, so a kill counts only while the ability is still equipped; a null lookup or
	 * non-ability damage returns false.
	 */
	private static final KillEntityObjective.ICheckKill SPIDER_LILY_SLICE_KILL_CHECK = (player, target, source) -> 
	{
		IAbilityData props = AbilityDataCapability.get(player);
		SpiderLilySliceAbility ability = props.getEquippedAbility(SpiderLilySliceAbility.INSTANCE);
		
		// The instanceof test short-circuits before the cast, so ordinary damage never reaches
		// getAbilitySource.
		boolean hasDamageFrame = ability != null && source instanceof AbilityDamageSource 
				&& ((AbilityDamageSource)source).getAbilitySource().equals(SpiderLilySliceAbility.INSTANCE);
		return hasDamageFrame;
	};
	
	/**
	 * The static check is shared by every quest instance; only the target count of 20 is set here.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Spider Lily Slice", 20, SPIDER_LILY_SLICE_KILL_CHECK);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using a sword", 25, SharedKillChecks.HAS_SWORD).addRequirement(objective01);
}
