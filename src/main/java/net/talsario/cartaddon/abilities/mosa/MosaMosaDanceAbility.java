/*
 * Traps a single living target the caster is looking at. The constructor registers onUseEvent as
 * the use handler. onUseEvent ray-traces up to 32 blocks, checks the hit, applies the VINE_TRAPPED
 * effect and calls spawnRoots to show vine particles around the target. It then starts the long
 * cooldown, while every failed path starts the shorter one instead.
 */
package net.talsario.cartaddon.abilities.mosa;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MosaMosaDanceAbility extends Ability
{
    /**
     * One description line is registered under the "cartaddon" namespace and the "mosa_mosa_dance"
     * key, with no second value in its pair.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mosa_mosa_dance", new Pair[]{
            ImmutablePair.of("The user causes roots to emerge beneath whoever they are looking at, trapping them in vines.", null)
    });

    private static final double RANGE = 32.0D;
    private static final int TRAP_DURATION = 160;
    /**
     * A successful trap costs 500 cooldown, and a miss costs only MISS_COOLDOWN (200).
     */
    private static final float COOLDOWN = 500.0F;
    private static final float MISS_COOLDOWN = 200.0F;

    /**
     * The builder is given the constructor reference as its factory, so ability objects for this
     * core are created from INSTANCE.
     */
    public static final AbilityCore<MosaMosaDanceAbility> INSTANCE =
            new AbilityCore.Builder("Mosa Mosa Dance", AbilityCategory.DEVIL_FRUITS,
                    MosaMosaDanceAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .build();

    public MosaMosaDanceAbility(AbilityCore<MosaMosaDanceAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity caster, IAbility ability)
    {
        if(caster.field_70170_p.field_72995_K)
            return;

        EntityRayTraceResult trace = WyHelper.rayTraceEntities(caster, RANGE);

        // The hit type is checked before the instanceof test; a block hit, an empty hit or a
        // non-living entity all count as a miss.
        if(trace.func_216346_c() != RayTraceResult.Type.ENTITY || !(trace.func_216348_a() instanceof LivingEntity))
        {
            this.cooldownComponent.startCooldown(caster, MISS_COOLDOWN);
            return;
        }

        LivingEntity target = (LivingEntity) trace.func_216348_a();

        // Hitting the caster itself, or a target that fails func_70089_S, is treated the same as a
        // miss.
        if(target == caster || !target.func_70089_S())
        {
            this.cooldownComponent.startCooldown(caster, MISS_COOLDOWN);
            return;
        }

        // The effect lasts 160 ticks at amplifier 0, and both boolean flags are false.
        target.func_195064_c(new EffectInstance(
                (Effect) (Object) CartEffects.VINE_TRAPPED.get(),
                TRAP_DURATION,
                0,
                false,
                false
        ));

        this.spawnRoots((ServerWorld) caster.field_70170_p, target);
        this.cooldownComponent.startCooldown(caster, COOLDOWN);
    }

    private void spawnRoots(ServerWorld world, LivingEntity target)
    {
        // Each of the 35 particles goes at a random angle in a ring around the target's feet, 0.15
        // to 0.95 blocks out. For example, nextDouble 0.5 gives a radius of 0.15 + 0.4 = 0.55.
        for(int i = 0; i < 35; i++)
        {
            double angle = world.field_73012_v.nextDouble() * Math.PI * 2.0D;
            double radius = 0.15D + world.field_73012_v.nextDouble() * 0.8D;

            double x = target.func_226277_ct_() + Math.cos(angle) * radius;
            double z = target.func_226281_cx_() + Math.sin(angle) * radius;
            double y = target.func_226278_cu_() + world.field_73012_v.nextDouble() * 0.3D;

            // One particle is sent per call with no horizontal spread. Only the y offset varies,
            // from 0.3 to 0.5, with a speed of 0.03.
            world.func_195598_a(
                    new BlockParticleData(
                            ParticleTypes.field_197611_d,
                            Blocks.field_150395_bd.func_176223_P()
                    ),
                    x,
                    y,
                    z,
                    1,
                    0.0D,
                    0.3D + world.field_73012_v.nextDouble() * 0.2D,
                    0.0D,
                    0.03D
            );
        }
    }
}
