/*
 * Runs a floating, summoned arm that slams one living target on demand and then flies back to
 * where the slam began. A caller sets the side, block, scale and owner, then calls startSlam. On
 * the server each update runs tickSlam until the arm reaches the target, loses it or sees it leave
 * range, then runs tickReturn until the arm snaps home and finishReturn restores its saved yaw and
 * pitch. Side, block and scale live in synced data, while the slam state lives in plain fields
 * that only the server advances and that loading clears. When the arm dies it hurts its owner and
 * sets off an explosion that breaks no blocks.
 */
package net.talsario.cartaddon.entities.mobs.ability;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.util.EntityChunkLoader;

public class IslandArmEntity extends MobEntity {
	
	private static final float BASE_WIDTH = 1.5F;
	private static final float BASE_HEIGHT = 4F;
	private static final double RANGE_PER_SCALE = 5.0D;
	/**
	 * Shared by every arm rather than kept per arm; it is overwritten each time an arm with a live
	 * owner dies.
	 */
	private static double OWNER_DEATH_DAMAGE = 0D;
	
	private static final double EXPLOSION_POWER = 3.0D;

	// Which side this arm is on: true = left.
	private static final DataParameter<Boolean> LEFT_ARM = EntityDataManager.func_187226_a(IslandArmEntity.class, DataSerializers.field_187198_h);
	// Which block this arm is made out of.
	private static final DataParameter<Integer> BLOCK_STATE = EntityDataManager.func_187226_a(IslandArmEntity.class, DataSerializers.field_187192_b);
	// 1.0 = normal; larger values make longer, wider slams.
	private static final DataParameter<Float> ARM_SCALE = EntityDataManager.func_187226_a(IslandArmEntity.class, DataSerializers.field_187193_c);

	// The entity that summoned this arm; slam damage is dealt on its behalf.
	private UUID ownerUUID;
	// The current slam target.
	private LivingEntity slamTarget;
	// The anchored slam origin.
	private Vector3d homePosition;
	/**
	 * True from an accepted startSlam until beginReturn. At most one of slamming and returning is
	 * ever true; both are false when idle.
	 */
	private boolean slamming;

	// Returning is always automatic after a slam.
	private boolean returning;
	// Prevents the damage/knockback from firing repeatedly during a single slam.
	private boolean hasHitDuringCurrentSlam;
	// Saved so the arm truly “re-anchors” to its original orientation instead of pointing wherever the slam last turned it.
	private float homeYaw;
	private float homePitch;
	
	public IslandArmEntity(EntityType<? extends IslandArmEntity> type, World worldIn) {
		super(type, worldIn);
		// The arm is an object, not a walking mob: remove gravity from its own step physics.
		this.func_189654_d(true);
		this.field_70145_X = true;
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(LEFT_ARM, Boolean.FALSE);
		this.field_70180_af.func_187214_a(BLOCK_STATE, Block.func_196246_j(Blocks.field_150348_b.func_176223_P()));
		this.field_70180_af.func_187214_a(ARM_SCALE, 1.0F);
	}

	public boolean isLeftArm() {
		return this.field_70180_af.func_187225_a(LEFT_ARM);
	}

	public void setLeftArm(boolean left) {
		this.field_70180_af.func_187227_b(LEFT_ARM, left);
	}

	public void setBlockState(BlockState state) {
		if (state == null) {
			state = Blocks.field_150348_b.func_176223_P();
		}
		this.field_70180_af.func_187227_b(BLOCK_STATE, Block.func_196246_j(state));
	}

	public BlockState getBlockState() {
		BlockState state = Block.func_196257_b(this.field_70180_af.func_187225_a(BLOCK_STATE));
		return state == null ? Blocks.field_150348_b.func_176223_P() : state;
	}

	// Scales both slam range and arm size; the bounding box follows too.
	public void setArmScale(float scale) {
		// Clamped so range and size never reach zero, e.g. a scale of 0 becomes 0.1, giving a
		// 0.5-block slam range.
		scale = Math.max(0.1F, scale);
		this.field_70180_af.func_187227_b(ARM_SCALE, scale);
		this.func_213323_x_();
	}

