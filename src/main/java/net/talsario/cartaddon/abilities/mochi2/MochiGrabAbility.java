/*
 * Implements a grab: a projectile is fired, and whatever living entity it hits is held in front of
 * the user for up to HOLD_TIME of continuity. Using the ability triggers continuity. The start
 * event launches the projectile and hooks its impact to record the hit entity, and each server
 * tick then drags that entity toward a point in front of the user. Continuity stops early on a
 * miss, when the target dies, or when it guard-blocks. The end event clears the shared state and
 * starts the cooldown from getEndCooldown. createProjectile, spawnGrabParticles and getEndCooldown
 * are protected hooks that subclasses can override.
 */
package net.talsario.cartaddon.abilities.mochi2;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.Set;

import net.talsario.cartaddon.entities.projectiles.mochi.MochiGrabProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MochiGrabAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mochi_grab",
            ImmutablePair.of("", null));
    private static final int COOLDOWN = 800;
    /**
     * Passed to triggerContinuity and shown in the tooltip as the maximum hold length.
     */
    private static final int HOLD_TIME = 60;
    public static final AbilityCore<MochiGrabAbility> INSTANCE = (new AbilityCore.Builder<MochiGrabAbility>
            ("Mochi Grab", AbilityCategory.DEVIL_FRUITS, MochiGrabAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME),
                    CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST).build();

    private final ContinuousComponent continuousComponent;
    private final ProjectileComponent projectileComponent;
    private final PoolComponent poolComponent;
    /**
     * Written by the projectile's impact callback, read on every tick, and cleared in
     * onContinuityEnd. A non-null value means a grab is in progress.
     */
    private LivingEntity grabbedEntity;
    private AbilityProjectileEntity proj;

    public MochiGrabAbility(AbilityCore<MochiGrabAbility> core) {
        // Places the mochi grab in both the mochi pool and the shared grab pool.
        this(core, CartAbilityPools.MOCHI_ABILITY, ModAbilityPools.GRAB_ABILITY);
    }

    /**
     * For a grab in other pools. Its projectile, particles and cooldown come from createProjectile,
     * spawnGrabParticles and getEndCooldown.
     */
    protected MochiGrabAbility(AbilityCore<? extends MochiGrabAbility> core, AbilityPool2 pool, AbilityPool2... otherPools) {
        super(core);
        this.continuousComponent = new ContinuousComponent(this)
                .addStartEvent(this::onContinuityStart)
                .addTickEvent(this::onContinuityTick)
                .addEndEvent(this::onContinuityEnd);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.poolComponent = new PoolComponent(this, pool, otherPools);
        this.grabbedEntity = null;
        this.proj = null;
        super.isNew = true;
        super.addComponents(new AbilityComponent[]{
                this.continuousComponent,
                this.projectileComponent,
                this.poolComponent,
        });
        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }
    private void onContinuityStart(LivingEntity entity, IAbility iAbility) {
        // Obtains the projectile through projectileComponent, which calls createProjectile, so a
        // subclass's override decides the projectile type here.
        this.proj = (AbilityProjectileEntity) this.projectileComponent.getNewProjectile(entity);
        // The hit entity is stored in the field that onContinuityTick reads. The intersection cast
        // makes the lambda both the impact interface and Serializable.
        this.proj.onEntityImpactEvent = (Serializable & AbilityProjectileEntity.IOnEntityImpact) (hit) -> grabbedEntity = hit;
        entity.field_70170_p.func_217376_c(this.proj);
        // Launches the projectile along the user's current pitch and yaw at speed 3.0 with no
        // inaccuracy, after it has been added to the world.
        this.proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 3.0F, 0.0F);
    }
    private void onContinuityTick(LivingEntity entity, IAbility iAbility2) {
        // Runs only on the server side.
        if (!entity.field_70170_p.field_72995_K) {
            // The projectile is gone or dead and nothing was hit, so the grab missed and
            // continuity ends.
            if (!(this.proj != null && this.proj.func_70089_S()) && this.grabbedEntity == null) {
                this.continuousComponent.stopContinuity(entity);
            } else if (this.grabbedEntity != null && (!this.grabbedEntity.func_70089_S()
                    || AbilityHelper.isGuardBlocking(this.grabbedEntity))) {
                this.continuousComponent.stopContinuity(entity);
            } else if (this.grabbedEntity != null) {
                // Sets the target's rotation back to its previous-tick values every tick, which
                // freezes the way it is facing.
                this.grabbedEntity.field_70177_z = this.grabbedEntity.field_70126_B;
                this.grabbedEntity.field_70125_A = this.grabbedEntity.field_70127_C;
                // Lasts 5 ticks and is reapplied each tick, so the target stays rooted until
                // shortly after release.
                this.grabbedEntity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1));
                this.spawnGrabParticles();

                double distance = 4.0D;
                Vector3d lookVec = entity.func_70040_Z();
                // The target point is 4 blocks along the look vector, raised by half the eye
                // height. For example, looking along +x with an eye height of 1.62 gives an offset
                // of (4, 0.81, 0).
                Vector3d pos = new Vector3d(lookVec.field_72450_a * distance,
                        entity.func_70047_e() / 2.0D + lookVec.field_72448_b * distance,
                        lookVec.field_72449_c * distance);
                // The velocity is set to the full gap between the target point and the grabbed
                // entity. With the user at (0, 64, 0) and the target entity at (6, 64, 0), the
                // delta is (-2, 0.81, 0).
                AbilityHelper.setDeltaMovement(this.grabbedEntity, entity.func_213303_ch().func_178787_e(pos)
                        .func_178788_d(this.grabbedEntity.func_213303_ch()));
                // For a grabbed player, sends the server-side position and the last-tick rotation
                // to that player's client through its connection, so the client follows the held
                // position.
                if (this.grabbedEntity instanceof ServerPlayerEntity) {
                    Set<SPlayerPositionLookPacket.Flags> flags = EnumSet.of(SPlayerPositionLookPacket.Flags.X,
                            SPlayerPositionLookPacket.Flags.Y, SPlayerPositionLookPacket.Flags.Z);
                    ((ServerPlayerEntity)this.grabbedEntity).field_71135_a.func_175089_a(
                            this.grabbedEntity.func_226277_ct_(), this.grabbedEntity.func_226278_cu_(),
                            this.grabbedEntity.func_226281_cx_(), this.grabbedEntity.field_70126_B,
                            this.grabbedEntity.field_70127_C, flags);
                }

                // Resetting fall distance every tick keeps the dragged target from building up
                // fall damage.
                this.grabbedEntity.field_70143_R = 0.0F;
            }
        }

    }
    private void onContinuityEnd(LivingEntity entity, IAbility iAbility3) {
        // Clearing both references ensures the next use starts without a stale projectile or
        // target.
        this.proj = null;
        this.grabbedEntity = null;
        super.cooldownComponent.startCooldown(entity, this.getEndCooldown());
    }

    protected void spawnGrabParticles() {
        // Spawns particles only on even continue times, such as 0, 2 and 4, which halves the
        // particle rate.
        if (this.continuousComponent.getContinueTime() % 2.0F == 0.0F) {
            WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.MOCHI_GRAB.get(), this.grabbedEntity,
                    this.grabbedEntity.func_226277_ct_(), this.grabbedEntity.func_226278_cu_(),
                    this.grabbedEntity.func_226281_cx_());
        }
    }

    /**
     * Overridable, so a subclass can change the cooldown started in onContinuityEnd.
     */
    protected float getEndCooldown() {
        return COOLDOWN;
    }

    protected AbilityProjectileEntity createProjectile(LivingEntity entity) {
        return new MochiGrabProjectile(entity.field_70170_p, entity, this);
    }
}
