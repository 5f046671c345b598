/*
 * Provides a box item that works only on the server and only from the main hand. Using it takes
 * one key and the box, rolls the loot table named by the box's tier pair, and handles the first
 * non-empty result. A devil fruit goes into the inventory, is recorded in the one-fruit world data
 * and is posted as an event. If the player is at the fruit limit, the fruit is dropped instead.
 * Any other item is simply given to the player.
 */
package net.talsario.cartaddon.items;

import com.google.common.collect.ImmutableSet;

import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootTable;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.OneFruitEntry;
import xyz.pixelatedw.mineminenomi.api.events.onefruit.InventoryDevilFruitEvent;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.world.OFPWWorldData;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/**
 * Each box holds a tier pair: the key is the level reported by getTierLevel and the value is the
 * loot table it rolls.
 */
public class CartAkumaNoMiBoxItem extends Item
 {
 	//util fields
 	public static final Pair<Integer, ResourceLocation> TIER_4_FRUITS = (Pair<Integer, ResourceLocation>) ImmutablePair.of(4, new ResourceLocation("cartaddon", "dfboxes/diamond_box"));
 	public static final Pair<Integer, ResourceLocation> TIER_5_FRUITS = (Pair<Integer, ResourceLocation>) ImmutablePair.of(5, new ResourceLocation("cartaddon", "dfboxes/netherite_box"));
 	/**
 	 * The emerald box reports level 6 from getTierLevel.
 	 */
 	public static final Pair<Integer, ResourceLocation> TIER_4_5_FRUITS = (Pair<Integer, ResourceLocation>) ImmutablePair.of(6, new ResourceLocation("cartaddon", "dfboxes/emerald_box"));

 	//fields
 	private Pair<Integer, ResourceLocation> tier;
 	 	
 	//constructor
 	public CartAkumaNoMiBoxItem(Pair<Integer, ResourceLocation> tier) 
 	{
 		// Stack size 1 means deleting the held stack removes exactly one box.
 		super(new Item.Properties().func_200916_a(ModCreativeTabs.MISC).func_200917_a(1));
 		this.tier = tier;
 	}

 	//get the slot key in player's inventory
	public int getKeySlot(PlayerEntity player)
	{
		// A player with no key gets the need-key message and -1. Otherwise the scan runs from slot
		// 0 upward and returns the first slot holding a key.
		if (!player.field_71071_by.func_213902_a(ImmutableSet.of(ModItems.KEY.get())))
		{
			player.func_145747_a(new TranslationTextComponent(ModI18n.ITEM_MESSAGE_NEED_KEY), Util.field_240973_b_);
			return -1;
		}
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
		{
			ItemStack stack = player.field_71071_by.func_70301_a(i);
			if (stack == null || stack.func_190926_b())
				continue;
			if (stack.func_77973_b() == ModItems.KEY.get())
				return i;
		}
		return -1;
	}

	//for usage
 	@Override
 	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
 	{
 		ItemStack itemStack = player.func_184586_b(hand);
 		// On the client the method returns at once without using anything, so the key and box are
 		// taken only on the server.
 		if (world.field_72995_K)
 		{
 			return ActionResult.func_226248_a_(itemStack);
 		}
 					
 		//get the slot of key in the inventory for removal later
 		int keySlot = this.getKeySlot(player);
 		// The key check runs before the off-hand check, so using the box from the off hand without
 		// a key still shows the need-key message.
 		if (keySlot < 0)
 			return ActionResult.func_226251_d_(itemStack);
 		
 		//offhand cannot open the box
 		if (hand == Hand.OFF_HAND) 
 			return ActionResult.func_226251_d_(itemStack);
 		
		// One key is taken from the found slot and the held box stack is deleted before the loot
		// roll, so both are used up whatever the roll returns.
		player.field_71071_by.func_70298_a(keySlot, 1);
		player.field_71071_by.func_184437_d(itemStack);

		//loot table to get a random devil fruit from table
		OFPWWorldData.get();
		// The tier pair's ResourceLocation picks the table from the server's loot tables, and the
		// player is passed as the entity in the loot context.
		LootTable lootTable = player.field_70170_p.func_73046_m().func_200249_aQ().func_186521_a((ResourceLocation) this.tier.getValue());
		LootContext.Builder builder = new LootContext.Builder((ServerWorld) player.field_70170_p)
                .func_216015_a(LootParameters.field_216281_a, player);
		LootContext context = builder.func_216022_a(LootParameterSets.field_216260_a);
		List<ItemStack> stacks = lootTable.func_216113_a(context);
		
		//get the first non-empty loot item
		ItemStack boxItemStack = ItemStack.field_190927_a;
		for (ItemStack lootStack : stacks)
		{
			if (lootStack == null || lootStack.func_190926_b())
				continue;

			// Only the first usable stack is kept, and any further loot results are thrown away.
			// If every result is empty, boxItemStack stays the empty stack.
			boxItemStack = lootStack;
			break;
		}
		if (boxItemStack == null)
		{
			//drop nothing
			player.field_71071_by.func_184437_d(itemStack);
			return ActionResult.func_226248_a_(player.func_184586_b(hand));
		}
		else if (!(boxItemStack.func_77973_b() instanceof AkumaNoMiItem))
		{
			//give the non-fruit item
			player.field_71071_by.func_70441_a(boxItemStack);
			return new ActionResult<ItemStack>(ActionResultType.SUCCESS, player.func_184586_b(hand));
		}
		else if (DevilFruitHelper.hasDFLimitInInventory(player))
		{
			//drop the devil fruit item
			player.func_71019_a(boxItemStack, true);
			// At the fruit limit the fruit is dropped into the world instead, and no one-fruit
			// record or event is made for it.
			return new ActionResult<ItemStack>(ActionResultType.SUCCESS, player.func_184586_b(hand));
		}
		else
		{
			//give the devil fruit item
			AkumaNoMiItem fruit = (AkumaNoMiItem) boxItemStack.func_77973_b();
			player.field_71071_by.func_70441_a(boxItemStack);

			//give inventory status on one fruit for world data
			OFPWWorldData worldProps = OFPWWorldData.get();
			// The record is tied to the player's UUID with INVENTORY status, and its note names
			// the box, as in "Obtained from " followed by the box's display name.
			worldProps.updateOneFruit(fruit.getRegistryName(), player.func_110124_au(), OneFruitEntry.Status.INVENTORY, "Obtained from " + itemStack.func_151000_E().getString());
			InventoryDevilFruitEvent event = new InventoryDevilFruitEvent(player, fruit, "Obtained from " + itemStack.func_151000_E().getString());
			MinecraftForge.EVENT_BUS.post(event);
			
			// The box stack was deleted, so this returns whatever the hand holds now.
			return new ActionResult<ItemStack>(ActionResultType.SUCCESS, player.func_184586_b(hand));
		}
 	}

 	//get tier of the box
 	public int getTierLevel()
 	{
 		// Returns 4, 5 or 6 for the three predefined tier pairs.
 		return (int) this.tier.getKey();
 	}
 }
