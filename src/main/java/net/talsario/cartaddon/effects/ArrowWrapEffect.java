/*
 * Pins a wrapped entity in place. While the effect is active, the tick callback moves a
 * server-side entity back to coordinates stored under three persistent-data keys and zeroes its
 * motion. Four fixed attribute modifiers cut movement, attack speed and jump height and raise
 * knockback resistance. The overlay and breakable interfaces supply a white body texture and flags
 * that block rotations and swings.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectType;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.effects.IBreakableEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ITextureOverlayEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ArrowWrapEffect 
extends ModEffect 
implements ITextureOverlayEffect, IBreakableEffect {
    /**
     * Body overlay drawn over the entity while the effect lasts, resolved under the cartaddon
     * namespace.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/arrow_wrap.png");

    public ArrowWrapEffect() {
        super(EffectType.HARMFUL, WyHelper.hexToRGB("#FFFFFF").getRGB());
        // All four amounts are flat additions, and the override at the end keeps them fixed
        // whatever the amplifier.
        this.func_220304_a(Attributes.field_233821_d_, "8e229b20-e483-4075-8c76-a5178656c412", -1000.0D, AttributeModifier.Operation.ADDITION); //Speed
        this.func_220304_a(Attributes.field_233825_h_, "51d10e83-ad0f-4bd5-8415-2675d9404833", -4.0D, AttributeModifier.Operation.ADDITION); //Attack Speed
        this.func_220304_a(Attributes.field_233820_c_, "86b50cc9-21da-4e69-866a-226c3787a67b", 100.0D, AttributeModifier.Operation.ADDITION); //Knockback Resistance
        this.func_220304_a(ModAttributes.JUMP_HEIGHT.get(), "b95dcb39-589b-4ea9-a93a-1a406c57fa11", -256.0D, AttributeModifier.Operation.ADDITION); //Jump Height
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        // Client copies return without moving the entity, so only the server applies the lock.
        if(entity.field_70170_p.field_72995_K)
            return;

        CompoundNBT data = entity.getPersistentData();

        // The lock applies only when all three coordinates are stored; if any key is absent the
        // tick does nothing.
        if(data.func_74764_b("CartArrowWrapX") && data.func_74764_b("CartArrowWrapY")
        && data.func_74764_b("CartArrowWrapZ")){
            double lockedX = data.func_74769_h("CartArrowWrapX");
            double lockedY = data.func_74769_h("CartArrowWrapY");
            double lockedZ = data.func_74769_h("CartArrowWrapZ");

            entity.func_70107_b(lockedX, lockedY, lockedZ);
            entity.func_213293_j(0.0, 0.0, 0.0);

            entity.field_70143_R = 0;
            entity.field_70133_I = true;
        }
    }

    @Override
    public boolean shouldUpdateClient() {
        return true;
    }

    @Override
    public boolean isBlockingRotations() {
        return true;
    }

    @Override
    public boolean isBlockingSwings() {
        return true;
    }

    @Override
    public boolean isRemoveable() {
        return false;
    }

    @Override
    public ResourceLocation getBodyTexture(int duration, int amplifier) {
        return TEXTURE;
    }

    @Override
    public float[] getOverlayColor() {
        return new float[] { 1.0F, 1.0F, 1.0F, 1.0F };
    }

    @Override
    public double func_111183_a(int amplifier, AttributeModifier modifier) {
        return modifier.func_111164_d();
    }
}
