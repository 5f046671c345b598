/*
 * Defines a gauntlet projectile whose behaviour depends on mode flags. In free flight its rotation
 * follows its motion. When stationary or visual-only it is frozen and can be pinned to a position
 * and rotation. As a ride platform it is frozen and placed below and ahead of its thrower on each
 * call to func_70071_h_, and in fist mode hits apply status effects and block hits explode. Both
 * impact handlers are attached in the ability constructor, one age counter is checked against
 * customMaxLife in every mode, and writeSpawnData and readSpawnData carry the flags and offsets in
 * one fixed order.
 */
package net.talsario.cartaddon.entities.projectiles.kote;

import java.io.Serializable;
import java.util.function.Consumer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Raw types come from the casts to EntityType and AbilityCore in the ability constructor.
 */
@SuppressWarnings({ "rawtypes" })
public class KoteGauntletProjectile extends AbilityProjectileEntity implements IEntityAdditionalSpawnData {

    // Set by useFistAnimation and useBlockAnimation, read through isBlockAnimation and sent in
    // spawn data.
    private boolean blockAnimation = false;
    private KoteGauntletSide gauntletSide = KoteGauntletSide.RIGHT;
    private boolean electric = true;
    private boolean stationary = false;
    private boolean ridePlatform = false;
    private boolean noRemoveOnHit = false;

    private boolean kinnikuFistMode = false;
    private boolean explodeOnBlock = false;
    private boolean visualOnly = false;

    private float modelScale = 1.0F;
    // Lifetime limit compared against age in func_70071_h_; with the default 60 the projectile is
    // removed on the 60th call. The setMaxLife override keeps it equal to the parent's value.
    private int customMaxLife = 60;
    // Counts calls to func_70071_h_ from zero and is not sent in spawn data, so each side counts
    // on its own.
    private int age = 0;

    // When non-null and the projectile is stationary or visual-only, each func_70071_h_ call moves
    // it back to this point; followRideOwner sets it to null.
    private Vector3d fixedPosition = null;
    // Re-applied only while stationary or visual-only; followRideOwner clears it because ride mode
    // takes yaw from the thrower.
    private boolean forcedRotation = false;
    private float forcedYaw = 0.0F;
    private float forcedPitch = 0.0F;

    // Ride placement: added to the owner's Y and scaled along the owner's flat facing, so the
    // defaults put the projectile 1.45 below and 0.4 ahead.
    private double rideYOffset = -1.45D;
    private double rideForwardOffset = 0.4D;

    // Optional hook that runs before the built-in hit effects; null means no hook. It is not
    // written to spawn data.
    private Consumer<LivingEntity> customEntityHitEvent;

    // Used by the entity type factory in KoteProjectiles. It sets only field_70158_ak and no
    // damage, size or impact handlers, so copies built here get their mode flags from
    // readSpawnData.
    public KoteGauntletProjectile(EntityType type, World world) {
        super(type, world);
        this.field_70158_ak = true;
    }

    // Ability form: damage 8, a 2.5 cube collision box matching the 2.5 size registered in
    // KoteProjectiles, and a lifetime of 60 from the field initializer, which has already run when
    // this body executes.
    public KoteGauntletProjectile(World world, LivingEntity thrower, AbilityCore<?> ability) {
        super((EntityType) KoteProjectiles.KOTE_GAUNTLET.get(), world, thrower, (AbilityCore) ability);
        this.field_70158_ak = true;

        this.setDamage(8.0F);
        this.setEntityCollisionSize(2.5D, 2.5D, 2.5D);
        this.setMaxLife(this.customMaxLife);
        // The intersection casts make the method references serializable lambdas of the handler
        // types; both targets are private methods below.
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
    }

