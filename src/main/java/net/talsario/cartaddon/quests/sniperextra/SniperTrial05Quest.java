/*
 * Builds the fifth sniper trial quest, which needs SNIPER_TRIAL_04: collect three item stacks and
 * kill fifteen enemies with Tenryu Boshi. On completion, the collected items are removed and three
 * Midori Boshi abilities are unlocked. The constructor registers the objectives and hooks
 * giveReward up as the completion event. The counts removed in giveReward match the collection
 * objectives one for one.
 */
package net.talsario.cartaddon.quests.sniperextra;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.sniperextra.MidoriBoshiImpactWolfAbility;
import net.talsario.cartaddon.abilities.sniperextra.MidoriBoshiPlantusShurikenAbility;
import net.talsario.cartaddon.abilities.sniperextra.MidoriBoshiTakeJavreinAbility;
import net.talsario.cartaddon.abilities.sniperextra.TenryuBoshiAbility;
import net.talsario.cartaddon.entities.projectiles.sniperextra.TenryuBoshiProjectile;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class SniperTrial05Quest extends Quest
{
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Midori Boshi", SniperTrial05Quest::new)
			.addRequirements(CartQuests.SNIPER_TRIAL_04).build();
	
	/**
	 * A kill counts if the damage source's entity is a TenryuBoshiProjectile, or if the source is
	 * an AbilityDamageSource whose ability is TenryuBoshiAbility.INSTANCE. Because && binds
	 * tighter than ||, the cast runs only after the instanceof check has passed.
	 */
	private static final KillEntityObjective.ICheckKill TENRYU_BOSHI_KILL_CHECK = (player, target, source) ->
	{
		return source.func_76364_f() instanceof TenryuBoshiProjectile
				|| source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(TenryuBoshiAbility.INSTANCE);
	};
	
    private Objective objective01 = new ObtainItemObjective("Collect %s pop green", 30, () -> ModItems.POP_GREEN.get());
    
    private Objective objective02 = new ObtainItemObjective("Collect %s bamboo", 15, () -> Items.field_222068_kQ);
    
    private Objective objective03 = new ObtainItemObjective("Collect %s sugar cane", 15, () -> Items.field_222065_kN);
    
    /**
     * Unlike the kill objective in trial three, this one has no requirements, so kills can make
     * progress while items are still being collected.
     */
    private Objective objective04 = new KillEntityObjective("Kill %s enemies using Tenryu Boshi", 15, TENRYU_BOSHI_KILL_CHECK);

	public SniperTrial05Quest(QuestId id)
	{
		super(id);
		this.addObjectives(objective01, objective02, objective03, objective04);
		this.onCompleteEvent = this::giveReward;
	}

	private boolean giveReward(PlayerEntity player)
	{
		// Each removal returns false at the first failure, and earlier removals are not undone
		// here.
		if(!removeQuestItem(player, ModItems.POP_GREEN.get(), 30))
			return false;
		if(!removeQuestItem(player, Items.field_222068_kQ, 15))
			return false;
		if(!removeQuestItem(player, Items.field_222065_kN, 15))
			return false;
		
		// All three abilities are added with PROGRESSION only after every removal has succeeded.
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(MidoriBoshiTakeJavreinAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		props.addUnlockedAbility(MidoriBoshiPlantusShurikenAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		props.addUnlockedAbility(MidoriBoshiImpactWolfAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
}
