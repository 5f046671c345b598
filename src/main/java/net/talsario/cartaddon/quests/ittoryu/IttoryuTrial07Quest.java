/*
 * Defines the trial quest that unlocks Void Shattering Slash, with SWORDSMAN_TRIAL_05 listed as
 * its requirement, the same requirement as IttoryuTrial06Quest. The constructor registers three
 * kill objectives and binds giveReward as the completion callback. Internal Destruction kills use
 * the shared check. Reworked Yakkodori and Shi Shishi Sonson kills use local lambdas that match
 * those in IttoryuTrial03Quest. Their counts are higher, and no objective is made a requirement of
 * another.
 */
package net.talsario.cartaddon.quests.ittoryu;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.greatblade.VoidShatteringSlashAbility;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedShiShishiSonsonAbility;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedYakkodoriAbility;
import net.talsario.cartaddon.entities.projectiles.swordsmenextra.ReworkedYakkodoriProjectile;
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

public class IttoryuTrial07Quest extends Quest
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Void Shattering Slash", IttoryuTrial07Quest::new)
			.addRequirements(CartQuests.SWORDSMAN_TRIAL_05).build();
	
	public IttoryuTrial07Quest(QuestId id)
	{
		super(id);
		// The objective fields are initialized right after super(id) returns, so all three are set
		// when registered here.
		this.addObjectives(objective01, objective02, objective03);
		// The intersection cast makes the bound giveReward reference serializable as well as an
		// ICompleting.
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	/**
	 * Adds Void Shattering Slash with the PROGRESSION unlock kind and always returns true.
	 */
	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(VoidShatteringSlashAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
	/**
	 * Same logic as the check in IttoryuTrial03Quest, but kept as a separate copy, so changing one
	 * does not change the other. A kill counts if the func_76364_f entity is a reworked Yakkodori
	 * projectile or the ability source is reworked Yakkodori.
	 */
	private static final KillEntityObjective.ICheckKill YAKKODORI_KILL_CHECK = (player, target, source) ->
	{
		// A projectile kill counts even when the source is not an AbilityDamageSource, because
		// either branch alone is enough.
		return source.func_76364_f() instanceof ReworkedYakkodoriProjectile
				|| (source instanceof AbilityDamageSource 
						&& ((AbilityDamageSource) source).getAbilitySource().equals(ReworkedYakkodoriAbility.INSTANCE));
	};
	
	/**
	 * Counts a kill only while reworked Shi Shishi Sonson is equipped and the killing damage is an
	 * AbilityDamageSource attributed to it. This is the same rule as the copy in
	 * IttoryuTrial03Quest.
	 */
	private static final KillEntityObjective.ICheckKill SHI_SHISHI_SONSON_KILL_CHECK = (player, target, source) ->
	{
		IAbilityData props = AbilityDataCapability.get(player);
		ReworkedShiShishiSonsonAbility ability = props.getEquippedAbility(ReworkedShiShishiSonsonAbility.INSTANCE);
		// A null ability, meaning the ability is not equipped, makes the && chain return false
		// before the source is cast.
		boolean hasDamageFrame = ability != null && source instanceof AbilityDamageSource 
				&& ((AbilityDamageSource) source).getAbilitySource().equals(ReworkedShiShishiSonsonAbility.INSTANCE);
		return hasDamageFrame;
	};
	
	/**
	 * Uses the same check and the same count of 50 as the first objective of
	 * HasshokenTrial08Quest.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, 
			CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	
	/**
	 * Needs 40 Yakkodori kills, against 15 in IttoryuTrial03Quest.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Yakkodori", 40, 
			YAKKODORI_KILL_CHECK);
	
	/**
	 * Needs 70 kills, against 30 in IttoryuTrial03Quest, and unlike that quest no addRequirement
	 * links this objective to the Yakkodori one.
	 */
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using Shi Shishi Sonson", 70, 
			SHI_SHISHI_SONSON_KILL_CHECK);
}
