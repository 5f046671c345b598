/*
 * A smoke projectile that passes through blocks and entities, with damage 40 and a max life of
 * 100. On each tick it spawns 35 smoke particles on the server side and fires a damageless
 * radius-2.5 explosion on positive even counts. Hitting a block triggers an explosion that
 * destroys blocks but spares entities. The three-argument constructor installs both hooks.
 */
package net.talsario.cartaddon.entities.projectiles.mokuextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SmokeBlastProjectile extends AbilityProjectileEntity
{
	/**
	 * This constructor sets no damage, life, effects or hooks, so an instance built through it
	 * lacks the smoke behaviour.
	 */
	public SmokeBlastProjectile(EntityType type, World world)
	{
		super(type, world);
	}
	
	public SmokeBlastProjectile(World world, LivingEntity thrower, Ability ability)
	{
		super(MokuExtraProjectiles.SMOKE_BLAST.get(), world, thrower, ability);
		this.setDamage(40F);
		this.setMaxLife(100);
		// The supplier builds a fresh array on each call: smoke for 500 and dizzy for 60, both at
		// amplifier 0.
		this.withEffects = () -> new EffectInstance[] { new EffectInstance(ModEffects.SMOKE.get(), 500, 0), new EffectInstance(ModEffects.DIZZY.get(), 60, 0) };
		this.setPassThroughBlocks();
		this.setPassThroughEntities();
		this.onBlockImpactEvent = this::onBlockImpactEvent;
		this.onTickEvent = this::onTickEvent;
	}
	
	private void onTickEvent()
	{
		// The check is true only for positive even counts. For example 2 and 4 fire, while 0 and 3
		// do not, so a burst happens every other call.
		if (this.field_70173_aa > 0 && this.field_70173_aa % 2 == 0)
		{
			ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 2.5f);
	        
            // Zero static damage and no sound keep the frequent bursts from dealing fixed damage
            // or repeating the explosion noise.
            explosion.setStaticDamage(0);
	        explosion.setExplosionSound(false);
	        explosion.doExplosion();
		}
		
		if(!this.field_70170_p.field_72995_K)
        {
            for(int i = 0; i < 35; i++)
            {
                // MOKU is used on even counts and MOKU2 on odd ones, so the particle type
                // alternates between ticks.
                ParticleType particleToUse = this.field_70173_aa % 2 == 0 ? ModParticleTypes.MOKU.get() : ModParticleTypes.MOKU2.get();
                // Each axis offset is a WyHelper random double scaled by 2.5, matching the
                // explosion radius.
                double offsetX = WyHelper.randomDouble() * 2.5F;
                double offsetY = WyHelper.randomDouble() * 2.5F;
                double offsetZ = WyHelper.randomDouble() * 2.5F;
                SimpleParticleData data = new SimpleParticleData(particleToUse);
                data.setLife(9);
                data.setSize(9F);
                WyHelper.spawnParticles(data, (ServerWorld)this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
            }
        }
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 2.5f);

        explosion.setExplosionSound(false);
        // The blast at the hit block uses the same 2.5 radius as the tick bursts. It breaks blocks
        // but harms neither the thrower nor other entities.
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setDamageEntities(false);
        
        explosion.doExplosion();
	}
}
