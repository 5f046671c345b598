/*
 * Beneficial antibody effect that, on the server, removes the adrenaline overuse disease whenever
 * its own remaining duration is a multiple of 10. That disease grants this antibody for 840 ticks,
 * so it cannot linger while the antibody lasts.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AntiBodyAdrenelineOveruseDiseaseEffect extends Effect {

	public AntiBodyAdrenelineOveruseDiseaseEffect() {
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
			// Example: with 840 left the disease is removed, with 835 left nothing happens, so a
			// new infection lasts at most about 10 ticks.
			if (time % 10 == 0) {entity.func_195063_d(CartEffects.ADRENELINE_OVERUSE_DISEASE.get());}
        }	
	}
}
