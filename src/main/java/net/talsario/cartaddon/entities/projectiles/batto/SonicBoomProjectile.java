/*
 * Defines a projectile that, when built with a thrower, deals 35 damage with full armor piercing,
 * passes through entities, can get stuck in the ground and has a life of 32. Every living entity
 * it touches receives seven status effects. A block hit sets off a power-4 explosion, and while
 * the projectile lives it trails BATTO particles. The three private handlers are bound to the
 * inherited hook fields only in the thrower constructor.
 */
package net.talsario.cartaddon.entities.projectiles.batto;

import java.io.Serializable;

import net.talsario.cartaddon.abilities.batto.SonicBoomAbility;
import net.talsario.cartaddon.init.CartParticleTypes;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SonicBoomProjectile extends AbilityProjectileEntity {

    /**
     * This constructor sets no damage, life or hooks, so an instance built this way has none of
     * the values the thrower constructor gives.
     */
    public SonicBoomProjectile(EntityType type, World world) {
        super(type, world);
    }

    public SonicBoomProjectile(World world, LivingEntity player) {
        super(BattoProjectiles.SONIC_BOOM.get(), world, player, SonicBoomAbility.INSTANCE);
        this.setDamage(35F);
        this.setArmorPiercing(1F);
        this.setCanGetStuckInGround();
        this.setPassThroughEntities();
        this.setLife(32);

        // The intersection casts make each method reference implement Serializable as well as the
        // hook interface it is assigned to.
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
        this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
    }

    /**
     * Five effects last 200 ticks, with amplifiers 5, 0, 2, 0 and 0. PARALYSIS and
     * MOVEMENT_BLOCKED last only 10 ticks, so the target is held briefly while the other effects
     * persist.
     */
    private void onEntityImpactEvent(LivingEntity entity) {
        entity.func_195064_c(new EffectInstance(Effects.field_76431_k, 200, 5));
        entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 200, 0));
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 2));
        entity.func_195064_c(new EffectInstance(Effects.field_76419_f, 200, 0));
        entity.func_195064_c(new EffectInstance(Effects.field_188423_x, 200, 0));
        entity.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 10, 0));
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0));
    }

    private void onBlockImpactEvent(BlockPos hit) {
        // The blast is centred on the hit block's three coordinates with power 4. It then gets a
        // fixed 25 damage, no fire, and smoke particles of size 3 before it is triggered.
        ExplosionAbility explosion = (ExplosionAbility) super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 4F);
        explosion.setStaticDamage(25F);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
        explosion.doExplosion();
    }

    private void onTickEvent() {
        // Particles are sent through a ServerWorld, so the cast below is only reached when
        // field_72995_K is false.
        if (!this.field_70170_p.field_72995_K) {
            for (int i = 0; i < 2; i++) {
                // Each offset is one fifth of a WyHelper.randomDouble() draw, which keeps the
                // particles near the projectile; the second coordinate is also lowered by 0.4.
                double offsetX = WyHelper.randomDouble() / 5D;
                double offsetY = WyHelper.randomDouble() / 5D;
                double offsetZ = WyHelper.randomDouble() / 5D;

                SimpleParticleData data = new SimpleParticleData(CartParticleTypes.BATTO.get());
                data.setLife(32);
                data.setSize(35);
                // The parity test sits inside the loop. When field_70173_aa is even, both passes
                // spawn a particle; when it is odd, the data is built but nothing spawns. That
                // gives two particles on every other value.
                if (this.field_70173_aa % 2 == 0)
                    WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() - .4D + offsetY, this.func_226281_cx_() + offsetZ);
            }
        }
    }
}
