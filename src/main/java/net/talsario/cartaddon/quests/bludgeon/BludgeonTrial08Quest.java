/*
 * Defines a three-objective trial quest whose completion unlocks Shinsoku Hakujaku for the player.
 * Each objective counts kills through its own check: a shared Internal Destruction check and two
 * local checks, one for Kundali Dragon Swarm and one for Ragnaraku. The static INSTANCE id
 * registers the constructor and puts the quest behind the sixth bludgeon trial.
 */
package net.talsario.cartaddon.quests.bludgeon;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.bludgeon.ConquerorOfThreeWorldsRagnarakuAbility;
import net.talsario.cartaddon.abilities.bludgeon.KundaliDragonSwarmAbility;
import net.talsario.cartaddon.abilities.bludgeon.ShinsokuHakujakuAbility;
import net.talsario.cartaddon.entities.projectiles.bludgeon.KundaliDragonSwarmProjectile;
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

public class BludgeonTrial08Quest extends Quest {
	
	public BludgeonTrial08Quest(QuestId id) {
		super(id);
		
		// Instance field initializers run after super(id) returns and before this line, so the
		// three objective fields are already built when they are added here.
		this.addObjectives(objective01, objective02, objective03);
		// The intersection cast makes the method reference both an ICompleting and Serializable,
		// and routes quest completion to giveReward.
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}
	
	/**
	 * Fetches the player's ability capability, adds Shinsoku Hakujaku as a progression unlock, and
	 * returns true in every case.
	 */
	public boolean giveReward(PlayerEntity player) {
		IAbilityData props = AbilityDataCapability.get(player);
		
		props.addUnlockedAbility(ShinsokuHakujakuAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Shinsoku Hakujaku", BludgeonTrial08Quest::new)
			.addRequirements(CartQuests.BLUDGEON_TRIAL_06).build();
	
	/**
	 * A kill counts if the source's func_76364_f() is a KundaliDragonSwarmProjectile, or if the
	 * source is an AbilityDamageSource whose ability is KundaliDragonSwarmAbility. The instanceof
	 * test runs before the cast, so other source types fail the check without an exception.
	 */
	private static final KillEntityObjective.ICheckKill KUNDALI_DRAGON_SWARM_CHECK = (player, target, source) -> 
		source.func_76364_f() instanceof KundaliDragonSwarmProjectile || 
		(source instanceof AbilityDamageSource &&
			((AbilityDamageSource) source).getAbilitySource().equals(KundaliDragonSwarmAbility.INSTANCE));
	
	private static final KillEntityObjective.ICheckKill RAGARAKU_CHECK = (player, target, source) -> {
		
		IAbilityData props = AbilityDataCapability.get(player);
		ConquerorOfThreeWorldsRagnarakuAbility ability = props.getEquippedAbility(ConquerorOfThreeWorldsRagnarakuAbility.INSTANCE);
	    // A kill counts only while the player has Ragnaraku equipped and the source is an
	    // AbilityDamageSource from that ability. When the equipped lookup returns null, && stops
	    // before the source is examined.
	    boolean hasDamageFrame = (ability != null) && (source instanceof AbilityDamageSource &&
	    	    ((AbilityDamageSource) source).getAbilitySource().equals(ConquerorOfThreeWorldsRagnarakuAbility.INSTANCE));
	    
		return hasDamageFrame;
	};

	/**
	 * The three objectives need 50, 40 and 30 qualifying kills.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Kundali Dragon Storm", 40, KUNDALI_DRAGON_SWARM_CHECK);
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using Conqueror of Three Worlds Ragnaraku", 30, RAGARAKU_CHECK);
	
}
