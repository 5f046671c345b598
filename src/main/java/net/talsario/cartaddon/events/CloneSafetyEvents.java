/*
 * Each living update of a cloned player entity begins by sanitizing its weakness data.
 */
package net.talsario.cartaddon.events;

import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.entities.mobs.nomi.ClonedPlayerEntity;

@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CloneSafetyEvents
{
    /**
     * Highest priority makes this run before lower-priority listeners of the same update event, so
     * they see the sanitized data.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onCloneLivingUpdate(LivingEvent.LivingUpdateEvent event)
    {
        if(event.getEntityLiving() instanceof ClonedPlayerEntity)
            ((ClonedPlayerEntity)event.getEntityLiving()).sanitizeMmnmWeaknessData();
    }
}
