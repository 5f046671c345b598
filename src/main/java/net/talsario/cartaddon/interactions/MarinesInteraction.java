/*
 * Defines the dialogue option that makes the player a Marine. recruit builds the option and binds
 * trigger as its action. trigger rewrites the player's faction stats, sends them to the player and
 * closes the dialogue.
 */
package net.talsario.cartaddon.interactions;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import xyz.pixelatedw.mineminenomi.api.interactions.Interaction;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncEntityStatsPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class MarinesInteraction extends Interaction {

    /**
     * Title and message are fixed here for every instance.
     */
    public MarinesInteraction(ITextComponent title) {
        super(new StringTextComponent("Join the Marines"));
        this.setMessage(new StringTextComponent("Justice will guide your blade."));
    }

    public static MarinesInteraction recruit() {
        ITextComponent title = new TranslationTextComponent("Join the Marines");

        MarinesInteraction interaction = new MarinesInteraction(title);
        interaction.setTriggerAction(interaction::trigger);
        return interaction;
    }

    public InteractionResult trigger(PlayerEntity player, LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(player);
        // Loyalty is reset only when the player comes from another faction; joining the Marines
        // again keeps the current loyalty.
        if (props.getFaction() != ModValues.MARINE) {
            props.setLoyalty(0D);
        }

        props.setFaction(ModValues.MARINE);
        // Sent after faction and loyalty are both set, so the player receives them in one packet.
        WyNetwork.sendTo(new SSyncEntityStatsPacket(player.func_145782_y(), props), player);

        player.func_145747_a(new StringTextComponent("You are now a Marine."), player.func_110124_au());

        return InteractionResult.close();
    }

}
