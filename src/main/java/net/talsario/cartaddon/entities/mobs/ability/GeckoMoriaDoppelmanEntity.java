/*
 * Wires a slow melee mob from two parts on top of OPEntity: func_184651_r registers its movement,
 * look and targeting goals, and the static createAttributes builds its base stats.
 */
package net.talsario.cartaddon.entities.mobs.ability;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

/**
 * Gecko Moria's Doppelman: his giant shadow fighting on its own, drawn with the Gecko Moria model
 * at twice its size (GeckoMoriaDopplemanRenderer). A slow, heavy melee mob that attacks players and
 * whatever hurts it.
 */
public class GeckoMoriaDoppelmanEntity extends OPEntity {

    public GeckoMoriaDoppelmanEntity(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Lower priority numbers win, so swimming at 0 beats melee at 1, which beats wandering at 3.
     * The two look goals share 5.
     */
    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        // The true flag keeps the mob chasing its target even after losing sight of it.
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.0D, true));
        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
        // Revenge on whatever hurt it, at 0, is tried before hunting the nearest player at 1. The
        // true flag there requires line of sight.
        this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
    }

    /**
     * Builds on OPEntity's attribute map. Each value here is fixed, unlike the raid boss's random
     * rolls.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 40.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.25D)
                .func_233815_a_(Attributes.field_233823_f_, 15.0D)
                .func_233815_a_(Attributes.field_233818_a_, 200.0D)
                .func_233815_a_(Attributes.field_233826_i_, 10.0D)
                .func_233815_a_(Attributes.field_233820_c_, 1.0D);
    }
}
