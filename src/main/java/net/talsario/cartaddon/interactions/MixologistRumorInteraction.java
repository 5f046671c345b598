/*
 * Sells a rumor naming one notorious target for belly through the mod's interaction menu. rumor
 * builds the option whose trigger is tellRumor. tellRumor reads the notorious targets from the
 * world's event data and refuses when there are none or when the player is short. Otherwise it
 * takes PRICE, syncs the player's stats and names a random target. Each reply is written onto the
 * option itself, and the follow-up option ends the menu. close, noEvent and noBelly build
 * standalone options that only close.
 */
package net.talsario.cartaddon.interactions;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartInteractions;

import xyz.pixelatedw.mineminenomi.api.interactions.Interaction;
import xyz.pixelatedw.mineminenomi.api.poi.TrackedNPC;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.world.EventsWorldData;
import xyz.pixelatedw.mineminenomi.init.ModI18nInteractions;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncEntityStatsPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

/**
 * The mixologist sells a rumor about one of the notorious targets for PRICE belly. With no
 * notorious target there is nothing to tell, and a player short of belly hears nothing; both end
 * on the continue option.
 */
public class MixologistRumorInteraction extends Interaction {
    /**
     * Checked with a strict less-than, so 20 belly is enough and leaves 0.
     */
    public static final int PRICE = 20;

    private static final String RUMOR_TITLE = CartRegistry.registerName("interaction.cartaddon.mixologist.rumor.title", "Heard any rumors?");
    private static final String NO_EVENT_MESSAGE = CartRegistry.registerName("interaction.cartaddon.mixologist.rumor.no_event", "Nothing worth telling lately.");
    /**
     * Same key and default text as the rum class registers; change both together.
     */
    private static final String NO_BELLY_MESSAGE = CartRegistry.registerName("interaction.cartaddon.mixologist.no_belly", "Come back when you can pay.");

    public MixologistRumorInteraction(ITextComponent title) {
        super(title);
    }

    public static MixologistRumorInteraction rumor() {
        MixologistRumorInteraction interaction = new MixologistRumorInteraction(new TranslationTextComponent(RUMOR_TITLE));
        interaction.setTriggerAction(interaction::tellRumor);
        // Follow-up offered after tellRumor runs, whichever of its three outcomes applied.
        interaction.setInteractions(CartInteractions.MIXOLOGIST_RUMOR_CONTINUE);
        return interaction;
    }

    /**
     * An option that only closes the menu.
     */
    public static MixologistRumorInteraction close() {
        MixologistRumorInteraction interaction = new MixologistRumorInteraction(ModI18nInteractions.CONTINUE_TITLE);
        interaction.setTriggerAction(interaction::closeMenu);
        return interaction;
    }

    /**
     * Says there is no rumor, then closes.
     */
    public static MixologistRumorInteraction noEvent() {
        MixologistRumorInteraction interaction = new MixologistRumorInteraction(ModI18nInteractions.CONTINUE_TITLE);
        interaction.setMessage(new TranslationTextComponent(NO_EVENT_MESSAGE));
        interaction.setTriggerAction(interaction::closeMenu);
        return interaction;
    }

    /**
     * Says the player can not pay, then closes.
     */
    public static MixologistRumorInteraction noBelly() {
        MixologistRumorInteraction interaction = new MixologistRumorInteraction(ModI18nInteractions.CONTINUE_TITLE);
        interaction.setMessage(new TranslationTextComponent(NO_BELLY_MESSAGE));
        interaction.setTriggerAction(interaction::closeMenu);
        return interaction;
    }

    public InteractionResult closeMenu(PlayerEntity player, LivingEntity entity) {
        return InteractionResult.close();
    }

    /**
     * Checked in this order: a target to talk about, then the price. The belly is only taken when
     * a rumor is told.
     */
    public InteractionResult tellRumor(PlayerEntity player, LivingEntity entity) {
        // The list is rebuilt from the world event data on every call, so it reflects targets
        // added or removed since the option was built.
        List<TrackedNPC> targets = EventsWorldData.get().getNotoriousTargets().stream().map(target -> target.getTrackedNPC()).collect(Collectors.toList());
        // No target means no charge, because this check runs before the belly is read.
        if (targets.isEmpty()) {
            this.setMessage(new TranslationTextComponent(NO_EVENT_MESSAGE));
            return InteractionResult.continueInteraction();
        }

        IEntityStats props = EntityStatsCapability.get(player);
        if (props.getBelly() < PRICE) {
            this.setMessage(new TranslationTextComponent(NO_BELLY_MESSAGE));
            return InteractionResult.continueInteraction();
        }

        // Belly is taken only once a target is certain, and the packet then brings the player's
        // client up to date; for example, 35 becomes 15.
        props.alterBelly(-PRICE);
        WyNetwork.sendTo(new SSyncEntityStatsPacket(player.func_145782_y(), props), player);

        // nextInt(size) gives an index from 0 to size minus one, so three targets give 0, 1 or 2,
        // each equally likely. The empty check above keeps size above zero, which nextInt
        // requires.
        TrackedNPC target = targets.get(this.getRandom().nextInt(targets.size()));
        // The chosen target's name fills the argument of the rumor text.
        this.setMessage(new TranslationTextComponent(ModI18nInteractions.NOTORIOUS_PIRATE_RUMOR_1_MESSAGE, target.getName()));
        return InteractionResult.continueInteraction();
    }
}
