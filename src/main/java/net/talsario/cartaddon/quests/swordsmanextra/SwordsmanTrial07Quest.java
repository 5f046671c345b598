/*
 * Defines a trial quest that unlocks Void Shattering Slash after kill counts with three specific
 * abilities. Two ability checks are local lambdas and one comes from CartSharedKillChecks. As in
 * the other trials, the constructor registers the objectives and the completion callback grants
 * the ability as a progression unlock.
 */
package net.talsario.cartaddon.quests.swordsmanextra;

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

public class SwordsmanTrial07Quest extends Quest 
{
	/**
	 * Gated behind trial 05, the same requirement the Steel Resolve trial uses.
	 */
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Void Shattering Slash", SwordsmanTrial07Quest::new)
			.addRequirements(CartQuests.SWORDSMAN_TRIAL_05)
			.build();
	
	public SwordsmanTrial07Quest(QuestId id) 
	{
		super(id);
		
		// The objective fields below are initialized once super(id) returns, before this line
		// runs, so none of them is null here.
		this.addObjectives(this.objective01, this.objective02, this.objective03);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player) 
	{
		IAbilityData props = AbilityDataCapability.get(player);
		// Always reports success after adding the unlock, since no failure path exists in this
		// method.
		props.addUnlockedAbility(VoidShatteringSlashAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
	// Counts kills by the Yakkodori projectile or by damage sourced from the Yakkodori ability
	private static final KillEntityObjective.ICheckKill YAKKODORI_KILL_CHECK = (player, target, source) -> 
	
			source.func_76364_f() instanceof ReworkedYakkodoriProjectile || 
			(source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(ReworkedYakkodoriAbility.INSTANCE));

	
	/**
	 * A kill counts only if the player has Shi Shishi Sonson equipped, so a null lookup rejects
	 * it. The damage must also be an AbilityDamageSource whose ability source equals that
	 * ability's INSTANCE. Equipping and damage source are checked separately.
	 */
	private static final KillEntityObjective.ICheckKill SHI_SHISHI_SONSON_KILL_CHECK = (player, target, source) -> {
		IAbilityData props = AbilityDataCapability.get(player);

		ReworkedShiShishiSonsonAbility ability = props.getEquippedAbility(ReworkedShiShishiSonsonAbility.INSTANCE);

		return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(ReworkedShiShishiSonsonAbility.INSTANCE);
	};

	/**
	 * Kill targets are 50, 40 and 70, counted by the Internal Destruction, Yakkodori and Shi
	 * Shishi Sonson checks.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Yakkodori", 40, YAKKODORI_KILL_CHECK);
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using Shi Shishi Sonson", 70, SHI_SHISHI_SONSON_KILL_CHECK);
}