	public float getArmScale() {
		return this.field_70180_af.func_187225_a(ARM_SCALE);
	}

	@Override
	public void func_184206_a(DataParameter<?> key) {
		// Reacts to a change of ARM_SCALE by any route, not only setArmScale, so the size always
		// matches the stored scale.
		super.func_184206_a(key);
		if (ARM_SCALE.equals(key)) {
			this.func_213323_x_();
		}
	}

	@Override
	public EntitySize func_213305_a(Pose poseIn) {
		float scale = this.getArmScale();
		// Example: scale 2 gives a box 3 wide and 8 tall.
		return EntitySize.func_220314_b(BASE_WIDTH * scale, BASE_HEIGHT * scale);
	}

	public double getSlamRange() {
		// Example: scale 2 gives a slam range of 10 blocks.
		return RANGE_PER_SCALE * this.getArmScale();
	}

	public void setOwner(@Nullable LivingEntity owner) {
		if (owner == null) {
			this.ownerUUID = null;
		} else {
			this.ownerUUID = owner.func_110124_au();
		}
	}

	@Nullable
	public UUID getOwnerUUID() {
		return this.ownerUUID;
	}

	@Nullable
	public LivingEntity getOwner() {
		if (this.ownerUUID == null) {
			return null;
		}
		// On a client this always yields null, and the owner is looked up again on every call, so
		// an owner that is unloaded or not living also gives null.
		if (!(this.field_70170_p instanceof ServerWorld)) {
			return null;
		}
		Entity entity = ((ServerWorld) this.field_70170_p).func_217461_a(this.ownerUUID);
		return entity instanceof LivingEntity ? (LivingEntity) entity : null;
	}

	public boolean isSlamming() {
		return this.slamming;
	}

	public boolean isReturning() {
		return this.returning;
	}

	public void startSlam(LivingEntity target) {
		if (target == null || !target.func_70089_S()) {
			return;
		}
		// A slam in progress must finish and return before a new one can start.
		if (this.slamming || this.returning) {
			return;
		}
		// The current position becomes the anchor that tickSlam later measures range from and that
		// tickReturn flies back to.
		Vector3d origin = this.func_213303_ch();
		double maxRange = this.getSlamRange();
		// Targets out of range are ignored rather than clamped to the edge of the range.
		double distance = origin.func_72438_d(target.func_213303_ch());
		if (distance > maxRange) {
			return;
		}
		this.homePosition = origin;
		// Remember the starting orientation so it can be restored after returning.
		this.homeYaw = this.field_70177_z;
		this.homePitch = this.field_70125_A;
		this.slamTarget = target;
		this.hasHitDuringCurrentSlam = false;
		this.slamming = true;
		this.returning = false;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// All movement is code-driven: no gravity and no block collision.
		this.func_189654_d(true);
		this.field_70145_X = true;
		// Slam state advances only on the server; clients see the results through position and
		// synced data.
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		if (this.slamming) {
			this.tickSlam();
		} else if (this.returning) {
			this.tickReturn();
		} else {
			// An idle arm has its motion zeroed every update so it stays where it was placed.
			this.func_213317_d(Vector3d.field_186680_a);
		}
	}

