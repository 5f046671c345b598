/*
 * Defines the third Black Leg trial quest, which becomes available after the second trial and asks
 * for hits and kicking kills with the addon's Extra Hachis and Concasse moves. The constructor
 * registers the two objective fields and installs giveReward as the completion callback. That
 * callback unlocks two course abilities in the player's ability capability.
 */
package net.talsario.cartaddon.quests.blacklegextra;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.blacklegextra.CartAntiMannerKickCourseAbility;
import net.talsario.cartaddon.abilities.blacklegextra.CartConcasseAbility;
import net.talsario.cartaddon.abilities.blacklegextra.CartExtraHachisAbility;
import net.talsario.cartaddon.abilities.blacklegextra.CartPartyTableKickCourseAbility;
import net.talsario.cartaddon.entities.projectiles.blacklegextra.IfritPoeleAFrireProjectile;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.projectiles.blackleg.ExtraHachisProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.blackleg.PoeleAFrireProjectile;
import xyz.pixelatedw.mineminenomi.quests.objectives.HitEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedHitEntityObjective;

public class CartBlackLegTrial03Quest extends Quest
{

	/**
	 * Instance field initializers run right after super(id) returns, so objective01 and
	 * objective02 already hold their objectives when addObjectives reads them.
	 */
	public CartBlackLegTrial03Quest(QuestId id)
	{
		super(id);
		
		this.addObjectives(this.objective01, this.objective02);
		// The intersection cast makes the method reference both an ICompleting and Serializable,
		// so the callback can be serialized with the quest.
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
	
	/**
	 * Looks up the player's ability data and adds both course abilities with the PROGRESSION
	 * unlock type; it always returns true.
	 */
	public boolean giveReward(PlayerEntity player)
    {
    	IAbilityData props = AbilityDataCapability.get(player);
    	props.addUnlockedAbility(CartAntiMannerKickCourseAbility.INSTANCE, AbilityUnlock.PROGRESSION);
    	props.addUnlockedAbility(CartPartyTableKickCourseAbility.INSTANCE, AbilityUnlock.PROGRESSION);
    	
    	return true;
    }
	
	/**
	 * The builder pairs the quest title with a constructor reference, and the requirement makes
	 * trial 02 a prerequisite for this quest.
	 */
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Courses", CartBlackLegTrial03Quest::new).addRequirements(CartQuests.BLACKLEG_TRIAL_02).build();
	
	// Counts hits from the fire pan projectiles, Extra Hachis projectiles or the Extra Hachis ability itself
	private static final HitEntityObjective.ICheckHit EXTRA_HACHIS_HIT_CHECK = (player, target, source, amount) -> 
	{
		// instanceof is false when func_76364_f() returns null, so such sources fall through to
		// the ability check; && binds before ||, so the cast runs only on an AbilityDamageSource.
		return source.func_76364_f() instanceof IfritPoeleAFrireProjectile
			|| source.func_76364_f() instanceof PoeleAFrireProjectile
			|| source.func_76364_f() instanceof ExtraHachisProjectile
			|| source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(CartExtraHachisAbility.INSTANCE);
	};
	/**
	 * Uses the shared hit check above, so a hit counts if it comes from either fire pan
	 * projectile, an Extra Hachis projectile, or the Extra Hachis ability itself.
	 */
	private Objective objective01 = new TimedHitEntityObjective("Hit %s enemies using Extra Hachis at the same time", 3, 3, EXTRA_HACHIS_HIT_CHECK);
	/**
	 * The two checks are joined with and, so a kill counts only when it is a kick and its ability
	 * source is the addon's Concasse.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Concasse", 10, SharedKillChecks.IS_KICKING.and(SharedKillChecks.checkAbilitySource(CartConcasseAbility.INSTANCE)));
	
}
