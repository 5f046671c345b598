/*
 * Starts a CartRaid at the player's block position when used, at a difficulty fixed per item
 * instance. The config switch is checked first. The raid is then requested only on the server
 * through the world's raid manager, which returns null when it refuses, and the flag is consumed
 * only on success.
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
import net.talsario.cartaddon.raid.CartRaid;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

public class PirateRaidFlagItem extends Item {

    /**
     * Set once by the constructor, so each difficulty level needs its own item instance.
     */
    private int difficulty = 1;

    public PirateRaidFlagItem(int diff) {
        super(new Item.Properties().func_200916_a(ModCreativeTabs.MISC));
        difficulty = diff;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);

        if(!CartCommonConfig.INSTANCE.raidsEnabled()) {
            player.func_145747_a(new StringTextComponent("Raids are disabled by config.").func_240699_a_(TextFormatting.RED), player.func_110124_au());
        }
        else if(!world.func_201670_d() && world instanceof ServerWorld && player instanceof ServerPlayerEntity) {
            BlockPos raidPos = player.func_233580_cy_();

            CartRaid raid = CartRaidEvents.getManager((ServerWorld) world).tryStartRaid(raidPos, difficulty);

            if(raid == null) {
                player.func_145747_a(new StringTextComponent("A raid is already happening nearby!").func_240699_a_(TextFormatting.RED), player.func_110124_au());
            } else {
                player.func_145747_a(new StringTextComponent("Raid created!").func_240699_a_(TextFormatting.GREEN), player.func_110124_au());
                // Shrinks only after a raid really started, with no creative-mode check.
                stack.func_190918_g(1);
            }
        }

        // Returns success even when raids are disabled or a raid is refused.
        return ActionResult.func_226248_a_(stack);
    }
}
