/*
 * A projectile with zero direct damage and zero armor piercing. Its effect comes from a radius-5.5
 * explosion that leaves fire, set off wherever it hits a block, and it passes through entities.
 * Inside the branch gated by field_72995_K, the tick handler emits five GORO particles per tick at
 * random offsets around the projectile. Apart from the fire flag, the explosion keeps whatever
 * createExplosion provides and sets no static damage, sound or smoke.
 */
package net.talsario.cartaddon.entities.projectiles.soru;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.soru.sword.MaserHo2Ability;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MaserHoProjectile extends AbilityProjectileEntity {

    public MaserHoProjectile(EntityType type, World world) {
        super(type, world);
    }

    public MaserHoProjectile(World world, LivingEntity owner) {
        super(SoruProjectiles.MASER_HO.get(), world, owner, MaserHo2Ability.INSTANCE);
        this.setDamage(0f);
        this.setArmorPiercing(0);
        this.setPassThroughEntities();
        this.setBlocksAffectedLimit(2000);
        this.setMaxLife(60);
        this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onHitBlock;
    }

    private void onHitBlock(BlockPos blockPos) {
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), super.field_70170_p, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(), 5.5F);
        explosion.setFireAfterExplosion(true);
        explosion.doExplosion();
    }

    private void onTickEvent() {
        if (!super.field_70170_p.field_72995_K) {
            for (int i = 0; i < 5; i++) {
                // Each offset is randomDouble() multiplied by 2, so a draw of 0.3 places the
                // particle 0.6 blocks from the projectile on that axis.
                double offsetX = WyHelper.randomDouble() * 2;
                double offsetY = WyHelper.randomDouble() * 2;
                double offsetZ = WyHelper.randomDouble() * 2;
                SimpleParticleData particleData = new SimpleParticleData(ModParticleTypes.GORO.get());
                // A single colorTolerance value is used for red, green and blue, so every particle
                // is a grey shade, drawn at alpha 0.45.
                float c = WyHelper.colorTolerance(0.75f);
                particleData.setColor(c, c, c, 0.45f);
                particleData.setLife(30);
                particleData.setSize(15f);
                // The cast to ServerWorld sits inside the world check above. A new
                // SimpleParticleData is built for each of the five particles.
                WyHelper.spawnParticles(particleData, (ServerWorld)super.field_70170_p, super.func_226277_ct_() + offsetX, super.func_226278_cu_() + offsetY, super.func_226281_cx_() + offsetZ);
            }
        }
    }

}
