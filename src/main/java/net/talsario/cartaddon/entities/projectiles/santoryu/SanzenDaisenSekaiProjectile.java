/*
 * Defines a projectile that passes through entities and blocks and, on each call of its tick hook,
 * sprays particles around itself, sets off a power-8 explosion at its position and flings up to 51
 * of the removed blocks. The three-argument constructor sets the combat stats and binds
 * onTickEvent as the tick hook; the two-argument one sets neither. explosionInterval is the only
 * state kept across ticks, and it decides which particle kind each of the three per-tick spawns
 * uses.
 */
package net.talsario.cartaddon.entities.projectiles.santoryu;

import java.io.Serializable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SanzenDaisenSekaiProjectile extends AbilityProjectileEntity
{
	
	/**
	 * It is shared by all three loop passes and every tick, so its canTick result, not the loop
	 * index, decides whether a pass emits the vanilla particle or the larger mod smoke puff.
	 */
	private Interval explosionInterval = new Interval(2);
	
    public SanzenDaisenSekaiProjectile(EntityType<Entity> type, World world) 
    {
        super(type, world);
    }
    
    public SanzenDaisenSekaiProjectile(World worldIn, LivingEntity shooter, Ability ability) 
    {
        super(SantoryuProjectiles.SANZEN_DAISEN_SEKAI.get(), worldIn, shooter, ability.getCore());
        super.setDamage(60F);
        super.setMaxLife(70);
        super.setPassThroughEntities();
        super.setPassThroughBlocks();
        super.setArmorPiercing(1.0F);
        super.setBlocksAffectedLimit(10000);
        super.setUnavoidable();
        // The intersection cast makes the method reference implement Serializable as well as
        // IOnTick.
        super.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
    }
    
    private void onTickEvent()
    {
        
        for(int i = 0; i < 3; i++) // spawns more particles
        {
            if (this.explosionInterval.canTick())
            {
                ((ServerWorld) super.field_70170_p).func_195598_a(ParticleTypes.field_197627_t, super.func_226277_ct_() + (WyHelper.randomDouble() * 1.5), super.func_226278_cu_() + (WyHelper.randomDouble() * 1.5), super.func_226281_cx_() + (WyHelper.randomDouble() * 1.5), 1, 0.0D, 0.0D, 0.0D, 0.0D);
            } else {
            	// The smoke offsets scale randomDouble by 5, wider than the 1.5 used for the
            	// vanilla particle, so the puffs spread further out.
            	double dX = WyHelper.randomDouble() * 5;
        		double dY = WyHelper.randomDouble() * 5;
        		double dZ = WyHelper.randomDouble() * 5;
        		// A coin flip on the entity's random picks MOKU or MOKU2 for each puff.
        		SimpleParticleData data = new SimpleParticleData(super.field_70146_Z.nextDouble() > 0.5 ? ModParticleTypes.MOKU.get() : ModParticleTypes.MOKU2.get());
                data.setLife(3);
                data.setSize(10);
                WyHelper.spawnParticles(data, (ServerWorld) super.field_70170_p, super.func_226277_ct_() + dX, super.func_226278_cu_() + dY, super.func_226281_cx_() + dZ);
            }
            
        }
        
        int thrownBlocks = 0;
  		
		// A new explosion is built at the current position on every call, so the blast follows the
		// projectile along its path.
		ExplosionAbility explosion = super.createExplosion(super.getThrower(), super.field_70170_p, super.func_226277_ct_(), super.func_226278_cu_(), super.func_226281_cx_(), 8);
	        explosion.setHeightDifference(45);
	        explosion.setStaticBlockResistance(1.35F);
	        explosion.setProtectOwnerFromFalling(true);
	        explosion.setExplosionSound(false);
	        explosion.setSmokeParticles(null);
	        explosion.setDamageSource(super.bypassingSource);
	        explosion.setStaticDamage(10);
	        // This is enabled before doExplosion so that the loop below has removedBlocks to read.
	        explosion.addRemovedBlocksToList();
	        explosion.doExplosion();
	        
	        // throw the removed blocks around as falling blocks, at most 51 of them
	        for (FallingBlockEntity entity : explosion.removedBlocks)
	        {
	        	// Sideways speed is randomWithRange(-1, 1) halved, so a roll of 1 gives 0.5 and a
	        	// roll of -1 gives -0.5. Upward speed starts from 0.5 and adds randomDouble.
	        	AbilityHelper.setDeltaMovement(entity, WyHelper.randomWithRange(-1, 1) / 2D, 0.5D + WyHelper.randomDouble(), WyHelper.randomWithRange(-1, 1) / 2D);
	        	entity.field_145813_c = false;
	            entity.field_145812_b = 1;
	            super.field_70170_p.func_217376_c(entity);
	            // The counter rises only after the spawn, so the 51st block lifts it to 51, passes
	            // the > 50 test and ends the loop.
	            if(++thrownBlocks > 50)
	            	break;
	        }
    }
}
