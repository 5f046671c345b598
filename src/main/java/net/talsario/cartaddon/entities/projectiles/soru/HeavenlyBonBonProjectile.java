/*
 * A short-lived projectile that passes through entities and blocks and explodes over and over
 * along its path instead of waiting for a collision. On every tick the tick handler spawns flame
 * particles. Once the age counter field_70173_aa is above 2 and the world check passes, it calls
 * the stored block-impact callback at the projectile's current BlockPos. The same explosion
 * routine therefore serves both real block hits and the trail of blasts along the path.
 */
package net.talsario.cartaddon.entities.projectiles.soru;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.soru.sun.HeavenlyBonBonAbility;
import net.talsario.cartaddon.init.CartParticleEffects;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HeavenlyBonBonProjectile extends AbilityProjectileEntity {

    public HeavenlyBonBonProjectile(EntityType type, World world) {
        super(type, world);
    }

    public HeavenlyBonBonProjectile(World world, LivingEntity player) {
        super(SoruProjectiles.HEAVENLY_BON_BON.get(), world, player, HeavenlyBonBonAbility.INSTANCE);
        this.setDamage(40);
        this.setArmorPiercing(1.0F);
        this.setPassThroughEntities();
        this.setPassThroughBlocks();
        // The max life of 30 limits how many of these per-tick explosions can happen, since the
        // tick handler can fire one on each tick that passes its checks.
        this.setMaxLife(30);
        this.setEntityCollisionSize(2.0D);

        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
        this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
    }

    private void onBlockImpactEvent(BlockPos hit)
    {
        ExplosionAbility explosion = this.createExplosion(this.getThrower(), super.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3.0F);
        explosion.setStaticDamage(20.0F);
        explosion.setExplosionSound(true);
        // The owner is left out of the blast, so the explosions going off around a thrower do not
        // hurt them.
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(true);
        explosion.setDamageEntities(true);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(4));
        explosion.doExplosion();
    }

    private void onTickEvent() {
        // Particles are spawned on every tick, before the age and world checks.
        WyHelper.spawnParticleEffect(CartParticleEffects.NUE_FLAMES_CHARGING.get(), this, func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
        // After the first ticks, explode at the current position on every server tick
        if (!super.field_70170_p.field_72995_K && super.field_70173_aa > 2) {
            BlockPos pos = this.func_233580_cy_();
            // The call goes through the onBlockImpactEvent field, not the private method, so
            // whatever callback is stored there at that moment is the one that runs.
            this.onBlockImpactEvent.onImpact(pos);
        }
    }

}
