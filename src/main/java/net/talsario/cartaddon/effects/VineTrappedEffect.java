/*
 * Applies a harmful effect that roots an entity. Attribute modifiers push speed, swim speed and
 * jump height far below zero and add knockback resistance. Every tick, the entity's motion and
 * player input are also cleared, so it can fall but cannot walk or rise.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectType;
import net.minecraftforge.common.ForgeMod;

import xyz.pixelatedw.mineminenomi.api.effects.IBreakableEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class VineTrappedEffect extends ModEffect implements IBreakableEffect {

    public VineTrappedEffect() {
        super(EffectType.HARMFUL, 3968069);
        // These flat subtractions are far larger than normal base values, so the totals end below
        // zero before the attribute's own range applies.
        this.func_220304_a(Attributes.field_233821_d_, "85fc6ab8-4ee8-4cc0-b699-494c4c46c4ea", -1000, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ForgeMod.SWIM_SPEED.get(), "1345168e-6fa1-49e2-95a3-fdf005803d89", -256, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ModAttributes.JUMP_HEIGHT.get(), "34b59514-40db-4671-a39a-0bd929eea911", -256, AttributeModifier.Operation.ADDITION);
        // Adding 100 knockback resistance keeps hits from shoving the rooted entity.
        this.func_220304_a(Attributes.field_233820_c_, "078c0943-cdca-4fe1-b895-b33a88777934", 100, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public boolean shouldUpdateClient() {
        return true;
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int pAmplifier) {
        // Only downward vertical motion is kept: a jump's upward 0.42 becomes 0, while a fall of
        // -0.08 stays, so a trapped entity in the air still drops.
        double yMotion = Math.min(entity.func_213322_ci().field_72448_b, 0);
        entity.func_213293_j(0, yMotion, 0);
        entity.func_70637_d(false);
        // The velocity flag is set so the server sends the cleared motion to the client.
        entity.field_70133_I = true;
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            // A player's strafe and forward input are zeroed too, so input held on this tick
            // cannot rebuild horizontal motion.
            player.field_70702_br = 0;
            player.field_191988_bg = 0;
        }
    }

    @Override
    public boolean isRemoveable() {
        return false;
    }

}
