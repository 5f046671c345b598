/*
 * Defines the quest that unlocks HollowRequitalAbility and requires CartQuests.GREAT_BLADE_03. It
 * sets 30 Crescent Moon kills, counted by MOON_KILL_CHECK, and 30 sword kills that are made to
 * depend on the first objective. The constructor adds both and sets giveReward as the serializable
 * completion event.
 */
package net.talsario.cartaddon.quests.greatblade;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.greatblade.BlackBladeCrescentMoonAbility;
import net.talsario.cartaddon.abilities.greatblade.HollowRequitalAbility;
import net.talsario.cartaddon.entities.projectiles.greatblade.CrescentMoon2Projectile;
import net.talsario.cartaddon.entities.projectiles.greatblade.CrescentMoonProjectile;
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

public class GreatBladeTrial04Quest extends Quest
{
    /**
     * Returns true after the PROGRESSION unlock; no items are consumed.
     */
    public boolean giveReward(final PlayerEntity player)
    {	
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(HollowRequitalAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Hollow Requital", GreatBladeTrial04Quest::new)
			.addRequirements(CartQuests.GREAT_BLADE_03)
			.build();
	
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Crescent Moon", 30, 
			MOON_KILL_CHECK);
	/**
	 * objective01 is declared above, and field initializers run in textual order, so the
	 * requirement refers to the already-built objective.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using a sword", 30, 
			SharedKillChecks.HAS_SWORD).addRequirement(objective01);
			
	public GreatBladeTrial04Quest(QuestId questId)
	{
		super(questId);
		this.addObjectives(objective01, objective02);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
	
	/**
	 * Three ways to count: the entity from func_76364_f is either crescent moon projectile, or the
	 * source is an AbilityDamageSource naming BlackBladeCrescentMoonAbility. Unlike the other
	 * checks, it never asks whether the ability is equipped.
	 */
	private static final KillEntityObjective.ICheckKill MOON_KILL_CHECK = (player, target, source) -> source.func_76364_f() instanceof CrescentMoonProjectile ||
			source.func_76364_f() instanceof CrescentMoon2Projectile ||
			(source instanceof AbilityDamageSource && ((AbilityDamageSource)source).getAbilitySource().equals(BlackBladeCrescentMoonAbility.INSTANCE));
}
