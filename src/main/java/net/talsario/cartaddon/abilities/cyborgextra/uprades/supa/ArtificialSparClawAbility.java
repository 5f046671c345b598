/*
 * Gives a cyborg wearing the SUPA upgrade item a toggled claw stance: while the ability's
 * continuous state runs, the user is morphed and the next empty-handed punch deals damage and
 * stacks bleeding on the target. Start and stop events switch the morph on and off on the server
 * side. The tick event drains cola once every 20 ticks and ends the stance early if cola runs
 * short or the upgrade requirements stop holding. The hold time feeds the punch cooldown, so a
 * longer stance gives a longer cooldown.
 */
package net.talsario.cartaddon.abilities.cyborgextra.uprades.supa;

import java.lang.reflect.Method;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.cyborg.CyborgHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.packets.server.entities.SUpdateColaAmountPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class ArtificialSparClawAbility extends PunchAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "spar_claw",
            new Pair[]{(Pair)ImmutablePair.of("Turns the undersides of the user's fingers into blades to slash opponents with", null)});

    /**
     * The hold time is 1000; MAX_COOLDOWN equals MIN_COOLDOWN plus this value, matching the
     * formula in getPunchCooldown.
     */
    private static final float HOLD_TIME = 1000.0F;
    private static final float MIN_COOLDOWN = 20.0F;
    private static final float MAX_COOLDOWN = 1020.0F;

    private static final int COLA_PER_SECOND = 15;
    private static final int COLA_DRAIN_INTERVAL = 20;

    public static final AbilityCore<ArtificialSparClawAbility> INSTANCE = (new AbilityCore.Builder("Artificial Spar Claw",
            AbilityCategory.EQUIPMENT, ArtificialSparClawAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    new AbilityDescriptionLine.IDescriptionLine[]{
                            AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
                            ContinuousComponent.getTooltip(HOLD_TIME),
                            CyborgHelper.getColaTooltip(COLA_PER_SECOND),
                            ChangeStatsComponent.getTooltip()
                    })
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .setUnlockCheck(ArtificialSparClawAbility::canUnlock)
            .build();

    private final MorphComponent morphComponent;
    /**
     * Counts server ticks since the last cola deduction. The start and end events both reset it,
     * so each stance begins a fresh 20-tick window.
     */
    private int colaDrainTimer = 0;

    public ArtificialSparClawAbility(AbilityCore<ArtificialSparClawAbility> core) {
        super(core);
        this.isNew = true;

        this.morphComponent = new MorphComponent(this);
        this.addComponents(new AbilityComponent<?>[]{ this.morphComponent});

        // The cola check asks for one second's worth (15) up front, the same amount drainCola
        // removes at each interval.
        this.addCanUseCheck(CyborgHelper.hasEnoughCola(COLA_PER_SECOND));
        this.addCanUseCheck(ArtificialSparClawAbility::canUseUpgrade);

        // The start, tick and end handlers are hooked onto the continuous component inherited from
        // the punch base class, all at priority 100.
        this.continuousComponent.addStartEvent(100, this::continuousStartEvent)
                .addTickEvent(100, this::continuousTickEvent)
                .addEndEvent(100, this::continuousStopEvent);
    }

    private void continuousStartEvent(LivingEntity entity, IAbility ability) {
        this.colaDrainTimer = 0;

        if (!entity.field_70170_p.field_72995_K) {
            this.morphComponent.startMorph(entity, CartMorphs.SPAR_CLAW.get());
        }
    }

    private void continuousTickEvent(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K)
            return;

        // Safety: if the user no longer meets the upgrade requirements mid-use, stop immediately.
        if (!canUnlock(entity)) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        drainCola(entity);
    }

    private void drainCola(LivingEntity entity) {
        // Example: the timer goes 1, 2, ... 19 and returns early each time; on the 20th tick it
        // resets to 0 and 15 cola is charged, giving 15 cola per 20 ticks.
        this.colaDrainTimer++;

        if (this.colaDrainTimer < COLA_DRAIN_INTERVAL) {
            return;
        }

        this.colaDrainTimer = 0;

        // Support multiple possible “cola” getter names by probing reflectively.
        if (!hasEnoughColaNow(entity, COLA_PER_SECOND)) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        IEntityStats props = EntityStatsCapability.get(entity);
        props.alterCola(-COLA_PER_SECOND);

        // The cola change is made on the server, so only a player connection gets a packet to
        // update the shown amount.
        if (entity instanceof ServerPlayerEntity) {
            WyNetwork.sendTo(new SUpdateColaAmountPacket(entity), (ServerPlayerEntity)entity);
        }
    }

    private void continuousStopEvent(LivingEntity entity, IAbility ability) {
        this.colaDrainTimer = 0;

        if (!entity.field_70170_p.field_72995_K) {
            this.morphComponent.stopMorph(entity);
        }
    }

    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        // The main hand swings on whichever side runs this hit; the server call passes true as its
        // second argument.
        if (entity.field_70170_p.field_72995_K) {
            entity.func_184609_a(Hand.MAIN_HAND);
        } else {
            entity.func_226292_a_(Hand.MAIN_HAND, true);
        }

        if (!entity.field_70170_p.field_72995_K) {
            // Bleeding stacks by extension. A fresh target gets 40 ticks. An already bleeding
            // target gets its remaining time plus 20, clamped to 40..24000. The amplifier is
            // (duration - 1) / 100, clamped to 0..255. Example: 380 ticks remaining gives 400
            // ticks at amplifier 3, while a new 40-tick bleed gets amplifier 0.
            EffectInstance currentBleeding = target.func_70660_b(ModEffects.BLEEDING.get());
            int newDuration = 40;

            if (currentBleeding != null) {
                newDuration = currentBleeding.func_76459_b() + 20;
            }

            newDuration = MathHelper.func_76125_a(newDuration, 40, 24000);
            int amplifier = MathHelper.func_76125_a((newDuration - 1) / 100, 0, 255);

            target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), newDuration, amplifier, false, true));
        }

        return true;
    }

    public Predicate<LivingEntity> canActivate() {
        // The punch can only be armed while the stance is active and the main-hand stack is empty.
        return (entity) -> this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
    }

    public int getUseLimit() {
        return 0;
    }

    public boolean isParallel() {
        return true;
    }

    public float getPunchHoldTime() {
        return HOLD_TIME;
    }

    public float getPunchDamage() {
        return 15.0F;
    }

    public float getPunchCooldown() {
        // Example: releasing after 300 ticks of stance gives a 320-tick cooldown; the minimum is
        // 20 when the stance lasted no time.
        return 20.0F + this.continuousComponent.getContinueTime();
    }

    private static AbilityUseResult canUseUpgrade(LivingEntity user, IAbility ability) {
        // The failure carries a null message.
        return canUnlock(user) ? AbilityUseResult.success() : AbilityUseResult.fail((ITextComponent)null);
    }

    private static boolean canUnlock(LivingEntity user) {
        IEntityStats props = EntityStatsCapability.get(user);
        // Both conditions must hold: the user's stats mark them as a cyborg, and the SUPA upgrade
        // item is found in a slot by the add-on's helper.
        return props.isCyborg() && CartItemsHelper.hasItemInSlot(user, CartItems.SUPA_UPGRADE.get());
    }

    // ----------------------------
    // Internal helpers
    // ----------------------------

    private static boolean hasEnoughColaNow(LivingEntity entity, int amount) {
        IEntityStats props = EntityStatsCapability.get(entity);

        Number cola = readNumber(props, "getCola", "getColaAmount", "getCurrentCola");
        // A null result means none of the probed getters returned a number, and in that case the
        // check passes, so drainCola still deducts cola.
        return cola == null || cola.doubleValue() >= amount;

    }

    /**
     * Tries each method name in the order given, with no arguments, on the runtime class of the
     * target. It returns the first result that is a Number. Any reflective exception, or a
     * non-numeric result, moves on to the next name, and null is returned once all the names are
     * used up.
     */
    private static Number readNumber(Object target, String... methods) {
        if (target == null)
            return null;

        for (String methodName : methods) {
            try {
                Method m = target.getClass().getMethod(methodName);
                Object out = m.invoke(target);
                if (out instanceof Number) {
                    return (Number)out;
                }
            } catch (Exception ignored) {
            }
        }

        return null;
    }

}
