/*
 * Spawns a tall column of swirling smoke around the given position. Points on a ring each emit two
 * particle kinds at five heights, from ten below to ten above, and the particles drift along the
 * ring while rising. The Details scales are written by save and read back by load. radiusScale
 * stretches both the ring radius and the number of angles, densityScale multiplies the size of
 * part, and motionScale multiplies the sideways drift and the random share of the rise. NO_DETAILS
 * keeps all three scales at 1.
 */
package net.talsario.cartaddon.particles.effects.battovampire;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PhantomVeilParticleEffect extends ParticleEffect<PhantomVeilParticleEffect.Details>
{
    /**
     * Shared default Details with every scale at 1, which gives a 2.5-block ring and an angle step
     * of π/8.
     */
    public static final PhantomVeilParticleEffect.Details NO_DETAILS = new PhantomVeilParticleEffect.Details();
    
    public PhantomVeilParticleEffect()
    {
        // Passes the Details no-argument constructor to the base class as a factory.
        super(Details::new);
    }
    
    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ,
    		PhantomVeilParticleEffect.Details details) 
    {
    	double t = 0d;
    	
		// Ring radius in blocks: 2.5 at radiusScale 1, 5 at radiusScale 2.
		double size = 2.5 * details.getRadiusScale();
		Random rand = world.field_73012_v;
		
		// Runs exactly once: t goes from 0 to 1 before the ring is drawn, so every point sits at
		// radius t*size = size.
		while (t < 1.0D) 
		{
			
		   	t += 1.0d;
	
			// The step shrinks as radiusScale grows, so a wider ring gets more points. At 1 the
			// step is π/8, about 16 to 17 angles over the inclusive 0 to 2π range, and at 2 it is
			// π/16. radiusScale must be positive: at 0 the step is infinite and only theta 0 is
			// drawn, and below 0 theta never reaches 2π.
			for(double theta = 0; theta <= 2 * Math.PI; theta += Math.PI / (8 * details.getRadiusScale()))
			{
				double x = t * Math.cos(theta);
				double z = t * Math.sin(theta);
				// (sin θ, -cos θ) is perpendicular to the radius (cos θ, sin θ), so the horizontal
				// motion runs along the ring at 0.1 * motionScale and makes the column swirl.
				double motionX = Math.sin(theta) / 10 * details.getMotionScale();
				// Only the random part is scaled: at motionScale 1 the rise is 0.3 to just under
				// 0.4, and at 0 it is exactly 0.3.
				double motionY = 0.3D + rand.nextDouble() / 10D * details.getMotionScale();
				double motionZ = (-Math.cos(theta)) / 10 * details.getMotionScale();
				SimpleParticleData part =  new SimpleParticleData(CartParticleTypes.SUSU1.get());
				SimpleParticleData part2 = new SimpleParticleData(CartParticleTypes.ONI2.get());
				part.setLife((int)WyHelper.randomWithRange(40, 50));
				part.setSize((float)WyHelper.randomWithRange(7, 10) * details.getDensityScale());
				// The same c fills red, green and blue, so the tint is a shade of grey, with alpha
				// fixed at half.
				float c = WyHelper.colorTolerance(0.7f);
				part.setColor(c,c,c,0.5f);
				part.setMotion(motionX, motionY, motionZ);
				
				// Each kind is emitted at posY -10, -5, 0, +5 and +10, and the top two heights are
				// lowered by randomWithRange(-2, 0). Every position gets its own horizontal jitter
				// of WyHelper.randomDouble()/2, so each angle emits ten particles.
				world.func_195590_a(part, true, posX + x*size + WyHelper.randomDouble()/2 , posY - 10, posZ + z*size + WyHelper.randomDouble()/2 , 0, 0, 0);
				world.func_195590_a(part, true, posX + x*size + WyHelper.randomDouble()/2 , posY - 5, posZ + z*size + WyHelper.randomDouble()/2 , 0, 0, 0);
				world.func_195590_a(part, true, posX + x*size + WyHelper.randomDouble()/2 , posY, posZ + z*size + WyHelper.randomDouble()/2 , 0, 0, 0);
				world.func_195590_a(part, true, posX + x*size + WyHelper.randomDouble()/2 , posY + 5 + WyHelper.randomWithRange(-2,0), posZ + z*size + WyHelper.randomDouble()/2 , 0, 0, 0);
				world.func_195590_a(part, true, posX + x*size + WyHelper.randomDouble()/2 , posY + 10 + WyHelper.randomWithRange(-2,0), posZ + z*size + WyHelper.randomDouble()/2 , 0, 0, 0);
				world.func_195590_a(part2, true, posX + x*size + WyHelper.randomDouble()/2 , posY - 10, posZ + z*size + WyHelper.randomDouble()/2 , 0, 0, 0);
				world.func_195590_a(part2, true, posX + x*size + WyHelper.randomDouble()/2 , posY - 5, posZ + z*size + WyHelper.randomDouble()/2 , 0, 0, 0);
				world.func_195590_a(part2, true, posX + x*size + WyHelper.randomDouble()/2 , posY, posZ + z*size + WyHelper.randomDouble()/2 , 0, 0, 0);
				world.func_195590_a(part2, true, posX + x*size + WyHelper.randomDouble()/2 , posY + 5 + WyHelper.randomWithRange(-2,0), posZ + z*size + WyHelper.randomDouble()/2 , 0, 0, 0);
				world.func_195590_a(part2, true, posX + x*size + WyHelper.randomDouble()/2 , posY + 10 + WyHelper.randomWithRange(-2,0), posZ + z*size + WyHelper.randomDouble()/2 , 0, 0, 0);
			}
		}
    	
 
    }
    
    public static class Details extends ParticleEffect.Details
    {
        private float radiusScale = 1;
        private float densityScale = 1;
        private float motionScale = 1;
        
        public Details() 
        { 
        	
        }
        
        public Details(float radiusScale, float densityScale, float motionScale)
        {
        	this.radiusScale = radiusScale;
        	this.densityScale = densityScale;
        	this.motionScale = motionScale;
        }
        
        /**
         * Writes the three scales under fixed keys, and load reads the same keys, so renaming a
         * key on only one side breaks the round trip.
         */
        public void save(CompoundNBT nbt)
        {
        	nbt.func_74776_a("radiusScale", this.radiusScale);
        	nbt.func_74776_a("densityScale", this.densityScale);
        	nbt.func_74776_a("motionScale", this.motionScale);
        }
        
        /**
         * Assigns every field from the tag, so a key missing from the tag does not keep the
         * constructor default of 1.
         */
        public void load(CompoundNBT nbt)
        {
        	this.radiusScale = nbt.func_74760_g("radiusScale");
        	this.densityScale = nbt.func_74760_g("densityScale");
        	this.motionScale = nbt.func_74760_g("motionScale");
        }
        
        public float getRadiusScale() { return this.radiusScale; }
        public float getDensityScale() { return this.densityScale; }
        public float getMotionScale() { return this.motionScale; }
    }
}
