/*
 * Adds a villager dialogue option that moves the player into the revolutionary faction and syncs
 * the change to their client. recruit() builds the option and binds its own trigger method as the
 * action, so a usable option comes from recruit(), not the constructor alone. When triggered, the
 * player's stats are updated and synced, the player gets a chat message, and the dialogue closes.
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

public class RevolutionaryInteraction extends Interaction
{
	/**
	 * Sets the fixed option text and reply message; recruit() attaches the trigger action.
	 */
	public RevolutionaryInteraction(ITextComponent title)
	{
		super(new StringTextComponent("Join the Revolutionary Army"));
		this.setMessage(new StringTextComponent("The world won\u2019t change on its own."));
	}

	public static RevolutionaryInteraction recruit()
	{
		ITextComponent title = new TranslationTextComponent("Join the Revolutionary Army");
		RevolutionaryInteraction interaction = new RevolutionaryInteraction(title);
		interaction.setTriggerAction(interaction::trigger);

		return interaction;
	}

	public Interaction.InteractionResult trigger(PlayerEntity player, LivingEntity villager)
	{
		IEntityStats props = EntityStatsCapability.get(player);
		// Loyalty drops to 0 only when the player comes from another faction, so joining again
		// keeps the loyalty already earned.
		if(props.getFaction() != ModValues.REVOLUTIONARY)
		{
			props.setLoyalty(0.0);
		}
		props.setFaction(ModValues.REVOLUTIONARY);
		// The sync runs after both setters so the client gets the updated faction and loyalty in
		// one packet.
		WyNetwork.sendTo(new SSyncEntityStatsPacket(player.func_145782_y(), props), player);
		player.func_145747_a(new StringTextComponent("You have joined the Revolutionary Army."), player.func_110124_au());

		// Closing ends the dialogue after this choice.
		return Interaction.InteractionResult.close();
	}
}
