/*
 * Harmful disease that lowers regen rate by 0.5, toughness and attack range by 0.25 each and jump
 * height by 1, and reports itself as spreading by touch. It extends the base effect class directly
 * instead of the library's effect base.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ITransmisibleByTouchEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DisruptionDiseaseEffect extends Effect implements ITransmisibleByTouchEffect {

    public DisruptionDiseaseEffect() {
        super(EffectType.HARMFUL, WyHelper.hexToRGB("#000000").getRGB());
        this.func_220304_a(ModAttributes.REGEN_RATE.get(), "7d355019-7ef9-4beb-bcba-8b2608a73380", -0.50D, AttributeModifier.Operation.ADDITION);// Regen Rate
        this.func_220304_a(ModAttributes.TOUGHNESS.get(), "7d355019-7ef9-4beb-bcba-8b2608a73380", -0.25D, AttributeModifier.Operation.ADDITION);// Toughness
        this.func_220304_a(ModAttributes.ATTACK_RANGE.get(), "7d355019-7ef9-4beb-bcba-8b2608a73380", -0.25D, AttributeModifier.Operation.ADDITION);// Attack Range
        this.func_220304_a(ModAttributes.JUMP_HEIGHT.get(), "7d355019-7ef9-4beb-bcba-8b2608a73380", -1.00D, AttributeModifier.Operation.ADDITION);// Jump Height
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // The callback runs only when the remaining duration is a multiple of 5.
        return ((duration%5) == 0);
    }
    
    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        if(!entity.field_70170_p.field_72995_K){
            int interval = 10;

            EffectInstance effectInstance = entity.func_70660_b(this);
            int time = effectInstance.func_76459_b();

            // Both gates must pass: with 100 ticks left, this check holds at 100, 90 and 80, while
            // 95 and 85 pass only the outer one.
            if((time%interval) == 0){

            }
        }
    }

    @Override
    public boolean isTransmisibleByTouch() {
        return true;
    }

}
