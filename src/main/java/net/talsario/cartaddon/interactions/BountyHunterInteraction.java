/*
 * Defines the dialogue option that makes the player a bounty hunter. recruit builds the option and
 * binds trigger as its action. trigger rewrites the player's faction stats, sends them to the
 * player and closes the dialogue.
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

public class BountyHunterInteraction extends Interaction {

    /**
     * Title and message are fixed here for every instance.
     */
    public BountyHunterInteraction(ITextComponent title) {
        super(new StringTextComponent("Become a Bounty Hunter"));
        this.setMessage(new StringTextComponent("No allegiance. Only contracts."));
    }

    public static BountyHunterInteraction recruit() {
        ITextComponent title = new TranslationTextComponent("Join the Marines");

        BountyHunterInteraction interaction = new BountyHunterInteraction(title);
        // Binds trigger as this option's action.
        interaction.setTriggerAction(interaction::trigger);
        return interaction;
    }

    public InteractionResult trigger(PlayerEntity player, LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(player);
        // Loyalty drops to zero only when switching from another faction; choosing bounty hunter
        // again keeps the current loyalty.
        if (props.getFaction() != ModValues.BOUNTY_HUNTER) {
            props.setLoyalty(0D);
        }

        props.setFaction(ModValues.BOUNTY_HUNTER);
        // Sent after both fields are set, so one packet carries the new faction and loyalty
        // together.
        WyNetwork.sendTo(new SSyncEntityStatsPacket(player.func_145782_y(), props), player);

        player.func_145747_a(new StringTextComponent("You are now a Bounty Hunter."), player.func_110124_au());

        return InteractionResult.close();
    }

}
