/*
 * Sells one bottle of rum for belly through the mod's interaction menu. buyRum builds the option
 * whose trigger is buy. buy checks the player's belly, takes PRICE, syncs the stats to that
 * player's client and hands over the rum, then writes its reply onto the option itself. noBelly
 * and closeMenu build and run a standalone refusal option that only closes.
 */
package net.talsario.cartaddon.interactions;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartInteractions;

import xyz.pixelatedw.mineminenomi.api.interactions.Interaction;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModI18nInteractions;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncEntityStatsPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

/**
 * The mixologist sells a bottle of rum for PRICE belly; a player short of belly gets nothing.
 * Either way the menu ends on the continue option.
 */
public class MixologistBuyRumInteraction extends Interaction {
    /**
     * Checked with a strict less-than, so a player with exactly 50 belly can still buy and is left
     * with 0.
     */
    public static final int PRICE = 50;

    private static final String BUY_RUM_TITLE = CartRegistry.registerName("interaction.cartaddon.mixologist.buy_rum.title", "A bottle of rum, please");
    private static final String BOUGHT_MESSAGE = CartRegistry.registerName("interaction.cartaddon.mixologist.buy_rum.bought", "Here you go, enjoy it.");
    /**
     * Same key and default text as the rumor class registers, so both refusals show one line;
     * change them together.
     */
    private static final String NO_BELLY_MESSAGE = CartRegistry.registerName("interaction.cartaddon.mixologist.no_belly", "Come back when you can pay.");

    public MixologistBuyRumInteraction(ITextComponent title) {
        super(title);
    }

    public static MixologistBuyRumInteraction buyRum() {
        MixologistBuyRumInteraction interaction = new MixologistBuyRumInteraction(new TranslationTextComponent(BUY_RUM_TITLE));
        // The trigger is bound to this instance, so buy writes its reply onto the same option the
        // player picked.
        interaction.setTriggerAction(interaction::buy);
        // The follow-up option offered once buy has run, whether or not the sale went through.
        interaction.setInteractions(CartInteractions.MIXOLOGIST_BUY_RUM_CONTINUE);
        return interaction;
    }

    /**
     * Says the player can not pay, then closes.
     */
    public static MixologistBuyRumInteraction noBelly() {
        MixologistBuyRumInteraction interaction = new MixologistBuyRumInteraction(ModI18nInteractions.CONTINUE_TITLE);
        interaction.setMessage(new TranslationTextComponent(NO_BELLY_MESSAGE));
        interaction.setTriggerAction(interaction::closeMenu);
        return interaction;
    }

    public InteractionResult closeMenu(PlayerEntity player, LivingEntity entity) {
        return InteractionResult.close();
    }

    /**
     * Takes the price and gives one bottle of rum (dropped at the player's feet when the inventory
     * is full).
     */
    public InteractionResult buy(PlayerEntity player, LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(player);
        // Nothing changes before this check, so a refused player keeps all their belly; with 49
        // belly the sale stops here.
        if (props.getBelly() < PRICE) {
            this.setMessage(new TranslationTextComponent(NO_BELLY_MESSAGE));
            return InteractionResult.continueInteraction();
        }

        // Example: 120 belly becomes 70. The sync packet right after carries the new total to this
        // player's client.
        props.alterBelly(-PRICE);
        WyNetwork.sendTo(new SSyncEntityStatsPacket(player.func_145782_y(), props), player);

        ItemStack rum = new ItemStack(ModItems.BOTTLE_OF_RUM.get());
        if (!player.field_71071_by.func_70441_a(rum))
            player.func_71019_a(rum, false);

        this.setMessage(new TranslationTextComponent(BOUGHT_MESSAGE));
        return InteractionResult.continueInteraction();
    }
}
