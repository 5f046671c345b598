/*
 * Grants a beneficial effect that adds movement speed, jump height and fall resistance through
 * attribute modifiers. On every server tick it also spawns a turning, wobbling ring of 16 grey
 * particles around the entity. The ring's turn angle is kept in one static field that every entity
 * carrying the effect shares.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.uta.UtaHelper;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class StarstepGrooveEffect extends ModEffect {

    /**
     * This value is shared by every entity under the effect. Each server tick of each affected
     * entity adds 0.15, so with two entities affected the ring turns 0.3 radians per tick.
     */
    private static double ringRotation = 0;

    public StarstepGrooveEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
        // These are flat additions while the effect is active: +0.06 movement speed, +2 jump
        // height and +8 fall resistance.
        this.func_220304_a(Attributes.field_233821_d_, "cb4c29a2-1386-47e1-9f83-f0db4702c0a8", 0.06, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ModAttributes.JUMP_HEIGHT.get(), "9c6e0b57-4bfa-4ae6-aea8-52463390d0f9", 2, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ModAttributes.FALL_RESISTANCE.get(), "28bf1f19-12f5-4527-9d01-4f135b371d19", 8, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int pAmplifier) {
        World world = entity.field_70170_p;
        // Particles are sent only from the server world, which broadcasts them to nearby clients;
        // the client side returns here.
        if (world.field_72995_K || !(world instanceof ServerWorld)) return;

        int ringParticles = 16;
        double ringRadius = 2.2;
        ringRotation += 0.15;
        for(int i = 0; i < ringParticles; i++) {
            // Slots are 2π/16 ≈ 0.393 radians apart and shifted by the shared rotation. With
            // rotation 0.15, slot 0 sits at x ≈ 2.175 and z ≈ 0.329 from the entity.
            double angle = 2 * Math.PI * i / ringParticles + ringRotation;
            double offsetX = Math.cos(angle) * ringRadius;
            double offsetZ = Math.sin(angle) * ringRadius;
            // Height wobbles between 1.1 and 1.7 above the feet and uses the rotation twice, so
            // the tilt rolls around the ring. For slot 0 at rotation 0.15, y ≈ 1.4 + sin(0.3)·0.3
            // ≈ 1.489.
            double offsetY = 1.4 + Math.sin(angle + ringRotation) * 0.3;

            SimpleParticleData ringParticle = new SimpleParticleData(UtaHelper.randomParticle(entity.field_70170_p.field_73012_v));
            float c = WyHelper.colorTolerance(0.75F);
            // Using the same value for all three channels keeps each particle a neutral grey at
            // 0.75 alpha.
            ringParticle.setColor(c, c, c, 0.75F);
            ringParticle.setLife(16);
            ringParticle.setSize(1.4F);
            ringParticle.setAnimationSpeed(2);
            ringParticle.setRotation(Vector3f.field_229183_f_);
            ((ServerWorld) world).func_195598_a(ringParticle, entity.func_226277_ct_() + offsetX, entity.func_226278_cu_() + offsetY, entity.func_226281_cx_() + offsetZ, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public boolean isRemoveable() {
        return false;
    }
}
