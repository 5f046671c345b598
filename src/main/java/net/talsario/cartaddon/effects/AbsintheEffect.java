/*
 * Beneficial effect that, while active, adds a flat 3 to both toughness and punch damage, reports
 * itself ready on every tick, and reports itself as not removable.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AbsintheEffect extends ModEffect {

	public AbsintheEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
        // ADDITION adds the flat amount to the attribute value, and each modifier has its own
        // UUID, so the two can be found and removed separately.
        this.func_220304_a(ModAttributes.TOUGHNESS.get(), "c5d964de-84ca-43af-bf8a-f5f7c4b4a5d4", 3.0, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ModAttributes.PUNCH_DAMAGE.get(), "1c17d0fc-4ac1-4478-91d6-c7bcb2b7c55f", 3.0D, AttributeModifier.Operation.ADDITION);
	}

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    @Override
	public boolean isRemoveable() {
		return false;
	}
}
