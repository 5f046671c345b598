/*
 * Defines the trial quest that unlocks reworked Sanbyakurokuju Pound Ho, with ITTORYU_TRIAL_01
 * listed as its requirement. It builds two kill objectives from local ICheckKill lambdas. One
 * accepts either the reworked Yakkodori projectile or damage attributed to that ability. The other
 * accepts reworked Shi Shishi Sonson damage, and only while that ability is equipped. The
 * constructor registers both objectives and binds giveReward as the completion callback, and the
 * second objective lists the first as its requirement.
 */
package net.talsario.cartaddon.quests.ittoryu;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedSanbyakurokujuPoundHoAbility;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedShiShishiSonsonAbility;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedYakkodoriAbility;
import net.talsario.cartaddon.entities.projectiles.swordsmenextra.ReworkedYakkodoriProjectile;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;

public class IttoryuTrial03Quest extends Quest
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Sanbyakurokuju Pound Ho", IttoryuTrial03Quest::new)
			.addRequirements(CartQuests.ITTORYU_TRIAL_01).build();

	public IttoryuTrial03Quest(QuestId id) 
	{
		super(id);
		// The objective fields are initialized once super(id) returns, so both are set by the time
		// they are registered here.
		this.addObjectives(objective01, objective02);
		// The intersection cast makes the bound method reference serializable as well as an
		// ICompleting.
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	/**
	 * Adds reworked Sanbyakurokuju Pound Ho with the PROGRESSION unlock kind and always returns
	 * true.
	 */
	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ReworkedSanbyakurokujuPoundHoAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}

	
	/**
	 * A kill counts if the entity from func_76364_f is a reworked Yakkodori projectile, or if the
	 * damage is an AbilityDamageSource attributed to the reworked Yakkodori ability.
	 */
	private static final KillEntityObjective.ICheckKill YAKKODORI_KILL_CHECK = (player, target, source) ->
	{
		// The projectile test comes first, and the cast in the second branch is guarded by its own
		// instanceof.
		return source.func_76364_f() instanceof ReworkedYakkodoriProjectile
				|| (source instanceof AbilityDamageSource 
						&& ((AbilityDamageSource) source).getAbilitySource().equals(ReworkedYakkodoriAbility.INSTANCE));
	};
	
	/**
	 * A kill counts only if the player currently has reworked Shi Shishi Sonson equipped and the
	 * killing damage is an AbilityDamageSource attributed to that same ability.
	 */
	private static final KillEntityObjective.ICheckKill SHI_SHISHI_SONSON_KILL_CHECK = (player, target, source) ->
	{
		IAbilityData props = AbilityDataCapability.get(player);
		ReworkedShiShishiSonsonAbility ability = props.getEquippedAbility(ReworkedShiShishiSonsonAbility.INSTANCE);
		// When the ability is not equipped, ability is null, and the && chain returns false before
		// the damage source is examined.
		boolean hasDamageFrame = ability != null && source instanceof AbilityDamageSource 
				&& ((AbilityDamageSource) source).getAbilitySource().equals(ReworkedShiShishiSonsonAbility.INSTANCE);
		return hasDamageFrame;
	};
	
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Yakkodori", 15, YAKKODORI_KILL_CHECK);
	/**
	 * Needs 30 Shi Shishi Sonson kills, and objective01 (15 Yakkodori kills) is attached to it as
	 * a requirement through addRequirement.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Shi Shishi Sonson", 30, SHI_SHISHI_SONSON_KILL_CHECK).addRequirement(objective01);
}
