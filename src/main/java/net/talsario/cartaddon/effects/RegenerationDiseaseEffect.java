/*
 * Defines a harmful, proximity-spreading effect that keeps its target loaded with other effects
 * while it lasts. Each tick, it reads its own remaining duration and gives that same duration to
 * five effects at amplifier 1, each only when the entity fails the check for it. It adds a sixth
 * effect on ticks whose remaining time is a multiple of 10. Near the end, it grants an antibody
 * effect. It also tints the view with a translucent overlay and draws nothing over the body.
 */
package net.talsario.cartaddon.effects;

import javax.annotation.Nullable;

import net.talsario.cartaddon.init.CartEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;

import xyz.pixelatedw.mineminenomi.api.effects.IColorOverlayEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ITransmisibleByProximityEffect;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RegenerationDiseaseEffect extends Effect implements IColorOverlayEffect, ITransmisibleByProximityEffect {

    public RegenerationDiseaseEffect() {
        super(EffectType.HARMFUL, WyHelper.hexToRGB("#000000").getRGB());
    }

    @Override
    public boolean shouldRender(EffectInstance effect) {
        return true;
    }

    @Override
    public boolean shouldRenderHUD(EffectInstance effect) {
        return true;
    }

    /**
     * Returns true no matter what duration and amplifier it is given.
     */
    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        // All the effect changes below happen only when this world flag is false.
        if (!entity.field_70170_p.field_72995_K) {
            // Reads the remaining duration once so the modulo and end-of-disease tests both use
            // it. Each call below reads the duration again to use as the new effect's length.
            int time = entity.func_70660_b(this).func_76459_b();

            if (!entity.func_70644_a(Effects.field_76444_x.getEffect())) {
                entity.func_195064_c(
                        new EffectInstance(Effects.field_76444_x.getEffect(),
                                entity.func_70660_b(this).func_76459_b(), 1));
            }
            if (!entity.func_70644_a(Effects.field_76437_t.getEffect())) {
                entity.func_195064_c(
                        new EffectInstance(Effects.field_76437_t.getEffect(),
                                entity.func_70660_b(this).func_76459_b(), 1));
            }
            if (!entity.func_70644_a(Effects.field_180152_w.getEffect())) {
                entity.func_195064_c(
                        new EffectInstance(Effects.field_180152_w.getEffect(),
                                entity.func_70660_b(this).func_76459_b(), 1));
            }
            if (!entity.func_70644_a(ModEffects.FRAGILE.get())) {
                entity.func_195064_c(new EffectInstance(ModEffects.FRAGILE.get(),
                        entity.func_70660_b(this).func_76459_b(), 1));
            }
            if (!entity.func_70644_a(ModEffects.DIZZY.get())) {
                entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(),
                        entity.func_70660_b(this).func_76459_b(), 1));
            }
            // For example, it applies at 200 and 190 remaining but not at 195.
            if (time % 10 == 0) {
                if (!entity.func_70644_a(Effects.field_76428_l.getEffect())) {
                    entity.func_195064_c(
                            new EffectInstance(Effects.field_76428_l.getEffect(),
                                    entity.func_70660_b(this).func_76459_b(), 1));
                }
            }
            // Grant antibodies when the disease is about to wear off
            if(time < 20){
                entity.func_195064_c(new EffectInstance(CartEffects.ANTI_BODY_REGENERATION_DISEASE.get(), 840, 0));
            }
        }
    }

    @Nullable
    @Override
    public float[] getBodyOverlayColor(int duration, int amplifier) {
        // Null means there is no body tint.
        return null;
    }

    @Override
    public float[] getViewOverlayColor(int duration, int amplifier) {
        // Four components with the last at 0.5, giving a half-transparent overlay.
        return new float[] { 0, 0, 0, 0.5f };
    }


    @Override
    public boolean isTransmisibleByProximity() {
        return true;
    }

    @Override
    public float poximityTransmisionDistance() {
        // Spread range is 2.
        return 2;
    }
}
