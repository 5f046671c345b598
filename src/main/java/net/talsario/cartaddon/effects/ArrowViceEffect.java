/*
 * Harmful, non-removable hold effect that pins an entity at a stored X and Z and lifts it toward a
 * stored target height. It deals suffocation damage about once a second. The position comes from
 * three doubles in the entity's persistent data, and if any of the three keys is missing the
 * server tick does nothing. Its modifiers stop walking and jumping, cut attack speed and raise
 * knockback resistance, and the amplifier does not scale them.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;

import xyz.pixelatedw.mineminenomi.api.effects.IBreakableEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ArrowViceEffect extends ModEffect implements IBreakableEffect {

	private static final double RISE_SPEED = 0.55D;
	private static final float SUFFOCATION_DAMAGE = 2.0F;

	public ArrowViceEffect() {
		super(EffectType.HARMFUL, WyHelper.hexToRGB("#FFFFFF").getRGB());
		this.func_220304_a(Attributes.field_233821_d_, "88db29cc-bbab-4112-93c8-770f66962292", -1000D, AttributeModifier.Operation.ADDITION);
		this.func_220304_a(Attributes.field_233825_h_, "6680a524-c475-4754-a526-7749826ea31b", -4D, AttributeModifier.Operation.ADDITION);
		this.func_220304_a(Attributes.field_233820_c_, "6e4dc0f0-d3ca-455e-a548-368a30096623", 100D, AttributeModifier.Operation.ADDITION);
		this.func_220304_a(ModAttributes.JUMP_HEIGHT.get(), "543e9df2-136f-4d02-8d10-f380a430bd48", -256D, AttributeModifier.Operation.ADDITION);
	}

	@Override
	public boolean func_76397_a(int duration, int amplifier) {
		return true;
	}
	
	@Override @SuppressWarnings("resource")
	public void func_76394_a(LivingEntity entity, int amplifier) {
		if (entity.field_70170_p.field_72995_K) {return;}
		
		CompoundNBT data = entity.getPersistentData();
		double x;
		double z;
		if (data.func_74764_b("CartArrowViceX") && data.func_74764_b("CartArrowViceZ") && data.func_74764_b("CartArrowViceTargetY")) {
			x = data.func_74769_h("CartArrowViceX");
			z = data.func_74769_h("CartArrowViceZ");
		} else {return;}

		double targetY = data.func_74769_h("CartArrowViceTargetY");
		
		// Hold the entity in place while lifting it up to the target height
		double yPos = entity.func_226278_cu_();
		// Example: at y 60 with target 61, one tick moves to 60.55 and the next is capped at 61.
		// An entity above the target snaps down to it at once.
		if (yPos < targetY) {yPos = Math.min(targetY, yPos + RISE_SPEED);} else {yPos = targetY;}
		entity.func_70107_b(x, yPos, z);
				
		// Motion and fall distance are reset each tick so the entity does not drift or build up
		// fall damage. The velocity flag makes the zeroed motion reach clients.
		entity.func_213293_j(0D, 0D, 0D);
		entity.field_70143_R = 0.0F;
		entity.field_70133_I = true;
		
		// Slow suffocation damage
		if (entity.field_70173_aa % 20 == 0) {entity.func_70097_a(DamageSource.field_76368_d, SUFFOCATION_DAMAGE);}
	}

	@Override
	public boolean shouldUpdateClient() {
		return true;
	}

    @Override
    public boolean isBlockingSwings() {
        return true;
    }

    @Override
    public boolean isBlockingRotations() {
        return false;
    }
	
	@Override
	public boolean isRemoveable() {
		return false;
	}
	
	/**
	 * Returning the raw amount means the amplifier never scales these modifiers; the vanilla
	 * default multiplies the amount by amplifier plus one.
	 */
	@Override
	public double func_111183_a(int amplifier, AttributeModifier modifier) {
		return modifier.func_111164_d();
	}
	
}
