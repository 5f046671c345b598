/*
 * Runs a toggled devil-fruit ability that, while active, applies a fixed set of additive attribute
 * bonuses, shows a body overlay and reduces incoming attack damage. A use starts the continuous
 * component, whose start, tick and end events (wired in its field initializer) do the work. For
 * players, each 60-tick interval removes one shadow through KageHelper, adds a stack and heals 3,
 * and the effect stops once no shadow items remain. Other entities heal 5 per interval and emit
 * particles. Ending reverts stacks and modifiers and starts a cooldown that grows with how long
 * the effect ran.
 */
package net.talsario.cartaddon.abilities.kageextra;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartResources;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.kage.KageHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ReworkedShadowsAsgardAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "reworked_shadows_asgard", new Pair[] { ImmutablePair.of("The user in exchange for stat buffs, continuously consumes shadows.", null) });
    /**
     * Player hold duration passed to triggerContinuity. Other entities get a fixed 450 instead.
     */
    private static final int HOLD_TIME = 900;
    private static final int MIN_COOLDOWN = 200;
    /**
     * Only feeds the tooltip. The cooldown actually applied is computed in endContinuityEvent, and
     * a run that reached HOLD_TIME gives 200 + 900 = 1100, matching this value.
     */
    private static final int MAX_COOLDOWN = 1100;
    /**
     * The advanced tooltip is built from the same constants the logic uses, so changing one
     * updates both. HEAL_AMOUNT can appear here before its declaration because it is a
     * compile-time constant.
     */
    public static final AbilityCore<ReworkedShadowsAsgardAbility> INSTANCE = new AbilityCore.Builder<ReworkedShadowsAsgardAbility>("Shadow's Asgard", AbilityCategory.DEVIL_FRUITS, ReworkedShadowsAsgardAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),  HealComponent.getTooltip(ReworkedShadowsAsgardAbility.HEAL_AMOUNT), ChangeStatsComponent.getTooltip() }).build();
    private static final AbilityAttributeModifier MOVEMENT_MODIFIER;
    private static final AbilityAttributeModifier JUMP_MODIFIER;
    private static final AbilityAttributeModifier ATTACK_MODIFIER;
    private static final AbilityAttributeModifier ARMOR_MODIFIER;
    private static final AbilityAttributeModifier REACH_MODIFIER;
    private static final AbilityAttributeModifier MAX_HEALTH_MODIFIER;
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER;
    private static final AbilityAttributeModifier STEP_ASSIST_MODIFIER;
    private static final AbilityAttributeModifier KNOCKBACK_RES_MODIFIER;
    /**
     * The start, tick and end handlers registered here are the only places modifiers, overlay,
     * stacks and cooldown are applied or undone. They must stay paired so that everything applied
     * at start is reverted at end.
     */
    private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true)).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final ChangeStatsComponent changeStatsComponent;
    /**
     * Its callback runs only for the ATTACK damage state given in the constructor.
     */
    protected final DamageTakenComponent damageTakenComponent;
    private final StackComponent stackComponent;
    private final SkinOverlayComponent skinOverlayComponent;
    private final MorphComponent morphComponent;
    private final HealComponent healComponent;
    private static final AbilityOverlay OVERLAY = (new AbilityOverlay.Builder()).setOverlayPart(AbilityOverlay.OverlayPart.BODY).setTexture(CartResources.SHADOWS_ASGARD).build();
    private static final int HEAL_AMOUNT = 3;
    private static final int GECKO_MORIA_HEAL_AMOUNT = 5;
    /**
     * Seeds shadowInterval once and is also read in the tick condition. Because the int is passed
     * by value, reassigning this field later would not change the Interval's period.
     */
    private int interval = 60;
    private Interval shadowInterval = new Interval(this.interval);

    public ReworkedShadowsAsgardAbility(AbilityCore<ReworkedShadowsAsgardAbility> core) {
    	super(core);
        this.stackComponent = new StackComponent(this, 0);
        this.skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY, new AbilityOverlay[0]);
        this.morphComponent = new MorphComponent(this);
        this.healComponent = new HealComponent(this);
        this.changeStatsComponent = new ChangeStatsComponent(this);
        this.isNew = true;
        // onDamageTaken is invoked only for the ATTACK state listed here.
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, new DamageTakenComponent.DamageState[]{DamageTakenComponent.DamageState.ATTACK});
        // Components must be registered with the ability before they are used by the events below.
        this.addComponents(new AbilityComponent<?>[]{this.healComponent, this.morphComponent, this.skinOverlayComponent, this.stackComponent, this.continuousComponent, this.changeStatsComponent, this.damageTakenComponent});
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, MOVEMENT_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, ATTACK_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
        // The same REACH_MODIFIER instance is attached to two attributes, so both gain +6.0.
        this.changeStatsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_ASSIST_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233818_a_, MAX_HEALTH_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RES_MODIFIER);
        this.addUseEvent(this::useEvent);
    }

    /**
     * Players get the 900 hold time and anything else gets 450, which halves the maximum cooldown
     * contribution for non-players.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (entity instanceof PlayerEntity) {
            this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
        } else {
            this.continuousComponent.triggerContinuity(entity, 450.0F);
        }

    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.applyModifiers(entity);
        this.skinOverlayComponent.showAll(entity);
        // Resets the shadow timer on each activation so the first consumption is counted from the
        // start of this run rather than from a previous one.
        this.shadowInterval.restartIntervalToZero();
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        if (entity instanceof PlayerEntity) {
            // The extra continueTime > 59 test means no shadow is taken, stacked or healed for
            // until continueTime exceeds 59, even if the interval is ready sooner.
            if (this.shadowInterval.canTick() && this.continuousComponent.getContinueTime() > this.interval - 1.0F) {
                KageHelper.removeShadows(entity, 1);
                this.stackComponent.addStacks(entity, this, 1);
                this.healComponent.healTarget(entity, entity, HEAL_AMOUNT);
            }

            // Checked on every tick, not only on interval ticks, so the effect ends as soon as the
            // inventory holds zero SHADOW items. This can happen right after the removal above.
            if (ItemsHelper.countItemInInventory(entity, ModItems.SHADOW.get()) <= 0) {
                this.continuousComponent.stopContinuity(entity);
            }
        }

        // Non-players skip shadow consumption entirely and heal 5 on each interval tick instead of
        // 3.
        if (this.shadowInterval.canTick() && !(entity instanceof PlayerEntity)) {
            this.healComponent.healTarget(entity, entity, GECKO_MORIA_HEAL_AMOUNT);
        }

        // Fires when continueTime is an even value (0, 2, 4, ...), roughly halving the particle
        // rate. It is skipped while either of the two checked effects, one of them VANISH, is
        // active.
        if (!(entity instanceof PlayerEntity) && this.continuousComponent.getContinueTime() % 2.0F == 0.0F) {
            if (!entity.func_70644_a(Effects.field_76441_p) && !entity.func_70644_a(ModEffects.VANISH.get())) {
                WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.SHADOWS_ASGARD.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            }
        }

    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Teardown mirrors startContinuityEvent: overlay hidden, stacks reset and every modifier
        // added in the constructor removed before the cooldown starts.
        this.skinOverlayComponent.hideAll(entity);
        this.stackComponent.revertStacksToDefault(entity, this);
        this.changeStatsComponent.removeModifiers(entity);
        // Cooldown grows with run length: stopped at continueTime 300 it is 200 + 300 = 500, and a
        // full 900-tick player run gives 1100.
        float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime();
        this.cooldownComponent.startCooldown(entity, cooldown);
    }

    /**
     * Dodging bypasses all reduction. While active, one specific damage source is cancelled to 0
     * and everything else is scaled by 0.7, so 10 becomes 7. While inactive, damage passes through
     * unchanged.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if (AbilityHelper.isDodging(entity)) {
            return damage;
        } else {
            if (this.continuousComponent.isContinuous()) {
                if (damageSource == DamageSource.field_76379_h) {
                    return 0.0F;
                }

                damage *= 0.7F;
            }

            return damage;
        }
    }

    static {
        // Runs after INSTANCE is built, so every modifier receives a non-null core. The fixed
        // UUIDs give each modifier a stable identity for applyModifiers and removeModifiers, and
        // all of them use ADDITION, so the values are flat bonuses.
        MOVEMENT_MODIFIER = new AbilityAttributeModifier(UUID.fromString("0b252554-1ab5-431d-8400-c6acca858feb"), INSTANCE, "Shadows Asgard Movement Modifier", 0.03, AttributeModifier.Operation.ADDITION);
        JUMP_MODIFIER = new AbilityAttributeModifier(UUID.fromString("a1b0b1c2-330a-49df-9441-63326c934f7e"), INSTANCE, "Shadows Asgard Jump Modifier", 2.0D, AttributeModifier.Operation.ADDITION);
        ATTACK_MODIFIER = new AbilityAttributeModifier(UUID.fromString("2646a1c6-efd6-4c82-bde5-696e2f799246"), INSTANCE, "Shadows Asgard Punch Damage Modifier", 8.0D, AttributeModifier.Operation.ADDITION);
        ARMOR_MODIFIER = new AbilityAttributeModifier(UUID.fromString("c744272e-a711-4289-add2-f3bd3f6d6e56"), INSTANCE, "Shadows Asgard Armor Modifier", 20.0D, AttributeModifier.Operation.ADDITION);
        // Shared by the reach-distance and attack-range attributes in the constructor.
        REACH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("2b24aae2-028a-4358-ad18-8a916372310e"), INSTANCE, "Shadows Asgard Reach Modifier", 6.0D, AttributeModifier.Operation.ADDITION);
        MAX_HEALTH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("8c321829-ecdd-4a0a-8d33-7909e610b147"), INSTANCE, "Shadows Asgard Max Health Modifier", 25.0D, AttributeModifier.Operation.ADDITION);
        TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("00de53e6-8a54-4d62-8028-a64a9e0bcd3e"), INSTANCE, "Shadows Asgard Toughness Modifier", 5.0D, AttributeModifier.Operation.ADDITION);
        STEP_ASSIST_MODIFIER = new AbilityAttributeModifier(UUID.fromString("b1720208-2ce5-4a42-b1da-10685d1f8cc3"), INSTANCE, "Shadows Asgard Step Assist Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
        KNOCKBACK_RES_MODIFIER = new AbilityAttributeModifier(UUID.fromString("757a8302-0a2c-4cc8-8447-e339a1a43052"), INSTANCE, "Shadows Asgard Knockback Resistance Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
    }
}
