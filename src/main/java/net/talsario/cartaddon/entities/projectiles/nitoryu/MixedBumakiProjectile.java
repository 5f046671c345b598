/*
 * Spinning slash projectile that passes through both blocks and entities. On every tick it spawns
 * particles and sets off a silent explosion of size 6 at its own position, and it plays a spin
 * sound every fifth tick. Each entity it hits is pushed along the thrower's look vector, which is
 * captured once when the projectile is fired. The tick explosions destroy blocks only when the
 * thrower is a player, and hitting a block adds a small explosion at that block.
 */
package net.talsario.cartaddon.entities.projectiles.nitoryu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.nitoryu.MixedBumakiAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MixedBumakiProjectile extends AbilityProjectileEntity
{	
    /**
     * Captured at construction, so knockback follows the original aim rather than the projectile's
     * later motion. The registry constructor sets it to Vector3d.field_186680_a.
     */
    Vector3d look;
    /**
     * Stays false unless the firing constructor finds a PlayerEntity thrower, so projectiles built
     * by the registry constructor never break blocks.
     */
    boolean canGrief = false;
    
	public MixedBumakiProjectile(EntityType type, World world) {
		super(type, world);
		look = Vector3d.field_186680_a;
	}

	public MixedBumakiProjectile(World world, LivingEntity player) {
		super(NitoryuProjectiles.MIXED_BUMAKI.get(), world, player, MixedBumakiAbility.INSTANCE);
		this.setDamage(25F);
		this.setMaxLife(30);
        this.look = player.func_70040_Z();
        this.setPassThroughBlocks();
        this.setPassThroughEntities();
        if(player instanceof PlayerEntity)
        	this.canGrief=true;
        this.setDamageSource(this.getDamageSource().setSlash());
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onEntityImpactEvent = this::onHitEntity;
        this.onTickEvent = this::onTickEvent;
	}
	
	private void onTickEvent() {
        WyHelper.spawnParticleEffect(ModParticleEffects.O_TATSUMAKI.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
        // A new explosion is made on every tick. Its sound is turned off, leaving the spin sound
        // as the only recurring one.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 6F);
        explosion.setExplosionSound(false);
        explosion.setDestroyBlocks(this.canGrief);
        explosion.doExplosion();
        // The sound plays when field_70173_aa is 0, 5, 10 and so on. The int is compared as a
        // float against 5F.
        if(this.field_70173_aa%5F==0F)
        	this.field_70170_p.func_184133_a((PlayerEntity) null, this.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2F, 2F);
    }
	
    private void onHitEntity(LivingEntity hitEntity) {
    	// The push is built from the stored look vector, not from where the target stands, so
    	// every entity hit is pushed the same way. The factors 5, 1, 5 and the 0.15 offset are
    	// applied to that vector before func_213317_d receives it.
    	Vector3d speed = this.look.func_72432_b().func_216372_d(5D, 1D, 5D).func_72441_c(0D, 0.15D, 0D);
    	hitEntity.func_213317_d(speed);
	}
    
    private void onBlockImpactEvent(BlockPos hit)
    {
        // Unlike the tick explosion, this one keeps its sound and adds smoke particles. Its
        // destroy-blocks flag is not set here.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 1F);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
        explosion.doExplosion();
    }
}
