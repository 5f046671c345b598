/*
 * Converts a pouch item into doriki for the player holding it, with the amount stored as a long on
 * the stack's tag under "doriki". A pouch is seeded with a random amount on its first server-side
 * inventory tick. With the auto-pouch and doriki-pouch config switches both on, the tick also
 * redeems a pouch from the player's inventory; otherwise the player uses it in hand. Either way
 * the gain is capped at the configured doriki limit, the entity stats are synced to the client,
 * and the gain is reported in chat, while the tooltip shows the stored amount.
 */
package net.talsario.cartaddon.items.pouch;

import java.util.Iterator;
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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncEntityStatsPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class DorikiPouchItem extends Item
{    
    /**
     * Lists the pouch in the misc creative tab and limits it to one per stack, so each pouch holds
     * a single stored amount.
     */
    public DorikiPouchItem()
    {
        super(new Properties().func_200916_a(ModCreativeTabs.MISC).func_200917_a(1));
    }

    /**
     * Called each tick for the stack in an entity's inventory. Nothing happens on the client, and
     * redemption additionally needs both config switches and a player holder.
     */
    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean selected) 
    {
        // Seeds an untagged stack with a whole number from WyHelper.randomWithRange(10, 100),
        // stored as a long. The new tag marks the stack as seeded for later ticks.
        if(!world.field_72995_K && !itemStack.func_77942_o())
        {
            (itemStack.func_196082_o()).func_74772_a("doriki", (int) WyHelper.randomWithRange(10, 100));
        }
        if(CartCommonConfig.INSTANCE.autoPouchEnabled() && CartCommonConfig.INSTANCE.dorikiPouchEnabled())
        {
            if(!world.field_72995_K && entity instanceof PlayerEntity)
            {
                PlayerEntity player = (PlayerEntity) entity;
                IEntityStats props = EntityStatsCapability.get(player);
                // Walks the whole inventory and remembers the last doriki pouch it sees, which
                // need not be the ticking stack itself.
                Iterator iterator = ItemsHelper.getAllInventoryItems(player).iterator();

                ItemStack itemstack = null;

                while(iterator.hasNext())
                {
                    ItemStack stack = (ItemStack)iterator.next();
                    if(stack.func_77973_b().equals(CartItems.DORIKI_POUCH.get()))
                    {
                        itemstack = stack;
                    }
                }

                if(itemstack != null)
                {
                    long amount = (itemstack.func_196082_o()).func_74763_f("doriki");
                    // The full amount fits when current doriki plus the pouch amount is at or
                    // under the limit. For example, with a limit of 5000, 4900 + 80 = 4980 <=
                    // 5000.
                    boolean obtainedFullAmount = props.getDoriki() + amount <= CommonConfig.INSTANCE.getDorikiLimit();
                    if(obtainedFullAmount)
                    {
                        // Doriki is changed first, then the stats packet carries the new value to
                        // the client, and then the pouch is removed and the gain announced.
                        props.alterDoriki(amount, StatChangeSource.NATURAL);
                        WyNetwork.sendTo(new SSyncEntityStatsPacket(player.func_145782_y(), props), player);
                        player.field_71071_by.func_184437_d(itemstack);
                        player.func_145747_a(new TranslationTextComponent(CartI18n.ITEM_MESSAGE_POUCH_DORIKI_GAINED, new Object[] {amount}), Util.field_240973_b_);
                        ActionResult<ItemStack> result = ActionResult.func_226248_a_(itemstack);
                    }
                    else if(props.getDoriki() < CommonConfig.INSTANCE.getDorikiLimit())
                    {
                        // Room under the limit. For example, with limit 5000, current 4950 and
                        // amount 80, the sum 5030 is over the limit, so the room is 50 and the
                        // leftover is 30.
                        long freeAmount = (long) (CommonConfig.INSTANCE.getDorikiLimit() - props.getDoriki());
                        long leftoverAmount = amount - (freeAmount);
                        if(!(leftoverAmount < 0))
                        {
                            props.alterDoriki(freeAmount, StatChangeSource.NATURAL);
                            WyNetwork.sendTo(new SSyncEntityStatsPacket(player.func_145782_y(), props), player);
                            // The leftover goes into the tag before the stack is removed from the
                            // inventory, and the player gains only freeAmount.
                            itemstack.func_196082_o().func_74772_a("doriki", leftoverAmount);
                            player.func_145747_a(new TranslationTextComponent(CartI18n.ITEM_MESSAGE_POUCH_DORIKI_GAINED, new Object[] {freeAmount}), Util.field_240973_b_);
                            player.field_71071_by.func_184437_d(itemstack);
                            ActionResult<ItemStack> FAIL = ActionResult.func_226248_a_(itemstack);
                            return;
                        }
                        ActionResult<ItemStack> FAIL = ActionResult.func_226248_a_(itemstack);
                        return;
                    }
                    else
                    {
                        // With doriki already at or over the limit, nothing is added, the full
                        // message is sent and the pouch is removed.
                        player.func_145747_a(CartI18n.ITEM_MESSAGE_DORIKI_FULL, Util.field_240973_b_);
                        player.field_71071_by.func_184437_d(itemstack);
                        ActionResult<ItemStack> FAIL = ActionResult.func_226248_a_(itemstack);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Redeems the pouch when used in hand. On the server, a disabled doriki pouch or active auto
     * mode returns early with a red chat message and no change.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
    {
        IEntityStats props = EntityStatsCapability.get(player);
        ItemStack itemstack = player.func_184586_b(hand);
        if(!CartCommonConfig.INSTANCE.dorikiPouchEnabled() && !world.field_72995_K)
        {
            player.func_145747_a(new StringTextComponent("Doriki pouches are disabled by config.").func_240699_a_(TextFormatting.RED), player.func_110124_au());
            return ActionResult.func_226248_a_(itemstack);
        }
        else if(CartCommonConfig.INSTANCE.autoPouchEnabled() && !world.field_72995_K)
        {
            player.func_145747_a(new StringTextComponent("This pouch should've been consumed automatically").func_240699_a_(TextFormatting.RED), player.func_110124_au());
            return ActionResult.func_226248_a_(itemstack);
        }
        else
        {
            if(!world.field_72995_K) 
            {
                // getOrCreateTag makes an unseeded stack read 0, which then counts as a full
                // redemption whenever doriki is within the limit.
                long amount = (itemstack.func_196082_o()).func_74763_f("doriki");
                boolean obtainedFullAmount = props.getDoriki() + amount <= CommonConfig.INSTANCE.getDorikiLimit();
                if(obtainedFullAmount)
                {
                    props.alterDoriki(amount, StatChangeSource.NATURAL);
                    WyNetwork.sendTo(new SSyncEntityStatsPacket(player.func_145782_y(), props), player);
                    player.field_71071_by.func_184437_d(itemstack);
                    player.func_145747_a(new TranslationTextComponent(CartI18n.ITEM_MESSAGE_POUCH_DORIKI_GAINED, new Object[] {amount}), Util.field_240973_b_);
                    return ActionResult.func_226248_a_(itemstack);
                }
                else if(props.getDoriki() < CommonConfig.INSTANCE.getDorikiLimit())
                {
                    // Splits the amount the same way as the tick path. For example, with limit
                    // 5000, current 4990 and amount 25, the room is 10 and the leftover is 15.
                    long freeAmount = (long) (CommonConfig.INSTANCE.getDorikiLimit() - props.getDoriki());
                    long leftoverAmount = amount - (freeAmount);
                    if(leftoverAmount < 0)
                    {
                        // A negative leftover returns fail without touching doriki or the pouch.
                        return ActionResult.func_226251_d_(itemstack);
                    }
                    else
                    {
                        props.alterDoriki(freeAmount, StatChangeSource.NATURAL);
                        WyNetwork.sendTo(new SSyncEntityStatsPacket(player.func_145782_y(), props), player);
                        // The pouch stays in hand with the leftover as its new amount, ready for
                        // another use.
                        itemstack.func_196082_o().func_74772_a("doriki", leftoverAmount);
                        player.func_145747_a(new TranslationTextComponent(CartI18n.ITEM_MESSAGE_POUCH_DORIKI_GAINED, new Object[] {freeAmount}), Util.field_240973_b_);
                        return ActionResult.func_226248_a_(itemstack);
                    }
                }
                else
                {
                    // At the limit the pouch is kept and use fails.
                    player.func_145747_a(CartI18n.ITEM_MESSAGE_DORIKI_FULL, Util.field_240973_b_);
                    return ActionResult.func_226251_d_(itemstack);
                }
            }
        }
        // Only the client side gets here, since each server-side branch above returns.
        return ActionResult.func_226248_a_(itemstack);
    }

    /**
     * Shows the stored doriki only on stacks that have a tag, so an unseeded pouch has no amount
     * line.
     */
    @Override
    public void func_77624_a(ItemStack itemStack, @Nullable World world, List<ITextComponent> list, ITooltipFlag flag)
    {
        if(itemStack.func_77942_o())
        {
            list.add(new TranslationTextComponent(CartI18n.ITEM_MESSAGE_DORIKI_POUCH_AMOUNT, new Object[] {itemStack.func_196082_o().func_74763_f("doriki")}));
        }
    }
}
