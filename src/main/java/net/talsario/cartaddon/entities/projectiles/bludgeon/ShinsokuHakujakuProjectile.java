/*
 * Piercing white-serpent projectile that deals 75 damage with 0.75 armor piercing and passes
 * through blocks and entities, so its tick hook keeps running along the whole flight. On every
 * second tick after the first it sets off a power-4 explosion at its own position, and on the
 * server it spawns five randomly offset serpent particles per tick, with the particle type chosen
 * by tick parity. A struck living entity gets dizziness and is flung along the thrower's look
 * direction captured at launch.
 */
package net.talsario.cartaddon.entities.projectiles.bludgeon;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShinsokuHakujakuProjectile extends AbilityProjectileEntity
{
	private Vector3d lookVec;
	
	/**
	 * This constructor leaves lookVec null and sets neither hook.
	 */
	public ShinsokuHakujakuProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public ShinsokuHakujakuProjectile(World world, LivingEntity player)
    {
        // Unlike the other projectiles here, no ability instance is passed to the base
        // constructor.
        super(BludgeonProjectiles.WHITE_SERPENT.get(), world, player);
        this.lookVec = player.func_70040_Z();
        this.setDamage(75.0F);
        this.setArmorPiercing(0.75F);
        this.setPassThroughBlocks();
        this.setPassThroughEntities();
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onHitEntity;
        this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
    }
    
    private void onTickEvent()
    {
    	// Tick 0 is skipped; ticks 2, 4, 6 and so on each trigger one explosion.
    	if (this.field_70173_aa > 0 && this.field_70173_aa % 2 == 0)
        {
        	// The explosion is owned by the thrower and centred on the current position with power
        	// 4.
        	ExplosionAbility explosion = this.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 4.0F);
        	explosion.doExplosion();
        }

        // Runs only off the client, which the ServerWorld cast below relies on.
        if(!field_70170_p.field_72995_K)
        {

            for(int i = 0; i < 5; i++) {
                // Even ticks use WHITE_SERPENT2, the same ticks that explode, and odd ticks use
                // WHITE_SERPENT3.
                ParticleType<SimpleParticleData> particleToUse = field_70173_aa % 2 == 0 ? CartParticleTypes.WHITE_SERPENT2.get() : CartParticleTypes.WHITE_SERPENT3.get();
                // Each axis gets its own random offset, scaled by 3.
                double offsetX = WyHelper.randomDouble() * 3;
                double offsetY = WyHelper.randomDouble() * 3;
                double offsetZ = WyHelper.randomDouble() * 3;

                SimpleParticleData data = new SimpleParticleData(particleToUse);
                // Each particle lives 15 ticks at size 9.
                data.setLife(15);
                data.setSize(9);
                WyHelper.spawnParticles(data, (ServerWorld) field_70170_p, func_226277_ct_() + offsetX, func_226278_cu_() + offsetY, func_226281_cx_() + offsetZ);
            }
        }
    }

    private void onHitEntity(LivingEntity entity)
    {
        // Dizziness lasts 100 ticks at amplifier 0, with both trailing flags false so it is
        // neither ambient nor shown with particles.
        entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 100, 0, false, false));
        // Same launch as the swarm projectile but scaled by 4 horizontally: a look of (1, 0, 0)
        // gives (4, 0.15, 0).
        Vector3d speed = lookVec.func_72432_b().func_216372_d(4D, 1D, 4D).func_72441_c(0.0D, 0.15D, 0.0D);
        entity.func_213317_d(speed);
        // Set after the motion change so the new velocity is flagged for the target.
        entity.field_70133_I = true;
    }
}
