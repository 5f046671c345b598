/*
 * Fires a long-lived projectile that passes through entities, trails fire particles and explodes
 * when it meets a block. The player constructor sets the stats and puts onTickEvent and onHitBlock
 * into the base class's callback fields, which the base entity then invokes. The (EntityType,
 * World) constructor is the one the registry factory in CerberusProjectiles uses, and it hooks up
 * no callbacks.
 */
package net.talsario.cartaddon.entities.projectiles.inucerberus;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.inucerberus.GatesOfHellAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GatesOfHellProjectile extends AbilityProjectileEntity {
	
	public GatesOfHellProjectile(EntityType type, World world) {
		super(type, world);
	} 
	
	public GatesOfHellProjectile(World world, LivingEntity player) {
		super(CerberusProjectiles.GATES_OF_HELL.get(),  world, player, GatesOfHellAbility.INSTANCE);
		
		this.setDamage(50F);
		this.setArmorPiercing(1.0F);
		this.setPassThroughEntities();
		this.setMaxLife(50);
	    this.onTickEvent = this::onTickEvent;
	    
		this.onBlockImpactEvent = this::onHitBlock;
	}
	
	private void onHitBlock(BlockPos blockPos) {
		// The blast of strength 4.0 is centred on the three coordinates the projectile reports,
		// not on blockPos, and is credited to the thrower.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 4.0F);	
		explosion.setStaticDamage(15F);
		explosion.setDamageOwner(false);
		explosion.setFireAfterExplosion(true);
		explosion.doExplosion();
	}
	
	private void onTickEvent() {
		// Particles are spawned only when field_72995_K is false, and the ServerWorld cast below
		// depends on that guard.
		if (!super.field_70170_p.field_72995_K) {
	         for(int i = 0; i < 25; ++i) {
	            // Each of the 25 particles per call gets its own offset; a randomDouble of 0.5 on
	            // every axis, for example, puts it 1.0 out along each.
	            double offsetX = WyHelper.randomDouble() * 2.0D;
	            double offsetY = WyHelper.randomDouble() * 2.0D;
	            double offsetZ = WyHelper.randomDouble() * 2.0D;
		      
	            SimpleParticleData particleData = new SimpleParticleData(ModParticleTypes.MERA.get());
	            particleData.setLife(15);
	            particleData.setSize(15);
	            WyHelper.spawnParticles(particleData, (ServerWorld)super.field_70170_p, 
	               super.func_226277_ct_() + offsetX, super.func_226278_cu_() + offsetY, super.func_226281_cx_() + offsetZ);
	         }
		 }
	}

}
