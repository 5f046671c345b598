/*
 * Quest that, once both kill objectives are met, unlocks Dawnbreaker Dash as a progression unlock
 * through giveReward. INSTANCE holds the constructor reference and requires Saber trials 03 and
 * 04. The second objective, sword kills, is gated behind the first, Final Resort kills.
 */
package net.talsario.cartaddon.quests.saber;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.saber.DawnbreakerDashAbility;
import net.talsario.cartaddon.abilities.saber.FinalResortAbility;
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

public class SaberTrial06Quest extends Quest
{

	public SaberTrial06Quest(QuestId id)
	{
		super(id);
		// Instance field initializers run right after super(id), so both objectives already exist
		// here even though they are declared further down.
		this.addObjectives(this.objective01, this.objective02);
		// The intersection cast makes the resulting lambda also implement Serializable.
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(DawnbreakerDashAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Dawnbreaker Dash", SaberTrial06Quest::new)
			.addRequirements(CartQuests.SABER_TRIAL_03, CartQuests.SABER_TRIAL_04)
			.build();
	
	/**
	 * A kill counts only if Final Resort is equipped and the killing source is an
	 * AbilityDamageSource whose ability is Final Resort. The instanceof test short-circuits before
	 * the cast, so other damage sources return false instead of throwing.
	 */
	private static final KillEntityObjective.ICheckKill FINAL_RESORT_KILL_CHECK = (player, target, source) ->
	{
		IAbilityData props = AbilityDataCapability.get(player);
		FinalResortAbility ability = props.getEquippedAbility(FinalResortAbility.INSTANCE);
		
		return ability != null && (source instanceof AbilityDamageSource) && (((AbilityDamageSource) source).getAbilitySource().equals(FinalResortAbility.INSTANCE));
	};
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Final Resort", 30, FINAL_RESORT_KILL_CHECK);
	/**
	 * Using objective01 by its simple name here compiles only because it is declared above this
	 * field.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using a sword", 25, SharedKillChecks.HAS_SWORD).addRequirement(objective01);

}
