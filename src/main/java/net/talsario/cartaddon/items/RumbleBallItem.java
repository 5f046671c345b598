/*
 * Consumable that uses the normal hold-to-use flow and, when use finishes on the server, applies
 * an effect chosen by the player's race from the base mod's entity stats. Minks get the RUMBLE
 * effect, humans get poison and everyone else gets speed. The food values then apply through eat.
 */
package net.talsario.cartaddon.items;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartCreativeTabs;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartFoods;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.wypi.WyDebug;

public class RumbleBallItem extends Item {

    public RumbleBallItem() {
        // Stacks to 16, rare rarity, with food properties from CartFoods.RUMBLE_BALL.
        super(new Item.Properties().func_200916_a(CartCreativeTabs.CONSUMABLES).func_200917_a(16).func_208103_a(Rarity.RARE).func_221540_a(CartFoods.RUMBLE_BALL));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (WyDebug.isDebug() && !world.field_72995_K) {
        }

        ItemStack itemstack = player.func_184586_b(hand);
        // Starting use here is what leads to func_77654_b once the use duration ends.
        player.func_184598_c(hand);
        return ActionResult.func_226248_a_(itemstack);
    }

    @Override
    public ItemStack func_77654_b(ItemStack itemStack, World world, LivingEntity entity) {
        if (!world.field_72995_K && entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            // Race flags are checked in order, so a stats record reporting both mink and human
            // takes the mink branch.
            IEntityStats props = EntityStatsCapability.get(player);
            
            if (props.isMink()) {
                // Effect lasts 1200 ticks (one minute at 20 ticks per second), amplifier 0; the
                // two false flags make it non-ambient with no particles.
                entity.func_195064_c(new EffectInstance((Effect)(Object) CartEffects.RUMBLE.get(), 1200, 0, false, false));
            } else if (props.isHuman()) {
                // Gives 200 ticks (10 seconds) of level-one poison.
                entity.func_195064_c(new EffectInstance(Effects.field_76436_u, 200, 0, false, false));
            } else {
                entity.func_195064_c(new EffectInstance(Effects.field_76424_c, 100, 0, false, false));
            }
            // Eating applies the food values and shrinks the stack outside creative, which is why
            // the same stack can be returned.
            player.func_213357_a(world, itemStack);
        }
        return itemStack;
    }
}