	private void tickSlam() {
		if (this.slamTarget == null || !this.slamTarget.func_70089_S()) {
			this.beginReturn();
			return;
		}
		if (this.homePosition == null) {
			// No recorded origin for this swing; just end the slam.
			this.beginReturn();
			return;
		}
		double maxRange = this.getSlamRange();
		double targetDistanceFromHome = this.homePosition.func_72438_d(this.slamTarget.func_213303_ch());
		if (targetDistanceFromHome > maxRange) {
			// The target moved out of range; abort the swing instead of chasing it.
			this.beginReturn();
			return;
		}
		// Aims 0.25 above the target's position rather than exactly at it.
		Vector3d targetPos = new Vector3d(this.slamTarget.func_226277_ct_(), this.slamTarget.func_226278_cu_() + 0.25D, this.slamTarget.func_226281_cx_());
		this.facePosition(targetPos);
		Vector3d toTarget = targetPos.func_178788_d(this.func_213303_ch());
		double distance = toTarget.func_72433_c();
		// Reach grows with arm scale.
		double hitDistance = 1.0D + this.getArmScale();
		// Example: scale 2 gives a hit distance of 3. The check runs before moving, so the arm
		// strikes as soon as it is within 3 of the aim point.
		if (distance <= hitDistance) {
			if (!this.hasHitDuringCurrentSlam) {
				this.performSlamHit(this.slamTarget);
				// The flag is set even when performSlamHit returned early for lack of an owner.
				this.hasHitDuringCurrentSlam = true;
			}
			this.beginReturn();
			return;
		}
		// Example: scale 2 moves 2.4 per update. Taking min with the distance means a step never
		// passes the aim point.
		double speed = 1.5D + (this.getArmScale() * 0.45D);
		Vector3d movement = toTarget.func_72432_b().func_186678_a(Math.min(speed, distance));
		this.func_70107_b(this.func_226277_ct_() + movement.field_72450_a, this.func_226278_cu_() + movement.field_72448_b, this.func_226281_cx_() + movement.field_72449_c);
	}

	private void facePosition(Vector3d targetPos) {
		Vector3d toTarget = targetPos.func_178788_d(this.func_213303_ch());
		double horizontalDistance = Math.sqrt(toTarget.field_72450_a * toTarget.field_72450_a + toTarget.field_72449_c * toTarget.field_72449_c);
		// Example: a target straight along +z gives atan2 of 90, so yaw 0. A target above the arm
		// gives a negative pitch.
		float yaw = (float) (Math.toDegrees(Math.atan2(toTarget.field_72449_c, toTarget.field_72450_a)) - 90D);
		float pitch = (float) -Math.toDegrees(Math.atan2(toTarget.field_72448_b, horizontalDistance));
		this.field_70177_z = this.field_70126_B = yaw;
		this.field_70125_A = this.field_70127_C = pitch;
	}

	private void performSlamHit(LivingEntity target) {
		LivingEntity owner = this.getOwner();
		// Without a resolvable owner there is neither damage nor knockback, yet the slam still
		// counts as done.
		if (owner == null) {
			return;
		}
		// Example: scale 2 deals 10 + 3 = 13 damage.
		float damage = 10.0F + (this.getArmScale() * 1.5F);
		target.func_70097_a(DamageSource.func_76358_a(owner), damage);
		// No downward push when func_233570_aj_ reports true. Otherwise horizontal motion is kept
		// and only the vertical part is replaced.
		if (target.func_233570_aj_()) {
			return;
		}
		Vector3d motion = target.func_213322_ci();
		// Example: scale 2 sets vertical motion to -1.5.
		double downwardVelocity = -1.0D - (this.getArmScale() * 0.25D);
		target.func_213293_j(motion.field_72450_a, downwardVelocity, motion.field_72449_c);
		target.field_70133_I = true;
	}

	private void beginReturn() {
		// homePosition and the saved yaw and pitch are kept so tickReturn and finishReturn can use
		// them.
		this.slamTarget = null;
		this.slamming = false;
		this.returning = true;
	}

	private void tickReturn() {
		if (this.homePosition == null) {
			this.finishReturn();
			return;
		}
		this.facePosition(this.homePosition);
		Vector3d toHome = this.homePosition.func_178788_d(this.func_213303_ch());
		double distance = toHome.func_72433_c();
		// Within 0.5 the arm jumps exactly onto the anchor instead of taking another step, which
		// ends the return.
		if (distance <= 0.5D) {
			this.func_70107_b(this.homePosition.field_72450_a, this.homePosition.field_72448_b, this.homePosition.field_72449_c);
			this.finishReturn();
			return;
		}
		double speed = 1.5D + (this.getArmScale() * 0.45D);
		Vector3d movement = toHome.func_72432_b().func_186678_a(Math.min(speed, distance));
		this.func_70107_b(this.func_226277_ct_() + movement.field_72450_a, this.func_226278_cu_() + movement.field_72448_b, this.func_226281_cx_() + movement.field_72449_c);
	}

