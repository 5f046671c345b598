/*
 * Grab-and-crush ability for the king cobra morphs, driven by component events. Using it with
 * nothing active grabs the nearest entity in reach and starts a pull, and continuity runs during
 * that pull; a hit while continuous grabs the struck entity instead. When the pull ends with the
 * grab still holding, a charge begins that holds the target in front of the user each tick. The
 * charge's end deals damage, explodes at the target and releases it. The grab, continuity and
 * charge components share the grabbed target, so each callback checks the grab state before
 * acting.
 */
package net.talsario.cartaddon.abilities.hebikingcobra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class HebiSuramuCobraAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hebi_suramu_cobra",
            ImmutablePair.of("The user grabs their opponent's head and concentrates their vibrations around it, resulting in crushing damage", null));

    /**
     * Tick counts: COOLDOWN applies when continuity ends without a holdable grab, CHARGE_TIME is
     * both the crush charge length and the short cooldown after a use that grabs nothing,
     * PULL_TIME caps continuity during the pull, and DAMAGE is the direct crush damage.
     */
    private static final int COOLDOWN = 200, CHARGE_TIME = 40, DAMAGE = 40, PULL_TIME = 200;

    /**
     * The tooltip figures are literals rather than these constants; the 260 cooldown shown is the
     * value onChargeEnd starts.
     */
    public static final AbilityCore<HebiSuramuCobraAbility> INSTANCE = new AbilityCore.Builder<>("Hebi Suramu Cobra", AbilityCategory.DEVIL_FRUITS, HebiSuramuCobraAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(260.0F),
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    DealDamageComponent.getTooltip(60.0F))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();

    /**
     * Each component is built and wired to its callbacks in the constructor, then registered
     * together through addComponents.
     */
    private final DealDamageComponent dealDamageComponent;
    private final ChargeComponent chargeComponent;
    private final AnimationComponent animationComponent;
    private final ContinuousComponent continuousComponent;
    private final GrabEntityComponent grabComponent;
    private final HitTriggerComponent hitTriggerComponent;
    private final PoolComponent poolComponent;
    private final RequireMorphComponent requireMorphComponent;

    public HebiSuramuCobraAbility(AbilityCore<? extends HebiSuramuCobraAbility> core) {
        super(core);

        this.dealDamageComponent = new DealDamageComponent(this);
        this.chargeComponent = new ChargeComponent(this)
                .addStartEvent(this::onChargeStart)
                .addTickEvent(this::onChargeTick)
                .addEndEvent(this::onChargeEnd);
        this.animationComponent = new AnimationComponent(this);
        this.continuousComponent = new ContinuousComponent(this)
                .addEndEvent(this::onContinuityEnd);
        this.grabComponent = new GrabEntityComponent(this, true, false, true, 1.0F)
                .addPullStartEvent(this::onPullStart)
                .addPullEndEvent(this::onPullEnd);
        this.hitTriggerComponent = new HitTriggerComponent(this)
                .addOnHitEvent(this::onHitEvent);
        this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
        // The ability is usable only while the user is in one of the two king cobra morphs.
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.KING_COBRA_HEAVY.get(), CartMorphs.KING_COBRA_SLITHER.get());

        this.isNew = true;
        this.addComponents(this.requireMorphComponent, this.chargeComponent, this.animationComponent, this.dealDamageComponent, this.continuousComponent, this.grabComponent, this.hitTriggerComponent, this.poolComponent);
        // onChargeTick calls super.canUse every tick, so a failing check there ends the charge
        // early.
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);

        this.addUseEvent(this::onUseEvent);
    }

    /**
     * A press is ignored while charging, so pressing again cannot interrupt the crush. A press
     * during continuity cancels: it releases the grab and stops continuity, which runs
     * onContinuityEnd. Otherwise it tries to grab the nearest entity within 4.0 and start pulling;
     * a miss puts the ability on a CHARGE_TIME cooldown of 40 instead of the full 200.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!this.chargeComponent.isCharging()) {
            if (this.continuousComponent.isContinuous()) {
                this.grabComponent.release(entity);
                this.continuousComponent.stopContinuity(entity);
            } else if (this.grabComponent.grabNearest(entity, 4.0F, 1.0F, false))
                this.grabComponent.triggerPulling(entity);
            else
                super.cooldownComponent.startCooldown(entity, (float) CHARGE_TIME);
        }
    }

    /**
     * Runs on the user's hits. Only while continuity runs and nothing is held does a hit grab the
     * struck target and start pulling, with a one-tick anti-knockback effect applied to that
     * target. In that case it returns false; every other hit returns true.
     */
    private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
        if (this.continuousComponent.isContinuous() && !this.grabComponent.hasGrabbedEntity()) {
            if (this.grabComponent.grabManually(entity, target))
                this.grabComponent.startPulling(entity);
            target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
            return false;
        }
        return true;
    }

    public void onPullStart(LivingEntity entity, IAbility ability) {
        // Caps continuity at PULL_TIME (200) for the pull phase.
        this.continuousComponent.setThresholdTime(entity, (float) PULL_TIME);
    }

    public void onPullEnd(LivingEntity entity, IAbility ability) {
        // Continuity is stopped first, so onContinuityEnd runs before the charge starts. When the
        // grab can still continue, that callback skips the 200 cooldown, and the charge takes over
        // with its own 40-tick window.
        this.continuousComponent.stopContinuity(entity);
        if (this.grabComponent.canContinueGrab(entity))
            this.chargeComponent.startCharging(entity, (float) CHARGE_TIME);
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        // The client side does nothing here. The grab is released unless it is in the GRABBED
        // state, and the 200-tick cooldown starts only when the grab cannot continue. For example,
        // a cancelled or failed pull gets that cooldown, while a pull that ended holding the
        // target leaves the cooldown to onChargeEnd.
        if (!entity.field_70170_p.field_72995_K) {
            if (this.grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED) this.grabComponent.release(entity);
            if (!grabComponent.canContinueGrab(entity)) super.cooldownComponent.startCooldown(entity, (float) COOLDOWN);
        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            this.animationComponent.start(entity, CartAnimations.TAIL_JAB);
            LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();
            // The max charge time, 40 here, becomes the paralysis length, so the target stays
            // frozen for the whole charge.
            int chargeTime = (int) this.chargeComponent.getMaxChargeTime();
            if (grabbedTarget != null) {            // Restrains the target
                // Sound Effect
                entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SNAP_SFX.get(), SoundCategory.PLAYERS, 5.0F, 1.0F);
                // Effects
                grabbedTarget.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), chargeTime, 20));
                // Stopping the target's movement
                AbilityHelper.setDeltaMovement(grabbedTarget, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Each tick re-checks that the ability is usable and that the grab still holds, and
            // stops the charge early if either fails. The two-tick effects are refreshed every
            // tick, so they lapse right after the charge ends.
            if (!super.canUse(entity).isFail() && this.grabComponent.canContinueGrab(entity)) {
                // Holding the target in front of the user
                LivingEntity target = this.grabComponent.getGrabbedEntity();
                // Preventing movement
                entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));
                target.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), 2, 3));
                // Setting movement
                Vector3d pos = VectorHelper.calculateRotationBasedOffsetPosition(entity.func_213303_ch(), entity.field_70761_aq, 0.5D, -target.func_70047_e(), target.func_213311_cf() - 0.2D);
                AbilityHelper.setDeltaMovement(target, pos.func_178788_d(target.func_213303_ch()), true);
            } else
                this.chargeComponent.stopCharging(entity);
        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // If the grab was lost, nothing is dealt, but the animation stop and the 260 cooldown
            // below still run. Otherwise the target takes 40 damage with 0.25 piercing, then a
            // power 2.0 explosion at its position with a fixed 15 damage.
            if (this.grabComponent.hasGrabbedEntity()) {
                // Crushing Target
                LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();
                // Dealing damage
                ModDamageSource source = ModDamageSource.causeAbilityDamage(entity, super.getCore()).setPiercing(0.25F);
                dealDamageComponent.hurtTarget(entity, grabbedTarget, (float) DAMAGE, source);
                // Explosion
                ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, grabbedTarget.func_226277_ct_(), grabbedTarget.func_226278_cu_(), grabbedTarget.func_226281_cx_(), 2.0F);
                explosion.setStaticDamage(15.0F);
                explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
                explosion.doExplosion();
                // Sound
                entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SNAP_SFX.get(), SoundCategory.PLAYERS, 5.0F, 1.0F);
                // Applying Effects
                grabbedTarget.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0));
                this.grabComponent.release(entity);
            }
            this.animationComponent.stop(entity);
            super.cooldownComponent.startCooldown(entity, 260.0F);
        }
    }
}
