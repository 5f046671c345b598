/*
 * When used on the server, this item asks the world's boss-event manager to start an event for its
 * configured boss at the player's block position, and it consumes one item when that works. The
 * config switch is checked first and stops every use with a red message. A null from the manager
 * is reported as an event already running nearby and leaves the stack untouched.
 */
package net.talsario.cartaddon.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.config.CartCommonConfig;
import net.talsario.cartaddon.events.CartRaidEvents;
import net.talsario.cartaddon.init.CartCreativeTabs;
import net.talsario.cartaddon.raid.CartBossEvent;

public class BossEssenceItem extends Item {

    /**
     * Boss identifier passed unchanged to the manager, so each registered instance of this item
     * starts its own boss.
     */
    private final String bossName;

    public BossEssenceItem(String bossName) {
        super(new Item.Properties().func_200916_a(CartCreativeTabs.BOSS_ESSENCE));
        this.bossName = bossName;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);

        // This is checked before the side test, so the disabled message is sent on client and
        // server alike.
        if (!CartCommonConfig.INSTANCE.raidsEnabled()) {
            player.func_145747_a(new StringTextComponent("Boss Events are disabled by config.")
                    .func_240699_a_(TextFormatting.RED), player.func_110124_au());
            return ActionResult.func_226248_a_(stack);
        }

        if (!world.func_201670_d() && world instanceof ServerWorld && player instanceof ServerPlayerEntity) {
            BlockPos raidPos = player.func_233580_cy_();

            CartBossEvent raid = CartRaidEvents.getManager((ServerWorld) world).tryStartBossEvent(raidPos, bossName);
            if (raid == null) {
                player.func_145747_a(new StringTextComponent("A Boss Event is already happening nearby!")
                        .func_240699_a_(TextFormatting.RED), player.func_110124_au());
                return ActionResult.func_226248_a_(stack);
            }

            player.func_145747_a(new StringTextComponent("Boss Event created!")
                    .func_240699_a_(TextFormatting.GREEN), player.func_110124_au());

            // Only reached after the manager returned an event, so a refused attempt costs
            // nothing.
            stack.func_190918_g(1);
        }

        return ActionResult.func_226248_a_(stack);
    }

}
