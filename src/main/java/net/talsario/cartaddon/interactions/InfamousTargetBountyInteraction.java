/*
 * Provides the bounty dialogue entries. start creates an entry with a single follow-up, and accept
 * creates an entry with none. trigger either closes the dialogue or fills in a rumor message and
 * keeps it open, depending on which instance runs it.
 */
package net.talsario.cartaddon.interactions;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.init.CartInteractions;

import xyz.pixelatedw.mineminenomi.api.interactions.Interaction;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModI18nInteractions;

public class InfamousTargetBountyInteraction extends Interaction {

    public InfamousTargetBountyInteraction(ITextComponent title) {
        super(title);
    }

    /**
     * The bounties entry offers MIXOLOGIST_RUMOR_CONTINUE as its only follow-up.
     */
    public static InfamousTargetBountyInteraction start() {
        InfamousTargetBountyInteraction interaction = new InfamousTargetBountyInteraction(ModI18nInteractions.BOUNTIES_TITLE);
        interaction.setInteractions(CartInteractions.MIXOLOGIST_RUMOR_CONTINUE);

        return interaction;
    }

    public static InfamousTargetBountyInteraction accept() {
        return new InfamousTargetBountyInteraction(ModI18nInteractions.ACCEPT_TITLE);
    }

    public InteractionResult trigger(PlayerEntity player, LivingEntity entity) {
        // Compares identity with the registered instance, so only the exact object held by
        // MIXOLOGIST_RUMOR_CONTINUE closes; every other instance sets the rumor message and keeps
        // the dialogue going.
        if (this == CartInteractions.MIXOLOGIST_RUMOR_CONTINUE.get()) {
            return InteractionResult.close();
        } else {
            EntityStatsCapability.get(player);

            ITextComponent message = new TranslationTextComponent(ModI18nInteractions.NOTORIOUS_PIRATE_RUMOR_1_MESSAGE, "test");

            this.setMessage(message);
            return InteractionResult.continueInteraction();
        }
    }

}