    @Override
    public void func_70071_h_() {
        // Ride mode freezes before the super call and again after followRideOwner, so whatever the
        // super call leaves in motion is discarded and the final position is the one
        // followRideOwner sets.
        if (this.ridePlatform) {
            this.freezeProjectile();

            super.func_70071_h_();

            this.age++;

            // Removal is checked before following the owner, so the projectile is not moved on its
            // last call.
            if (this.age >= this.customMaxLife) {
                this.func_70106_y();
                return;
            }

            this.followRideOwner();
            this.freezeProjectile();

            if (!this.field_70170_p.field_72995_K) {
                this.field_70133_I = true;
            }

            return;
        }

        // Stationary and visual-only projectiles are pinned before the super call and again after
        // it, so the pinned position and rotation hold at the end of each call.
        if (this.visualOnly || this.stationary) {
            this.freezeProjectile();

            if (this.fixedPosition != null) {
                this.func_70107_b(this.fixedPosition.field_72450_a, this.fixedPosition.field_72448_b, this.fixedPosition.field_72449_c);
            }

            if (this.forcedRotation) {
                this.field_70177_z = this.forcedYaw;
                this.field_70126_B = this.forcedYaw;
                this.field_70125_A = this.forcedPitch;
                this.field_70127_C = this.forcedPitch;
            }
        }

        super.func_70071_h_();

        this.age++;

        // Lifetime check shared by stationary, visual-only and free flight; for example
        // setMaxLife(20) removes the projectile on the 20th call.
        if (this.age >= this.customMaxLife) {
            this.func_70106_y();
            return;
        }

        if (this.visualOnly || this.stationary) {
            this.freezeProjectile();

            if (this.fixedPosition != null) {
                this.func_70107_b(this.fixedPosition.field_72450_a, this.fixedPosition.field_72448_b, this.fixedPosition.field_72449_c);
            }

            if (this.forcedRotation) {
                this.field_70177_z = this.forcedYaw;
                this.field_70126_B = this.forcedYaw;
                this.field_70125_A = this.forcedPitch;
                this.field_70127_C = this.forcedPitch;
            }

            if (!this.field_70170_p.field_72995_K) {
                this.field_70133_I = true;
            }

            return;
        }

        // Only free-flying projectiles reach this point.
        this.updateRotationFromMotion();
    }

    // Called on every frozen path, by setStationary, setRidePlatform and readSpawnData. It sets
    // state only and does not move the projectile, so callers do any pinning separately.
    private void freezeProjectile() {
        this.field_70145_X = true;
        this.func_189654_d(true);
        this.func_213317_d(Vector3d.field_186680_a);
        this.field_70143_R = 0.0F;
        this.field_70122_E = false;
    }

    // Does nothing if there is no thrower or func_70089_S returns false, so the projectile stays
    // where it was. Otherwise it saves the previous angles, copies the owner's yaw, sets pitch to
    // zero and places the projectile. For example, owner yaw 0 with the default offsets gives the
    // owner's x, y minus 1.45 and z plus 0.4.
    private void followRideOwner() {
        LivingEntity owner = this.getThrower();

        if (owner == null || !owner.func_70089_S()) {
            return;
        }

        Vector3d forward = getFlatForwardFromYaw(owner.field_70177_z);

        double x = owner.func_226277_ct_() + forward.field_72450_a * this.rideForwardOffset;
        double y = owner.func_226278_cu_() + this.rideYOffset;
        double z = owner.func_226281_cx_() + forward.field_72449_c * this.rideForwardOffset;

        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;

        this.field_70177_z = owner.field_70177_z;
        this.field_70125_A = 0.0F;

        this.func_70107_b(x, y, z);

        // Ride mode owns placement, so any pin or forced rotation set earlier is dropped.
        this.fixedPosition = null;
        this.forcedRotation = false;
    }

    // Unit vector in the horizontal plane: yaw 0 gives (0, 0, 1), yaw 90 gives (-1, 0, 0) and yaw
    // 180 gives (0, 0, -1).
    private static Vector3d getFlatForwardFromYaw(float yaw) {
        double radians = Math.toRadians(yaw);

        Vector3d forward = new Vector3d(-Math.sin(radians), 0.0D, Math.cos(radians));

        if (forward.func_189985_c() <= 0.0001D) {
            return new Vector3d(0.0D, 0.0D, 1.0D);
        }

        return forward.func_72432_b();
    }

