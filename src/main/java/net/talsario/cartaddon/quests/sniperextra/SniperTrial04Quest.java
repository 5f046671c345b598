/*
 * Builds the fourth sniper trial quest, which needs SNIPER_TRIAL_03: obtain a bow whose
 * enchantment level is over 1, collect 64 of one item, then hit ten spawned targets. objective03
 * carries two hooks. Its start hook spawns ten SniperTargetEntity above the player and records
 * them in the targets list. Its restart hook removes every recorded target and resets that
 * objective's progress. Completion removes only the 64 collected items and unlocks two abilities.
 */
package net.talsario.cartaddon.quests.sniperextra;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedNemuriBoshiAbility;
import net.talsario.cartaddon.abilities.sniperextra.TenryuBoshiAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.objectives.SniperTargetEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.packets.server.quest.SDespawnQuestObjectivePacket;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class SniperTrial04Quest extends Quest
{

	public SniperTrial04Quest(QuestId id)
	{
		super(id);
		
		// The objective fields are declared below, but instance field initializers run after
		// super(id) and before this body, so objective03 already exists here.
		this.objective03.setHasEvent(true);
		this.objective03.onStartEvent = this::spawnTargets;
		this.objective03.onRestartEvent = this::respawnTargets;
		
		this.addObjectives(objective01, objective02, objective03);
		this.onCompleteEvent = this::giveReward;
	}

	/**
	 * Makes exactly ten targets. Each one is offset on X and Z by WyHelper.randomWithRange(-10,
	 * 10) and placed 30 above the player. For a player at (100, 64, 200) with offsets -3 and 7,
	 * the target is at (97, 94, 207).
	 */
	private void spawnTargets(PlayerEntity player)
	{
		for(int i = 0; i < 10; i++)
		{
			SniperTargetEntity target = new SniperTargetEntity(player.field_70170_p);
			
			double posX = player.func_226277_ct_() + WyHelper.randomWithRange(-10, 10);
			double posY = player.func_226278_cu_() + 30;
			double posZ = player.func_226281_cx_() + WyHelper.randomWithRange(-10, 10);
			
			target.func_70012_b(posX, posY, posZ, 0, 0);
			player.field_70170_p.func_217376_c(target);
			// Each spawned target is recorded so that respawnTargets can act on it later. The list
			// belongs to this quest instance.
			this.targets.add(target);
			
			// The packet carries the player's id and the target's id and goes to all clients, but
			// only when the check on the target passes.
			if(target.func_70089_S())
				WyNetwork.sendToAll(new SDespawnQuestObjectivePacket(player.func_110124_au(), target.func_145782_y()));
		}
	}
	
	/**
	 * With an empty list this returns true at once and leaves progress untouched. Otherwise it
	 * calls into every tracked target, clears the list and sets objective03 progress to 0. It
	 * spawns no new targets itself.
	 */
	private boolean respawnTargets(PlayerEntity player)
	{
		if(this.targets.size() <= 0)
			return true;
		
		for(SniperTargetEntity target : this.targets)
			target.func_70106_y();
		
		this.targets.clear();
		this.objective03.setProgress(player, 0, true);
		
		return true;
	}
	
	/**
	 * Declared below the constructor, but it is still initialized before the constructor body
	 * runs.
	 */
	private List<SniperTargetEntity> targets = new ArrayList<SniperTargetEntity>();
	
	private boolean giveReward(PlayerEntity player)
	{
		// Only the gunpowder from objective02 is removed; the bow from objective01 is not taken.
		if(!removeQuestItem(player, Items.field_151016_H, 64))
			return false;
		
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ReworkedNemuriBoshiAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		props.addUnlockedAbility(TenryuBoshiAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Nemuri Boshi & Tenryu Boshi", SniperTrial04Quest::new)
			.addRequirements(CartQuests.SNIPER_TRIAL_03).build();
	
	/**
	 * The enchantment level read from the stack must be greater than 1. A level 2 bow passes, and
	 * a level 1 bow does not.
	 */
	private static final Predicate<ItemStack> ITEM_WITH_POWER_II = (itemStack) -> ItemsHelper.isBow(itemStack)
				&& EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, itemStack) > 1;	
	
	/**
	 * A kill counts only when the target's entity type equals the registered SNIPER_TARGET type.
	 */
	private static final KillEntityObjective.ICheckKill TARGET_CHECK = (player, target, source) -> target.func_200600_R() == ModEntities.SNIPER_TARGET.get();
	
    private Objective objective01 = new ObtainItemObjective("Obtain a bow with Power II", 1, ITEM_WITH_POWER_II);
    
    /**
     * addRequirement chains the objectives in order: objective01, then objective02, then
     * objective03.
     */
    private Objective objective02 = new ObtainItemObjective("Collect %s gunpowder", 64, () -> Items.field_151016_H)
    		.addRequirement(objective01);
    
    private Objective objective03 = new KillEntityObjective("Hit all %s targets before they touch the ground", 10, TARGET_CHECK)
    		.addRequirement(objective02);

}
