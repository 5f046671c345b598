/*
 * Defines a quest with three kill tallies: 50 with Internal Destruction, 50 with Talon Rush and 25
 * empty-handed kills on airborne targets. Completing it unlocks Dragons Lawnmower. The constructor
 * adds the objectives and wires giveReward as the completion callback. INSTANCE requires trials 05
 * and 06 first.
 */
package net.talsario.cartaddon.quests.ryusoken;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.ryusoken.DragonsLawnMowerAbility;
import net.talsario.cartaddon.abilities.ryusoken.TalonRushAbility;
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

public class RyusokenTrial07Quest extends Quest 
{
	public RyusokenTrial07Quest(QuestId qid)
	{
		super(qid);
		this.addObjectives(objective01, objective02, objective03);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player) 
	{
		// No items are taken here, and the method returns true unconditionally once the callback
		// runs.
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(DragonsLawnMowerAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Dragons Lawnmower", RyusokenTrial07Quest::new)
			.addRequirements(CartQuests.RYUSOKEN_TRIAL_05, CartQuests.RYUSOKEN_TRIAL_06)
			.build();
	
	/**
	 * Looks only at the damage source, not at whether Talon Rush is equipped; the instanceof guard
	 * keeps the cast from failing on non-ability damage.
	 */
	private static final KillEntityObjective.ICheckKill TALON_RUSH_CHECK = (player, target, source) -> 
		source instanceof AbilityDamageSource && ((AbilityDamageSource)source).getAbilitySource().equals(TalonRushAbility.INSTANCE);
	
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Talon Rush", 50, TALON_RUSH_CHECK);
	/**
	 * Both shared checks are joined with and, so a kill counts only when the hand is empty and the
	 * target is airborne.
	 */
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using your fists while they're in air", 25, 
			SharedKillChecks.HAS_EMPTY_HAND.and(SharedKillChecks.AIRBORNE_ENEMY_CHECK));	
}
