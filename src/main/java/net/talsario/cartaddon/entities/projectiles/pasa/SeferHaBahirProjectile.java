/*
 * An armour-piercing projectile that acts when it hits a living entity and field_72995_K is false.
 * It calls func_70015_d(5) on the target, sets off a radius-3 explosion centred there, scatters
 * MERA and MOKU particles where the world is a ServerWorld and then calls func_70106_y. Only the
 * constructor that takes a thrower sets damage 25, armour piercing 0.75, a lifetime of 20 * 2 - 8
 * = 32 and the impact callback.
 */
package net.talsario.cartaddon.entities.projectiles.pasa;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SeferHaBahirProjectile extends AbilityProjectileEntity {

    public SeferHaBahirProjectile(EntityType type, World world) {
        super(type, world);
    }

    public SeferHaBahirProjectile(World world, LivingEntity player) {
        super(PasaProjectiles.SEFER_HA_BAHIR.get(), world, player);
        this.setArmorPiercing(0.75f);
        this.setDamage(25);
        this.setMaxLife((20 * 2) - 8);
        this.onEntityImpactEvent = this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity hit) {
        // Everything, func_70106_y included, sits inside this guard, so a null hit or a call where
        // field_72995_K is set leaves the projectile in place.
        if (hit != null && !this.field_70170_p.field_72995_K) {
        	hit.func_70015_d(5);

            // The explosion is centred on the hit entity rather than on the projectile, with the
            // thrower passed as its source. Its static damage of 15 is set apart from the
            // projectile's own damage of 25.
            ExplosionAbility explosion = super.createExplosion(
                    this.getThrower(),
                    this.field_70170_p,
                    hit.func_226277_ct_(), hit.func_226278_cu_(), hit.func_226281_cx_(),
                    3);
            explosion.setStaticDamage(15);
            explosion.setExplosionSound(true);
            explosion.setDamageOwner(false);
            explosion.setDestroyBlocks(true);
            explosion.setFireAfterExplosion(true);
            explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
            explosion.setDamageEntities(true);
            explosion.doExplosion();
            
            if (this.field_70170_p instanceof ServerWorld)
            {
                ServerWorld world = (ServerWorld) this.field_70170_p;
                // As in the other Sefer projectiles, the 20 large MERA particles get offsets of
                // randomDouble() * 2 and the 10 small MOKU ones randomDouble() / 2, both around
                // the hit entity's position.
                for (int i = 0; i < 20; i++)
                {
                    double offX = WyHelper.randomDouble() * 2;
                    double offY = WyHelper.randomDouble() * 2;
                    double offZ = WyHelper.randomDouble() * 2;
                    SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MERA.get());
                    data.setLife(30);
                    data.setSize(3F);
                    WyHelper.spawnParticles(data, world, hit.func_226277_ct_() + offX, hit.func_226278_cu_() + offY, hit.func_226281_cx_() + offZ);
                }
                for (int i = 0; i < 10; i++)
                {
                    double offX = WyHelper.randomDouble() / 2;
                    double offY = WyHelper.randomDouble() / 2;
                    double offZ = WyHelper.randomDouble() / 2;
                    SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MOKU.get());
                    data.setLife(7);
                    data.setSize(1.2F);
                    WyHelper.spawnParticles(data, world, hit.func_226277_ct_() + offX, hit.func_226278_cu_() + offY, hit.func_226281_cx_() + offZ);
                }
            }
            this.func_70106_y();
        }
    }
}
