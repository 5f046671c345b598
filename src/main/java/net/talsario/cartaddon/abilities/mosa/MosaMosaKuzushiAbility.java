/*
 * Traps every other living, grounded entity near the caster in vines. A can-use check first
 * requires the caster to be on the ground. onUseEvent then asks the RangeComponent for entities
 * within 10 blocks and filters them. Each survivor gets the VINE_TRAPPED effect for 140 ticks and
 * root particles from spawnTargetRoots. A ground burst around the caster follows whether anything
 * was hit or not. The trappedSomeone flag picks the 700 cooldown or the 300 miss cooldown.
 */
package net.talsario.cartaddon.abilities.mosa;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class MosaMosaKuzushiAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon",
            "mosa_mosa_kuzushi",
            new Pair[]{
                    ImmutablePair.of(
                            "The user causes vines to erupt across the surrounding ground, trapping all grounded targets within 10 blocks.",
                            null
                    )
            }
    );

    /**
     * RADIUS is both the target search radius and the spread bound of the ground burst particles.
     */
    private static final float RADIUS = 10.0F;
    private static final int TRAP_DURATION = 140;
    private static final float COOLDOWN = 700.0F;
    private static final float MISS_COOLDOWN = 300.0F;

    public static final AbilityCore<MosaMosaKuzushiAbility> INSTANCE =
            new AbilityCore.Builder(
                    "Mosa Mosa Kuzushi",
                    AbilityCategory.DEVIL_FRUITS,
                    MosaMosaKuzushiAbility::new
            )
                    .addDescriptionLine(DESCRIPTION)
                    .build();

    /**
     * The component is added in the constructor, because onUseEvent calls getTargetsInArea on it.
     */
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public MosaMosaKuzushiAbility(AbilityCore<MosaMosaKuzushiAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(rangeComponent);

        this.addUseEvent(this::onUseEvent);
        // This requires the caster to be on the ground. Targets are judged separately by
        // isGrounded.
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
    }

    private void onUseEvent(LivingEntity caster, IAbility ability)
    {
        // Returning here matters because the next line casts the world to ServerWorld.
        if(caster.field_70170_p.field_72995_K)
            return;

        ServerWorld world = (ServerWorld) caster.field_70170_p;
        boolean trappedSomeone = false;

        // The search is centred on the caster's block position, not its exact coordinates.
        List<LivingEntity> targets =
                this.rangeComponent.getTargetsInArea(caster, caster.func_233580_cy_(), RADIUS);

        for(LivingEntity target : targets)
        {
            // The caster may be among the returned targets, so it is skipped explicitly.
            if(target == caster)
                continue;

            if(!target.func_70089_S())
                continue;

            // Targets in the air are left untrapped and do not set trappedSomeone.
            if(!this.isGrounded(target))
                continue;

            target.func_195064_c(new EffectInstance(
                    (Effect) (Object) CartEffects.VINE_TRAPPED.get(),
                    TRAP_DURATION,
                    0,
                    false,
                    false
            ));

            this.spawnTargetRoots(world, target);
            trappedSomeone = true;
        }

        // The burst runs even when no target was trapped, so a miss still shows the vines.
        this.spawnGroundBurst(world, caster);

        // For example, with three entities in range where only the caster and one airborne mob
        // remain, nothing is trapped and the cooldown is 300.
        this.cooldownComponent.startCooldown(
                caster,
                trappedSomeone ? COOLDOWN : MISS_COOLDOWN
        );
    }

    // Also counts entities standing just above a solid block as grounded
    private boolean isGrounded(LivingEntity entity)
    {
        // The entity's own flag is accepted first, and the block check is only a fallback.
        if(entity.func_233570_aj_())
            return true;

        // The block directly beneath the entity's block position is read.
        BlockState below = entity.field_70170_p.func_180495_p(entity.func_233580_cy_().func_177977_b());

        // The height above the block-position floor is a fraction from 0 up to 1. For example, y
        // 64.3 at block y 64 gives 0.3, which passes if the block below satisfies the material
        // test, while y 64.5 fails.
        return below.func_185904_a().func_76230_c() && (entity.func_226278_cu_() - entity.func_233580_cy_().func_177956_o()) < 0.4D;
    }

    private void spawnGroundBurst(ServerWorld world, LivingEntity caster)
    {
        // 50 particles land 1 to 11 blocks from the caster (1 + nextDouble × 10), 0.1 above its
        // feet, so the caster's own block is left clear.
        for(int i = 0 ; i < 50 ; i++)
        {
            double angle = world.field_73012_v.nextDouble() * Math.PI * 2.0D;
            double radius = 1.0D + world.field_73012_v.nextDouble() * RADIUS;

            world.func_195598_a(
                    new BlockParticleData(ParticleTypes.field_197611_d, Blocks.field_150395_bd.func_176223_P()),
                    caster.func_226277_ct_() + Math.cos(angle) * radius,
                    caster.func_226278_cu_() + 0.1D,
                    caster.func_226281_cx_() + Math.sin(angle) * radius,
                    1,
                    0.0D,
                    0.18D,
                    0.0D,
                    0.02D
            );
        }
    }

    /**
     * Draws 25 vine particles within 0.75 blocks of the target's position and up to 0.25 above it.
     * Each particle gets a 0.25 y offset and a speed of 0.025, a smaller and lower cluster than
     * the single-target roots in MosaMosaDanceAbility.
     */
    private void spawnTargetRoots(ServerWorld world, LivingEntity target)
    {
        for(int i = 0 ; i < 25 ; i++)
        {
            double angle = world.field_73012_v.nextDouble() * Math.PI * 2.0D;
            double radius = world.field_73012_v.nextDouble() * 0.75D;

            world.func_195598_a(
                    new BlockParticleData(ParticleTypes.field_197611_d, Blocks.field_150395_bd.func_176223_P()),
                    target.func_226277_ct_() + Math.cos(angle) * radius,
                    target.func_226278_cu_() + world.field_73012_v.nextDouble() * 0.25D,
                    target.func_226281_cx_() + Math.sin(angle) * radius,
                    1,
                    0.0D,
                    0.25D,
                    0.0D,
                    0.025D
            );
        }
    }
}
