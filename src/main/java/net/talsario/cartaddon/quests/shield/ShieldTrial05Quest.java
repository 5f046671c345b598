/*
 * Defines the fifth shield trial, gated on SHIELD_04, which unlocks Shield Bash. The first
 * objective counts thirty kills through a custom check that looks up Shield Spin among the
 * player's equipped abilities and requires the damage source to be Wide Slash. The second counts
 * thirty-five kills that pass both the library's critical-kill check and HAS_SPEAR, and it is
 * added with the first as its requirement. giveReward grants the ability and returns true.
 */
package net.talsario.cartaddon.quests.shield;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.shield.ShieldBashAbility;
import net.talsario.cartaddon.abilities.shield.ShieldSpinAbility;
import net.talsario.cartaddon.abilities.trident.WideSlashAbility;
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
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class ShieldTrial05Quest extends Quest
{

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Shield Bash", ShieldTrial05Quest::new).addRequirements(CartQuests.SHIELD_04).build();
	private static final KillEntityObjective.ICheckKill WIDE_SLASH_KILL_CHECK = (player, target, source) -> 
	{
		IAbilityData props = AbilityDataCapability.get(player);
		ShieldSpinAbility ability = props.getEquippedAbility(ShieldSpinAbility.INSTANCE);

		// Returns false when Shield Spin is not equipped, when the source is not an ability damage
		// source, or when the ability source is anything other than WideSlashAbility.INSTANCE; the
		// instanceof test runs before the cast.
		return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(WideSlashAbility.INSTANCE);
	};
	
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Wide Slash", 30, WIDE_SLASH_KILL_CHECK);
	/**
	 * The and() combination means one kill must satisfy both the critical check and HAS_SPEAR to
	 * add to the count of 35.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using critical hits", 35, SharedKillChecks.CRITICAL_KILL_CHECK.and(CartSharedKillChecks.HAS_SPEAR)).addRequirement(objective01);
	public ShieldTrial05Quest(QuestId id)
	{
		super(id);
		this.addObjectives(objective01, objective02);
		this.onCompleteEvent = this::giveReward;
		
	}
	
	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ShieldBashAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
}
