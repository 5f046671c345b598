/*
 * A fruitless-only fighting-style ability that, once used, runs a continuity of HOLD_TIME ticks.
 * During it the user is pushed along each tick, grabs the nearest entity in front if not already
 * holding one, and damages and dazes the held target at fixed intervals. Continuity start applies
 * a step-height modifier; continuity end removes it, releases the grab and starts the cooldown.
 * Unlocking needs a player whose fighting style is RYUSOKEN and who has finished the seventh
 * Ryusoken trial quest.
 */
package net.talsario.cartaddon.abilities.ryusoken;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class DragonsLawnMowerAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
            "dragons_lawnmower", new Pair<?, ?>[] {
                    ImmutablePair.of("The user grabs their target and drags them across the ground. (Fruitless)", null) });
    /**
     * Cooldown length handed to startCooldown when continuity ends, and shown in the tooltip.
     */
    private static final int COOLDOWN = 600;
    /**
     * Continuity length. If continue time counts whole ticks from 0, the 15-tick damage check
     * passes at 0, 15, 30, 45, 60 and 75, so a target held throughout takes at most six hits.
     */
    private static final int HOLD_TIME = 80;
    /**
     * Reach used three ways: by the grab component, as the base distance for grabNearest before
     * race scaling, and in the tooltip.
     */
    private static final float RANGE = 2.0F;
    /**
     * The tooltip damage of 2.0 matches the amount passed to hurtTarget in the tick handler.
     */
    public static final AbilityCore<DragonsLawnMowerAbility> INSTANCE = new AbilityCore.Builder<>("Dragons Lawnmower",
            AbilityCategory.STYLE, DragonsLawnMowerAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(2.0F),
                            ContinuousComponent.getTooltip((float) HOLD_TIME), CooldownComponent.getTooltip((float) COOLDOWN),
                            RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
                    .setSourceHakiNature(SourceHakiNature.HARDENING)
                    .setUnlockCheck(DragonsLawnMowerAbility::canUnlock)
                    .build();

    /**
     * Start, tick and end handlers are wired here, so the whole behaviour runs inside the
     * continuity begun by onUseEvent.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onContinuityStart)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final GrabEntityComponent grabEntityComponent;
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY,
            new AbilityPool2[] { CartAbilityPools.RYUSOKEN });
    private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
    /**
     * Adds 2.0 to STEP_HEIGHT. Its fixed UUID identifies the modifier that changeStatsComponent
     * applies at start and removes at end.
     */
    private static final AbilityAttributeModifier STEP_ASSIST_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("226d6d0c-3cae-421d-bfa5-4b3cf850b627"), INSTANCE, "Dragons Lawnmower Step Assist Modifier", 2.0D,
            AttributeModifier.Operation.ADDITION);

    public DragonsLawnMowerAbility(AbilityCore<DragonsLawnMowerAbility> core) {
        super(core);
        this.grabEntityComponent = new GrabEntityComponent(this, false, true, RANGE);

        this.isNew = true;
        this.addComponents(new AbilityComponent<?>[] { this.changeStatsComponent, this.poolComponent,
                this.dealDamageComponent, this.continuousComponent, this.rangeComponent, this.grabEntityComponent });
        // Both can-use checks are re-run by canUse in every tick, so failing either one also ends
        // a continuity already running.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_ASSIST_MODIFIER);
        this.addCanUseCheck(AbilityLimits::fruitless);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Use only starts the timed continuity; grabbing and damage happen in the tick handler.
        this.continuousComponent.triggerContinuity(entity, (float) HOLD_TIME);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            this.changeStatsComponent.applyModifiers(entity);
        }
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            LivingEntity grabbedTarget = this.grabEntityComponent.getGrabbedEntity();
            // The ability stops if canUse fails, or if a target is held but the grab can no longer
            // continue. With no target held it keeps running and keeps searching.
            if (this.canUse(entity).isFail() || grabbedTarget != null && !this.grabEntityComponent.canContinueGrab(entity)) {
                this.continuousComponent.stopContinuity(entity);
            } else {
                // grabbedTarget was read before this search, so a target caught in this tick is
                // first hurt on a later tick.
                if (grabbedTarget == null) {
                    // Search distance and width both scale with the user's race, from bases of
                    // RANGE and 1.4.
                    this.grabEntityComponent.grabNearest(entity, RANGE * AbilityLimits.raceScaleRange(entity),
                            1.4F * AbilityLimits.raceScaleWidth(entity), false);
                }
                
               // Hurt and daze the held target every 15 ticks
               if (grabbedTarget != null && this.continuousComponent.getContinueTime() % 15.0F == 0.0F) {
                  this.dealDamageComponent.hurtTarget(entity, grabbedTarget, 2.0F);
                  // The 20-tick dizziness outlasts the 15-tick gap between hits, so the effect
                  // stays on for as long as the hits keep landing.
                  grabbedTarget.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20, 0, false, false));
               }
            }
        }
        // This movement sits outside the field_72995_K check, so it runs on both sides in every
        // tick, whether or not anything is grabbed. speed is derived from look with factors 1.25,
        // 0 and 1.25.
        Vector3d look = entity.func_70040_Z();
        Vector3d speed = look.func_216372_d(1.25D, 0.0D, 1.25D);
        entity.func_213315_a(MoverType.SELF, speed);
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        // Ending restores step height, releases any target and starts the COOLDOWN of 600.
        if (!entity.field_70170_p.field_72995_K) {
            this.changeStatsComponent.removeModifiers(entity);
            this.grabEntityComponent.release(entity);
            this.cooldownComponent.startCooldown(entity, (float) COOLDOWN);
        }

    }

    /**
     * Non-players can never unlock this ability. A player needs both the RYUSOKEN fighting style
     * and the finished RYUSOKEN_TRIAL_07 quest.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) {
            return false;
        } else {
            PlayerEntity player = (PlayerEntity) entity;
            IEntityStats props = EntityStatsCapability.get(player);
            IQuestData questProps = QuestDataCapability.get(player);
            return props.getFightingStyle().equals(CartValues.RYUSOKEN)
                    && questProps.hasFinishedQuest(CartQuests.RYUSOKEN_TRIAL_07);
        }
    }
}
