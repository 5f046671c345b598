/*
 * Defines the quest that unlocks BlackBladeCrescentMoonAbility and requires
 * CartQuests.GREAT_BLADE_02. It has two kill objectives: 30 Thousand Slices kills and 15 critical
 * kills with a sword held. Neither objective is given a requirement on the other. The constructor
 * adds them and sets giveReward as the serializable completion event, which always returns true.
 */
package net.talsario.cartaddon.quests.greatblade;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.greatblade.BlackBladeCrescentMoonAbility;
import net.talsario.cartaddon.abilities.greatblade.ThousandSlicesAbility;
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

public class GreatBladeTrial03Quest extends Quest
{
    public boolean giveReward(final PlayerEntity player)
    {	
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(BlackBladeCrescentMoonAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Crescent Moon", GreatBladeTrial03Quest::new)
			.addRequirements(CartQuests.GREAT_BLADE_02)
			.build();
	
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Thousand Slices", 30, 
			THOUSAND_SLICES_CHECK);
	/**
	 * Both the sword check and the critical-kill check must pass for the kill to count.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using critical hits", 15, 
			SharedKillChecks.HAS_SWORD.and(SharedKillChecks.CRITICAL_KILL_CHECK));
			
	public GreatBladeTrial03Quest(QuestId questId)
	{
		super(questId);
		this.addObjectives(objective01, objective02);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
	
	/**
	 * Rejects the kill unless ThousandSlicesAbility is currently equipped and the damage is an
	 * AbilityDamageSource whose ability source equals ThousandSlicesAbility.INSTANCE. The
	 * instanceof test precedes the cast, so any other damage returns false.
	 */
	private static final KillEntityObjective.ICheckKill THOUSAND_SLICES_CHECK = (player, target, source) ->
	{
		IAbilityData props = AbilityDataCapability.get(player);
		ThousandSlicesAbility ability = props.getEquippedAbility(ThousandSlicesAbility.INSTANCE);
		return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(ThousandSlicesAbility.INSTANCE);
	};
}
