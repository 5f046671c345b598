/*
 * Stores an amount of Kenbunshoku haki experience in a single-stack item's "haki_exp" tag and
 * grants it to a player through the haki data capability. The amount is written once, on the
 * server, the first time the stack is seen without a tag. When the pouch and automatic-use config
 * switches are both on, the entity callback finds a pouch in the player's inventory and applies
 * it. Otherwise the player applies it by using the item. Both paths cap the gain at the common
 * haki experience limit, push the changed data to the client with a sync packet, and report the
 * result in a chat message.
 */
package net.talsario.cartaddon.items.pouch;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.talsario.cartaddon.config.CartCommonConfig;
import net.talsario.cartaddon.init.CartI18n;
import net.talsario.cartaddon.init.CartItems;

import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncHakiDataPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class KenHakiExpPouchItem extends Item
{
	public KenHakiExpPouchItem()
	{
		super(new Item.Properties().func_200916_a(ModCreativeTabs.MISC).func_200917_a(1));
	}

	/**
	 * The amount is written only on the server and only while the stack has no tag at all, so it
	 * is fixed once and never rerolled.
	 */
	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean isSelected)
	{ if(!world.field_72995_K && !itemStack.func_77942_o()){ itemStack.func_196082_o().func_74776_a("haki_exp", (int) WyHelper.randomWithRange(1, 2)); }
		
		// Every condition must hold; with automatic use off, pouches are applied only through the
		// use method below.
		if(CartCommonConfig.INSTANCE.hakiPouchEnabled() && CartCommonConfig.INSTANCE.autoPouchEnabled() && !world.field_72995_K && entity instanceof PlayerEntity)
		{
			PlayerEntity player = (PlayerEntity) entity;
			IHakiData props = HakiDataCapability.get(player);
			// The pouch applied is the one found by the scan, which need not be the stack this
			// call was made for, so at most one pouch is handled per call.
			ItemStack itemstack = null;
			// Find the last Ken haki pouch in the player's inventory
			{ for(ItemStack stack : ItemsHelper.getAllInventoryItems(player)) { if(stack.func_77973_b().equals(CartItems.KEN_HAKI_EXP_POUCH.get())) { itemstack = stack; } } }
			
			{ if(itemstack == null) return; }
			
			float amount = itemstack.func_196082_o().func_74760_g("haki_exp");
			
			// Example: with 95 experience, a limit of 100 and a pouch of 5, the total is 100,
			// which is not over the limit, so the whole amount is granted.
			boolean obtainedFullAmount = props.getKenbunshokuHakiExp() + amount <= CommonConfig.INSTANCE.getHakiExpLimit();
			if(obtainedFullAmount)
			{
				props.alterKenbunshokuHakiExp(amount, StatChangeSource.NATURAL);
				// The sync is sent after the change so the client sees the new experience value.
				WyNetwork.sendTo(new SSyncHakiDataPacket(player.func_145782_y(), props), player);
				player.field_71071_by.func_184437_d(itemstack);
				player.func_145747_a(new TranslationTextComponent(CartI18n.ITEM_MESSAGE_POUCH_KEN_HAKI_EXP_GAINED, amount), Util.field_240973_b_);
				ActionResult.func_226248_a_(itemstack);
			}
			else
			{
				if(props.getKenbunshokuHakiExp() < CommonConfig.INSTANCE.getHakiExpLimit())
				{
					 // The room left is cut to a whole number before use. With a limit of 100,
					 // 97.5 experience and a pouch of 4, the total of 101.5 exceeds the limit, the
					 // room becomes 2, the leftover is 2, and the player ends at 99.5.
					 float freeAmount = (long) (CommonConfig.INSTANCE.getHakiExpLimit() - props.getKenbunshokuHakiExp());
					 float leftoverAmount = amount - freeAmount;
					 if(leftoverAmount < 0) ActionResult.func_226248_a_(itemstack);
					 else
					 {
						 props.alterKenbunshokuHakiExp(freeAmount, StatChangeSource.NATURAL);
						 WyNetwork.sendTo(new SSyncHakiDataPacket(player.func_145782_y(), props), player);
						 itemstack.func_196082_o().func_74780_a("haki_exp", leftoverAmount);
						 player.func_145747_a(new TranslationTextComponent(CartI18n.ITEM_MESSAGE_POUCH_KEN_HAKI_EXP_GAINED, freeAmount), Util.field_240973_b_);
						 player.field_71071_by.func_184437_d(itemstack);
						 ActionResult.func_226248_a_(itemstack);
					 }
				}
				else
				{
					// When the player is already at the limit, they get only the full message, and
					// the pouch is still removed.
					player.func_145747_a(CartI18n.ITEM_MESSAGE_KEN_HAKI_EXP_FULL, Util.field_240973_b_);
					player.field_71071_by.func_184437_d(itemstack);
					ActionResult.func_226248_a_(itemstack);
				}
			}
		}
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
	{
		IHakiData props = HakiDataCapability.get(player);
		ItemStack itemstack = player.func_184586_b(hand);
		
		// The disabled check comes first, so with pouches off the player sees only that message
		// even if automatic use is on; on the client both checks are skipped.
		if(!CartCommonConfig.INSTANCE.hakiPouchEnabled() && !world.field_72995_K) { player.func_145747_a(new StringTextComponent("Haki pouches are disabled by config.").func_240699_a_(TextFormatting.RED), player.func_110124_au()); return ActionResult.func_226248_a_(itemstack);	}
		
		if(CartCommonConfig.INSTANCE.autoPouchEnabled() && !world.field_72995_K) { player.func_145747_a(new StringTextComponent("This pouch should've been consumed automatically").func_240699_a_(TextFormatting.RED), player.func_110124_au()); return ActionResult.func_226248_a_(itemstack); }
		
		// Only the server changes data; the client branch returns success without reading the tag.
		if(!world.field_72995_K)
		{
			float amount = itemstack.func_196082_o().func_74760_g("haki_exp");
			boolean obtainedFullAmount = props.getKenbunshokuHakiExp() + amount <= CommonConfig.INSTANCE.getHakiExpLimit();
			
			if(obtainedFullAmount)
			{
				props.alterKenbunshokuHakiExp(amount, StatChangeSource.NATURAL);
				WyNetwork.sendTo(new SSyncHakiDataPacket(player.func_145782_y(), props), player);
				player.field_71071_by.func_184437_d(itemstack);
				player.func_145747_a(new TranslationTextComponent(CartI18n.ITEM_MESSAGE_POUCH_KEN_HAKI_EXP_GAINED, amount), Util.field_240973_b_);
				return ActionResult.func_226248_a_(itemstack);
			}
			else
			{
				if(props.getKenbunshokuHakiExp() < CommonConfig.INSTANCE.getHakiExpLimit())
				{
					 float freeAmount = (long) (CommonConfig.INSTANCE.getHakiExpLimit() - props.getKenbunshokuHakiExp());
					 float leftoverAmount = amount - freeAmount;
					 if(leftoverAmount < 0) return ActionResult.func_226251_d_(itemstack);
					 props.alterKenbunshokuHakiExp(freeAmount, StatChangeSource.NATURAL);
					 WyNetwork.sendTo(new SSyncHakiDataPacket(player.func_145782_y(), props), player);
					 // Unlike the automatic path, the stack stays in the inventory here, holding
					 // only the experience that did not fit, so it can be used again once there is
					 // room.
					 itemstack.func_196082_o().func_74780_a("haki_exp", leftoverAmount);
					 player.func_145747_a(new TranslationTextComponent(CartI18n.ITEM_MESSAGE_POUCH_KEN_HAKI_EXP_GAINED, freeAmount), Util.field_240973_b_);
					 return ActionResult.func_226248_a_(itemstack);
				}
				else
				{
					player.func_145747_a(CartI18n.ITEM_MESSAGE_KEN_HAKI_EXP_FULL, Util.field_240973_b_);
					// At the limit, the pouch is kept and a fail result is returned.
					return ActionResult.func_226251_d_(itemstack);
				}
			}
		}
		else { return ActionResult.func_226248_a_(itemstack); }
	}
	
	/**
	 * Until the entity callback has written the tag, no amount line is shown.
	 */
	@Override
	public void func_77624_a(ItemStack itemStack, @Nullable World world, List<ITextComponent> list, ITooltipFlag flag)
	{ if(itemStack.func_77942_o()) { list.add(new TranslationTextComponent(CartI18n.ITEM_MESSAGE_KEN_HAKI_EXP_POUCH_AMOUNT, new Object[] { itemStack.func_196082_o().func_74760_g("haki_exp") })); } }
}
