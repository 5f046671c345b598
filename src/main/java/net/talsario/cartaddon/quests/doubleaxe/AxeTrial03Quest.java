/*
 * Defines the third axe trial, which requires AXE_TRIAL_02: using Reversal, the ability that trial
 * unlocks, 20 times completes it and unlocks Berserk.
 */
package net.talsario.cartaddon.quests.doubleaxe;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.axestyle.BerserkAbility;
import net.talsario.cartaddon.abilities.axestyle.ReversalAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.UseAbilityObjective;

public class AxeTrial03Quest extends Quest
{
	public AxeTrial03Quest(QuestId questId)
	{
		super(questId);

		// The single objective field is already initialized here, because field initializers run
		// once super returns.
		this.addObjectives(this.objective01);

		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		// There is no item cost, so the reward cannot fail and always returns true.
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(BerserkAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Berserk", AxeTrial03Quest::new).addRequirements(CartQuests.AXE_TRIAL_02).build();

    /**
     * Each ability use is matched by comparing its core to the Reversal instance, and uses of any
     * other ability leave the count unchanged.
     */
    private Objective objective01 = new UseAbilityObjective("Use Reversal %s times", 20, (player, abl) -> abl.getCore().equals(ReversalAbility.INSTANCE));
}
