/*
 * Defines a single-stack item that, on use through func_77659_a, turns a human without a shadow
 * into the addon's ZOMBIE race. On that path the stack is shrunk unless field_75098_d is set on
 * the player, and a use statistic is recorded. The new race is then synced to that player alone.
 * Next, the mod's rokushiki abilities and the addon's Reworked versions are removed from the
 * unlocked list, and six zombie abilities are unlocked as PROGRESSION. Any other user gets a
 * result from func_226251_d_ and nothing changes. The race sync happens before the ability edits.
 */
package net.talsario.cartaddon.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.rokushikiextra.ReworkedGeppoAbility;
import net.talsario.cartaddon.abilities.rokushikiextra.ReworkedRankyakuAbility;
import net.talsario.cartaddon.abilities.rokushikiextra.ReworkedRokuoganAbility;
import net.talsario.cartaddon.abilities.rokushikiextra.ReworkedShiganAbility;
import net.talsario.cartaddon.abilities.rokushikiextra.ReworkedSoruAbility;
import net.talsario.cartaddon.abilities.rokushikiextra.ReworkedTekkaiAbility;
import net.talsario.cartaddon.abilities.zombie.BreathlessPassiveAbility;
import net.talsario.cartaddon.abilities.zombie.DeadAgainAbility;
import net.talsario.cartaddon.abilities.zombie.DeadAppetiteAbility;
import net.talsario.cartaddon.abilities.zombie.ZombieBiteAbility;
import net.talsario.cartaddon.abilities.zombie.ZombiePassiveAbility;
import net.talsario.cartaddon.abilities.zombie.ZombieScratchAbility;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.abilities.rokushiki.GeppoAbility;
import xyz.pixelatedw.mineminenomi.abilities.rokushiki.KamieAbility;
import xyz.pixelatedw.mineminenomi.abilities.rokushiki.RankyakuAbility;
import xyz.pixelatedw.mineminenomi.abilities.rokushiki.RokuoganAbility;
import xyz.pixelatedw.mineminenomi.abilities.rokushiki.ShiganAbility;
import xyz.pixelatedw.mineminenomi.abilities.rokushiki.SoruAbility;
import xyz.pixelatedw.mineminenomi.abilities.rokushiki.TekkaiAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncEntityStatsPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class GravestoneItem extends Item {

	/**
	 * Listed in the mod's MISC tab and limited to one per stack.
	 */
	public GravestoneItem() 
	{
		super(new Item.Properties()
				.func_200916_a(ModCreativeTabs.MISC)
				.func_200917_a(1));
	}
	
	
	/**
	 * No field_72995_K check is made here; worldIn only supplies the flag passed to
	 * func_233538_a_.
	 */
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity entityIn, Hand handIn)
	{
		IEntityStats props = EntityStatsCapability.get(entityIn);
		IAbilityData data = AbilityDataCapability.get(entityIn);
		// Only the exact HUMAN race qualifies, and a null race would throw on equals.
		boolean race = props.getRace().equals(ModValues.HUMAN);
		ItemStack stack = entityIn.func_184586_b(handIn);
		
		  // Both conditions are needed: a human who still has a shadow is refused.
		  if (race && !props.hasShadow())
	      {
			  boolean removeItem = true;
	          if (entityIn instanceof PlayerEntity)
			  {
				  // Players with field_75098_d set keep their item; the statistic is recorded
				  // either way.
				  removeItem = !entityIn.field_71075_bZ.field_75098_d;
				  entityIn.func_71029_a(Stats.field_75929_E.func_199076_b(this));
			  }
	          
	          if (removeItem) 
	          {
			  	stack.func_190918_g(1);
		      }
	          
	          // Set before the packet is built so the packet carries ZOMBIE.
	          props.setRace(CartValues.ZOMBIE);
			  
			  // The stats packet goes only to the player and only when it is a server player
			  // instance.
			  if(entityIn instanceof ServerPlayerEntity)
		            WyNetwork.sendTo(new SSyncEntityStatsPacket(entityIn.func_145782_y(), props), (ServerPlayerEntity) entityIn);
			  
			    // Each removal is guarded by a has-check, so an ability the player never unlocked
			    // is simply skipped.
			    if(data.hasUnlockedAbility(GeppoAbility.INSTANCE))
				{
					data.removeUnlockedAbility(GeppoAbility.INSTANCE);
				}
				if(data.hasUnlockedAbility(ShiganAbility.INSTANCE))
				{
					data.removeUnlockedAbility(ShiganAbility.INSTANCE);
				}
				if(data.hasUnlockedAbility(SoruAbility.INSTANCE))
				{
					data.removeUnlockedAbility(SoruAbility.INSTANCE);
				}
				if(data.hasUnlockedAbility(RokuoganAbility.INSTANCE))
				{
					data.removeUnlockedAbility(RokuoganAbility.INSTANCE);
				}
				if(data.hasUnlockedAbility(KamieAbility.INSTANCE))
				{
					data.removeUnlockedAbility(KamieAbility.INSTANCE);
				}
				if(data.hasUnlockedAbility(TekkaiAbility.INSTANCE))
				{
					data.removeUnlockedAbility(TekkaiAbility.INSTANCE);
				}
				if(data.hasUnlockedAbility(RankyakuAbility.INSTANCE))
				{
					data.removeUnlockedAbility(RankyakuAbility.INSTANCE);
				}
				// From here the addon's Reworked variants are removed in the same way.
				if(data.hasUnlockedAbility(ReworkedGeppoAbility.INSTANCE))
				{
					data.removeUnlockedAbility(ReworkedGeppoAbility.INSTANCE);
				}
				if(data.hasUnlockedAbility(ReworkedShiganAbility.INSTANCE))
				{
					data.removeUnlockedAbility(ReworkedShiganAbility.INSTANCE);
				}
				if(data.hasUnlockedAbility(ReworkedSoruAbility.INSTANCE))
				{
					data.removeUnlockedAbility(ReworkedSoruAbility.INSTANCE);
				}
				if(data.hasUnlockedAbility(ReworkedRokuoganAbility.INSTANCE))
				{
					data.removeUnlockedAbility(ReworkedRokuoganAbility.INSTANCE);
				}
				if(data.hasUnlockedAbility(ReworkedGeppoAbility.INSTANCE))
				{
					data.removeUnlockedAbility(ReworkedGeppoAbility.INSTANCE);
				}
				if(data.hasUnlockedAbility(ReworkedTekkaiAbility.INSTANCE))
				{
					data.removeUnlockedAbility(ReworkedTekkaiAbility.INSTANCE);
				}
				if(data.hasUnlockedAbility(ReworkedRankyakuAbility.INSTANCE))
				{
					data.removeUnlockedAbility(ReworkedRankyakuAbility.INSTANCE);
				}
			  
			  // Adds are guarded as well, so an ability the player already has is not added again
			  // on repeat use.
			  if(!data.hasUnlockedAbility(ZombieScratchAbility.INSTANCE))
				{
					data.addUnlockedAbility(ZombieScratchAbility.INSTANCE, AbilityUnlock.PROGRESSION);
				}
				if(!data.hasUnlockedAbility(ZombieBiteAbility.INSTANCE))
				{
					data.addUnlockedAbility(ZombieBiteAbility.INSTANCE, AbilityUnlock.PROGRESSION);
				}
				if(!data.hasUnlockedAbility(DeadAgainAbility.INSTANCE))
				{
					data.addUnlockedAbility(DeadAgainAbility.INSTANCE, AbilityUnlock.PROGRESSION);
				}
				if(!data.hasUnlockedAbility(BreathlessPassiveAbility.INSTANCE))
				{
					data.addUnlockedAbility(BreathlessPassiveAbility.INSTANCE, AbilityUnlock.PROGRESSION);
				}
				if(!data.hasUnlockedAbility(DeadAppetiteAbility.INSTANCE))
				{
					data.addUnlockedAbility(DeadAppetiteAbility.INSTANCE, AbilityUnlock.PROGRESSION);
				}
				if(!data.hasUnlockedAbility(ZombiePassiveAbility.INSTANCE))
				{
					data.addUnlockedAbility(ZombiePassiveAbility.INSTANCE, AbilityUnlock.PROGRESSION);
				}
			  
	          // Success result carrying the stack, which may have been shrunk above.
	          return ActionResult.func_233538_a_(stack, worldIn.func_201670_d());
	      }
	      else
	      {
	         // Non-humans, and humans with a shadow, get the unchanged stack back.
	         return ActionResult.func_226251_d_(stack);
	      }
	}
	
	
}
