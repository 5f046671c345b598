/*
 * Builds the recruiter's opening menu. interaction creates the root option and lists the four
 * faction choices beneath it in the order shown. The root's prompt is fixed, and its own trigger
 * just closes the dialogue.
 */
package net.talsario.cartaddon.interactions;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.init.CartInteractions;

import xyz.pixelatedw.mineminenomi.api.interactions.Interaction;

public class FactionRecruiterInteraction extends Interaction {

    public FactionRecruiterInteraction(ITextComponent title) {
        super(title);
    }

    public static FactionRecruiterInteraction interaction() {
        FactionRecruiterInteraction interaction = new FactionRecruiterInteraction(StringTextComponent.field_240750_d_);
        interaction.setInteractions(
                CartInteractions.JOIN_MARINES,
                CartInteractions.JOIN_PIRATES,
                CartInteractions.JOIN_REVOLUTIONARY,
                CartInteractions.JOIN_BOUNTY_HUNTER
        );

        return interaction;
    }

    /**
     * Returns a new fixed prompt on every call, so a message set through setMessage is not what
     * this reports.
     */
    @Override
    public ITextComponent getMessage() {
        return new StringTextComponent("Justice? Maybe Freedom? Perhaps Profit? Or Revolution?");
    }

    public InteractionResult trigger(PlayerEntity player, LivingEntity entity) {
        return InteractionResult.close();
    }
}
