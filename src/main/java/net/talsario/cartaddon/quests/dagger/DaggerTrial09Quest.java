/*
 * Defines the ninth dagger trial, which is gated on DAGGER_TRIAL_07. The player must use Venom
 * Needle 30 times and kill 30 enemies with Final Execution, the ability that Trial 08 unlocks.
 * Completing it unlocks Shadow Stalk as a progression ability. The objectives are instance fields
 * registered in the constructor, and the kill check is a static lambda that inspects the damage
 * source.
 */
package net.talsario.cartaddon.quests.dagger;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.dagger.FinalExecutionAbility;
import net.talsario.cartaddon.abilities.dagger.ShadowStalkAbility;
import net.talsario.cartaddon.abilities.dagger.VenomNeedleAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.UseAbilityObjective;

public class DaggerTrial09Quest extends Quest
{
	public DaggerTrial09Quest(QuestId questId)
	{
		super(questId);

		// Both objective fields are already initialized at this point, because field initializers
		// run as soon as super returns.
		this.addObjectives(this.objective01, this.objective02);

		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ShadowStalkAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Shadow Stalk", DaggerTrial09Quest::new).addRequirements(CartQuests.DAGGER_TRIAL_07).build();

    /**
     * The predicate compares each used ability's core against the Venom Needle instance, so only
     * that ability's uses add to the count of 30.
     */
    private Objective objective01 = new UseAbilityObjective("Use Venom Needle %s times", 30, (player, abl) -> abl.getCore().equals(VenomNeedleAbility.INSTANCE));
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Final Execution", 30, FINAL_EXECUTION_CHECK);

	private static final KillEntityObjective.ICheckKill FINAL_EXECUTION_CHECK = (player, target, source) -> {
		// The instanceof test keeps the cast from failing on non-ability sources; no
		// equipped-ability check is made, so the damage source alone decides.
		return source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(FinalExecutionAbility.INSTANCE);
	};
}
