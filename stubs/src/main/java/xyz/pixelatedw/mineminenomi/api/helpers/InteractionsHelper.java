// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.InteractionsHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

import xyz.pixelatedw.mineminenomi.api.interactions.Interaction;

/**
 * An NPC's talk with a player, as the host's interaction screen holds it: the server keeps which
 * interaction each player has open with which NPC. The screen shows the open interaction's message
 * and its options; choosing one runs that option's trigger with the player and the NPC. A result
 * that closes ends the talk; otherwise the chosen option is shown in its place (its message and
 * its own options).
 */
public class InteractionsHelper
{
    private static final Map<PlayerEntity, Open> OPEN = new WeakHashMap<>();

    public static void openInteraction(PlayerEntity player, LivingEntity entity, Interaction interaction)
    {
        if (!player.field_70170_p.field_72995_K)
            OPEN.put(player, new Open(interaction, entity));
    }

    @Nullable
    public static Interaction getOpenInteraction(PlayerEntity player)
    {
        Open open = OPEN.get(player);
        return open != null ? open.interaction : null;
    }

    /** The player picks the option at the index of the open interaction's options. */
    public static void chooseOption(PlayerEntity player, int index)
    {
        Open open = OPEN.get(player);
        if (open == null)
            return;
        List<Supplier<? extends Interaction>> options = open.interaction.getInteractions();
        if (index < 0 || index >= options.size())
            return;
        Interaction option = options.get(index).get();
        if (option.trigger(player, open.entity).shouldClose())
            OPEN.remove(player);
        else
            OPEN.put(player, new Open(option, open.entity));
    }

    private static final class Open
    {
        private final Interaction interaction;
        private final LivingEntity entity;

        private Open(Interaction interaction, LivingEntity entity)
        {
            this.interaction = interaction;
            this.entity = entity;
        }
    }
}
