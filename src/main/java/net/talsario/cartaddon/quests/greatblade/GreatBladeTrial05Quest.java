/*
 * Defines the quest that unlocks VoidAscenderAbility and requires CartQuests.GREAT_BLADE_04. It
 * combines a timed kill objective, 50 sword kills and 8 Hollow Requital kills, with no requirement
 * set between them. The constructor adds the three objectives and sets giveReward as the
 * serializable completion event, which always returns true.
 */
package net.talsario.cartaddon.quests.greatblade;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.greatblade.HollowRequitalAbility;
import net.talsario.cartaddon.abilities.greatblade.VoidAscenderAbility;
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
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedKillEntityObjective;

public class GreatBladeTrial05Quest extends Quest
{
    public boolean giveReward(final PlayerEntity player)
    {	
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(VoidAscenderAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Void Ascender", GreatBladeTrial05Quest::new)
			.addRequirements(CartQuests.GREAT_BLADE_04)
			.build();
	
	/**
	 * The description has two placeholders and the constructor receives two numbers, so it reads
	 * as 10 kills within 20 seconds. Each kill must also pass HAS_SWORD.
	 */
	private Objective objective01 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds", 10, 20, 
			SharedKillChecks.HAS_SWORD);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using a sword", 50, 
			SharedKillChecks.HAS_SWORD);
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using Hollow Requital", 8,
			HOLLOW_KILL_CHECK);
			
	public GreatBladeTrial05Quest(QuestId questId)
	{
		super(questId);
		this.addObjectives(objective01, objective02, objective03);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
	
	/**
	 * Requires HollowRequitalAbility to be equipped and the killing damage to be an
	 * AbilityDamageSource naming it. Any other source, or the ability unequipped, gives false. The
	 * instanceof guard runs before the cast.
	 */
	private static final KillEntityObjective.ICheckKill HOLLOW_KILL_CHECK = (player, target, source) ->
	{
		IAbilityData props = AbilityDataCapability.get(player);
		HollowRequitalAbility ability = props.getEquippedAbility(HollowRequitalAbility.INSTANCE);
		return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(HollowRequitalAbility.INSTANCE);
	};
}
