/*
 * Loot boxes that need a key. Using one on the server from the main hand removes one key and the
 * box itself, rolls the box's loot table and puts the first non-empty resulting stack into the
 * player's inventory. getKeySlot finds the key and tells the player when it is missing, and use
 * relies on its -1 result to stop before anything is consumed. Each constant pairs a number with a
 * loot table location, and each instance is built around one of them.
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
import net.talsario.cartaddon.init.CartCreativeTabs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModItems;

public class CartBoxItem extends Item {

    public static final Pair<Integer, ResourceLocation> MUSIC_PACK     = ImmutablePair.of(1, new ResourceLocation("cartaddon", "boxesdatagen/music_disc_box"));
    public static final Pair<Integer, ResourceLocation> CONSUMABLES_PACK    = ImmutablePair.of(2, new ResourceLocation("cartaddon", "boxesdatagen/consumables_box"));
    public static final Pair<Integer, ResourceLocation> SUPPLIES_PACK  = ImmutablePair.of(3, new ResourceLocation("cartaddon", "boxesdatagen/supplies_box"));
    public static final Pair<Integer, ResourceLocation> MISC_PACK   = ImmutablePair.of(4, new ResourceLocation("cartaddon", "boxesdatagen/misc_box"));
    public static final Pair<Integer, ResourceLocation> EQUIPMENT_PACK   = ImmutablePair.of(5, new ResourceLocation("cartaddon", "boxesdatagen/equipment_box"));
    public static final Pair<Integer, ResourceLocation> WEAPONS_PACK = ImmutablePair.of(6, new ResourceLocation("cartaddon", "boxesdatagen/weapons_box"));
    public static final Pair<Integer, ResourceLocation> BLUEPRINTS_PACK = ImmutablePair.of(7, new ResourceLocation("cartaddon", "boxesdatagen/blueprint_box"));
    public static final Pair<Integer, ResourceLocation> BOSS_PACK = ImmutablePair.of(8, new ResourceLocation("cartaddon", "boxesdatagen/boss_box"));
    
    /**
     * Only the location half is read by use, where it selects the loot table to roll.
     */
    private Pair<Integer, ResourceLocation> tier;

    public CartBoxItem(Pair<Integer, ResourceLocation> tier) {
        // Max stack size of 1, so removing the held stack in use takes away exactly one box.
        super(new Item.Properties().func_200916_a(CartCreativeTabs.PACKAGES).func_200917_a(1));
        this.tier = tier;
    }

    /**
     * Returns the index of the first inventory slot holding a key, scanning upward from slot 0, or
     * -1 with a translated need-key message when the inventory holds none; for example, keys in
     * slots 5 and 12 give 5.
     */
    public int getKeySlot(PlayerEntity player) {
        if (!player.field_71071_by.func_213902_a(ImmutableSet.of(ModItems.KEY.get()))) {
            player.func_145747_a(new TranslationTextComponent(ModI18n.ITEM_MESSAGE_NEED_KEY), Util.field_240973_b_);
            return -1;
        } else {
            for(int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
               ItemStack itemstack = player.field_71071_by.func_70301_a(i);
               if (itemstack != null && !itemstack.func_190926_b() && itemstack.func_77973_b() == ModItems.KEY.get())
                  return i;
            }
         }
         return -1;
      }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemStack = player.func_184586_b(hand);
        // The client side does nothing, and the server performs the whole exchange.
        if (world.field_72995_K) {
            return ActionResult.func_226248_a_(itemStack);
        } else {
        	int keySlot = this.getKeySlot(player);
            if (keySlot < 0)
                return ActionResult.func_226251_d_(itemStack);
            else if (hand == Hand.OFF_HAND) {
				return ActionResult.func_226251_d_(itemStack);
			} else {
				// The key and the box are both removed before the loot is rolled: one key comes
				// from the found slot and the held box stack is taken out of the inventory.
				player.field_71071_by.func_70298_a(keySlot, 1);
				player.field_71071_by.func_184437_d(itemStack);
                LootTable loottable = player.field_70170_p.func_73046_m().func_200249_aQ().func_186521_a(this.tier.getValue());
                // The context carries the player as its this-entity parameter, so the table's
                // conditions and functions can refer to whoever opened the box.
                LootContext.Builder lootContextBuilder = new LootContext.Builder((ServerWorld) player.field_70170_p).func_216015_a(LootParameters.field_216281_a, player);
                LootContext lootContext = lootContextBuilder.func_216022_a(LootParameterSets.field_216260_a);
                List<ItemStack> stacks = loottable.func_216113_a(lootContext);
                ItemStack boxItemStack = ItemStack.field_190927_a;
                // Only the first non-empty stack is kept; a roll of [empty, 3 apples, 1 sword]
                // yields just the 3 apples, and the rest is not given.
                for (ItemStack stack : stacks) {
                    if (stack != null && !stack.func_190926_b()) {
                    	boxItemStack = stack;
                    	break;
                    }
                }
                if (boxItemStack == null) {
                	player.field_71071_by.func_184437_d(itemStack);
                    return ActionResult.func_226248_a_(player.func_184586_b(hand));
                }
				player.field_71071_by.func_70441_a(boxItemStack);	
                // Re-reads the hand, so the returned stack is whatever sits there now that the box
                // has been removed.
                return new ActionResult<ItemStack>(ActionResultType.SUCCESS, player.func_184586_b(hand));
            }
        }
    }
}
