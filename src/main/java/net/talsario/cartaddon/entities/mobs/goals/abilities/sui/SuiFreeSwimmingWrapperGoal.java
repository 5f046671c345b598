/*
 * Lets a mob pass through terrain toward its target by switching off collision and gravity and
 * setting its motion by hand each tick. It starts, out of water, for a target within 30 blocks
 * that is hidden, walled off or over 8 blocks away, or when the mob is inside a solid block. A run
 * lasts 60 to 109 ticks and ends early near the target in open air; stopping restores physics and
 * arms a cooldown.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.sui;

import java.util.EnumSet;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class SuiFreeSwimmingWrapperGoal extends Goal {

	private final MobEntity entity;
	private int swimTicks;
	private int maxSwimTicks;
	/**
	 * Counted down only in func_75250_a, one step per call, so the 80-step wait is measured in
	 * start checks rather than ticks.
	 */
	private int cooldownTicks;

	public SuiFreeSwimmingWrapperGoal(MobEntity entity) {
		this.entity = entity;
		// Claims the MOVE flag so other movement goals do not drive the mob while this one steers
		// it.
		this.func_220684_a(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean func_75250_a() {
		if (this.cooldownTicks > 0) {
			this.cooldownTicks--;
			return false;
		}

		LivingEntity target = this.entity.func_70638_az();

		if (target == null || !target.func_70089_S()) {
			return false;
		}

		if (this.entity.func_70090_H()) {
			return false;
		}

		if (this.entity.func_70068_e(target) > 900D) {
			return false;
		}

		// Any one reason suffices, within the 30-block limit (900 = 30 squared); with clear sight,
		// an open path and the mob out of blocks, the target must be over 8 blocks away (64 = 8
		// squared).
		return !this.entity.func_70635_at().func_75522_a(target)
				|| this.hasSolidBlockInFront()
				|| this.isInsideSolidBlock()
				|| this.entity.func_70068_e(target) > 64D;
	}

	@Override
	public boolean func_75253_b() {
		LivingEntity target = this.entity.func_70638_az();

		if (target == null || !target.func_70089_S()) {
			return false;
		}

		if (this.entity.func_70090_H()) {
			return false;
		}

		if (this.swimTicks >= this.maxSwimTicks) {
			return false;
		}

		// Within 3 blocks (9 = 3 squared) the run ends only if the feet, body and head blocks are
		// all air, so reaching the target does not end it while the mob is still inside terrain.
		if (this.entity.func_70068_e(target) <= 9D && this.isInOpenSpace()) {
			return false;
		}

		return true;
	}

	@Override
	public void func_75249_e() {
		this.swimTicks = 0;
		// nextInt(50) yields 0 to 49, so a run lasts 60 to 109 ticks.
		this.maxSwimTicks = 60 + this.entity.func_70681_au().nextInt(50);

		this.entity.func_70661_as().func_75499_g();
		this.entity.field_70145_X = true;
		this.entity.func_189654_d(true);
		this.entity.field_70143_R = 0.0F;
	}

	@Override
	public void func_75246_d() {
		LivingEntity target = this.entity.func_70638_az();
		if (target == null) {
			return;
		}

		this.swimTicks++;
		// Collision, gravity and fall distance are set again every tick so they hold for the whole
		// run; zeroing fall distance stops the gravity-free flight from building up a fall.
		this.entity.field_70145_X = true;
		this.entity.func_189654_d(true);
		this.entity.field_70143_R = 0.0F;
		this.entity.func_70661_as().func_75499_g();

		Vector3d entityPos = new Vector3d(
				this.entity.func_226277_ct_(),
				this.entity.func_226278_cu_() + this.entity.func_213302_cg() * 0.5D,
				this.entity.func_226281_cx_()
		);

		Vector3d targetPos = new Vector3d(
				target.func_226277_ct_(),
				target.func_226278_cu_() + target.func_213302_cg() * 0.5D,
				target.func_226281_cx_()
		);

		Vector3d direction = targetPos.func_178788_d(entityPos);

		// Body centres closer than about 0.22 blocks (squared length 0.05) skip steering and leave
		// the previous motion as it was.
		if (direction.func_189985_c() < 0.05D) {
			return;
		}

		direction = direction.func_72432_b();

		double horizontalSpeed = this.isInsideSolidBlock() ? 0.48D : 0.36D;
		// Vertical speed is capped at 0.22 either way: a target straight above gives 1 * 0.35 =
		// 0.35, which is clamped to 0.22.
		double yMotion = MathHelper.func_151237_a(direction.field_72448_b * 0.35D, -0.22D, 0.22D);

		// Below y 6 the mob always rises by at least 0.18 per tick.
		if (this.entity.func_226278_cu_() < 6D) {
			yMotion = Math.max(0.18D, yMotion);
		}

		Vector3d motion = new Vector3d(
				direction.field_72450_a * horizontalSpeed,
				yMotion,
				direction.field_72449_c * horizontalSpeed
		);

		this.faceTargetWithoutCrazyPitch(direction);
		AbilityHelper.setDeltaMovement(this.entity, motion);
	}

	@Override
	public void func_75251_c() {
		this.cooldownTicks = 80;

		this.entity.field_70145_X = false;
		this.entity.func_189654_d(false);
		this.entity.field_70143_R = 0.0F;
		AbilityHelper.setDeltaMovement(this.entity, Vector3d.field_186680_a);
	}

	private void faceTargetWithoutCrazyPitch(Vector3d direction) {
		if (direction.field_72450_a == 0.0D && direction.field_72449_c == 0.0D) {
			return;
		}

		// Minecraft yaw counts from +Z, so atan2 in degrees is shifted by 90: a direction of (0,
		// 0, 1) gives 90 - 90 = 0.
		float yaw = (float) (MathHelper.func_181159_b(direction.field_72449_c, direction.field_72450_a) * (180F / (float) Math.PI)) - 90.0F;
		
		// Keeps pitch untouched, only the yaw follows the target.
		this.entity.field_70177_z = yaw;
		this.entity.field_70761_aq = yaw;
		this.entity.field_70759_as = yaw;
	}

	private boolean hasSolidBlockInFront() {
		LivingEntity target = this.entity.func_70638_az();

		if (target == null) {
			return false;
		}

		Vector3d direction = new Vector3d(
				target.func_226277_ct_() - this.entity.func_226277_ct_(),
				target.func_226278_cu_() - this.entity.func_226278_cu_(),
				target.func_226281_cx_() - this.entity.func_226281_cx_()
		);

		if (direction.func_189985_c() < 0.05D) {
			return false;
		}

		direction = direction.func_72432_b();

		// Samples 1.25 blocks ahead horizontally at half body height; unlike in tick, the
		// direction is taken between feet positions, and its vertical part is ignored.
		BlockPos front = new BlockPos(
				this.entity.func_226277_ct_() + direction.field_72450_a * 1.25D,
				this.entity.func_226278_cu_() + this.entity.func_213302_cg() * 0.5D,
				this.entity.func_226281_cx_() + direction.field_72449_c * 1.25D
		);

		return this.isSolid(front);
	}

	private boolean isInsideSolidBlock() {
		BlockPos feet = this.entity.func_233580_cy_();
		BlockPos body = new BlockPos(
				this.entity.func_226277_ct_(),
				this.entity.func_226278_cu_() + this.entity.func_213302_cg() * 0.5D,
				this.entity.func_226281_cx_()
		);

		BlockPos head = new BlockPos(
				this.entity.func_226277_ct_(),
				this.entity.func_226278_cu_() + this.entity.func_70047_e(),
				this.entity.func_226281_cx_()
		);

		return this.isSolid(feet) || this.isSolid(body) || this.isSolid(head);
	}

	private boolean isInOpenSpace() {
		BlockPos feet = this.entity.func_233580_cy_();
		BlockPos body = new BlockPos(
				this.entity.func_226277_ct_(),
				this.entity.func_226278_cu_() + this.entity.func_213302_cg() * 0.5D,
				this.entity.func_226281_cx_()
		);

		BlockPos head = new BlockPos(
				this.entity.func_226277_ct_(),
				this.entity.func_226278_cu_() + this.entity.func_70047_e(),
				this.entity.func_226281_cx_()
		);

		// Requires air in all three blocks, which is stricter than not being solid: water or a
		// block with no sturdy face also counts as not open.
		return this.entity.field_70170_p.func_180495_p(feet).func_196958_f()
				&& this.entity.field_70170_p.func_180495_p(body).func_196958_f()
				&& this.entity.field_70170_p.func_180495_p(head).func_196958_f();
	}

	private boolean isSolid(BlockPos pos) {
		BlockState state = this.entity.field_70170_p.func_180495_p(pos);
		if (state.func_196958_f()) {
			return false;
		}

		// A block counts as solid if its top or any side face is sturdy; the bottom face is not
		// checked.
		return state.func_224755_d(this.entity.field_70170_p, pos, Direction.UP)
				|| state.func_224755_d(this.entity.field_70170_p, pos, Direction.NORTH)
				|| state.func_224755_d(this.entity.field_70170_p, pos, Direction.SOUTH)
				|| state.func_224755_d(this.entity.field_70170_p, pos, Direction.EAST)
				|| state.func_224755_d(this.entity.field_70170_p, pos, Direction.WEST);
	}
}
