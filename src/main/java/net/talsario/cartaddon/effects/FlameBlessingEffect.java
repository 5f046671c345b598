/*
 * Grants a beneficial, non-removable buff with a black colour that adds four flat attribute
 * bonuses while active, and on the server redraws a flame aura on every tick. Each tick scatters
 * four short-lived particles around the body. It then draws a sixteen-particle ring at radius 2.2,
 * whose angle advances through a static field so the ring spins and its height ripples from tick
 * to tick.
 */
package net.talsario.cartaddon.effects;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FlameBlessingEffect extends ModEffect
{
	/**
	 * Static, so one angle is shared by every entity that carries this effect. Each tick adds
	 * 0.15, so with two affected entities the ring turns 0.3 radians per server tick.
	 */
	private static double ringRotation = 0.0D;
	
	public FlameBlessingEffect()
	{
		super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
		// Each modifier has its own fixed UUID string, which lets the attribute system find and
		// remove exactly this bonus when the effect ends.
		this.func_220304_a(Attributes.field_233821_d_, "49647dfb-d492-4e28-8d7f-c4a2c00fa72c", 0.12D, AttributeModifier.Operation.ADDITION);
		this.func_220304_a(Attributes.field_233825_h_, "75a4a02b-43c4-49b0-9cf7-a00e5292a37e", 0.1D, AttributeModifier.Operation.ADDITION);
		this.func_220304_a(ModAttributes.PUNCH_DAMAGE.get(), "72747e13-0628-4046-b9f2-9832946fd6f6", 3.0D, AttributeModifier.Operation.ADDITION);
		this.func_220304_a(ModAttributes.TOUGHNESS.get(), "38fa77ac-e43e-4255-a902-6e3c6565eb24", 3.0D, AttributeModifier.Operation.ADDITION);
	}

	@Override
	public void func_76394_a(LivingEntity entity, int amplifier)
	{
		World world = entity.field_70170_p;
		
		// Particles are sent through ServerWorld, so client-side calls and non-server worlds
		// return before any random numbers are drawn.
		if (world.field_72995_K || !(world instanceof ServerWorld)) return;
		
		Random rand = world.field_73012_v;
		
		for (int i = 0; i < 4; i++)
		{
			// X and Z offsets span -0.6 to 0.6 around the entity, and Y spans 0.3 to 1.8 above its
			// position.
			double offsetX = (rand.nextDouble()-0.5D) * 1.2D;
			double offsetY = 0.3D + (rand.nextDouble() * 1.5D);
			double offsetZ = (rand.nextDouble()-0.5D) * 1.2D;
			
			SimpleParticleData auraParticle = new SimpleParticleData(ModParticleTypes.MERA.get());
			auraParticle.setLife(12);
			auraParticle.setSize(1.2F);
			auraParticle.setAnimationSpeed(2);
			auraParticle.setRotation(Vector3f.field_229183_f_);
			
			((ServerWorld)world).func_195598_a(auraParticle,
				entity.func_226277_ct_() + offsetX, entity.func_226278_cu_() + offsetY, entity.func_226281_cx_() + offsetZ,
				1, 0, 0, 0, 0
			);
		}
		
		int ringParticles = 16;
		double ringRadius = 2.2D;
		ringRotation += 0.15D;
		
		for (int i = 0; i < ringParticles; i++)
		{
			// Spacing is an even 2π/16 plus the shared rotation; for example, i = 4 with rotation
			// 0.15 gives π/2 + 0.15 ≈ 1.72 rad.
			double angle = 2 * Math.PI * i / ringParticles + ringRotation;
			double offsetX = Math.cos(angle) * ringRadius;
			double offsetZ = Math.sin(angle) * ringRadius;
			// Height bobs between 1.1 and 1.7 because the sine adds the rotation a second time on
			// top of the angle.
			double offsetY = 1.4D + Math.sin(angle + ringRotation) * 0.3D;
			
			SimpleParticleData ringParticle = new SimpleParticleData(ModParticleTypes.MERA.get());
			ringParticle.setLife(16);
			ringParticle.setSize(1.4F);
			ringParticle.setAnimationSpeed(2);
			ringParticle.setRotation(Vector3f.field_229183_f_);
			
			((ServerWorld)world).func_195598_a(ringParticle,
				entity.func_226277_ct_() + offsetX, entity.func_226278_cu_() + offsetY, entity.func_226281_cx_() + offsetZ,
				1, 0, 0, 0, 0
			);
		}
	}

	@Override
	public boolean func_76397_a(int ticks, int amplifier)
	{
		// Returning true makes the tick method above run on every tick of the effect's duration.
		return true;
	}

	@Override
	public boolean shouldUpdateClient()
	{
		return true;
	}

	@Override
	public boolean isRemoveable()
	{
		return false;
	}
}