    // When func_189985_c of the motion is below 0.0001, the last yaw and pitch are kept. Otherwise
    // yaw comes from the X and Z components and pitch from Y against the horizontal speed, and
    // both are converted from radians to degrees by 180/π.
    private void updateRotationFromMotion() {
        Vector3d motion = this.func_213322_ci();

        if (motion.func_189985_c() < 0.0001D) {
            return;
        }

        double horizontal = MathHelper.func_76133_a(motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c);

        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;

        this.field_70177_z = (float) (MathHelper.func_181159_b(motion.field_72450_a, motion.field_72449_c) * (180F / (float) Math.PI));
        this.field_70125_A = (float) (MathHelper.func_181159_b(motion.field_72448_b, horizontal) * (180F / (float) Math.PI));
    }

    // Visual-only projectiles never affect targets, and the thrower is ignored. The rest runs only
    // when field_72995_K is false: the custom hook first, then in fist mode three effects lasting
    // 30, 30 and 100 (the first two with ambient and particle flags off), then removal unless
    // noRemoveOnHit is set.
    private void onEntityImpactEvent(LivingEntity target) {
        if (this.visualOnly) {
            return;
        }

        LivingEntity thrower = this.getThrower();

        if (target == thrower) {
            return;
        }

        if (!this.field_70170_p.field_72995_K) {
            if (this.customEntityHitEvent != null) {
                this.customEntityHitEvent.accept(target);
            }

            if (this.kinnikuFistMode) {
                target.func_195064_c(new EffectInstance((Effect) (Object) ModEffects.ANTI_KNOCKBACK.get(), 30, 0, false, false));
                target.func_195064_c(new EffectInstance((Effect) (Object) ModEffects.DIZZY.get(), 30, 0, false, false));
                target.func_195064_c(new EffectInstance((Effect) (Object) ModEffects.BLEEDING.get(), 100, 0));
            }

            if (!this.noRemoveOnHit) {
                this.func_70106_y();
            }
        }
    }

    // Frozen, riding, visual-only and non-removable projectiles ignore block hits entirely. In
    // explode mode an explosion with strength argument 3 is centred on the hit block's
    // coordinates; it breaks blocks but does not damage entities or the owner. Removal follows
    // whether or not it exploded and is not gated by field_72995_K.
    private void onBlockImpactEvent(BlockPos pos) {
        if (this.visualOnly || this.stationary || this.ridePlatform || this.noRemoveOnHit) {
            return;
        }

        if (this.explodeOnBlock && !this.field_70170_p.field_72995_K) {
            ExplosionAbility explosion = super.createExplosion(
                getThrower(),
                this.field_70170_p,
                pos.func_177958_n(),
                pos.func_177956_o(),
                pos.func_177952_p(),
                3.0F
            );

            explosion.setStaticDamage(8.0F);
            explosion.setExplosionSound(true);
            explosion.setDamageOwner(false);
            explosion.setDestroyBlocks(true);
            explosion.setFireAfterExplosion(false);
            explosion.setDamageEntities(false);
            explosion.doExplosion();
        }

        this.func_70106_y();
    }

    // Clears visualOnly so impacts apply again, turns on the hit effects and block explosions, and
    // widens the collision box to 5 by 3 by 5.
    public void enableKinnikuFistMode() {
        this.visualOnly = false;
        this.kinnikuFistMode = true;
        this.explodeOnBlock = true;

        this.setCanGetStuckInGround();
        this.setPassThroughEntities();
        super.setFist();
        this.setEntityCollisionSize(5.0D, 3.0D, 5.0D);
    }

    // Makes a harmless display copy: zero damage, a 0.01 box, noRemoveOnHit so neither impact
    // handler removes it, and the same state freezeProjectile sets.
    public void makeVisualOnly() {
        this.visualOnly = true;
        this.noRemoveOnHit = true;
        this.setDamage(0.0F);
        this.setEntityCollisionSize(0.01D, 0.01D, 0.01D);

        this.func_189654_d(true);
        this.field_70145_X = true;
        this.func_213317_d(Vector3d.field_186680_a);
        this.field_70143_R = 0.0F;
        this.field_70122_E = false;
    }

