/*
 * Implements a grab-and-slam ability: using it either grabs the nearest entity and starts a
 * 120-tick charge, or opens a continuity window in which the next hit grabs the struck entity and
 * starts the same charge. Each charge tick swings the held target in a circle around the user and
 * damages enemies close to the user. When the charge ends, the target is slammed down and an
 * explosion follows. A short continuity phase then damages entities near the thrown target. The
 * fields thrownTarget and yaw, the shared hit tracker and clearHitsInterval carry state between
 * the charge and continuity callbacks.
 */
package net.talsario.cartaddon.abilities.mochi2;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ZanGiriMochiAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "zan_giri_mochi", ImmutablePair.of(
        "The user grabs their foe and spins them around until they slam them into the ground, causing immense damage. (You can turn off and on the terrain damage)", null));

    /**
     * SPIN_DAMAGE is dealt both to bystanders during the spin and to entities near the thrown
     * target afterwards.
     */
    private static final int SPIN_DAMAGE = 10;
    /**
     * MAIN_DAMAGE is the slam damage dealt in onChargeEnd and is also shown in the advanced
     * tooltip.
     */
    private static final int MAIN_DAMAGE = 145;
    private static final int EXPLOSION_DMG = 60 ;

    /**
     * RANGE is used only by onContinuityTick, as the search radius around the thrown target.
     */
    private static final int RANGE = 8;
    /**
     * The look vector is normalised and then scaled by THROW_POWER_XZ, so knockback on x and z is
     * at most 2. The y knockback is always THROW_POWER_Y.
     */
    private static final int THROW_POWER_XZ = 2;
    private static final double THROW_POWER_Y = 0.5D;

    private static final int COOLDOWN = 1200;
    /**
     * Charge length in ticks. The last 10 ticks of it switch to the second morph, the particle
     * effect and the raised hold position in onChargeTick.
     */
    private static final int CHARGE_TIME = 120;

    public static final AbilityCore<ZanGiriMochiAbility> INSTANCE = new AbilityCore.Builder<ZanGiriMochiAbility>("Zan Giri Mochi", AbilityCategory.DEVIL_FRUITS, ZanGiriMochiAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip((float) COOLDOWN), ChargeComponent.getTooltip((float) CHARGE_TIME), DealDamageComponent.getTooltip((float) MAIN_DAMAGE))
        .setSourceHakiNature(SourceHakiNature.HARDENING)
        .setSourceType(SourceType.FIST)
        .build();

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(100, this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final GrabEntityComponent grabComponent = new GrabEntityComponent(this, true, false, 2.0F);
    private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this).addTryHitEvent(this::tryHitEvent).addOnHitEvent(this::onHitEvent);
    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
    private final Interval clearHitsInterval = new Interval(20);

    /**
     * Set once a slam has happened in onChargeEnd and cleared in onContinuityEnd. It tells apart
     * the post-throw continuity from the grab-on-hit continuity window.
     */
    private boolean thrownTarget;
    /**
     * Accumulated spin angle in degrees. It is never reset, so each new charge continues from the
     * angle where the last one stopped.
     */
    private float yaw;
    private final MorphComponent morphComponent = new MorphComponent(this);
    private final AltModeComponent<Mode> altModeComponent;

    public ZanGiriMochiAbility(AbilityCore<ZanGiriMochiAbility> core)
    {
    super(core);

    // The use checks fail while the KURI_MOCHI or YAKI_MOCHI morph is active. onChargeTick re-runs
    // them through super.canUse, so entering those morphs mid-spin drops the target.
    this.addCanUseCheck((player, ability) -> CartMorphs.KURI_MOCHI.get().isActive(player) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());
    this.addCanUseCheck((player, ability) -> CartMorphs.YAKI_MOCHI.get().isActive(player) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());
    this.addCanUseCheck((player, ability) -> CartMorphs.KURI_MOCHI.get().isActive(player) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());
    this.isNew = true;
    // The mode starts at EXPLOSIVE. Its only effect is in onChargeEnd, where it decides whether
    // the explosion breaks blocks and sets fire.
    this.altModeComponent = new AltModeComponent(this, Mode.class, Mode.EXPLOSIVE).addChangeModeEvent((source, ability, mode) -> this.onAltModeChange(source, ability, (Mode) mode));
    this.addComponents(this.dealDamageComponent, this.chargeComponent, this.continuousComponent, this.hitTrackerComponent, this.grabComponent, this.hitTriggerComponent, this.poolComponent, this.morphComponent, this.altModeComponent);
    this.addUseEvent(this::onUseEvent);
    }

    /**
     * The order of the checks matters. A use while charging ends the charge, which slams the
     * target. A use during continuity ends continuity. Only an idle use tries a grab, and if no
     * one is in reach it falls back to the hit-to-grab window.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
    if (this.chargeComponent.isCharging())
    {
        this.chargeComponent.stopCharging(entity);
    }
    else if (this.continuousComponent.isContinuous())
    {
        this.continuousComponent.stopContinuity(entity);
    }
    else if (this.grabComponent.grabNearest(entity, false))
    {
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }
    else
    {
        this.continuousComponent.triggerContinuity(entity);
    }
    }

    /**
     * Hits only grab while the continuity window is open. Otherwise PASS leaves ordinary hits
     * unaffected. A failed manual grab also passes.
     */
    private HitTriggerComponent.HitResult tryHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability)
    {
    if (!this.continuousComponent.isContinuous())
    {
        return HitTriggerComponent.HitResult.PASS;
    }
    else
    {
        return this.grabComponent.grabManually(entity, target) ? HitTriggerComponent.HitResult.HIT : HitTriggerComponent.HitResult.PASS;
    }
    }

    /**
     * Switches from the waiting window to the spin. If stopping continuity runs onContinuityEnd,
     * thrownTarget is still false at that point, so no release or cooldown happens there.
     */
    private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability)
    {
    this.continuousComponent.stopContinuity(entity);
    this.chargeComponent.startCharging(entity, CHARGE_TIME);
    return true;
    }

    private void onChargeStart(LivingEntity entity, IAbility ability)
    {
    this.morphComponent.startMorph(entity, CartMorphs.ZAN_GIRI_MOCHI.get());
    }

    public void onChargeTick(LivingEntity entity, IAbility ability)
    {
    // All spin work runs only when field_72995_K of the user's world is false.
    if (!entity.field_70170_p.field_72995_K) {
        // Losing the use checks or the grab cancels the charge. Stopping the charge runs
        // onChargeEnd, but with the grab already released it skips the slam and only starts the
        // cooldown.
        if (super.canUse(entity).isFail() || !this.grabComponent.canContinueGrab(entity)) {
        this.grabComponent.release(entity);
        this.chargeComponent.stopCharging(entity);
        } else {
        LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();
        // Both effects last 5 ticks and are renewed every tick, so they expire shortly after the
        // spin stops.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1));
        grabbedTarget.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), 5, 3));
        // Adding 30 degrees a tick gives one full circle every 12 ticks. At yaw 30 the offset is
        // cos(30°)·14 ≈ 12.12 on x and sin(30°)·14 = 7 on z, with y at half of func_70047_e.
        this.yaw += 30.0F;
        float angleRadians = (float)Math.toRadians(this.yaw);
        float distance = 14.0F;
        double offsetX = Math.cos(angleRadians) * distance;
        double offsetZ = Math.sin(angleRadians) * distance;
        double offsetY = entity.func_70047_e() / 2.0F;

        double posX = entity.func_226277_ct_() + offsetX;
        double posY = entity.func_226278_cu_() + offsetY;
        double posZ = entity.func_226281_cx_() + offsetZ;

        grabbedTarget.func_70634_a(posX, posY, posZ);
        // Once getChargeTime() exceeds 110, the morph is swapped and the particle effect spawned
        // on every such tick. The target is also placed 9 blocks above the user, replacing the
        // orbit point set just before.
        if (this.chargeComponent.getChargeTime() > (CHARGE_TIME - 10)) {
            this.morphComponent.stopMorph(entity);
            this.morphComponent.startMorph(entity, CartMorphs.ZAN_GIRI_MOCHI2.get());
            WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.ZAN_GIRI.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            grabbedTarget.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_() + 9.0D, entity.func_226281_cx_());
        }
        // Bystanders are searched within radius 1 of the user, filtered to enemy factions, and
        // exclude the held target.
        List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, 1.0D, ModEntityPredicates.getEnemyFactions(entity));
        targets.remove(grabbedTarget);
        // Without active Hardening haki, Logia users are removed and take no spin damage.
        if (!HakiHelper.hasHardeningActive(entity)) {
            targets.removeIf((target) -> {
            return DevilFruitCapability.get(target).isLogia();
            });
        }
        Vector3d dir = entity.func_70040_Z().func_72432_b().func_186678_a(THROW_POWER_XZ);
        Iterator iterator = targets.iterator();
        while (iterator.hasNext()) {
            LivingEntity target = (LivingEntity) iterator.next();
            // The hit tracker lets each entity be damaged once until the next clearHitsInterval
            // tick clears it. Struck entities get the throw velocity and are then given the held
            // target's coordinates.
            if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, (float) SPIN_DAMAGE)) {
            target.func_213293_j(dir.field_72450_a, THROW_POWER_Y, dir.field_72449_c);
            target.field_70133_I = false;
            target.func_70634_a(grabbedTarget.func_226277_ct_(), grabbedTarget.func_226278_cu_(), grabbedTarget.func_226281_cx_());
            }
        }
        if (this.clearHitsInterval.canTick()) {
            this.hitTrackerComponent.clearHits();
        }
        }
    }
    }

    public void onChargeEnd(LivingEntity entity, IAbility ability)
    {
    // The morph is stopped even on the client side, before the server-only check.
    this.morphComponent.stopMorph(entity);
    if (!entity.field_70170_p.field_72995_K) {
        LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();
        // Without a held target, only the cooldown at the end of this method runs.
        if (this.grabComponent.hasGrabbedEntity()) {
        // The slam and explosion happen only if the damage call succeeds. The release and the
        // start of continuity happen either way.
        if (this.dealDamageComponent.hurtTarget(entity, grabbedTarget, (float) MAIN_DAMAGE)) {
            grabbedTarget.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_() - 1.0D, entity.func_226281_cx_());
            grabbedTarget.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0));
            // The explosion has power 20 at the user, leaves the owner unharmed and deals a fixed
            // 90 damage to entities.
            ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 20.0F);
            explosion.setExplosionSound(true);
            explosion.setDamageOwner(false);
            if (this.altModeComponent.getCurrentMode() == Mode.EXPLOSIVE) {
            explosion.setDestroyBlocks(true);
            explosion.setFireAfterExplosion(true);
            } else {
            explosion.setDestroyBlocks(false);
            explosion.setFireAfterExplosion(false);
            }
            explosion.setSmokeParticles(new CommonExplosionParticleEffect(25));
            explosion.setDamageEntities(true);
            explosion.setStaticDamage(90);
            explosion.doExplosion();
        }

        grabbedTarget.func_195063_d(ModEffects.GRABBED.get());
        grabbedTarget.field_70133_I = true;
        // An 80-tick continuity follows the throw. With thrownTarget true, its end releases the
        // grab and starts the cooldown again.
        this.continuousComponent.startContinuity(entity, 80.0F);
        this.grabComponent.release(entity);
        this.thrownTarget = true;
        }
        // The cooldown starts on every server-side charge end, whether or not a slam happened.
        super.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    }

    public void onContinuityTick(LivingEntity entity, IAbility ability)
    {
    if (!entity.field_70170_p.field_72995_K) {
        LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();
        // Damage around the target continues only while getGrabbedEntity returns an entity for
        // which func_233570_aj_ is false.
        if (grabbedTarget != null && !grabbedTarget.func_233570_aj_()) {
        // Unlike the spin, this search has no predicate. Every living entity within 8 of the
        // target except the target itself can be hit, including the user.
        List<LivingEntity> targets = WyHelper.getNearbyLiving(grabbedTarget.func_213303_ch(), entity.field_70170_p, (double) RANGE, (Predicate) null);
        targets.remove(grabbedTarget);
        Vector3d dir = entity.func_70040_Z().func_72432_b().func_186678_a((double) THROW_POWER_XZ);
        Iterator iterator = targets.iterator();
        while (iterator.hasNext()) {
            LivingEntity target = (LivingEntity) iterator.next();
            if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, (float) SPIN_DAMAGE)) {
            target.func_213293_j(dir.field_72450_a, THROW_POWER_Y, dir.field_72449_c);
            // Players additionally get an SEntityVelocityPacket sent so their client picks up the
            // new motion. The cast holds because this branch runs server side only.
            if (target instanceof PlayerEntity) {
                ((ServerPlayerEntity) target).field_71135_a.func_147359_a(new SEntityVelocityPacket(target));
            }
            }
        }
        if (this.clearHitsInterval.canTick()) {
            this.hitTrackerComponent.clearHits();
        }
        } else if (this.thrownTarget) {
        this.continuousComponent.stopContinuity(entity);
        }
    }
    }

    public void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
    if (!entity.field_70170_p.field_72995_K) {
        // The release and the cooldown apply only to the post-throw continuity. Ending the
        // grab-on-hit window does neither.
        if (this.thrownTarget) {
        this.grabComponent.release(entity);
        this.thrownTarget = false;
        super.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }
    }

    public boolean isCharging()
    {
    return this.chargeComponent.isCharging();
    }

    /**
     * The entity argument is ignored, and the same component instance is returned for any caller.
     */
    public ChargeComponent getChargeComponent(LivingEntity entity)
    {
    return this.chargeComponent;
    }

    public ContinuousComponent getContinuousComponent(LivingEntity entity)
    {
    return this.continuousComponent;
    }

    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode)
    {
    if (mode == Mode.EXPLOSIVE || mode == Mode.NONE) {
    }
    }

    /**
     * EXPLOSIVE lets the slam explosion break blocks and leave fire. NONE keeps the explosion's
     * entity damage but turns both of those off.
     */
    public static enum Mode
    {
    EXPLOSIVE, NONE;

    private Mode()
    {
    }
    }
}
