/*
 * An armour-piercing projectile with damage 25 and a lifetime of 20 * 2 - 8 = 32. When it hits a
 * living entity it applies DOKU_POISON, spawns DOKU and DOKU_PINK particles around the target
 * where the world is a ServerWorld, and then calls func_70106_y. Only the constructor that takes a
 * thrower sets these values and binds the callback, and the EntityType constructor leaves the
 * parent defaults.
 */
package net.talsario.cartaddon.entities.projectiles.pasa;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SeferAtziluthProjectile extends AbilityProjectileEntity {

    public SeferAtziluthProjectile(EntityType type, World world) {
        super(type, world);
    }

    public SeferAtziluthProjectile(World world, LivingEntity player) {
        super(PasaProjectiles.SEFER_ATZILUTH.get(), world, player);
        this.setArmorPiercing(0.75f);
        this.setDamage(25);
        this.setMaxLife((20 * 2) - 8);
        this.onEntityImpactEvent = this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity hit) {
    	// The hit entity gets an EffectInstance copied from an inner one with DOKU_POISON for 60
    	// ticks, amplifier 0, and both flags false.
    	hit.func_195064_c(new EffectInstance(
				new EffectInstance(ModEffects.DOKU_POISON.get(), 60, 0, false, false)));
        // Only the particles depend on this check, and removal below happens either way.
        if (this.field_70170_p instanceof ServerWorld)
        {
            ServerWorld world = (ServerWorld) this.field_70170_p;
            for (int i = 0; i < 20; i++)
            {
                // The offsets are randomDouble() * 2 for the 20 size-3, life-30 particles and
                // randomDouble() / 2 for the 10 size-1.2, life-7 ones, a fourfold difference in
                // spread.
                double offX = WyHelper.randomDouble() * 2;
                double offY = WyHelper.randomDouble() * 2;
                double offZ = WyHelper.randomDouble() * 2;
                SimpleParticleData data = new SimpleParticleData(ModParticleTypes.DOKU.get());
                data.setLife(30);
                data.setSize(3F);
                WyHelper.spawnParticles(data, world, hit.func_226277_ct_() + offX, hit.func_226278_cu_() + offY, hit.func_226281_cx_() + offZ);
            }
            for (int i = 0; i < 10; i++)
            {
                double offX = WyHelper.randomDouble() / 2;
                double offY = WyHelper.randomDouble() / 2;
                double offZ = WyHelper.randomDouble() / 2;
                SimpleParticleData data = new SimpleParticleData(ModParticleTypes.DOKU_PINK.get());
                data.setLife(7);
                data.setSize(1.2F);
                WyHelper.spawnParticles(data, world, hit.func_226277_ct_() + offX, hit.func_226278_cu_() + offY, hit.func_226281_cx_() + offZ);
            }
        }
        this.func_70106_y();
    }
}
