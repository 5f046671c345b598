/*
 * Defines the seventh shield trial, gated on SHIELD_06, which unlocks Bulwark Stance. It pairs a
 * kill objective that reuses INTERNAL_DESTRUCTION_CHECK with a use-count objective that filters on
 * the ability core. A timed survival objective is added too, given 5000 where the second trial
 * gave 3000. None of the three declares a requirement on another, and completion runs giveReward,
 * which grants the ability.
 */
package net.talsario.cartaddon.quests.shield;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.shield.BulwarkStanceAbility;
import net.talsario.cartaddon.abilities.shield.SunShieldAbility;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedSurvivalObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.UseAbilityObjective;

public class ShieldTrial07Quest extends Quest
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Bulwark Stance", ShieldTrial07Quest::new).addRequirements(CartQuests.SHIELD_06).build();
	
	/**
	 * Same check and count of 50 as the first objective of the sixth trial.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	/**
	 * A use counts only when the ability's core equals SunShieldAbility.INSTANCE. The player
	 * argument is not checked.
	 */
	private Objective objective02 = new UseAbilityObjective("Use Sun Shield %s times", 30, (player, abl) -> abl.getCore().equals(SunShieldAbility.INSTANCE));
	private Objective objective03 = new TimedSurvivalObjective("Survive for %s seconds without getting hit", 5000);
	
	public ShieldTrial07Quest(QuestId id)
	{
		super(id);
		this.addObjectives(objective01, objective02, objective03);
		this.onCompleteEvent = this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(BulwarkStanceAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		// Always true, since no items are taken before the unlock.
		return true;
	}
	
}
