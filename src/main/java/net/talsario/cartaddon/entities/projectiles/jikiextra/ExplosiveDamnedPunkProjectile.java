/*
 * Defines a projectile that deals no direct damage, passes through entities, trails grey magnet
 * particles on the server while it flies, and sets off a burning explosion of power 5.5 where it
 * hits a block. The constructor wires both behaviours in as the tick handler and the block-impact
 * handler. Its entity type is read from JikiExtraProjectiles.DAMNED_PUNK.
 */
package net.talsario.cartaddon.entities.projectiles.jikiextra;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.abilities.jiki.DamnedPunkAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ExplosiveDamnedPunkProjectile extends AbilityProjectileEntity
{
	public ExplosiveDamnedPunkProjectile(EntityType type, World world) 
	{
		super(type, world);
	}
	
    public ExplosiveDamnedPunkProjectile(World world, LivingEntity player) 
    {
        super((EntityType) JikiExtraProjectiles.DAMNED_PUNK.get(), world, player, DamnedPunkAbility.INSTANCE);
        // Damage and armor piercing are zeroed, so all harm comes from the explosion in
        // onHitBlock; up to 2000 blocks may be affected and the lifetime is 60.
        this.setDamage(0);
        this.setArmorPiercing(0);
        this.setPassThroughEntities();
        this.setBlocksAffectedLimit(2000);
        this.setMaxLife(60);

        // The handlers are cast to the handler interface intersected with Serializable, which
        // makes each stored lambda serializable.
        this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onHitBlock;
        
    }

    private void onHitBlock(BlockPos blockPos) 
    {
    	ExplosionAbility explosion = createExplosion(this.getThrower(), super.field_70170_p, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(), 5.5f);
    	// Fire is enabled before doExplosion runs, so the setting applies to this blast.
    	explosion.setFireAfterExplosion(true);
        explosion.doExplosion();
    }
    
    private void onTickEvent() {
        // This guard has to come before the ServerWorld cast below, so particles are only spawned
        // when the flag is false.
        if (super.field_70170_p.field_72995_K) return;

        for (int i = 0; i < 5; i++) {
            double offsetX = WyHelper.randomDouble() * 2;
            double offsetY = WyHelper.randomDouble() * 2;
            double offsetZ = WyHelper.randomDouble() * 2;
            SimpleParticleData particleData = new SimpleParticleData(ModParticleTypes.MAGNET.get());
            // A single value c fills red, green and blue, so each of the five particles gets its
            // own shade of grey at alpha 0.35.
            float c = WyHelper.colorTolerance(.65F);
            particleData.setColor(c, c, c, 0.35F);
            particleData.setLife(30);
            particleData.setSize(15.0F);
            WyHelper.spawnParticles(particleData, (ServerWorld) super.field_70170_p, (this.func_226277_ct_() + offsetX), (this.func_226278_cu_() + offsetY), (this.func_226281_cx_() + offsetZ));
        }
    }
}
