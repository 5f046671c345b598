/*
 * Defines the Bujaogen trial, which lists CartQuests.HASSHOKEN_TRIAL_02 as a requirement.
 * Collecting 30 of Items.field_151016_H is required by both other objectives: hitting 5 enemies
 * with Buto and killing 15 enemies with critical hits. Completion calls giveReward, which adds
 * Bujaogen as a progression unlock without taking any items.
 */
package net.talsario.cartaddon.quests.hasshoken;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.hasshoken.BujaogenAbility;
import net.talsario.cartaddon.abilities.hasshoken.ButoAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.HitEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedHitChecks;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class HasshokenTrial03Quest extends Quest 
{

	/**
	 * The objective fields are declared below, but Java runs every instance field initializer
	 * after super(id) returns and before the rest of this body. All three objectives are therefore
	 * already built when addObjectives receives them.
	 */
	public HasshokenTrial03Quest(QuestId id) 
	{
		super(id);
		this.addObjectives(this.objective01, this.objective02, this.objective03);
		
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}
		
	public boolean giveReward(PlayerEntity player) 
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(BujaogenAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}

	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Bujaogen", HasshokenTrial03Quest::new)
			.addRequirements(CartQuests.HASSHOKEN_TRIAL_02)
			.build();
	
	/**
	 * objective01 must stay declared above objective02 and objective03, because field initializers
	 * run in textual order and both later fields pass it to addRequirement.
	 */
	private Objective objective01 = new ObtainItemObjective("Collect %s gunpowder", 30, () -> Items.field_151016_H);
	/**
	 * This objective uses SharedHitChecks rather than SharedKillChecks, so it counts Buto hits,
	 * not kills.
	 */
	private Objective objective02 = new HitEntityObjective("Hit at least %s enemies using Buto", 5, SharedHitChecks.checkAbilitySource(ButoAbility.INSTANCE))
			.addRequirement(objective01);
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using critical hits", 15, SharedKillChecks.CRITICAL_KILL_CHECK)
			.addRequirement(objective01);

}
