/*
 * Defines the quest that unlocks FutenrakuAbility after three kill counts: 40 Internal Destruction
 * kills via the shared check, then 50 Tyrant Cleave kills and 30 Sky Splitter kills via local
 * checks. It requires CartQuests.AXE_TRIAL_07, and the constructor registers the objectives and
 * sets giveReward as the serializable completion event. The two local checks follow one pattern.
 * Each reads the player's ability data and requires the ability to be equipped. It then requires
 * the damage source to be an AbilityDamageSource naming that same ability.
 */
package net.talsario.cartaddon.quests.doubleaxe;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.axestyle.FutenrakuAbility;
import net.talsario.cartaddon.abilities.axestyle.SkySplitterAbility;
import net.talsario.cartaddon.abilities.axestyle.TyrantCleaveAbility;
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

public class AxeTrial08Quest extends Quest
{
    /**
     * Returns true unconditionally after adding the PROGRESSION unlock, with nothing checked or
     * removed first.
     */
    public boolean giveReward(final PlayerEntity player)
    {	
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(FutenrakuAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Futenraku", AxeTrial08Quest::new)
			.addRequirements(CartQuests.AXE_TRIAL_07)
			.build();

	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 40, 
			CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Tyrant Cleave", 50,
			TYRANTCLEAVE_CHECK);
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using Sky Splitter", 30,
			SKYSPLITTER_CHECK);
			
	/**
	 * Both conditions must hold. getEquippedAbility must return a non-null TyrantCleaveAbility,
	 * and the source must be an AbilityDamageSource whose ability source equals its INSTANCE. A
	 * kill by another ability, or made while Tyrant Cleave is unequipped, returns false.
	 */
	private static final KillEntityObjective.ICheckKill TYRANTCLEAVE_CHECK = (player, target, source) ->
	{
		IAbilityData props = AbilityDataCapability.get(player);
		TyrantCleaveAbility ability = props.getEquippedAbility(TyrantCleaveAbility.INSTANCE);
		return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(TyrantCleaveAbility.INSTANCE);
	};
	
	/**
	 * Same logic as TYRANTCLEAVE_CHECK, keyed to SkySplitterAbility. The instanceof test guards
	 * the cast, so plain weapon or environmental damage yields false rather than a
	 * ClassCastException.
	 */
	private static final KillEntityObjective.ICheckKill SKYSPLITTER_CHECK = (player, target, source) ->
	{
		IAbilityData props = AbilityDataCapability.get(player);
		SkySplitterAbility ability = props.getEquippedAbility(SkySplitterAbility.INSTANCE);
		return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(SkySplitterAbility.INSTANCE);
	};
	
	public AxeTrial08Quest(QuestId questId)
	{
		super(questId);
		this.addObjectives(objective01, objective02, objective03);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
}
