/*
 * Cancels an attack on a living entity whenever SoulHelper.cancelHomieFriendlyFire returns true
 * for its damage source and target; a cancelled attack event stops the hit before any damage is
 * dealt.
 */
package net.talsario.cartaddon.events;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.abilities.soru.SoulHelper;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class HomieFriendlyFireEvents
{
    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event)
    {
        LivingEntity target = event.getEntityLiving();
        if(SoulHelper.cancelHomieFriendlyFire(event.getSource(), target))
            event.setCanceled(true);
    }
}
