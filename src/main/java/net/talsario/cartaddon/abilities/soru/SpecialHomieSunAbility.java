/*
 * Runs a two-phase summon of a sun companion entity. A player's use dismisses a sun that passes
 * func_70089_S, or, if the souls check passes, starts a CHARGE_TIME charge whose end triggers
 * continuity. Continuity start spends SOUL_COST souls and spawns the sun, or sets soulTax if souls
 * fall short. Continuity then ends itself once the sun field is null, the entity fails
 * func_70089_S, or soulTax is set, and its end starts a run-time-based cooldown and removes the
 * sun. No sweep removes stray suns outside continuity; removal happens only in endContinuityEvent.
 */
package net.talsario.cartaddon.abilities.soru;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieSunEntity;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.particles.effects.soru.SunHomieSpawningParticleEffect;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SpecialHomieSunAbility extends Ability {

    /**
     * Bounds on the cooldown computed from the continuous run time in endContinuityEvent.
     */
    private static final int MIN_COOLDOWN = 40;
    private static final int MAX_COOLDOWN = 300;
    /**
     * The onUseEvent check only gates the charge; the souls are removed in startContinuityEvent.
     */
    private static final int SOUL_COST = 5;
    private static final int CHARGE_TIME = 15;

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon",
            "special_homie_sun",
            Pair.of("Summons or dismisses a Sun Homie that fights alongside you. Costs 5 souls to create.", null)
    );

    public static final AbilityCore<SpecialHomieSunAbility> INSTANCE = new AbilityCore.Builder<>(
            "Special Homie Sun",
            AbilityCategory.DEVIL_FRUITS,
            SpecialHomieSunAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    ContinuousComponent.getTooltip(),
                    CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN)
            ).build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(100, this::startContinuityEvent)
            .addTickEvent(100, this::tickContinuityEvent)
            .addEndEvent(100, this::endContinuityEvent);

    /**
     * Assigned only at continuity start, and nulled only when the end event removes a sun that
     * still passes func_70089_S.
     */
    private SpecialHomieSunEntity sun = null;

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(100, this::startChargeEvent)
            .addTickEvent(100, this::tickChargeEvent)
            .addEndEvent(100, this::endChargeEvent);

    /**
     * Set by a failed soul recheck at continuity start so that the next continuity tick stops the
     * phase; cleared at charge start and continuity end.
     */
    private boolean soulTax = false;

    public SpecialHomieSunAbility(AbilityCore<SpecialHomieSunAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.chargeComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Only players proceed, since the messages and the first soul check need a PlayerEntity.
        if (!(entity instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) entity;

        // Dismiss if alive
        if (this.continuousComponent.isContinuous()
                && this.sun != null && this.sun.func_70089_S()) {
            // Stopping continuity triggers endContinuityEvent, which handles both the cooldown and
            // the removal of the sun.
            this.continuousComponent.stopContinuity(entity);
            player.func_145747_a(new StringTextComponent("Your Sun Homie returns to your soul."), entity.func_110124_au());
            return;
        }

        // Refuses before charging, so an unaffordable use neither charges nor starts a cooldown.
        if (SoulHelper.hasEnoughSouls(player, ability, SOUL_COST).isFail()) {
            player.func_145747_a(SoulHelper.NOT_ENOUGH_SOULS_WARN, entity.func_110124_au());
            return;
        }

        // Start charging summon
        if (!this.continuousComponent.isContinuous() && !this.chargeComponent.isCharging()) {
            // Both guards stop a repeated use from restarting a running charge or continuity.
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }

    // === Charging Phase ===

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.soulTax = false;
    }

    private static final SunHomieSpawningParticleEffect PARTICLES = new SunHomieSpawningParticleEffect();

    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        // Refreshed each charge tick with a 10-tick duration and amplifier 0, and with ambient and
        // particle flags off, so the effect fades shortly after the charge.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 0, false, false));

        WyHelper.spawnParticleEffect(CartParticleEffects.HOMIE_SUN_SPAWNING.get(), entity,
                entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // Continuity, and with it the payment and spawn, begins only once the charge ends.
        this.continuousComponent.triggerContinuity(entity, -1);
    }

    // === Continuous Phase ===

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Rechecks souls at summon time. If the check fails, the phase has still started, so
        // soulTax makes the first tick stop it and the cooldown still applies.
        if (SoulHelper.hasEnoughSouls(entity, SOUL_COST)) {
            entity.func_145747_a(new StringTextComponent("Your Sun Homie manifests!"), entity.func_110124_au());
            SoulHelper.removeSouls(entity, SOUL_COST);

            this.sun = new SpecialHomieSunEntity(entity.field_70170_p, entity);
            // Spawns at the summoner's position with its field_70177_z and field_70125_A.
            this.sun.func_70012_b(
                    entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
                    entity.field_70177_z, entity.field_70125_A
            );
            SoulHelper.markHomieOwner(this.sun, entity);
            entity.field_70170_p.func_217376_c(this.sun);
        } else {
            entity.func_145747_a(SoulHelper.NOT_ENOUGH_SOULS_WARN, entity.func_110124_au());
            this.soulTax = true;
        }
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        if (this.sun == null || !this.sun.func_70089_S() || this.soulTax) {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // The cooldown equals the run time bounded to 40..300: 10 ticks gives 40, 200 gives 200,
        // and 900 gives 300.
        float cooldown = MathHelper.func_76131_a(this.continuousComponent.getContinueTime(), MIN_COOLDOWN, MAX_COOLDOWN);
        this.cooldownComponent.startCooldown(entity, cooldown);

        this.soulTax = false;
        // A sun that already failed func_70089_S is not removed here, and its reference stays
        // until the next summon.
        if (this.sun != null && this.sun.func_70089_S()) {
            this.sun.func_70106_y();
            this.sun = null;
        }
    }

    /**
     * The sun is null before the first summon and after a dismissal.
     */
    @Nullable
    public SpecialHomieSunEntity getSun() {
        return this.sun;
    }

    /**
     * Returns a percentage of the sun's func_110138_aP, or 0 when there is no sun or owner.
     */
    public double getHealth() {
        if (this.sun != null && this.sun.getOwner() != null) {
            if (EntityStatsCapability.get(this.sun.getOwner()).getDoriki() >= 10000) {
                // At 10000 doriki or more, this uses the sun's live func_110143_aJ: 45 of a max of
                // 90 gives 50.0.
                return this.sun.func_110143_aJ() / this.sun.func_110138_aP() * 100F;
            } else {
                // Under 10000 doriki, the doriki-derived value replaces the live health: 2500
                // doriki gives 50 + 100 = 150, which is 75.0 against a max of 200.
                return (50D + EntityStatsCapability.get(this.sun.getOwner()).getDoriki() / 25D) / this.sun.func_110138_aP() * 100D;
            }
        }
        return 0;
    }
}
