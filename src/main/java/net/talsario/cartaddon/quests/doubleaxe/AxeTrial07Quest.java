/*
 * Defines a quest that unlocks YasotakeruAbility for the player through the ability-data
 * capability once its three kill objectives are met. The QuestId in INSTANCE ties the quest name
 * to this constructor and requires CartQuests.AXE_TRIAL_06 first. The constructor registers the
 * objectives and sets giveReward as the completion event. The intersection cast to a serializable
 * ICompleting makes that method reference serializable. Kills are counted by predicates: a shared
 * Internal Destruction check, a critical hit while the axe check passes, and a local check for
 * Mountain Eater damage.
 */
package net.talsario.cartaddon.quests.doubleaxe;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.axestyle.MountainEaterAbility;
import net.talsario.cartaddon.abilities.axestyle.YasotakeruAbility;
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

public class AxeTrial07Quest extends Quest
{
    /**
     * Grants the unlock with the PROGRESSION kind and returns true unconditionally, since this
     * quest takes no items from the player.
     */
    public boolean giveReward(final PlayerEntity player)
    {	
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(YasotakeruAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Yasotakeru", AxeTrial07Quest::new)
			.addRequirements(CartQuests.AXE_TRIAL_06)
			.build();
	
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 25, 
			CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	/**
	 * The two checks are joined with and(), so a critical kill counts only if the axe check also
	 * passes.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies with critical hits using Axes", 30, 
			SharedKillChecks.CRITICAL_KILL_CHECK.and(CartSharedKillChecks.HAS_AXE));
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using Mountain Eater", 30,
			MOUNTAIN_EATER_KILL_CHECK);
			
	/**
	 * The equipped test comes first, so a Mountain Eater kill is rejected if MountainEaterAbility
	 * is not equipped. The instanceof test runs before the cast, so non-ability damage returns
	 * false instead of throwing.
	 */
	private static final KillEntityObjective.ICheckKill MOUNTAIN_EATER_KILL_CHECK = (player, target, source) ->
	{
		IAbilityData props = AbilityDataCapability.get(player);
		MountainEaterAbility ability = props.getEquippedAbility(MountainEaterAbility.INSTANCE);
		return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(MountainEaterAbility.INSTANCE);
	};
	
	public AxeTrial07Quest(QuestId questId)
	{
		super(questId);
		this.addObjectives(objective01, objective02, objective03);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
}
