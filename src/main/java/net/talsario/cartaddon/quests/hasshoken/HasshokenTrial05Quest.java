/*
 * Defines the Ogi Focus trial, which lists CartQuests.HASSHOKEN_TRIAL_04 as a requirement. It has
 * three objectives with no requirements between them: obtain one sake bottle, kill 20 enemies
 * empty-handed, and kill 10 enemies that pass BUTO_KAITEN. On completion, giveReward takes the
 * sake bottle back and adds Ogi Focus as a progression unlock only if that removal succeeds.
 */
package net.talsario.cartaddon.quests.hasshoken;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.hasshoken.ButoKaitenAbility;
import net.talsario.cartaddon.abilities.hasshoken.OgiFocusAbility;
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
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class HasshokenTrial05Quest extends Quest
{
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Ogi Focus", HasshokenTrial05Quest::new)
			.addRequirements(CartQuests.HASSHOKEN_TRIAL_04)
			.build();
	
    /**
     * The objective fields are declared further down, but their initializers run right after
     * super(id), so addObjectives receives built objects. BUTO_KAITEN is static, so it is set even
     * earlier, at class initialization.
     */
    public HasshokenTrial05Quest(QuestId id) 
	{
    	super(id);
		this.addObjectives(this.objective01, this.objective02, this.objective03);
		
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}
    
	public boolean giveReward(PlayerEntity player) 
	{
		// One bottle is removed, matching objective01's count. A false result from removeQuestItem
		// ends the method before the ability is added.
		if(!this.removeQuestItem(player, ModItems.SAKE_BOTTLE.get(), 1))
			return false;
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(OgiFocusAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}

	/**
	 * A kill counts only when the player has ButoKaitenAbility equipped, meaning
	 * getEquippedAbility returns non-null. The damage source must also be an AbilityDamageSource
	 * whose ability source equals ButoKaitenAbility.INSTANCE. The null check runs first, so the
	 * source is never examined for a player without the ability equipped.
	 */
	private static final KillEntityObjective.ICheckKill BUTO_KAITEN = (player, target, source) -> {
		IAbilityData props = AbilityDataCapability.get(player);
		ButoKaitenAbility ability = props.getEquippedAbility(ButoKaitenAbility.INSTANCE);
		return ability != null && source instanceof AbilityDamageSource && (((AbilityDamageSource)source).getAbilitySource().equals(ButoKaitenAbility.INSTANCE));
	};
	private Objective objective01 = new ObtainItemObjective("Collect %s sake", 1, ModItems.SAKE_BOTTLE::get);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies with Fists", 20, SharedKillChecks.HAS_EMPTY_HAND);
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using Buto Kaiten", 10, BUTO_KAITEN);
}
