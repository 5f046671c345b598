/*
 * Defines a quest that needs 64 of one item and 30 kills dealt by Dancing Dragon Slam, then
 * removes those 64 items and unlocks Talon Rush. The constructor registers both objectives and
 * hooks giveReward as the completion callback. INSTANCE binds the constructor to the id and makes
 * trials 03 and 04 prerequisites.
 */
package net.talsario.cartaddon.quests.ryusoken;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.ryusoken.DancingDragonSlamAbility;
import net.talsario.cartaddon.abilities.ryusoken.TalonRushAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class RyusokenTrial06Quest extends Quest 
{
	public RyusokenTrial06Quest(QuestId qid)
	{
		super(qid);
		// Instance field initializers run after super returns and before this line, so objective01
		// and objective02 are already built when they are added.
		this.addObjectives(objective01, objective02);
		// The intersection cast makes the method reference serializable as well as an ICompleting.
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player) 
	{
		// The item and count match objective01; if removal reports failure, the method returns
		// false before any ability is unlocked.
		if (!this.removeQuestItem(player, Items.field_221585_m, 64)) return false;
		
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(TalonRushAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Talon Rush", RyusokenTrial06Quest::new)
			.addRequirements(CartQuests.RYUSOKEN_TRIAL_03, CartQuests.RYUSOKEN_TRIAL_04)
			.build();
	
	private static final KillEntityObjective.ICheckKill DANCING_DRAGON_SLAM_CHECK = (player, target, source) -> 
	{
		IAbilityData props = AbilityDataCapability.get(player);
		DancingDragonSlamAbility ability = props.getEquippedAbility(DancingDragonSlamAbility.INSTANCE);
		
		// A kill counts only while the ability is equipped and the damage came from that same
		// ability; the instanceof test runs before the cast, so other damage yields false instead
		// of a ClassCastException.
		boolean hasDamageFrame = ability != null && source instanceof AbilityDamageSource 
				&& ((AbilityDamageSource)source).getAbilitySource().equals(DancingDragonSlamAbility.INSTANCE);
		return hasDamageFrame;
	};
	
	private Objective objective01 = new ObtainItemObjective("Collect %s Cobblestone", 64, () -> Items.field_221585_m);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Dancing Dragon Slam", 30, DANCING_DRAGON_SLAM_CHECK);
	
}
