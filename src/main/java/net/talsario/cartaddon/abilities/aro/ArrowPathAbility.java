/*
 * Moves a player along a straight line: starting the ability records a unit direction, a start
 * position and the player's angles. Each tick then pushes the player along that direction by at
 * most SPEED, until MAX_DISTANCE of travel has been covered, the next step would collide, or the
 * player uses the ability again. On the server an ArrowPathEntity is kept alive as the visual
 * path: it is respawned if it dies and given the current travel distance each tick. Ending clears
 * the path state, removes the arrow and starts the cooldown. One fall-damage hit after a
 * server-side start is cancelled, and that pending cancel is saved and loaded with the ability.
 */
package net.talsario.cartaddon.abilities.aro;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.aro.AroProjectiles;
import net.talsario.cartaddon.entities.projectiles.aro.ArrowPathEntity;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class ArrowPathAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "arrow_path", Pair.of("The user creates an arrow beneath their feet and rides it forward in the direction they were looking.", null));
    /**
     * Cap on travel measured along the direction from the start point, not on total path length;
     * also the largest length ever handed to the arrow entity.
     */
    private static final double MAX_DISTANCE = 70.0D;
    private static final double SPEED = 2.5D;
    private static final float COOLDOWN = 100.0F;
    public static final AbilityCore<ArrowPathAbility> INSTANCE = new AbilityCore.Builder<>("Arrow Pathing", AbilityCategory.DEVIL_FRUITS, ArrowPathAbility::new).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN)).build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::onStart).addTickEvent(this::onTick).addEndEvent(this::onEnd);
    /**
     * Routes incoming damage to onDamageTaken so the single pending fall-damage cancel can be
     * applied.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this).addOnAttackEvent(this::onDamageTaken);

    /**
     * direction and startPosition are set together in onStart and nulled together in onEnd; null
     * means no ride is running, which onTick and getTravelDistance both check.
     */
    private Vector3d direction;
    private Vector3d startPosition;
    private float pathYaw;
    private float pathPitch;
    private ArrowPathEntity arrowEntity;
    /**
     * false means one fall-damage hit is still to be cancelled; it goes back to true only when
     * that hit arrives, not when the ride ends.
     */
    private boolean hasFallDamage = true;

    public ArrowPathAbility(AbilityCore<ArrowPathAbility> core)
    {
        super(core);

        this.isNew = true;
        this.addComponents(this.continuousComponent, this.damageTakenComponent);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity entity, IAbility ability)
    {
        // A second use while running ends the ride early; the end hook still runs, so the cooldown
        // still starts.
        if (this.continuousComponent.isContinuous())
        {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        if (this.cooldownComponent.isOnCooldown())
            return;

        this.continuousComponent.triggerContinuity(entity);
    }

    private void onStart(LivingEntity entity, IAbility ability)
    {
        // Only players ride the path; any other entity has its continuity stopped at once.
        if (!(entity instanceof PlayerEntity))
        {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        this.direction = entity.func_70040_Z();
        // A vector with squared length at or below 0.0001 gives no usable direction, so the ride
        // is cancelled before any state is stored.
        if (this.direction.func_189985_c() <= 0.0001D)
        {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        this.direction = this.direction.func_72432_b();
        this.startPosition = entity.func_213303_ch();
        this.pathYaw = entity.field_70177_z;
        this.pathPitch = entity.field_70125_A;
        entity.field_70143_R = 0;

        // Arrow spawning and arming the fall cancel happen only on the server, while both sides
        // record the direction and start so each side's ticks drive the movement.
        if (!entity.field_70170_p.field_72995_K)
        {
            // The next fall damage taken is cancelled once
            this.hasFallDamage = false;
            this.spawnArrow(entity);
        }
    }

    private void spawnArrow(LivingEntity entity)
    {
        // Drops any previous arrow first, so the ability tracks at most one arrow at a time.
        this.removeArrow();

        this.arrowEntity = new ArrowPathEntity(AroProjectiles.ARROW_PATH.get(), entity.field_70170_p);
        this.arrowEntity.setOwnerId(entity.func_145782_y());
        this.arrowEntity.setPathYaw(this.pathYaw);
        this.arrowEntity.setPathPitch(this.pathPitch);
        // Evaluates to 0 here, because startPosition was just set to the entity's current
        // position.
        this.arrowEntity.setTravelDistance((float) this.getTravelDistance(entity));
        this.arrowEntity.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), this.pathYaw, this.pathPitch);
        entity.field_70170_p.func_217376_c(this.arrowEntity);
    }

    private void onTick(LivingEntity entity, IAbility ability)
    {
        // Guards against ticks after the player died or after onEnd cleared the path state.
        if (!(entity instanceof PlayerEntity) || !entity.func_70089_S() || this.direction == null || this.startPosition == null)
        {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        PlayerEntity player = (PlayerEntity) entity;
        double traveled = this.getTravelDistance(entity);
        // Example: moving along +x from x=0, a player at x=69 has traveled 69, so remaining is 1
        // and the step is 1 instead of 2.5; at x=70 or beyond the ride ends here.
        if (traveled >= MAX_DISTANCE)
        {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        double remaining = MAX_DISTANCE - traveled;
        double moveAmount = Math.min(SPEED, remaining);
        Vector3d movement = this.direction.func_186678_a(moveAmount);
        // A blocked step zeroes the motion before stopping, so the player does not keep the last
        // ride velocity.
        if (!this.canMove(entity, movement))
        {
            AbilityHelper.setDeltaMovement(entity, 0.0D, 0.0D, 0.0D);
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        player.field_191988_bg = 0.0F;
        player.field_70702_br = 0.0F;
        AbilityHelper.setDeltaMovement(entity, movement.field_72450_a, movement.field_72448_b, movement.field_72449_c);
        // Reset every tick so nothing builds up in this field while the player is being carried.
        entity.field_70143_R = 0;
        entity.field_70133_I = true;

        // Distance reached after this step, e.g. traveled 68 plus a step of 2 gives 70; it sizes
        // the arrow and lets the ride end in this tick instead of the next.
        double visualDistance = Math.min(MAX_DISTANCE, traveled + moveAmount);
        if (!entity.field_70170_p.field_72995_K)
        {
            // Respawns the arrow if it was removed or died, so the visual path lasts for the whole
            // ride.
            if (this.arrowEntity == null || !this.arrowEntity.func_70089_S())
                this.spawnArrow(entity);

            if (this.arrowEntity != null && this.arrowEntity.func_70089_S())
            {
                this.arrowEntity.setTravelDistance((float) visualDistance);
                this.arrowEntity.refreshLife();
            }
        }

        // Stops as soon as this step reaches the cap, rather than waiting for the check at the top
        // of the next tick.
        if (visualDistance >= MAX_DISTANCE)
            this.continuousComponent.stopContinuity(entity);
    }

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
        // Only the first fall-damage source after an armed start is reduced to 0; all other
        // damage, and later falls, pass through unchanged.
        if (!this.hasFallDamage && damageSource == DamageSource.field_76379_h)
        {
            this.hasFallDamage = true;
            entity.field_70143_R = 0;
            return 0.0F;
        }

        return damage;
    }

    // Distance covered along the path direction since the start
    private double getTravelDistance(LivingEntity entity)
    {
        // Returns 0 when no ride is running.
        if (this.startPosition == null || this.direction == null)
            return 0.0D;

        Vector3d displacement = entity.func_213303_ch().func_178788_d(this.startPosition);
        // Projection of the displacement onto the unit direction, clamped at 0: moving from x=0 to
        // x=5 along +x, with 3 sideways, gives 5, and moving backwards gives 0 rather than a
        // negative value.
        return Math.max(0.0D, displacement.func_72430_b(this.direction));
    }

    private boolean canMove(LivingEntity entity, Vector3d movement)
    {
        // Tests 1.05 times the step, so a step that would end within 5% of an obstacle also counts
        // as blocked; the call returns true when the moved box has no collisions.
        Vector3d checkMovement = movement.func_186678_a(1.05D);
        return entity.field_70170_p.func_226665_a__(entity, entity.func_174813_aQ().func_72317_d(checkMovement.field_72450_a, checkMovement.field_72448_b, checkMovement.field_72449_c));
    }

    private void onEnd(LivingEntity entity, IAbility ability)
    {
        // Clears the accumulated value and the motion so the player does not keep the ride's speed
        // after it ends.
        entity.field_70143_R = 0;
        AbilityHelper.setDeltaMovement(entity, 0.0D, 0.0D, 0.0D);
        if (!entity.field_70170_p.field_72995_K)
            this.removeArrow();

        // Nulling these makes any later tick stop at the guard and makes getTravelDistance return
        // 0.
        this.direction = null;
        this.startPosition = null;
        this.pathYaw = 0.0F;
        this.pathPitch = 0.0F;

        // Cooldown starts on every end of the ride, so the cooldown check in onUse only blocks a
        // new start.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void removeArrow()
    {
        if (this.arrowEntity != null && this.arrowEntity.func_70089_S())
            this.arrowEntity.func_70106_y();

        this.arrowEntity = null;
    }

    @Override
    public CompoundNBT save(CompoundNBT nbt)
    {
        nbt = super.save(nbt);
        // Stores the pending fall cancel so it survives a save and reload.
        nbt.func_74757_a("ArrowPathHasFallDamage", this.hasFallDamage);
        return nbt;
    }

    @Override
    public void load(CompoundNBT nbt)
    {
        super.load(nbt);
        // A missing key reads as false, which means a pending fall cancel.
        this.hasFallDamage = nbt.func_74767_n("ArrowPathHasFallDamage");
    }
}
