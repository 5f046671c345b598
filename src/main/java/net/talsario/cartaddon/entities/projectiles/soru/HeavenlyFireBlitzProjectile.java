/*
 * Passes through entities and blocks and explodes at its own position on each tick that passes its
 * checks, as the Bon Bon projectile does. It hits harder and also throws out bursts of decorative
 * lightning. On every tick the tick handler spawns two particle effects. Inside the branch gated
 * by field_72995_K it sets off the block-impact explosion once the age is above 2, and it spawns
 * six LightningEntity bolts whenever the age is a multiple of 4. The explosion and the bolts both
 * start from the projectile's own position.
 */
package net.talsario.cartaddon.entities.projectiles.soru;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.soru.HeavenlyFireBlitzAbility;
import net.talsario.cartaddon.init.CartParticleEffects;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HeavenlyFireBlitzProjectile extends AbilityProjectileEntity {

    public HeavenlyFireBlitzProjectile(EntityType type, World world) {
        super(type, world);
    }

    public HeavenlyFireBlitzProjectile(World world, LivingEntity player) {
        super(SoruProjectiles.HEAVENLY_FIRE_BLITZ.get(), world, player, HeavenlyFireBlitzAbility.INSTANCE);
        this.setDamage(80.0F);
        this.setArmorPiercing(0.5F);
        this.setPassThroughEntities();
        this.setPassThroughBlocks();
        this.setMaxLife(30);
        this.setEntityCollisionSize(2.0D);

        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
        this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
    }

    private void onBlockImpactEvent(BlockPos hit)
    {
        ExplosionAbility explosion = this.createExplosion(this.getThrower(), super.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3.0F);
        explosion.setStaticDamage(25.0F);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(true);
        explosion.setDamageEntities(true);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(4));
        explosion.doExplosion();
    }

    private void onTickEvent() {
        WyHelper.spawnParticleEffect(CartParticleEffects.NUE_FLAMES_CHARGING.get(), this, func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
        WyHelper.spawnParticleEffect(CartParticleEffects.ONI_AWAKENING.get(), this, func_226277_ct_(), func_226278_cu_(), func_226281_cx_());

        if (!super.field_70170_p.field_72995_K) {
            // Traced by age: at 0 only bolts spawn, at 3 only the explosion fires, and at 4 both
            // happen, because the two checks are independent.
            if (super.field_70173_aa > 2) {
                BlockPos pos = this.func_233580_cy_();
                this.onBlockImpactEvent.onImpact(pos);
            }
            // Every fourth tick, spawn a burst of harmless lightning bolts
            if (super.field_70173_aa % 4 == 0) {
                for (int j = 0; j < 6; j++) {
                    // boltSize is drawn between 2 and 4 and drives both the size and the segment
                    // count. For example, 3.7 gives setSize(3.7 / 600), about 0.0062, and
                    // setSegments((int) 1.85), which is 1.
                    float boltSize = (float) WyHelper.randomWithRange(2,4);
                    // Each bolt starts 0.25 above the projectile. It gets random values in the 0
                    // to 360 and 0 to 5 ranges, then boltSize and the fixed 6f.
                    LightningEntity bolt = new LightningEntity(this, this.func_226277_ct_(), this.func_226278_cu_() + 0.25D, this.func_226281_cx_(), 
                            (float) WyHelper.randomWithRange(0, 360), (float) WyHelper.randomWithRange(0, 5), boltSize, 6f, HeavenlyFireBlitzAbility.INSTANCE);
                    bolt.setAngle(60);
                    // Each bolt has a max life of 10 and a new burst comes every 4 ticks, so
                    // bursts from ages t, t+4 and t+8 can be alive together.
                    bolt.setMaxLife(10);
                    bolt.setDamage(0f);
                    bolt.setExplosion(0, false);
                    bolt.setSize(boltSize / 600);
                    bolt.setBranches((int) WyHelper.randomWithRange(1, 2));
                    bolt.setSegments((int) (boltSize * 0.5D));
                    bolt.setLightningMimic(false);
                    // The bolts are added to the projectile's own world, and only inside the
                    // branch gated by field_72995_K.
                    this.field_70170_p.func_217376_c(bolt);
                }
            }
        }
    }

}
