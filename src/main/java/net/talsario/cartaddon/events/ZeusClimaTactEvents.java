/*
 * Turns a held Sorcery Clima-Tact into the Zeus Clima-Tact when a player right-clicks a weakened
 * SpecialHomieCloudEntity on the server. onRightClickEntity runs a chain of early returns, picks
 * the hand through getHeldSorceryHand and swaps the item with transformHeldSorcery. Only if that
 * swap succeeds is the cloud removed, the player messaged and the interaction cancelled.
 */
package net.talsario.cartaddon.events;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieCloudEntity;
import net.talsario.cartaddon.init.CartWeapons;
import net.talsario.cartaddon.util.ZeusClimaTactUnlocker;

import xyz.pixelatedw.mineminenomi.init.ModWeapons;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class ZeusClimaTactEvents
{
    /**
     * A cloud's health must be at or below this value for absorption; a cloud at 75.0 qualifies,
     * one at 75.5 does not.
     */
    private static final float absorbHealthThreshold = 75.0F;

    @SubscribeEvent
    public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
        PlayerEntity player = event.getPlayer();
        // Client-side interactions are ignored, so the item swap and the cloud removal happen only
        // on the server.
        if (player == null || player.field_70170_p.field_72995_K) {
            return;
        }

        Entity target = event.getTarget();
        if (!(target instanceof SpecialHomieCloudEntity)) {
            return;
        }
        SpecialHomieCloudEntity cloud = (SpecialHomieCloudEntity)target;
        if (!cloud.func_70089_S()) {
            return;
        }

        if (cloud.func_110143_aJ() > absorbHealthThreshold) {
            return;
        }

        // Players whom ZeusClimaTactUnlocker already reports as having the Zeus Clima-Tact cannot
        // absorb another cloud.
        if (ZeusClimaTactUnlocker.hasZeusClima(player)) {
            return;
        }

        Hand hand = getHeldSorceryHand(player);
        if (hand == null) {
            return;
        }

        if (!transformHeldSorcery(player, hand)) {
            return;
        }

        cloud.func_70106_y();

        player.func_145747_a(new StringTextComponent("You absorbed Zeus into your Clima-Tact!"), player.func_110124_au());
        // Cancelling stops any further handling of this right-click once absorption has succeeded.
        event.setCanceled(true);
    }

    /**
     * The main hand is checked first, so a player holding the tact in both hands has the main-hand
     * copy transformed; null means neither hand holds it.
     */
    private static Hand getHeldSorceryHand(PlayerEntity player) {
        ItemStack main = player.func_184614_ca();
        if (!main.func_190926_b() && main.func_77973_b() == ModWeapons.SORCERY_CLIMA_TACT.get()) {
            return Hand.MAIN_HAND;
        }
        ItemStack off = player.func_184592_cb();
        if (!off.func_190926_b() && off.func_77973_b() == ModWeapons.SORCERY_CLIMA_TACT.get()) {
            return Hand.OFF_HAND;
        }
        return null;
    }

    private static boolean transformHeldSorcery(PlayerEntity player, Hand hand) {
        ItemStack oldStack = player.func_184586_b(hand);
        // Re-checks the stack in the chosen hand and returns false, changing nothing, if it no
        // longer matches.
        if (oldStack.func_190926_b() || oldStack.func_77973_b() != ModWeapons.SORCERY_CLIMA_TACT.get()) {
            return false;
        }
        // The new stack takes func_190916_E of the old stack as its count, a func_74737_b copy of
        // func_77978_p when that is non-null, and the old func_77952_i value, then replaces the
        // held stack before func_70296_d is called on the inventory.
        ItemStack newStack = new ItemStack((IItemProvider) CartWeapons.ZEUS_CLIMA_TACT.get(), oldStack.func_190916_E());
        if (oldStack.func_77978_p() != null) {
            newStack.func_77982_d(oldStack.func_77978_p().func_74737_b());
        }
        newStack.func_196085_b(oldStack.func_77952_i());
        player.func_184611_a(hand, newStack);
        player.field_71071_by.func_70296_d();
        return true;
    }

}
