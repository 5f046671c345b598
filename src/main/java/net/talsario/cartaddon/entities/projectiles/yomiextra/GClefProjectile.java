/*
 * Defines a projectile that, once past its first two ticks, sets off an explosion at its own
 * position on every tick while trailing particles. The thrower constructor sets damage, lifetime
 * and pass-through, then wires the handlers. The tick handler reuses the block-impact handler
 * through the inherited field, so both paths share one explosion setup.
 */
package net.talsario.cartaddon.entities.projectiles.yomiextra;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.uta.UtaHelper;
import net.talsario.cartaddon.abilities.yomiextra.PhrasedarmesOrchestraAbility;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GClefProjectile extends AbilityProjectileEntity
{

   public GClefProjectile(EntityType<Entity> type, World world)
   {
      super(type, world);
   }
   
   /**
    * Takes its entity type from YomiProjectiles and is always linked to the
    * PhrasedarmesOrchestraAbility instance; only this constructor wires the handlers.
    */
   public GClefProjectile(World world, LivingEntity thrower)
   {
      super(YomiProjectiles.GCLEF.get(), world, thrower, PhrasedarmesOrchestraAbility.INSTANCE);
      super.setDamage(40);
      super.setPassThroughEntities();
      super.setPassThroughBlocks();
      super.setMaxLife(32);
      super.setArmorPiercing(0.5F);
      super.onBlockImpactEvent = this::onBlockImpactEvent;
      super.onTickEvent = this::onTickEvent;
      this.onEntityImpactEvent = this::onEntityImpactEvent;
   }
   
   private void onEntityImpactEvent(LivingEntity hitEntity)
   {
   	// The effect lasts 40 ticks, so each entity hit gets a two-second FROZEN effect.
   	hitEntity.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 40));
   }
   
   private void onBlockImpactEvent(BlockPos hit)
   {
   	ExplosionAbility explosion = super.createExplosion(super.getThrower(), super.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 4);
      explosion.setStaticDamage(25);
      explosion.setHeightDifference(30);
      explosion.disableExplosionKnockback();
      explosion.setExplosionSound(false);
      explosion.doExplosion();
   }
   
   private void onTickEvent(){
   	// after the first ticks the projectile detonates at its own position every tick
   	if (super.field_70173_aa > 2) {
	      BlockPos pos = super.func_233580_cy_();
	      // Calls through the field rather than the method, so swapping onBlockImpactEvent also
	      // changes the per-tick blast.
	      super.onBlockImpactEvent.onImpact(pos);
	      // On every fifth tick, for example ticks 5, 10 and 15, three petal effects spawn at the
	      // projectile's position.
	      if(field_70173_aa % 5 == 0) {
	      WyHelper.spawnParticleEffect(CartParticleEffects.PETAL_SONATA.get(), this, func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
	      WyHelper.spawnParticleEffect(CartParticleEffects.PETAL_SONATA.get(), this, func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
	      WyHelper.spawnParticleEffect(CartParticleEffects.PETAL_SONATA.get(), this, func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
	      }
	   }
   	
   	// Runs on every tick, including the ticks before detonation starts, and spawns six particles,
   	// each offset by a random amount scaled by 3 on each axis.
   	for (int i = 0; i < 6; i++) {
         double offsetX = WyHelper.randomDouble() * 3.0D;
         double offsetY = WyHelper.randomDouble() * 3.0D;
         double offsetZ = WyHelper.randomDouble() * 3.0D;
    	   SimpleParticleData data = new SimpleParticleData(CartParticleTypes.MORI3.get());
    	   // For i = 0 and i = 3, two of the six, UtaHelper's random particle replaces MORI3; the
    	   // other four stay MORI3.
    	   if(i % 3 == 0) { data = new SimpleParticleData(UtaHelper.randomParticle(field_70170_p.field_73012_v)); }
         float c = WyHelper.colorTolerance(0.75F);
         data.setColor(c, c, c, 0.75F);
         data.setLife(20);
         data.setSize(3.0F);
         // spawnParticles takes a ServerWorld, so this tick code expects the entity's world to be
         // a server world.
         WyHelper.spawnParticles(data, (ServerWorld)this.field_70170_p, func_226277_ct_() + offsetX, func_226278_cu_() + offsetY, func_226281_cx_() + offsetZ);
      }
     }
	
}
