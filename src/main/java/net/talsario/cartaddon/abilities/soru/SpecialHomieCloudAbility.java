/*
 * Runs a two-phase summon of a cloud companion entity. A player's use either dismisses a cloud
 * that passes func_70089_S, or, if the souls check passes, starts a CHARGE_TIME charge; the
 * charge's end starts the continuous phase, which spends SOUL_COST souls and spawns the entity.
 * The cloud field is shared by all phases: continuity stops itself once that field is null, the
 * entity fails func_70089_S, or soulTax is set, and its end starts a run-time-based cooldown and
 * removes the entity. Outside continuity, a per-tick sweep removes any of the owner's clouds still
 * in the world.
 */
package net.talsario.cartaddon.abilities.soru;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieCloudEntity;
import net.talsario.cartaddon.init.CartParticleEffects;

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

public class SpecialHomieCloudAbility extends Ability {

    /**
     * Lower and upper bounds on the cooldown that endContinuityEvent derives from the continuous
     * run time.
     */
    private static final int MIN_COOLDOWN = 40;
    private static final int MAX_COOLDOWN = 300;
    /**
     * Checked at use time and again when continuity starts, but spent only at continuity start.
     */
    private static final int SOUL_COST = 5;
    private static final int CHARGE_TIME = 15;

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon",
            "special_homie_cloud",
            Pair.of("Summons or dismisses a Cloud Homie that fights alongside you. Costs 5 souls to create.", null)
    );

    public static final AbilityCore<SpecialHomieCloudAbility> INSTANCE = new AbilityCore.Builder<>(
            "Special Homie Cloud",
            AbilityCategory.DEVIL_FRUITS,
            SpecialHomieCloudAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    ContinuousComponent.getTooltip(),
                    CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN)
            ).build();

    // Continuity component for summoning
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(100, this::startContinuityEvent)
            .addTickEvent(100, this::tickContinuityEvent)
            .addEndEvent(100, this::endContinuityEvent);

    // Charge component for the summoning animation
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(100, this::startChargeEvent)
            .addTickEvent(100, this::tickChargeEvent)
            .addEndEvent(100, this::endChargeEvent);

    /**
     * Assigned only in startContinuityEvent, and nulled only when endContinuityEvent removes a
     * cloud that still passes func_70089_S.
     */
    private SpecialHomieCloudEntity cloud = null;
    /**
     * Set when continuity starts without enough souls, so that the next continuity tick stops the
     * phase; it is reset at charge start and at continuity end.
     */
    private boolean soulTax = false;

    public SpecialHomieCloudAbility(AbilityCore<SpecialHomieCloudAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.chargeComponent);
        this.addUseEvent(this::onUseEvent);
        // Registered on the ability rather than on a component, so the sweep in tickEvent is not
        // tied to the charge or continuous phase.
        this.addTickEvent((entity, ability) -> tickEvent(entity, ability));
    }

    // Clean up if somehow orphaned
    private void tickEvent(LivingEntity entity, IAbility ability) {
        // Returns early when the world's field_72995_K is set, so only the other side searches for
        // clouds and removes them.
        if (entity.field_70170_p.field_72995_K) return;
        if (!this.continuousComponent.isContinuous()) {
            // Searches the entity's bounding box grown by 100 blocks for clouds whose getOwner
            // equals this entity; clouds with another owner or a null owner are skipped.
            List<SpecialHomieCloudEntity> clouds = entity.field_70170_p.func_175647_a(
                    SpecialHomieCloudEntity.class,
                    entity.func_174813_aQ().func_186662_g(100),
                    e -> e.getOwner() != null && e.getOwner().equals(entity)
            );
            if (!clouds.isEmpty()) {
                for (SpecialHomieCloudEntity e : clouds) {
                    e.func_70106_y();
                }
            }
        }
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Non-players are ignored because the messages and the first soul check take a
        // PlayerEntity.
        if (!(entity instanceof PlayerEntity) ) return;

        PlayerEntity player = (PlayerEntity) entity;

        // Check if homie is alive for dismissal
        if (this.continuousComponent.isContinuous()
                && this.cloud != null && this.cloud.func_70089_S()) {
            // Stopping continuity runs endContinuityEvent, which starts the cooldown and removes
            // the cloud, so a second use acts as a dismissal.
            this.continuousComponent.stopContinuity(entity);
            player.func_145747_a(new StringTextComponent("Your Cloud Homie returns to your soul."), entity.func_110124_au());
            return;
        }

        // Check souls before summoning
        if (SoulHelper.hasEnoughSouls(player, ability, SOUL_COST).isFail()) {
            player.func_145747_a(SoulHelper.NOT_ENOUGH_SOULS_WARN, entity.func_110124_au());
            return;
        }

        // Start charging summon
        if (!this.continuousComponent.isContinuous() && !this.chargeComponent.isCharging()) {
            // Both guards keep a use during a running charge or continuity from restarting the
            // charge.
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }

    // === Charging Phase ===

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.soulTax = false;
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        // Reapplied each charge tick with a 10-tick duration and amplifier 0, so
        // Effects.field_76421_d lasts only a little past the charge; the false flags hide the
        // ambient and particle display.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 0, false, false));

        // Particles during summoning
        WyHelper.spawnParticleEffect(CartParticleEffects.HOMIE_CLOUD_SPAWNING.get(), entity,
                entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // The summon and the payment wait until the charge completes and continuity starts.
        this.continuousComponent.triggerContinuity(entity, -1);
    }

    // === Continuous Phase (Cloud alive) ===

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Rechecks souls with a different SoulHelper overload. On failure the phase still starts,
        // but soulTax stops it on the first tick, which still runs the cooldown.
        if (SoulHelper.hasEnoughSouls(entity, SOUL_COST)) {
            entity.func_145747_a(new StringTextComponent("Your Cloud Homie manifests!"), entity.func_110124_au());
            SoulHelper.removeSouls(entity, SOUL_COST);

            // Summon the cloud
            this.cloud = new SpecialHomieCloudEntity(entity.field_70170_p, entity);
            // Places the cloud at the summoner's position with its field_70177_z and field_70125_A
            // before func_217376_c adds it to the world.
            this.cloud.func_70012_b(
                    entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
                    entity.field_70177_z, entity.field_70125_A
            );
            SoulHelper.markHomieOwner(this.cloud, entity);
            entity.field_70170_p.func_217376_c(this.cloud);
        } else {
            entity.func_145747_a(SoulHelper.NOT_ENOUGH_SOULS_WARN, entity.func_110124_au());
            this.soulTax = true;
        }
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        if (this.cloud == null || !this.cloud.func_70089_S() || this.soulTax) {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // The cooldown is the continuous run time bounded to 40..300. A dismissal after 20 ticks
        // gives 40, after 150 gives 150, and after 1000 gives 300.
        float cooldown = MathHelper.func_76131_a(this.continuousComponent.getContinueTime(), MIN_COOLDOWN, MAX_COOLDOWN);
        this.cooldownComponent.startCooldown(entity, cooldown);

        this.soulTax = false;
        // A cloud that already failed func_70089_S keeps its reference here until the next summon
        // overwrites it.
        if (this.cloud != null && this.cloud.func_70089_S()) {
            this.cloud.func_70106_y();
            this.cloud = null;
        }
    }

    // === Public API ===

    @Nullable
    public SpecialHomieCloudEntity getCloud() {
        return this.cloud;
    }

    /**
     * Returns a percentage of the cloud's func_110138_aP, or 0 without a cloud or owner.
     */
    public double getHealth() {
        if (this.cloud != null && this.cloud.getOwner() != null) {
            if (EntityStatsCapability.get(this.cloud.getOwner()).getDoriki() >= 10000) {
                // From 10000 doriki up, this uses the cloud's live func_110143_aJ: 30 of a max of
                // 60 gives 50.0.
                return this.cloud.func_110143_aJ() / this.cloud.func_110138_aP() * 100F;
            }
            // Below 10000 doriki, the numerator comes from the owner's doriki rather than the
            // cloud's func_110143_aJ: 5000 doriki gives 50 + 200 = 250, which is 50.0 against a
            // max of 500.
            return (50D + EntityStatsCapability.get(this.cloud.getOwner()).getDoriki() / 25D) / this.cloud.func_110138_aP() * 100D;
        }
        return 0;
    }
}
