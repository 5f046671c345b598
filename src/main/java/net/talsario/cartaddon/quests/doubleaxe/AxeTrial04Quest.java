/*
 * Defines the fourth axe trial, which requires AXE_TRIAL_03. A timed kill streak with axes plus 15
 * uses of Berserk, the ability the previous trial unlocks, together unlock Sky Splitter. No items
 * are taken.
 */
package net.talsario.cartaddon.quests.doubleaxe;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.axestyle.BerserkAbility;
import net.talsario.cartaddon.abilities.axestyle.SkySplitterAbility;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedKillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.UseAbilityObjective;

public class AxeTrial04Quest extends Quest
{
	public AxeTrial04Quest(QuestId questId)
	{
		super(questId);

		this.addObjectives(this.objective01, this.objective02);

		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(SkySplitterAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Sky Splitter", AxeTrial04Quest::new).addRequirements(CartQuests.AXE_TRIAL_03).build();

	/**
	 * The numbers 3 and 5 line up with the description's two %s slots, kills then seconds, and
	 * each counted kill must pass HAS_AXE.
	 */
	private Objective objective01 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds using a axe", 3, 5, CartSharedKillChecks.HAS_AXE);
    /**
     * Only uses whose core equals the Berserk instance count toward the 15.
     */
    private Objective objective02 = new UseAbilityObjective("Use Berserk %s times", 15, (player, abl) -> abl.getCore().equals(BerserkAbility.INSTANCE));
}
