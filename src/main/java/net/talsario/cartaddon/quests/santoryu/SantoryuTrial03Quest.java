/*
 * Quest that unlocks Hyakuhachi Pound Ho as a progression unlock and requires Santoryu trials 01
 * and 02 first. It needs 25 kills with Kokujo O Tatsumaki, the ability SantoryuTrial02Quest
 * grants, plus 5 sword kills of airborne enemies. Neither objective is gated on the other here.
 */
package net.talsario.cartaddon.quests.santoryu;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.santoryu.HyakuhachiPoundHoAbility;
import net.talsario.cartaddon.abilities.santoryu.KokujoOTatsumakiAbility;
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

public class SantoryuTrial03Quest extends Quest
{
	
	public SantoryuTrial03Quest(QuestId id)
	{
		super(id);
		this.addObjectives(this.objective01, this.objective02);
		// Both objective fields are initialized right after super(id), before this body runs.
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(HyakuhachiPoundHoAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Hyakuhachi Pound Ho", SantoryuTrial03Quest::new)
			.addRequirements(CartQuests.SANTORYU_TRIAL_01, CartQuests.SANTORYU_TRIAL_02)
			.build();
	
	/**
	 * Requires Kokujo O Tatsumaki to be equipped and to be the ability named by the
	 * AbilityDamageSource. Sword swings or other abilities fail the check even while it is
	 * equipped.
	 */
	private static final KillEntityObjective.ICheckKill KOKUJO_O_TATSUMAKI_KILL_CHECK = (player, target, source) ->
	{
		IAbilityData props = AbilityDataCapability.get(player);
		KokujoOTatsumakiAbility ability = props.getEquippedAbility(KokujoOTatsumakiAbility.INSTANCE);
		
		return ability != null && (source instanceof AbilityDamageSource) && (((AbilityDamageSource) source).getAbilitySource().equals(KokujoOTatsumakiAbility.INSTANCE));
	};
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Kokujo O Tatsumaki", 25, KOKUJO_O_TATSUMAKI_KILL_CHECK);
	/**
	 * The checks are joined with and, so a kill counts only when both shared checks accept it.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s airborne enemies using a sword", 5, SharedKillChecks.AIRBORNE_ENEMY_CHECK.and(SharedKillChecks.HAS_SWORD));

}
