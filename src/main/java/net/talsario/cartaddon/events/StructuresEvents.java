/*
 * Empties the shared CartStructuresHelper.SPAWNED_STRUCTURES collection whenever any player entity
 * joins a world, with no side or player check, so every player join resets the tracked structures.
 */
package net.talsario.cartaddon.events;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.api.helpers.CartStructuresHelper;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class StructuresEvents {

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (event.getEntity() instanceof PlayerEntity) {
            CartStructuresHelper.SPAWNED_STRUCTURES.clear();
        }
    }

}
