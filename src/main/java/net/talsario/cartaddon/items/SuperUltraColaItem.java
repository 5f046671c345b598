/*
 * Drink that refills a cyborg's cola reserve and otherwise only gives a speed boost. On finishing
 * use on the server, a cyborg below the maximum gains COLA_REFILL, capped at the maximum. A cyborg
 * already full gets six effects instead, and every cyborg branch sends the cola amount to that
 * player. The food values then apply, and drinkers not in creative get an empty cola bottle back.
 */
package net.talsario.cartaddon.items;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;
import xyz.pixelatedw.mineminenomi.init.ModFoods;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.packets.server.entities.SUpdateColaAmountPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class SuperUltraColaItem extends Item {
    /**
     * Used both as the cola added per drink and as the duration in ticks (15 seconds) of the
     * full-tank effects.
     */
    public static final int COLA_REFILL = 300;

    public SuperUltraColaItem() {
        // Stacks to 16 and reuses the base mod's cola food values.
        super(new Item.Properties().func_200916_a(ModCreativeTabs.MISC).func_200917_a(16).func_221540_a(ModFoods.COLA));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);
        player.func_184598_c(hand);
        return ActionResult.func_226248_a_(itemstack);
    }

    @Override
    public ItemStack func_77654_b(ItemStack itemStack, World world, LivingEntity entity) {
        if (!world.field_72995_K && entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            IEntityStats props = EntityStatsCapability.get(player);

            if (props.isCyborg()) {
                // Reaching exactly the maximum already counts as full, so the effects fire instead
                // of a refill.
                if (props.getCola() >= props.getMaxCola()) {
                    // Regeneration II, strength IV, speed IV, resistance III, haste III and
                    // absorption V, all with hidden particles.
                    player.func_195064_c(new EffectInstance(Effects.field_76428_l, COLA_REFILL, 1, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76420_g, COLA_REFILL, 3, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76424_c, COLA_REFILL, 3, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76429_m, COLA_REFILL, 2, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76422_e, COLA_REFILL, 2, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76444_x, COLA_REFILL, 4, false, false));
                } else if (props.getCola() + COLA_REFILL > props.getMaxCola()) {
                    props.setCola(props.getMaxCola());
                } else {
                    // Below the clamp, for example 500 out of 1000 becomes 800.
                    props.alterCola(COLA_REFILL);
                }

                // Sent after all three cyborg branches, including the full-tank one where the
                // amount is unchanged.
                WyNetwork.sendTo(new SUpdateColaAmountPacket(entity), (ServerPlayerEntity) entity);
            } else {
                // Non-cyborgs get 250 ticks of level-one speed with visible particles.
                player.func_195064_c(new EffectInstance(Effects.field_76424_c, 250, 0));
            }

            player.func_213357_a(world, itemStack);

            if (!player.field_71075_bZ.field_75098_d) {
                // The empty bottle goes to the inventory through the player's add method.
                player.func_191521_c(new ItemStack((IItemProvider) ModItems.EMPTY_ULTRA_COLA.get()));
            }
        }

        return itemStack;
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.DRINK;
    }
}
