/*
 * Checks that the mixologist's news option reports a tracked NPC's last sighting, giving its x and
 * z position and how many days ago, once the NPC is added to the world's tracked NPC data.
 */
package net.talsario.cartaddon.interactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartInteractions;
import xyz.pixelatedw.mineminenomi.api.interactions.Interaction;
import xyz.pixelatedw.mineminenomi.api.poi.TrackedNPC;
import xyz.pixelatedw.mineminenomi.data.world.NPCWorldData;

class MixologistNewsInteractionTest
{
    @Test
    void theNewsTellsOfATrackedNPCsLastSighting()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Listener");
        TrackedNPC npc = new TrackedNPC(new StringTextComponent("Bellamy"));
        // The sighting is set 3 × 24000 ticks back, 24000 ticks being one game day, so the message
        // reads 3 days ago; only x 120 and z -340 appear in the text.
        npc.setLastSeen(new BlockPos(120, 64, -340), TestServer.WORLD.func_82737_E() - 3 * 24000L);
        NPCWorldData.get().getTrackedMobs().add(npc);

        Interaction news = CartInteractions.MIXOLOGIST_NEWS.get();
        // The option is triggered directly with no NPC entity, skipping the menu.
        Interaction.InteractionResult result = news.trigger(player, null);

        // The news option must keep the menu open after it shows its message.
        assertFalse(result.shouldClose());
        assertEquals("Bellamy was last seen near 120, -340, 3 days ago", news.getMessage().getString());
    }
}
