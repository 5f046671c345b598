/*
 * Defines the first Hasshoken trial, which has no quest requirements and two kill objectives of 20
 * each. One counts empty-handed kills, and the other counts sword kills and is declared as
 * requiring the first. On completion, giveReward adds Buto to the player's unlocked abilities as a
 * progression unlock.
 */
package net.talsario.cartaddon.quests.hasshoken;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.hasshoken.ButoAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class HasshokenTrial01Quest extends Quest 
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Buto", HasshokenTrial01Quest::new).build();
	
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using your fists", 20, SharedKillChecks.HAS_EMPTY_HAND);
	/**
	 * objective01 is declared on the line above, so Java has already initialized it when this
	 * initializer passes it to addRequirement. Swapping the two declarations would pass null.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using a sword", 20, SharedKillChecks.HAS_SWORD)
			.addRequirement(objective01);
	
	public HasshokenTrial01Quest(QuestId id) 
	{
		super(id);
		this.addObjectives(this.objective01, this.objective02);
		
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player) 
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ButoAbility.INSTANCE, AbilityUnlock.PROGRESSION);

		return true;
	}
	
}
