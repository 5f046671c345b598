/*
 * Defines the sixth shield trial, gated on SHIELD_05, which unlocks Brain Splitter. Its three kill
 * objectives are added with no requirements between them. They are fifty kills passing
 * INTERNAL_DESTRUCTION_CHECK, fifty Shield Bash kills through the local VAULT_CHECK, and twelve
 * kills that pass both the airborne check and HAS_SPEAR. giveReward grants the ability and returns
 * true.
 */
package net.talsario.cartaddon.quests.shield;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.shield.BrainSplitterAbility;
import net.talsario.cartaddon.abilities.shield.ShieldBashAbility;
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

public class ShieldTrial06Quest extends Quest
{

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Brain Splitter", ShieldTrial06Quest::new).addRequirements(CartQuests.SHIELD_05).build();
	/**
	 * Counts a kill only while ShieldBashAbility is equipped and the damage source is
	 * ShieldBashAbility. Both must hold.
	 */
	private static final KillEntityObjective.ICheckKill VAULT_CHECK = (player, target, source) -> 
	{
		IAbilityData props = AbilityDataCapability.get(player);
		ShieldBashAbility ability = props.getEquippedAbility(ShieldBashAbility.INSTANCE);

		// Thanks to && short-circuiting, a source that is not an AbilityDamageSource returns false
		// before the cast is reached.
		return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(ShieldBashAbility.INSTANCE);
	};
	
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Shield Bash", 50, VAULT_CHECK);
	/**
	 * and() joins the two checks, so a single kill must satisfy both the airborne test and
	 * HAS_SPEAR to count toward 12.
	 */
	private Objective objective03 = new KillEntityObjective("Kill %s enemies while they're in air", 12, SharedKillChecks.AIRBORNE_ENEMY_CHECK.and(CartSharedKillChecks.HAS_SPEAR));

	public ShieldTrial06Quest(QuestId id)
	{
		super(id);
		// None of these objectives calls addRequirement, unlike those in the first, third and
		// fifth trials.
		this.addObjectives(objective01, objective02, objective03);
		this.onCompleteEvent = this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(BrainSplitterAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
}
