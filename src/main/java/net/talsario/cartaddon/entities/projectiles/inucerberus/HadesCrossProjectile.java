/*
 * A short-lived slashing projectile that passes through entities, makes each living entity it hits
 * bleed, and leaves a small cluster of wolf particles through its tick callback. The player
 * constructor sets damage, full armor piercing and hardening effects, then hooks
 * onEntityImpactEvent and onTickEvent into the base class's callbacks. The (EntityType, World)
 * constructor leaves them unset.
 */
package net.talsario.cartaddon.entities.projectiles.inucerberus;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.inuwolf.BigBadScratchAbility;
import net.talsario.cartaddon.entities.projectiles.inuwolf.WolfProjectiles;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HadesCrossProjectile extends AbilityProjectileEntity {

	public HadesCrossProjectile(EntityType type, World world) {
		super(type, world);
	} 
	
	public HadesCrossProjectile(World world, LivingEntity player) {
		super(WolfProjectiles.BIG_BAD_SCRATCH.get(),  world, player, BigBadScratchAbility.INSTANCE);
		
		this.setDamage(60F);
		this.setArmorPiercing(1.0F);
		setAffectedByHardening();
		this.setMaxLife(5);
		this.setPassThroughEntities();
		this.onEntityImpactEvent = this::onEntityImpactEvent;
        super.onTickEvent = this::onTickEvent;	
	}

	private void onEntityImpactEvent(LivingEntity entity) {
		// The EffectInstance asks for 100 ticks of bleeding at amplifier 0, the lowest level,
		// which is about five seconds at the normal 20 ticks per second.
		entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0));
	}
	
	private void onTickEvent() {
		if (!super.field_70170_p.field_72995_K) {
	         for(int i = 0; i < 3; ++i) {
	            // Dividing by 5 keeps the cluster tight: a randomDouble of 0.5 gives 0.1, and on y
	            // the extra -0.4 turns that into -0.3, so the particles sit below the projectile's
	            // reported height.
	            double offsetX = WyHelper.randomDouble() / 5.0D;
	            double offsetY = WyHelper.randomDouble() / 5.0D;
	            double offsetZ = WyHelper.randomDouble() / 5.0D;
		      
	            SimpleParticleData data = new SimpleParticleData(CartParticleTypes.WOLF.get());
	            data.setLife(15);
	            data.setSize(45);
	            WyHelper.spawnParticles(data, (ServerWorld)super.field_70170_p, 
	               super.func_226277_ct_() + offsetX, super.func_226278_cu_() - 0.4 + offsetY, super.func_226281_cx_() + offsetZ);
	         }
		 }
	}
	
}