	private void finishReturn() {
		// Restore the original orientation and come to rest.
		this.field_70177_z = this.field_70126_B = this.homeYaw;
		this.field_70125_A = this.field_70127_C = this.homePitch;
		this.slamming = false;
		this.returning = false;
		this.slamTarget = null;
		this.homePosition = null;
		this.hasHitDuringCurrentSlam = false;
		this.func_213317_d(Vector3d.field_186680_a);
	}

	@Override
	public void func_70645_a(DamageSource cause) {
		// Owner damage and the explosion happen only on the server. The owner takes 10% of
		// owner.func_110138_aP(), e.g. 40 gives 4.
		if (!this.field_70170_p.field_72995_K) {
			LivingEntity owner = getOwner();
			if (owner != null && owner.func_70089_S()) {
				OWNER_DEATH_DAMAGE = owner.func_110138_aP() * 0.1F;
				owner.func_70097_a(DamageSource.field_76380_i, (float)OWNER_DEATH_DAMAGE);
			}
			// Power 3 at the arm's own position; Explosion.Mode.NONE leaves blocks intact.
			this.field_70170_p.func_217398_a(this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (float)EXPLOSION_POWER, false, Explosion.Mode.NONE);
		}
		super.func_70645_a(cause);
	}

	/**
	 * The body is empty and does not call the parent version.
	 */
	@Override
	protected void func_184651_r() {
	}

	@Override
	public void onAddedToWorld() {
		super.onAddedToWorld();
		// Chunk forcing is requested only on the server side.
		if (!this.field_70170_p.field_72995_K) {
			EntityChunkLoader.forceAround(this);
		}
	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		compound.func_74757_a("LeftArm", this.isLeftArm());
		// Saved as the integer id from the synced block-state key, not as a named block.
		compound.func_74768_a("BlockState", this.field_70180_af.func_187225_a(BLOCK_STATE));
		compound.func_74776_a("ArmScale", this.getArmScale());
		if (this.ownerUUID != null) {
			compound.func_186854_a("Owner", this.ownerUUID);
		}
	}

	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		// Restore the arm side, block and scale.
		if (compound.func_74764_b("LeftArm")) {
			this.setLeftArm(compound.func_74767_n("LeftArm"));
		}
		if (compound.func_74764_b("BlockState")) {
			// Written straight into the data manager, skipping setBlockState. getBlockState still
			// falls back to the default block when the id maps to null.
			this.field_70180_af.func_187227_b(BLOCK_STATE, compound.func_74762_e("BlockState"));
		}
		if (compound.func_74764_b("ArmScale")) {
			this.setArmScale(compound.func_74760_g("ArmScale"));
		}
		if (compound.func_186855_b("Owner")) {
			this.ownerUUID = compound.func_186857_a("Owner");
		}
		// A loaded arm never resumes a slam that was in progress.
		this.slamming = false;
		this.returning = false;
		this.slamTarget = null;
		this.homePosition = null;
		this.hasHitDuringCurrentSlam = false;
		// Recomputes the size after the scale and the other values are restored.
		this.func_213323_x_();
	}

	@Override
	public IPacket<?> func_213297_N() {
		// Uses the Forge spawning packet so clients can create this custom entity type.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public static AttributeModifierMap.MutableAttribute createAttributes() {
		// Sets base values for three attributes on top of the parent mob defaults. The slam and
		// return movement never reads them; it steps the position directly.
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 100.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.0D)
				.func_233815_a_(Attributes.field_233820_c_, 1.0D);
	}
}
