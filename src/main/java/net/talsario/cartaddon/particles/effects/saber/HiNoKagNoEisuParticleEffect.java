/*
 * Spawns one coloured slash particle in front of an entity, choosing a left or right slash at
 * random. The colour travels in Details as a packed RGB int, written to and read from NBT under
 * "color", and spawn reads it back and falls back to a default when it is zero. The particle uses
 * ELASTIC_OUT easing in the POSITIVE direction, has life 1 and size 55, is oriented by the
 * entity's field_70125_A and field_70177_z, and is given a small motion.
 */
package net.talsario.cartaddon.particles.effects.saber;

import java.awt.Color;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class HiNoKagNoEisuParticleEffect extends ParticleEffect<HiNoKagNoEisuParticleEffect.Details>
{
	public HiNoKagNoEisuParticleEffect()
	{
		super(Details::new);
	}
	
	@Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, Details details) 
	{
		int color = details.color;
		// Zero counts as unset, so 16711680 (0xFF0000) is used instead; through Color below that
		// gives red 1.0, green 0, blue 0. Pure black can therefore never be requested.
		if(color == 0) { color = 16711680; }
		// The spawn offset is the entity's func_70040_Z vector scaled by -1.2, added to posX, posY
		// and posZ when the particle is spawned.
		Vector3d lookVec = entity.func_70040_Z().func_186678_a(-1.2);
		SimpleParticleData part = new SimpleParticleData(CartParticleTypes.BASIC_SLASH_RIGHT.get());
		// Math.random() is in [0,1), so ran runs from 1 to 100; 1 to 49 switch to the left slash
		// (49%) and 50 to 100 keep the right one (51%).
		int ran = (int) (Math.random() * 100 + 1);
		
		if(ran < 50)
		{
			part = new SimpleParticleData(CartParticleTypes.BASIC_SLASH_LEFT.get());
		}
		
		part.setFunction(EasingFunction.ELASTIC_OUT);
		part.setEaseDirection(EasingDirection.POSITIVE);
		part.setLookVec(entity.field_70125_A, entity.field_70177_z);
		
		Color clientRGB = new Color(color);
		
		// Each 0 to 255 channel is divided by 255 into the 0 to 1 range, and alpha is fixed at
		// 0.76.
		part.setColor(clientRGB.getRed() / 255.0F, clientRGB.getGreen() / 255.0F, clientRGB.getBlue() / 255.0F, 0.76f);   
		Vector3d moveVec = entity.func_70040_Z().func_72432_b().func_216371_e().func_216372_d(0.08, 0.08, 0.08);
		part.setLife(1);
		part.setSize(55f);
		part.setMotion(moveVec.field_72450_a, moveVec.field_72448_b, moveVec.field_72449_c);
		world.func_195590_a(part, true, 
				lookVec.field_72450_a + posX,
				lookVec.field_72448_b + posY,
				lookVec.field_72449_c + posZ,
				0, 0, 0);
    }
	
	public static class Details extends ParticleEffect.Details
	{
		/**
		 * Packed RGB int; 0 means spawn uses its default.
		 */
		private int color;
	    public Details() {  }
	    
	    public void save(CompoundNBT nbt) 
	    {
	        nbt.func_74768_a("color", this.color);
	    }
	    
	    public void load(CompoundNBT nbt) 
	    {
	        this.color = nbt.func_74762_e("color");
	    }
	    public void setColor(int color) 
	    {
	        this.color = color;
	    }
	    
	    public int getColor() 
	    {
	        return this.color;
	    }
	}
}
