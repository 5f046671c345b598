/*
 * Defines the sixth great blade trial, which lists CartQuests.GREAT_BLADE_05 as its requirement
 * and has three kill objectives: 50 kills through INTERNAL_DESTRUCTION_CHECK, 40 kills passing
 * MOON_KILL_CHECK, and 45 kills passing both the sword check and the Heavy Swing ability-source
 * check. The QuestId builder creates instances through the constructor reference. The constructor
 * registers the three objectives and routes completion to giveReward, which adds Void Shattering
 * Slash to the player's unlocked abilities as a progression unlock.
 */
package net.talsario.cartaddon.quests.greatblade;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.greatblade.BlackBladeCrescentMoonAbility;
import net.talsario.cartaddon.abilities.greatblade.HeavySwingAbility;
import net.talsario.cartaddon.abilities.greatblade.VoidShatteringSlashAbility;
import net.talsario.cartaddon.entities.projectiles.greatblade.CrescentMoon2Projectile;
import net.talsario.cartaddon.entities.projectiles.greatblade.CrescentMoonProjectile;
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

public class GreatBladeTrial06Quest extends Quest
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Void Shattering Slash", GreatBladeTrial06Quest::new)
			.addRequirements(CartQuests.GREAT_BLADE_05)
			.build();
	
	/**
	 * A kill counts when func_76364_f on the damage source is either crescent moon projectile, or
	 * when the source is an AbilityDamageSource from BlackBladeCrescentMoonAbility. A source whose
	 * func_76364_f is not a projectile fails both instanceof tests and falls through to the
	 * ability check.
	 */
	private static final KillEntityObjective.ICheckKill MOON_KILL_CHECK = (player, target, source) -> source.func_76364_f() instanceof CrescentMoonProjectile || source.func_76364_f() instanceof CrescentMoon2Projectile || (source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(BlackBladeCrescentMoonAbility.INSTANCE));
	/**
	 * None of the three objectives is given a requirement through addRequirement, unlike several
	 * of the Hasshoken trials.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Crescent Moon", 40, MOON_KILL_CHECK);
	/**
	 * The Heavy Swing check is HAS_SWORD chained through and with the ability-source check for
	 * HeavySwingAbility.INSTANCE.
	 */
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using Heavy Swing", 45, SharedKillChecks.HAS_SWORD.and(SharedKillChecks.checkAbilitySource(HeavySwingAbility.INSTANCE)));
	
	public GreatBladeTrial06Quest(QuestId id) 
	{
		super(id);
		this.addObjectives(this.objective01, this.objective02, this.objective03);
		
		// Casting the method reference to ICompleting & Serializable makes the resulting lambda
		// object serializable, under Java's rules for intersection-type casts. The handler stored
		// in onCompleteEvent can then be serialized.
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player) 
	{
		// The reward comes from fetching the player's ability capability and adding
		// VoidShatteringSlashAbility with the PROGRESSION unlock kind. No items are taken, so the
		// method returns true unconditionally.
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(VoidShatteringSlashAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
}
