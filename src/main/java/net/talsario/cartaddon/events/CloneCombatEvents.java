/*
 * Whenever a cloned player entity hurts a living entity, directly or through another entity, makes
 * the hurt entity retaliate against that clone.
 */
package net.talsario.cartaddon.events;

import net.minecraft.entity.Entity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.entities.mobs.nomi.ClonedPlayerEntity;

@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CloneCombatEvents
{
    @SubscribeEvent
    public static void onCloneHurtsEntity(LivingHurtEvent event)
    {
        Entity attackerSource = event.getSource().func_76346_g();
        Entity directAttacker = event.getSource().func_76364_f();
        ClonedPlayerEntity attacker = null;
        // The true source is checked first, so a projectile fired by a clone resolves to the
        // clone; the direct attacker is used only when the true source is not a clone.
        if(attackerSource instanceof ClonedPlayerEntity)
            attacker = (ClonedPlayerEntity)attackerSource;
        else if(directAttacker instanceof ClonedPlayerEntity)
            attacker = (ClonedPlayerEntity)directAttacker;

        if(attacker == null) return;
        attacker.forceTargetToRetaliate(event.getEntityLiving());
    }
}
