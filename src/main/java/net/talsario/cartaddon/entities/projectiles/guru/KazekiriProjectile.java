/*
 * A slashing ability projectile that passes through blocks and entities, trails particles, plays a
 * spin sound every fifth tick, knocks struck entities along the shooter's facing and explodes at
 * blocks it touches. Only the shooter constructor wires the three private handlers into the base
 * class's event fields, so instances built by the entity type factory carry none of this
 * behaviour.
 */
package net.talsario.cartaddon.entities.projectiles.guru;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.guru.KazekiriAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class KazekiriProjectile extends AbilityProjectileEntity
{  
    /**
     * Shooter's facing, captured once at creation and read only by onHitEntity to aim knockback.
     */
    Vector3d look;
    boolean canGrief = false;

	public KazekiriProjectile(EntityType type, World world) 
    {
        super(type, world);
        // Starts at the zero vector so look is never null for factory-built instances.
        this.look = Vector3d.field_186680_a;
	}

    public KazekiriProjectile(World world, LivingEntity player)
    {
        // Deals 10 damage and lives for 30 ticks.
        super(GuruProjectiles.KAZEKIRI.get(), world, player, KazekiriAbility.INSTANCE);
        this.setDamage(10.0F);
        this.setMaxLife(30);
        // Vector3d is immutable, so later turning by the shooter does not change the knockback
        // direction.
        this.look = player.func_70040_Z();
        

        this.setPassThroughBlocks();
        this.setPassThroughEntities();

        // Only player shooters mark the damage source as a slash; mobs deal the same 10 damage
        // without that flag.
        if (player instanceof PlayerEntity)
        {
            this.setDamageSource(this.getDamageSource().setSlash());
        }
        
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onEntityImpactEvent = this::onHitEntity;
        this.onTickEvent = this::onTickEvent;
    }    
    
	private void onTickEvent()
	{
        WyHelper.spawnParticleEffect(ModParticleEffects.O_TATSUMAKI.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());

        // Fires on every fifth tick of the entity's age (0, 5, 10, ...).
        if(this.field_70173_aa % 5 == 0.0)
        {
            // A null player broadcasts the sound to everyone nearby, the shooter included, at
            // volume 2.0 and pitch 2.0.
            this.field_70170_p.func_184133_a((PlayerEntity)null, this.func_233580_cy_() , ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 2.0F);
        }       
    }

    private void onHitEntity(LivingEntity hitEntity)
    {
        // Normalized facing, stretched 5x horizontally, then lifted by 0.15. Facing (0,0,1) gives
        // (0,0.15,5); facing straight up gives (0,1.15,0). A zero look vector normalizes to zero,
        // leaving only the 0.15 lift.
        Vector3d speed = this.look.func_72432_b().func_216372_d(5, 1, 5).func_72441_c(0, .15D, 0);
        // Replaces the target's motion outright rather than adding to it.
        hitEntity.func_213317_d(speed);
    }

    private void onBlockImpactEvent(BlockPos hit)
    {        
        // Power-1.0 explosion at the struck block's integer coordinates, credited to the thrower.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(),
                                                    hit.func_177952_p(), 1.0F);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
        explosion.doExplosion();
    }
}
