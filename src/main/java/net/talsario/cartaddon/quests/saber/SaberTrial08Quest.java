/*
 * Quest that unlocks NewDivineDepartureAbility as a progression unlock after three kill
 * objectives: 50 kills passing the shared Internal Destruction check, 50 with Wild Fury and 20
 * with Wild Gambit. The constructor registers the objectives and sets giveReward as the completion
 * callback. INSTANCE requires Saber trials 05 and 06, the same prerequisites as trial 07.
 */
package net.talsario.cartaddon.quests.saber;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.saber.NewDivineDepartureAbility;
import net.talsario.cartaddon.abilities.saber.WildFuryAbility;
import net.talsario.cartaddon.abilities.saber.WildGambitAbility;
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

public class SaberTrial08Quest extends Quest
{

	public SaberTrial08Quest(QuestId id)
	{
		super(id);
		this.addObjectives(this.objective01, this.objective02, this.objective03);
		// Casting to ICompleting & Serializable makes the method reference serializable as well as
		// callable on completion.
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(NewDivineDepartureAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Divine Departure", SaberTrial08Quest::new)
			.addRequirements(CartQuests.SABER_TRIAL_05, CartQuests.SABER_TRIAL_06)
			.build();
	
	/**
	 * Accepts a kill only when Wild Fury is equipped and the killing damage is an
	 * AbilityDamageSource naming Wild Fury. Having it equipped while killing by other means does
	 * not count.
	 */
	private static final KillEntityObjective.ICheckKill WILD_FURY_CHECK = (player, target, source) ->
	{
		IAbilityData props = AbilityDataCapability.get(player);
		WildFuryAbility ability = props.getEquippedAbility(WildFuryAbility.INSTANCE);
		
		return ability != null && (source instanceof AbilityDamageSource) && (((AbilityDamageSource) source).getAbilitySource().equals(WildFuryAbility.INSTANCE));
	};
	/**
	 * Mirrors WILD_FURY_CHECK for Wild Gambit, whose objective needs only 20 kills.
	 */
	private static final KillEntityObjective.ICheckKill WILD_GAMBIT_CHECK = (player, target, source) ->
	{
		IAbilityData props = AbilityDataCapability.get(player);
		WildGambitAbility ability = props.getEquippedAbility(WildGambitAbility.INSTANCE);
		
		return ability != null && (source instanceof AbilityDamageSource) && (((AbilityDamageSource) source).getAbilitySource().equals(WildGambitAbility.INSTANCE));
	};
	/**
	 * Reuses the shared check from CartSharedKillChecks, as SaberTrial07Quest does with the same
	 * count of 50.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Wild Fury", 50, WILD_FURY_CHECK);
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using Wild Gambit", 20, WILD_GAMBIT_CHECK);

}
