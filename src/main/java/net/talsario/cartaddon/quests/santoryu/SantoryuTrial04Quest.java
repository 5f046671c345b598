/*
 * Quest that unlocks Tora Gari as a progression unlock and requires Santoryu trials 01 and 02. One
 * objective is a timed burst of sword kills, and the other is 30 kills with Oni Giri, the ability
 * SantoryuTrial01Quest grants. No requirement orders the two.
 */
package net.talsario.cartaddon.quests.santoryu;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.santoryu.OniGiriAbility;
import net.talsario.cartaddon.abilities.santoryu.ToraGariAbility;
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
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedKillEntityObjective;

public class SantoryuTrial04Quest extends Quest
{
	
	public SantoryuTrial04Quest(QuestId id)
	{
		super(id);
		this.addObjectives(this.objective01, this.objective02);
		// Registers giveReward as a serializable completion callback through the intersection
		// cast.
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	/**
	 * Always returns true, so completion needs no item.
	 */
	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ToraGariAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Tora Gari", SantoryuTrial04Quest::new)
			.addRequirements(CartQuests.SANTORYU_TRIAL_01, CartQuests.SANTORYU_TRIAL_02)
			.build();
	
	/**
	 * Only kills whose AbilityDamageSource names Oni Giri count, and only while Oni Giri is
	 * equipped. The instanceof guard keeps the cast from running on other sources.
	 */
	private static final KillEntityObjective.ICheckKill ONI_GIRI_CHECK = (player, target, source) ->
	{
		IAbilityData props = AbilityDataCapability.get(player);
		OniGiriAbility ability = props.getEquippedAbility(OniGiriAbility.INSTANCE);
		
		return ability != null && (source instanceof AbilityDamageSource) && (((AbilityDamageSource) source).getAbilitySource().equals(OniGiriAbility.INSTANCE));
	};
	/**
	 * The 3 and 5 follow the order of the two %s slots in the text: 3 enemies, then 5 seconds.
	 */
	private Objective objective01 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds using a sword", 3, 5, SharedKillChecks.HAS_SWORD);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Oni Giri", 30, ONI_GIRI_CHECK);

}