    public boolean isVisualOnly() {
        return this.visualOnly;
    }

    // These offset accessors keep no state: the setters discard their argument and the getters
    // return fixed values.
    public void setHitboxYOffset(double hitboxYOffset) {}

    public double getHitboxYOffset() {
        return 0.0D;
    }

    public boolean hasAppliedHitboxYOffset() {
        return true;
    }

    public void setRenderYOffset(float renderYOffset) {}

    public float getRenderYOffset() {
        return 0.0F;
    }

    public void setRenderForwardOffset(float renderForwardOffset) {}

    public float getRenderForwardOffset() {
        return 0.0F;
    }

    // Each of these four overrides returns false or does nothing while visualOnly is set, and
    // otherwise defers to the parent.
    @Override
    public boolean func_70067_L() {
        if (this.visualOnly) {
            return false;
        }

        return super.func_70067_L();
    }

    @Override
    public boolean func_70104_M() {
        if (this.visualOnly) {
            return false;
        }

        return super.func_70104_M();
    }

    @Override
    public boolean func_241849_j(Entity entityIn) {
        if (this.visualOnly) {
            return false;
        }

        return super.func_241849_j(entityIn);
    }

    @Override
    public void func_70108_f(Entity entityIn) {
        if (this.visualOnly) {
            return;
        }

        super.func_70108_f(entityIn);
    }

    // Replaces any earlier hook; passing null removes it.
    public void setCustomEntityHitEvent(Consumer<LivingEntity> customEntityHitEvent) {
        this.customEntityHitEvent = customEntityHitEvent;
    }

    public void setFixedPosition(Vector3d fixedPosition) {
        this.fixedPosition = fixedPosition;
    }

    public Vector3d getFixedPosition() {
        return this.fixedPosition;
    }

    public void clearFixedPosition() {
        this.fixedPosition = null;
    }

    // Writes the angles to field_70177_z and field_70126_B, and to field_70125_A and
    // field_70127_C, at once. It also records them so func_70071_h_ re-applies them while
    // stationary or visual-only.
    public void forceRotation(float yaw, float pitch) {
        this.forcedYaw = yaw;
        this.forcedPitch = pitch;
        this.forcedRotation = true;

        this.field_70126_B = yaw;
        this.field_70177_z = yaw;
        this.field_70127_C = pitch;
        this.field_70125_A = pitch;
    }

    // Leaves the current angles as they are; later calls just stop re-applying the stored values.
    public void clearForcedRotation() {
        this.forcedRotation = false;
    }

    public void useFistAnimation() {
        this.blockAnimation = false;
    }

    public void useBlockAnimation() {
        this.blockAnimation = true;
    }

    public boolean isBlockAnimation() {
        return blockAnimation;
    }

    // A null side falls back to RIGHT, so writeSpawnData's ordinal call never receives null.
    public void setGauntletSide(KoteGauntletSide gauntletSide) {
        if (gauntletSide == null) {
            gauntletSide = KoteGauntletSide.RIGHT;
        }

        this.gauntletSide = gauntletSide;
    }

    public KoteGauntletSide getGauntletSide() {
        return gauntletSide;
    }

    public void setElectric(boolean electric) {
        this.electric = electric;
    }

    public boolean isElectric() {
        return electric;
    }

    // Passing true freezes at once. Passing false only clears the flag and leaves any earlier
    // frozen state in place.
    public void setStationary(boolean stationary) {
        this.stationary = stationary;

        if (stationary) {
            this.freezeProjectile();
        }
    }

    public boolean isStationary() {
        return stationary;
    }

    // Same pattern as setStationary: true freezes at once, and false does not undo an earlier
    // freeze.
    public void setRidePlatform(boolean ridePlatform) {
        this.ridePlatform = ridePlatform;

        if (ridePlatform) {
            this.freezeProjectile();
        }
    }

