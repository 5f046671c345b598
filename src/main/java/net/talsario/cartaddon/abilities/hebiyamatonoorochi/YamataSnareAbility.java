/*
 * Implements a grab ability that, while one of two Orochi morphs is active, seizes nearby living
 * targets, drags them toward the user, and damages and poisons them in pulses for a fixed hold
 * time. Using the ability applies a no-hands effect and starts an 80-tick continuity, whose start,
 * tick and end events drive the whole attack. The grabbed targets live in an instance list that is
 * shared by those three events: the start event clears it, each tick prunes and refills it, and
 * the end event releases and clears it before starting the cooldown. When the list is empty after
 * a tick, continuity stops early, so the end event and the cooldown follow.
 */
package net.talsario.cartaddon.abilities.hebiyamatonoorochi;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class YamataSnareAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon",
            "yamata_snare",
            ImmutablePair.of(
                    "The user with all nine heads grabs multiple targets and mauls them, leaving them bleeding.",
                    null));

    /**
     * Cooldown in ticks, started from the end event rather than on use.
     */
    private static final int COOLDOWN = 400;
    /**
     * Length of the continuity in ticks; the no-hands effect from use and start is given 5 extra
     * ticks so it outlasts the hold.
     */
    private static final int HOLD_TIME = 80;
    /**
     * Reach used both by the grab component and as the horizontal size of the target search.
     */
    private static final float RANGE = 4F;

    public static final AbilityCore<YamataSnareAbility> INSTANCE = new AbilityCore.Builder<>(
            "Yamata Snare",
            AbilityCategory.DEVIL_FRUITS,
            YamataSnareAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(7F),
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    private final ContinuousComponent continuousComponent;
    private final RangeComponent rangeComponent;
    private final DealDamageComponent dealDamageComponent;
    private final PoolComponent poolComponent;
    private final GrabEntityComponent grabEntityComponent;
    private final RequireMorphComponent requireMorphComponent;
    /**
     * Targets currently held in this cycle, in grab order; shared by the continuity events and
     * never holds the user, whom the search filter excludes.
     */
    private final List<LivingEntity> grabbedEntities = new ArrayList<>();

    public YamataSnareAbility(AbilityCore<YamataSnareAbility> core) {
        super(core);
        // Registers the components, a momentum-based usability check and the use event, which
        // starts continuity with the hold time.
        this.isNew = true;

        this.continuousComponent = (ContinuousComponent) new ContinuousComponent(this, true)
                .addStartEvent(this::onContinuityStart)
                .addTickEvent(this::onContinuityTick)
                .addEndEvent(this::onContinuityEnd);

        this.rangeComponent = new RangeComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
        this.grabEntityComponent = new GrabEntityComponent(this, false, true, RANGE);
        this.requireMorphComponent = new RequireMorphComponent(this,
                CartMorphs.OROCHI_SLITHER.get(),
                CartMorphs.OROCHI_HEAVY.get());

        this.addComponents(
                requireMorphComponent,
                poolComponent,
                dealDamageComponent,
                continuousComponent,
                rangeComponent,
                grabEntityComponent);

        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        entity.func_195064_c(new EffectInstance(ModEffects.NO_HANDS.get(), HOLD_TIME + 5, 0, false, false, true));
        this.continuousComponent.startContinuity(entity, HOLD_TIME);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        grabbedEntities.clear(); // reset for this attack cycle

        if (!entity.field_70170_p.field_72995_K) {
            entity.func_195064_c(new EffectInstance(
                    ModEffects.NO_HANDS.get(),
                    HOLD_TIME + 5, 0, false, false, true));
        }
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        entity.func_195064_c(new EffectInstance(
                ModEffects.NO_HANDS.get(),
                10, 0, false, false, true));

        boolean isSlither = CartMorphs.OROCHI_SLITHER.get().isActive(entity);
        boolean isHeavy = CartMorphs.OROCHI_HEAVY.get().isActive(entity);
        // Capacity depends on the active morph: slither allows 5, heavy allows 2, and any other
        // case allows 1; with slither active and 3 already held, up to 2 more can be added this
        // tick.
        int maxGrab = isSlither ? 5 : isHeavy ? 2 : 1;

        // Drops dead or null targets first, so that a death frees a slot that the search below can
        // refill.
        grabbedEntities.removeIf(t -> t == null || !t.func_70089_S());

        if (grabbedEntities.size() < maxGrab) {
            // Searches with sizes 4, 2 and 4 around the user's position, accepting only other
            // entities that are still alive.
            List<LivingEntity> nearby = WyHelper.getNearbyLiving(
                    entity.func_213303_ch(),
                    entity.field_70170_p,
                    RANGE, 2, RANGE,
                    t -> t != entity && t.func_70089_S());

            for (LivingEntity target : nearby) {
                // Stops adding once capacity is reached, even when more candidates remain in the
                // list.
                if (grabbedEntities.size() >= maxGrab) break;
                if (!grabbedEntities.contains(target)) {
                    // The grabbed effect is given an unbounded duration, so it stays until the end
                    // event removes it.
                    target.func_195064_c(new EffectInstance(
                            ModEffects.GRABBED.get(),
                            Integer.MAX_VALUE, 0, false, false));
                    grabbedEntities.add(target);
                }
            }
        }

        // pull every grabbed target towards the user
        for (LivingEntity target : grabbedEntities) {
            if (target == null || !target.func_70089_S()) continue;
            // The step is the vector from target to user, normalised and scaled to 0.25; a target
            // 4 blocks east of the user is moved 0.25 west this tick, and the movement is set
            // again on each tick.
            Vector3d pullVec = entity.func_213303_ch()
                    .func_178788_d(target.func_213303_ch())
                    .func_72432_b()
                    .func_186678_a(0.25);
            AbilityHelper.setDeltaMovement(target, pullVec, true);
            target.field_70160_al = false;
        }

        // Pulses fire when the continuity count is a multiple of 10, giving about eight pulses of
        // 2 damage over an 80-tick hold, each refreshing an 80-tick venom effect.
        if (continuousComponent.getContinueTime() % 10 == 0) {
            for (LivingEntity target : grabbedEntities) {
                this.dealDamageComponent.hurtTarget(entity, target, 2F);
                target.func_195064_c(new EffectInstance(
                        CartEffects.HEBI_VENOM.get(), 80, 0));
            }
        }

        // If nothing could be grabbed, including on the first tick, the attack ends at once, and
        // the end event still starts the full cooldown.
        if (grabbedEntities.isEmpty())
            continuousComponent.stopContinuity(entity);
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        entity.func_195063_d(ModEffects.NO_HANDS.get());
        // Removes the unbounded grabbed effect from each held target before the list is cleared,
        // so no target keeps it after release.
        for (LivingEntity target : grabbedEntities)
            target.func_195063_d(ModEffects.GRABBED.get());
        grabbedEntities.clear();

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
