/*
 * Quest that unlocks Hi no Kagutsuchi no Eisu as a progression unlock after three kill objectives:
 * 50 kills passing the shared Internal Destruction check, 70 with Spider Lily Slice and 30 with
 * Final Resort. No objective is made to require another here. INSTANCE requires Saber trials 05
 * and 06, the same pair as trial 08.
 */
package net.talsario.cartaddon.quests.saber;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.saber.FinalResortAbility;
import net.talsario.cartaddon.abilities.saber.HiNoKagutsuchiNoEisuAbility;
import net.talsario.cartaddon.abilities.saber.SpiderLilySliceAbility;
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

public class SaberTrial07Quest extends Quest
{

	public SaberTrial07Quest(QuestId id)
	{
		super(id);
		// objective01 to 03 are assigned by their initializers before the constructor body runs,
		// so none is null here.
		this.addObjectives(this.objective01, this.objective02, this.objective03);
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	/**
	 * Always returns true, with no item cost.
	 */
	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(HiNoKagutsuchiNoEisuAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Hi no Kagutsuchi no Eisu", SaberTrial07Quest::new)
			.addRequirements(CartQuests.SABER_TRIAL_05, CartQuests.SABER_TRIAL_06)
			.build();
	
	/**
	 * Counts a kill only when Spider Lily Slice is both equipped and the ability named by the
	 * AbilityDamageSource. Any other damage source fails the instanceof test and is rejected
	 * without a cast.
	 */
	private static final KillEntityObjective.ICheckKill SPIDER_CHECK = (player, target, source) ->
	{
		IAbilityData props = AbilityDataCapability.get(player);
		SpiderLilySliceAbility ability = props.getEquippedAbility(SpiderLilySliceAbility.INSTANCE);
		
		return ability != null && (source instanceof AbilityDamageSource) && (((AbilityDamageSource) source).getAbilitySource().equals(SpiderLilySliceAbility.INSTANCE));
	};
	/**
	 * Same shape as SPIDER_CHECK but for Final Resort. SaberTrial06Quest holds an identical check
	 * of its own.
	 */
	private static final KillEntityObjective.ICheckKill RESORT_CHECK = (player, target, source) ->
	{
		IAbilityData props = AbilityDataCapability.get(player);
		FinalResortAbility ability = props.getEquippedAbility(FinalResortAbility.INSTANCE);
		
		return ability != null && (source instanceof AbilityDamageSource) && (((AbilityDamageSource) source).getAbilitySource().equals(FinalResortAbility.INSTANCE));
	};
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Spider Lily Slice", 70, SPIDER_CHECK);
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using Final Resort", 30, RESORT_CHECK);

}
