/*
 * Implements a leap-and-slam ability that only works while the user holds the required morph.
 * Starting continuity clears earlier hits and launches the user. Each tick of the jump damages
 * nearby enemies in view and drags airborne hit targets down under the user. onLanding then hits
 * every tracked entity again harder, may make them dizzy, sprays block-breaking particles around
 * the landing spot, and stops continuity, which ends the animation and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.hitodaibutsuextra;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.api.util.TargetsPredicate;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ZenImpactAbility extends DropHitAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "zen_impact",
            Pair.of("The user leaps into the air and lands with their massive body.", null)
    );
    /**
     * 60 * 5 gives 300, used for both the tooltip and the real cooldown.
     */
    private static final float COOLDOWN = 60 * 5;
    private static final float RANGE = 1.5F;
    private static final float DAMAGE = 70F;

    public static final TargetsPredicate TARGETS_PREDICATE = new TargetsPredicate()
            .testEnemyFaction()
            .testSimpleInView();

    /**
     * The tooltip advertises RANGE * 6 = 9 as the area and DAMAGE + 10 = 80 as the damage, which
     * matches the landing hit; the mid-air hits use DAMAGE - 20 = 50.
     */
    public static final AbilityCore<ZenImpactAbility> INSTANCE = new AbilityCore.Builder<ZenImpactAbility>("Zen Impact", AbilityCategory.DEVIL_FRUITS, ZenImpactAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE * 6, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(DAMAGE + 10))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.PHYSICAL)
            .build();

    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;
    private final RequireMorphComponent requireMorphComponent;

    /**
     * Kept on the instance and refilled with new positions on every landing, so each landing
     * reuses one details object.
     */
    private BreakingBlocksParticleEffect.Details details = new BreakingBlocksParticleEffect.Details(40);

    public ZenImpactAbility(AbilityCore<ZenImpactAbility> core) {
        super(core);

        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.requireMorphComponent = new RequireMorphComponent(this,
                CartMorphs.HITO_DAIBUTSU_NEW.get());

        this.addComponents(
                this.dealDamageComponent,
                this.rangeComponent,
                this.animationComponent,
                this.requireMorphComponent);

        // All three events share priority 100; the end event is what stops the animation and
        // starts the cooldown.
        this.continuousComponent.addStartEvent(100, this::startContinuityEvent)
                .addEndEvent(100, this::endContinuityEvent)
                .addTickEvent(100, this::tickContinuityEvent);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Clearing here lets targets struck in a previous use be hit again by this jump.
        this.hitTrackerComponent.clearHits();
        // The middle motion value is fixed at 2, while the other two come from this vector scaled
        // by 4, so the launch height does not depend on where the user looks.
        Vector3d speed = entity.func_70040_Z().func_186678_a(4);
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 2, speed.field_72449_c);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Works only while field_70143_R is positive and hasLanded() is false, so nothing is hit
        // during the very start of the leap.
        if (entity.field_70143_R > 0 && !this.hasLanded()) {
            this.animationComponent.start(entity, ModAnimations.BELLY_FLOP);

            // Targets within 9 blocks that pass the faction and in-view tests; canHit filters out
            // those already struck, so each target takes the 50-damage hit once per jump.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * 6, TARGETS_PREDICATE);
            for (LivingEntity target : targets) {
                if (this.hitTrackerComponent.canHit(target)) {
                    this.dealDamageComponent.hurtTarget(entity, target, DAMAGE - 20);
                }
            }

            // Pull hit targets that are still in the air down under the user
            for (Entity target : this.hitTrackerComponent.getHits()) {
                double distance = DevilFruitHelper.getDifferenceToFloor(target);
                // Only targets more than 1.5 above the floor are moved, so grounded ones stay put;
                // for example a target 3 blocks up is placed one unit below the user's position.
                if (distance > RANGE) {
                    target.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_() - 1, entity.func_226281_cx_());
                }
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * The tracker holds entities struck during the jump, so only those take the 80-damage landing
     * hit; dizziness is applied for 60 ticks only when hurtTarget reports success.
     */
    public void onLanding(LivingEntity entity) {
        // Damage anything it touched
        for (Entity e : this.hitTrackerComponent.getHits()) {
            if (e instanceof LivingEntity) {
                LivingEntity target = (LivingEntity) e;
                if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE + 10)) {
                    target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0, false, false));
                }
            }

        }

        // Breaking blocks particles around the landing spot
        List<Vector3d> positions = new ArrayList<>();

        // ceil(9 - 1) gives 8, and the loops run from -8 to 7, a 16 by 16 grid of 256 points one
        // block below the user, slightly offset toward negative x and z.
        int range = (int)Math.ceil((RANGE * 6) - 1);
        for (int x = -range; x < range; x++) {
            for (int z = -range; z < range; z++) {
                double posX = entity.func_226277_ct_() + x;
                double posY = entity.func_226278_cu_() - 1;
                double posZ = entity.func_226281_cx_() + z;
                Vector3d pos = new Vector3d(posX, posY, posZ);
                positions.add(pos);
            }
        }
        if (positions.size() > 0) {
            this.details.setVecPositions(positions);
            WyHelper.spawnParticleEffect(ModParticleEffects.BREAKING_BLOCKS.get(), entity, 0, 0, 0, this.details);
        }

        // Stopping continuity here fires the end event, so the animation stops and the cooldown
        // begins right after the landing effects.
        this.continuousComponent.stopContinuity(entity);
    }
}
