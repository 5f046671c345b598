/*
 * Defines the third shield trial, gated on SHIELD_02, which rewards Shield Throw. The first
 * objective counts twenty kills dealt by Rim Sweep itself, through a custom check that reads the
 * killer's ability data on every kill. The second objective, thirty kills that pass HAS_SHIELD, is
 * added with the first as its requirement. Completion runs giveReward, which unlocks the ability
 * and returns true without removing any items.
 */
package net.talsario.cartaddon.quests.shield;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.shield.RimSweepAbility;
import net.talsario.cartaddon.abilities.shield.ShieldThrowAbility;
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

public class ShieldTrial03Quest extends Quest
{

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Shield Throw", ShieldTrial03Quest::new).addRequirements(CartQuests.SHIELD_02).build();
	/**
	 * A kill counts only when RimSweepAbility is equipped and the killing damage came from that
	 * same ability. Plain melee and other abilities return false.
	 */
	private static final KillEntityObjective.ICheckKill VAULT_KILL_CHECK = (player, target, source) -> 
	{
		// Ability data is fetched on each kill check, so the result reflects what is equipped at
		// the moment of the kill, not when the quest began.
		IAbilityData props = AbilityDataCapability.get(player);
		RimSweepAbility ability = props.getEquippedAbility(RimSweepAbility.INSTANCE);

		// The instanceof test guards the cast; because && short-circuits, a source that is not an
		// ability damage source gives false before getAbilitySource is called.
		return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(RimSweepAbility.INSTANCE);
	};
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Rim Sweep", 20, VAULT_KILL_CHECK);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using a Shield", 30, CartSharedKillChecks.HAS_SHIELD).addRequirement(objective01);

	public ShieldTrial03Quest(QuestId id)
	{
		super(id);
		this.addObjectives(objective01, objective02);
		this.onCompleteEvent = this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player) 
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ShieldThrowAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
}
