/*
 * Replaces the particle burst for weather clouds with two rings of smoke, or lightning-colored,
 * particles whose size follows the entity. The handler runs at the start of the effect's spawn
 * method, emits every particle itself and then cancels, so the original effect never draws
 * anything.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.entities.projectiles.artofweather.WeatherCloudEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.artofweather.WeatherCloudParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

@Mixin(WeatherCloudParticleEffect.class)
public abstract class WeatherCloudParticleMixin {

    @Inject(method = "spawn(Lnet/minecraft/entity/Entity;Lnet/minecraft/world/World;DDDLxyz/pixelatedw/mineminenomi/particles/effects/ParticleEffect$NoDetails;)V", at = @At("HEAD"), cancellable = true, remap = false)
    private void onSpawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details, CallbackInfo ci) {
        int i = 0;
        double phi = 0.0D;
        double baseWidth = 40.0D;
        // scale is the entity's func_213311_cf value over 40, so a value of 40 gives scale 1,
        // radius 15 and an angle step of π/4.
        double scale = entity.func_213311_cf() / baseWidth;
        double radius = 15.0F * scale;
        float particleSize = 45.0F;
        double densityMult = 1.0D;
        float sizeMult = 1.0F;

        // phi starts at 0 and grows by 2π/3 each pass: the first pass uses 2π/3, the second 4π/3,
        // and the loop then stops. The ring is therefore drawn twice. Both passes give y =
        // 4·cos(phi) = -2, and the sines are about +0.87 and -0.87, which mirrors x and z.
        while (phi < Math.PI) {
            phi += (Math.PI * 2D / 3D);

            // A larger scale shrinks the step, giving more points; with scale 1 the step is π/4,
            // so about nine points per ring.
            for (double theta = 0.0F; theta <= (Math.PI * 2D); theta += Math.PI / (4.0D * scale)) {
                // The random term shifts each point off the circle by up to one radius times the
                // helper's random value.
                double x = radius * Math.cos(theta) * Math.sin(phi) + WyHelper.randomDouble() * radius;
                double y = 4.0F * Math.cos(phi);
                double z = radius * Math.sin(theta) * Math.sin(phi) + WyHelper.randomDouble() * radius;
                float red;
                float green;
                float blue;
                ParticleType<SimpleParticleData> particle;

                // i counts every particle across both rings, so the two smoke types and grays
                // alternate particle by particle.
                if (i % 2 == 0) {
                    red = 0.5f;
                    green = 0.5f;
                    blue = 0.5f;
                    particle = ModParticleTypes.MOKU2.get();
                } else {
                    red = 0.3f;
                    green = 0.3f;
                    blue = 0.3f;
                    particle = ModParticleTypes.MOKU.get();
                }

                // A charged or super-charged cloud swaps the particle type for a yellow lightning
                // one but keeps the gray color chosen above.
                if (entity instanceof WeatherCloudEntity) {
                    WeatherCloudEntity cloud = (WeatherCloudEntity)entity;
                    if (cloud.isSuperCharged()) {
                        densityMult = 3.0D;
                        sizeMult = 1.2F;
                        particle = ModParticleTypes.GORO_YELLOW.get();
                    } else if (cloud.isCharged()) {
                        densityMult = 2.0D;
                        sizeMult = 1.1F;
                        particle = ModParticleTypes.GORO2_YELLOW.get();
                    } else {
                        particle = (ParticleType<SimpleParticleData>)(i % 2 == 0 ? ModParticleTypes.MOKU2.get() : ModParticleTypes.MOKU.get());
                    }
                }

                SimpleParticleData part = new SimpleParticleData(particle);
                part.setLife((int)((double)50.0F + WyHelper.randomDouble()));
                part.setSize(particleSize);
                part.setColor(red, green, blue);
                part.setHasScaleDecay(true);
                // Particles sit 7 blocks above the spawn position plus the ring offset, with zero
                // velocity.
                world.func_195590_a(part, true, posX + x, posY + 7.0F + y, posZ + z, (double)0.0F, (double)0.0F, (double)0.0F);
                ++i;
            }
        }
        // Cancelling here keeps the original effect code from running after these particles.
        ci.cancel();
    }
}
