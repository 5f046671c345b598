/*
 * Edible item that, on the server, either restores a player's shadow flag or grants and extends
 * regeneration. On a shadowless player the first use sets the flag and syncs the stats to the
 * player and everyone tracking them. Later uses extend an existing regeneration or start a short
 * one. One item is consumed every time, and the eat animation plays.
 */
package net.talsario.cartaddon.items;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Foods;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncEntityStatsPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class SoulItem extends Item {

    public SoulItem() {
        super(new Item.Properties().func_200916_a(ModCreativeTabs.MISC).func_221540_a(Foods.field_221443_s));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);
        // Begins the hold-to-use, so func_77654_b runs when eating completes.
        player.func_184598_c(hand);
        return ActionResult.func_226248_a_(itemstack);
    }

    @Override
    public ItemStack func_77654_b(ItemStack itemStack, World world, LivingEntity entity) {
        if (!world.field_72995_K && entity instanceof PlayerEntity) {
            IEntityStats props = EntityStatsCapability.get(entity);
            if (!props.hasShadow()) {
                props.setShadow(true);
                // Sends the changed stats to the eater and all clients tracking it.
                WyNetwork.sendToAllTrackingAndSelf(new SSyncEntityStatsPacket(entity.func_145782_y(), props), entity);
            }
            else if (entity.func_70660_b(Effects.field_76428_l) != null) {
                // Adds 100 ticks, switches to amplifier 1 past 500 and caps at 1200. For example,
                // 450 becomes 550 at amplifier 1, 300 becomes 400 at amplifier 0, and 1150 becomes
                // 1200. The amplifier is worked out from the new duration alone, so it can fall
                // from 1 back to 0.
                int duration = entity.func_70660_b(Effects.field_76428_l).func_76459_b();
                int amplifier = 0;
                duration += 100;
                if (duration > 500) {
                    amplifier = 1;
                }
                if (duration > 1200) {
                    duration = 1200;
                }
                // The old instance is removed first so the new one replaces it even when its
                // amplifier is lower.
                entity.func_195063_d(Effects.field_76428_l);
                entity.func_195064_c(new EffectInstance(Effects.field_76428_l, duration, amplifier));
            }
            else {
                // With no regeneration present, grants 100 ticks at amplifier 1 with particles
                // hidden.
                entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 100, 1, false, false));
            }
            // Shrinks on every server-side finish, creative mode included.
            itemStack.func_190918_g(1);
        }
        return itemStack;
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.EAT;
    }
}
