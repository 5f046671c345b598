/*
 * Builds the mixologist's opening menu, with news, rumor and rum options beneath it. The greeting
 * is drawn at random from a fixed pair of lines each time it is read, and the root's own trigger
 * just closes the dialogue.
 */
package net.talsario.cartaddon.interactions;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.init.CartInteractions;

import xyz.pixelatedw.mineminenomi.api.interactions.Interaction;
import xyz.pixelatedw.mineminenomi.init.ModI18nInteractions;

public class MixologistInteraction extends Interaction {

    public MixologistInteraction(ITextComponent title) {
        super(title);
    }

    public static MixologistInteraction interaction() {
        MixologistInteraction interaction = new MixologistInteraction(StringTextComponent.field_240750_d_);
        interaction.setInteractions(
                CartInteractions.MIXOLOGIST_NEWS,
                CartInteractions.MIXOLOGIST_RUMOR,
                CartInteractions.MIXOLOGIST_BUY_RUM
        );

        return interaction;
    }

    @Override
    public ITextComponent getMessage() {
        // Picks from MESSAGES at random on each call, e.g. with two entries nextInt(2) gives index
        // 0 or 1, so repeated reads may differ.
        return MESSAGES[this.getRandom().nextInt(MESSAGES.length)];
    }

    public InteractionResult trigger(PlayerEntity player, LivingEntity entity) {
        return InteractionResult.close();
    }

    /**
     * Static, so it is filled when the class loads, before any getMessage call, even though it is
     * declared last.
     */
    private static final ITextComponent [] MESSAGES = {
            ModI18nInteractions.RANDOM_INTRO_1_TITLE,
            ModI18nInteractions.RANDOM_INTRO_2_TITLE
    };

}