    public boolean isRidePlatform() {
        return ridePlatform;
    }

    // Read by followRideOwner on every call while riding.
    public void setRideOffsets(double yOffset, double forwardOffset) {
        this.rideYOffset = yOffset;
        this.rideForwardOffset = forwardOffset;
    }

    public double getRideYOffset() {
        return rideYOffset;
    }

    public double getRideForwardOffset() {
        return rideForwardOffset;
    }

    public void setNoRemoveOnHit(boolean noRemoveOnHit) {
        this.noRemoveOnHit = noRemoveOnHit;
    }

    public boolean doesNotRemoveOnHit() {
        return noRemoveOnHit;
    }

    public void setModelScale(float modelScale) {
        this.modelScale = modelScale;
    }

    public float getModelScale() {
        return modelScale;
    }

    // Keeps customMaxLife, which func_70071_h_ checks, equal to the parent's value; call it after
    // construction to change the 60 default.
    @Override
    public void setMaxLife(int maxLife) {
        super.setMaxLife(maxLife);
        this.customMaxLife = maxLife;
    }

    // The field order here must match readSpawnData exactly, so a new field goes at the same
    // position in both. The side is sent as its ordinal (LEFT is 0, RIGHT is 1), so reordering
    // KoteGauntletSide changes what sent values mean.
    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        super.writeSpawnData(buffer);

        buffer.writeBoolean(this.blockAnimation);
        buffer.writeInt(this.gauntletSide.ordinal());
        buffer.writeBoolean(this.electric);
        buffer.writeBoolean(this.stationary);
        buffer.writeBoolean(this.ridePlatform);
        buffer.writeBoolean(this.noRemoveOnHit);
        buffer.writeBoolean(this.kinnikuFistMode);
        buffer.writeBoolean(this.explodeOnBlock);
        buffer.writeBoolean(this.visualOnly);
        buffer.writeFloat(this.modelScale);
        buffer.writeInt(this.customMaxLife);

        buffer.writeBoolean(this.forcedRotation);
        buffer.writeFloat(this.forcedYaw);
        buffer.writeFloat(this.forcedPitch);

        buffer.writeDouble(this.rideYOffset);
        buffer.writeDouble(this.rideForwardOffset);
    }

    @Override
    public void readSpawnData(PacketBuffer buffer) {
        super.readSpawnData(buffer);

        this.blockAnimation = buffer.readBoolean();

        int gauntletSideId = buffer.readInt();

        // An out-of-range ordinal such as 5 falls back to RIGHT instead of throwing.
        if (gauntletSideId >= 0 && gauntletSideId < KoteGauntletSide.values().length) {
            this.gauntletSide = KoteGauntletSide.values()[gauntletSideId];
        } else {
            this.gauntletSide = KoteGauntletSide.RIGHT;
        }

        this.electric = buffer.readBoolean();
        this.stationary = buffer.readBoolean();
        this.ridePlatform = buffer.readBoolean();
        this.noRemoveOnHit = buffer.readBoolean();
        this.kinnikuFistMode = buffer.readBoolean();
        this.explodeOnBlock = buffer.readBoolean();
        this.visualOnly = buffer.readBoolean();
        this.modelScale = buffer.readFloat();
        this.customMaxLife = buffer.readInt();

        this.forcedRotation = buffer.readBoolean();
        this.forcedYaw = buffer.readFloat();
        this.forcedPitch = buffer.readFloat();

        this.rideYOffset = buffer.readDouble();
        this.rideForwardOffset = buffer.readDouble();

        // Re-applies the frozen state on the receiving side, because the setters that froze it
        // were not called there.
        if (this.visualOnly || this.stationary || this.ridePlatform) {
            this.freezeProjectile();
        }

        // Riding skips forced rotation, matching followRideOwner clearing it.
        if (this.forcedRotation && !this.ridePlatform) {
            this.forceRotation(this.forcedYaw, this.forcedPitch);
        }
    }
}
