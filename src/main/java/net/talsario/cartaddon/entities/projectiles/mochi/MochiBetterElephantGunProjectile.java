/*
 * Defines a wide, piercing fist projectile that can lodge in the ground and briefly disables every
 * living entity it touches. The owner-taking constructor sets damage, lifetime and a 5x3x5 hit
 * box, then hooks three private handlers into the base projectile's callback fields. Entity hits
 * add paralysis, anti-knockback and movement-blocked effects. Block hits set off an explosion that
 * breaks blocks but spares entities. Each server tick sprays mochi particles unless the owner has
 * armament on. The owner field, set only by that constructor, gates the particle handler.
 */
package net.talsario.cartaddon.entities.projectiles.mochi;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.mochi2.MochiHelper;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MochiBetterElephantGunProjectile extends AbilityProjectileEntity {
	private Vector3d lookVec;
    /**
     * Stays null when the entity is built by the type-and-world constructor, which makes the tick
     * handler do nothing.
     */
    LivingEntity owner = null;

    public MochiBetterElephantGunProjectile(EntityType type, World world) {
        super(type, world);
        this.lookVec = Vector3d.field_186680_a;
    }

    public MochiBetterElephantGunProjectile(World world, LivingEntity player, Ability ability) {
        super(MochiProjectiles.MOCHI_BETTER_ELEPHANT.get(), world, player, ability.getCore());
        this.lookVec = Vector3d.field_186680_a;
        owner = player;
        this.setDamage(26.0F);
        this.setMaxLife(36);
        this.setCanGetStuckInGround();
        this.setPassThroughEntities();
        super.setFist();
        this.setEntityCollisionSize(5D, 3D, 5D);
        this.lookVec = player.func_70040_Z();
        // The intersection casts make each method reference Serializable as well as an instance of
        // its callback interface.
        this.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable) this::onBlockImpactEvent;
        this.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable) this::onEntityImpactEvent;
        this.onTickEvent = (AbilityProjectileEntity.IOnTick & Serializable) this::onTickEvent;
    }

    private void onEntityImpactEvent(LivingEntity entity) {
    	// Paralysis and anti-knockback last 40 ticks (two seconds) at amplifier 0, while movement
    	// blocking lasts only 10 ticks.
    	entity.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 40, 0));
    	entity.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 40, 0));
    	entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0));
    }

    private void onBlockImpactEvent(BlockPos hit) {
        // A power 2.0 blast credited to the thrower, centred on the integer coordinates of the hit
        // block rather than the exact impact point.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, (double)hit.func_177958_n(), (double)hit.func_177956_o(), (double)hit.func_177952_p(), 2.0F);
        // These settings must come before doExplosion. The blast breaks blocks and plays its
        // sound, but it deals no damage to entities or the owner and leaves no fire or smoke.
        explosion.setStaticDamage(0.0F);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(null);
        explosion.setDamageEntities(false);
        explosion.doExplosion();
    }
    
    private void onTickEvent() {
        // Runs only on the server side, where the world can be cast to ServerWorld, and only when
        // an owner is known.
        if (!this.field_70170_p.field_72995_K && owner != null) {
        	if(!MochiHelper.hasArmamentOn(owner)) {
        	for(int i = 0; i < 4; i++) {
        		ParticleType<SimpleParticleData> particleToUse;
                // Even ticks use MOCHI3 and odd ticks use MOCHI4, so all four particles spawned in
                // one tick share a type and the type alternates from tick to tick.
                if(this.field_70173_aa % 2 == 0) {
                	particleToUse = CartParticleTypes.MOCHI3.get();
                } else {
                	particleToUse = CartParticleTypes.MOCHI4.get();
                }
        		// The random offsets are scaled by 3.25 to spread a broad cloud, and the Y
        		// position is also lowered by 0.5 below the entity.
        		double offsetX = WyHelper.randomDouble() * 3.25D;
                double offsetY = WyHelper.randomDouble() * 3.25D;
                double offsetZ = WyHelper.randomDouble() * 3.25D;
                SimpleParticleData data = new SimpleParticleData(particleToUse);
                data.setLife(5);
                data.setSize(5.0F);
                WyHelper.spawnParticles(data, (ServerWorld)this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() - 0.5D + offsetY, this.func_226281_cx_() + offsetZ);
        	}
        }
        }
    }
}
