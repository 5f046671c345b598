/*
 * Runs a charged ground ability that, once started while the user is on the ground, plays an
 * animation and charges for CHARGE_TIME. While charging, it scatters breaking-block and
 * ground-crack particles around the user, keeps the user's movement blocked and makes every target
 * in RANGE dizzy. When the charge ends, each target in range is launched upward and horizontally,
 * the animation stops and the cooldown begins. useEvent starts the charge, and the charge
 * component then drives duringChargeEvent and endChargeEvent.
 */
package net.talsario.cartaddon.abilities.fuwa;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.particles.effects.ryusoken.GroundCrackParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RyuukiAbility extends Ability{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ryuuki", ImmutablePair.of("The user grabs the air and pulls it downwards, after which all " +
            "of the opponents are tossed into the air.", null));
    /**
     * The three constants feed both the advanced tooltip built into INSTANCE and the runtime
     * calls, which keeps the tooltip in step with behaviour: CHARGE_TIME goes to startCharging,
     * COOLDOWN to startCooldown, and RANGE sizes both the target area and the particle square.
     */
    private static final int COOLDOWN = 300;
    private static final int CHARGE_TIME = 30;
    private static final int RANGE = 30;

    public static final AbilityCore<RyuukiAbility> INSTANCE = new AbilityCore.Builder<RyuukiAbility>("Ryuuki", AbilityCategory.DEVIL_FRUITS, RyuukiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceElement(SourceElement.SHOCKWAVE)
            .build();

    /**
     * Static, so one particle effect object is shared by every RyuukiAbility instance.
     */
    private static GroundCrackParticleEffect PARTICLES = new GroundCrackParticleEffect();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * Registers duringChargeEvent to run on each charge tick and endChargeEvent to run once the
     * charge ends; neither fires until useEvent starts charging.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addTickEvent(this::duringChargeEvent).addEndEvent(this::endChargeEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    /**
     * Per-instance particle details; its position list is replaced on each pass in which
     * duringChargeEvent picks at least one spot.
     */
    private BreakingBlocksParticleEffect.Details details = new BreakingBlocksParticleEffect.Details(40);

    public RyuukiAbility(AbilityCore<RyuukiAbility> core) {
        super(core);

        this.isNew = true;
        this.addComponents(this.animationComponent, this.chargeComponent, this.rangeComponent);
        // The ability can be used only when the AbilityHelper::requiresOnGround check passes.
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility iAbility) {
        this.animationComponent.start(entity, ModAnimations.RYU_NO_IBUKI);
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void duringChargeEvent(LivingEntity entity, IAbility iAbility){
        // Particle work runs only on even charge-time values, which halves its rate, while the
        // effects after this block still apply on every tick.
        if(this.chargeComponent.getChargeTime() % 2 == 0) {

            // Pick random spots around the user for the breaking block particles
            List<Vector3d> positions = new ArrayList<>();
            int range = (int) Math.ceil(RANGE);
            // The loops cover offsets -30 to 29 on each axis, a 60 by 60 square of 3600 cells;
            // with a 1 in 100 chance per cell, about 36 spots are picked per pass, all one block
            // below the user's y.
            for(int x = -range; x < range; x++) {
                for(int z = -range; z < range; z++) {
                    int vecChance = entity.func_70681_au().nextInt(100);
                    if(vecChance == 0) {
                        double posX = entity.func_226277_ct_() + x;
                        double posY = entity.func_226278_cu_() - 1;
                        double posZ = entity.func_226281_cx_() + z;

                        Vector3d pos = new Vector3d(posX, posY, posZ);
                        positions.add(pos);

                    }
                }
            }
            // When no cell was picked, details keeps the positions from an earlier pass rather
            // than being set to an empty list.
            if(positions.size() > 0)
                this.details.setVecPositions(positions);

            WyHelper.spawnParticleEffect(ModParticleEffects.BREAKING_BLOCKS.get(), entity, 0, 0, 0, this.details);

            // The four crack spawns differ only in the argument after the coordinates, which rises
            // 80, 110, 150, 190; each one runs only on the tick whose charge time matches.
            if(chargeComponent.getChargeTime() == 1){
                PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 80, -90, 0);
            }
            if(chargeComponent.getChargeTime() == 10){
                PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 110, -90, 0);
            }
            if(chargeComponent.getChargeTime() == 20){
                PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 150, -90, 0);
            }
            if(chargeComponent.getChargeTime() == 30){
                PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 190, -90, 0);
            }

        }
        // Reapplied on every charge tick with a 10-tick length, so MOVEMENT_BLOCKED stays on the
        // user for the whole charge.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0));
        for(LivingEntity target : this.rangeComponent.getTargetsInArea(entity, RANGE)) {
            // Targets in RANGE get 20 ticks of DIZZY, refreshed each charge tick; the two false
            // flags make the effect non-ambient and hide its particles.
            target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20, 0, false, false));
        }
    }

    private void endChargeEvent(LivingEntity player, IAbility iAbility) {

        // The knockback, the animation stop and the cooldown start all run only when field_72995_K
        // is false.
        if(!player.field_70170_p.field_72995_K){
            for(LivingEntity target : this.rangeComponent.getTargetsInArea(player, RANGE)) {
                // The 15, 1, 15 factors scale only dirVec's horizontal parts; its y part is not
                // used below.
                Vector3d dirVec = player.func_213303_ch().func_178788_d(target.func_213303_ch()).func_72432_b().func_216372_d(15,1,15);
                // Negating x and z reverses dirVec's horizontal direction, and the vertical speed
                // is fixed at 3 for every target whatever its distance.
                AbilityHelper.setDeltaMovement(target, -dirVec.field_72450_a, 3, -dirVec.field_72449_c);
            }
            this.animationComponent.stop(player);
            // The cooldown starts here, after the charge ends, so the 300 COOLDOWN counts from
            // release rather than from use.
            this.cooldownComponent.startCooldown(player, COOLDOWN);
        }
    }
}
