/*
 * A beneficial, non-removable effect that adds 0.02 movement speed and 6 punch damage, and on
 * every tick reapplies a vanilla effect for 100 ticks at amplifier 8.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class JogoEffect extends ModEffect {
    public JogoEffect() {
	
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
        this.func_220304_a(Attributes.field_233821_d_, "2994b7d7-258b-4e60-ac49-f7b1d9d5c3d2", 0.02D, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ModAttributes.PUNCH_DAMAGE.get(), "dc27aaad-40f8-4910-8204-3be04277988a", 6.0, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
	
        // Ready on every tick, so the tick method below keeps refreshing the inner effect, which
        // then lasts up to 100 ticks after this one ends.
        return true;
    }

    public void func_76394_a(LivingEntity entity, int amplifier) {
        // The amplifier parameter is ignored here; the inner effect's level stays at 8 whatever
        // this effect's strength.
        entity.func_195064_c(new EffectInstance(Effects.field_76431_k, 100, 8));
    }

	
	@Override
	public boolean isRemoveable()
	{
		return false;
	}
}
