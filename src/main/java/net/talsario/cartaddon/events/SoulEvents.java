/*
 * Gives every living entity a soul when it joins a world: entities that SoulHelper reports without
 * one get the flag set to true, and those that already have one are left as they are.
 */
package net.talsario.cartaddon.events;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.abilities.soru.SoulHelper;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class SoulEvents {

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (event.getEntity() instanceof LivingEntity) {
            LivingEntity living = (LivingEntity) event.getEntity();
            if (!SoulHelper.hasSoul(living)) {
                SoulHelper.setSoul(living, true);
            }
        }
    }

}
