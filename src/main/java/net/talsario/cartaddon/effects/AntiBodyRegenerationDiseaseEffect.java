/*
 * Beneficial antibody effect that runs every tick and, on the server, removes the regeneration
 * disease whenever its own remaining duration is a multiple of 10 ticks.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AntiBodyRegenerationDiseaseEffect extends Effect {

	public AntiBodyRegenerationDiseaseEffect() {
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
		return true;
	}

	public void func_76394_a(final LivingEntity entity, final int amplifier) {
        if (!entity.field_70170_p.field_72995_K) {
			int time = entity.func_70660_b(this).func_76459_b();
			// Example: at 60 ticks left the disease is removed, at 61 it is not, so a new
			// infection is cleared within about 10 ticks while this antibody remains.
			if (time % 10 == 0) {entity.func_195063_d(CartEffects.REGENERATION_DISEASE.get());}
        }	
	}
}
