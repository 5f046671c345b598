/*
 * A projectile that, when it strikes a living entity, sets off a block-breaking explosion at the
 * target. On a ServerWorld it also adds a lightning bolt and two bursts of particles, then calls
 * func_70106_y on itself. The second constructor sets the combat stats and stores
 * onEntityImpactEvent in the inherited onEntityImpactEvent hook field. Every effect is centred on
 * the struck entity's position, read through func_226277_ct_, func_226278_cu_ and func_226281_cx_.
 */
package net.talsario.cartaddon.entities.projectiles.pasa;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SeferHaZoharProjectile extends AbilityProjectileEntity {

	/**
	 * Sets none of the stats or the impact hook, so a projectile built this way keeps whatever the
	 * base class starts with.
	 */
	public SeferHaZoharProjectile(EntityType type, World world) {
		super(type, world);
	}
	
	public SeferHaZoharProjectile(World world, LivingEntity player) {
		// The double cast through Object only lets the registered PasaProjectiles.SEFER_HA_ZOHAR
		// type fit the raw EntityType parameter.
		super((EntityType) (Object) PasaProjectiles.SEFER_HA_ZOHAR.get(), world, player);
		
		this.setArmorPiercing(0.75F);
		this.setDamage(25.0F);
		this.setMaxLife(32);
		// The intersection cast makes the method reference both an IOnEntityImpact and
		// Serializable.
		this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
	}
	
	private void onEntityImpactEvent(LivingEntity hitEntity) {
		// On a null target or a world whose field_72995_K is true, nothing below runs, including
		// func_70106_y.
		if (hitEntity == null || this.field_70170_p.field_72995_K)
			return;		
        
		ExplosionAbility explosion = this.createExplosion(this.getThrower(), this.field_70170_p, hitEntity.func_226277_ct_(), hitEntity.func_226278_cu_(), hitEntity.func_226281_cx_(), 1.0f);
		explosion.setStaticDamage(10.0F);
		explosion.setExplosionSound(true);
		// Keeps the thrower out of the blast's damage even though the thrower is passed in as its
		// source.
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(true);
		explosion.setFireAfterExplosion(false);
		explosion.setSmokeParticles((ParticleEffect) new CommonExplosionParticleEffect(1));
		explosion.setDamageEntities(true);
		explosion.doExplosion();
        
        // Lightning and particle spawning need a ServerWorld; in any other world only the
        // explosion and func_70106_y happen.
        if (this.field_70170_p instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld)this.field_70170_p;
    		
    		LightningBoltEntity lightning = (LightningBoltEntity)EntityType.field_200728_aG.func_200721_a(serverWorld);
    		if(lightning!=null) {
    			lightning.func_225653_b_(hitEntity.func_226277_ct_(), hitEntity.func_226278_cu_(), hitEntity.func_226281_cx_());
    			lightning.func_233623_a_(false);
                serverWorld.func_217376_c(lightning);
    		}
    		
    		for(int i = 0; i < 20 ; i ++) {
                // Each axis offset is twice WyHelper.randomDouble(), while the yellow burst below
                // halves it, so this cloud spreads four times wider.
                double offsetX = WyHelper.randomDouble() * 2.0D;
                double offsetY = WyHelper.randomDouble() * 2.0D;
                double offsetZ = WyHelper.randomDouble() * 2.0D;
    
    	        SimpleParticleData data = new SimpleParticleData((ParticleType) (Object) ModParticleTypes.GORO.get());
    	        data.setLife(30);
    	        data.setSize(3.0F);
    	        WyHelper.spawnParticles(data, serverWorld, hitEntity.func_226277_ct_() + offsetX, hitEntity.func_226278_cu_() + offsetY, hitEntity.func_226281_cx_() + offsetZ);
    		}
    		
    		for(int i = 0; i < 10; i++) {
    			double offsetX2 = WyHelper.randomDouble() / 2.0D;
    			double offsetY2 = WyHelper.randomDouble() / 2.0D;
    			double offsetZ2 = WyHelper.randomDouble() / 2.0D;

    			SimpleParticleData data = new SimpleParticleData((ParticleType) (Object) ModParticleTypes.GORO_YELLOW.get());
        		data.setLife(7);
        		data.setSize(1.2f);
        		WyHelper.spawnParticles(data, serverWorld, hitEntity.func_226277_ct_() + offsetX2, hitEntity.func_226278_cu_() + offsetY2, hitEntity.func_226281_cx_() + offsetZ2);
    		}
        }

        // Comes last so all effects use the entity's position before the projectile ends on this
        // hit.
        this.func_70106_y();

	}
}
