/*
 * Cures diseases over time: on the server, on every tenth tick of remaining duration, it strips
 * six addon diseases, three library effects and two vanilla effects from the entity. It extends
 * the base effect class directly and turns on both inventory and HUD rendering.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ContagionCureEffect 
extends Effect {

    public ContagionCureEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
    }

    @Override
    public boolean shouldRender(EffectInstance effect) {
        return true;
    }

    @Override
    public boolean shouldRenderHUD(EffectInstance effect) {
        return true;
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Allows the callback on every tick; the cut down to one pass in ten happens inside it.
        return true;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        if(!entity.field_70170_p.field_72995_K){
            int interval = 10;

            // Reads this effect's own instance to get the remaining duration that drives the cure
            // schedule.
            EffectInstance effectInstance = entity.func_70660_b(this);
            int time = effectInstance.func_76459_b();

            // With 200 ticks left the cure runs at 200, 190, 180 and so on, so an entity
            // reinfected between passes keeps the disease for at most nine ticks.
            if((time%interval) == 0){
                entity.func_195063_d(CartEffects.ADRENELINE_OVERUSE_DISEASE.get());
                entity.func_195063_d(CartEffects.NEW_PLAGUE.get());
                entity.func_195063_d(CartEffects.ONNA_NI_NARU_BYO.get());
                entity.func_195063_d(CartEffects.PESTILENCE_DISEASE.get());
                entity.func_195063_d(CartEffects.REGENERATION_DISEASE.get());
                entity.func_195063_d(CartEffects.DISRUPTION_DISEASE.get());

                entity.func_195063_d(ModEffects.TENSION_HORMONE.get());
                entity.func_195063_d(ModEffects.BLEEDING.get());
                entity.func_195063_d(ModEffects.FATIGUE_EFFECT.get());
                entity.func_195063_d(Effects.field_76440_q.getEffect());
                entity.func_195063_d(Effects.field_76437_t.getEffect());
            }
        }
    }

}
