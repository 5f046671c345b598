/*
 * Keeps a mob heading toward an active CartRaid by asking RandomPositionGenerator for a position
 * built from the raid's center and handing it to the mob's func_70661_as() object. The start test,
 * the continue test and the tick each check raid.isActive(), so once the raid ends no new movement
 * orders are issued.
 */
package net.talsario.cartaddon.entities.mobs.goals;

import java.util.EnumSet;

import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.raid.CartRaid;

import xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

public class MoveTowardsRaidGoal extends TickedGoal<OPEntity> {

	private final OPEntity mob;
	private final CartRaid raid;

	public MoveTowardsRaidGoal(OPEntity entity, CartRaid raid) {
		super(entity);
		this.mob = entity;
		this.raid = raid;
		// Claims only Goal.Flag.MOVE, so goals on other flags can run alongside this one.
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean func_75250_a() {
		// All three conditions must hold, so a mob with a non-null func_70638_az() value never
		// starts this goal.
		return this.mob.func_70638_az() == null && !this.mob.func_184207_aI() && this.raid.isActive();
	}

	@Override
	public boolean func_75253_b() {
		// The instanceof test runs before the cast, so in a world that is not a ServerWorld the
		// goal stops instead of throwing; it also stops once func_217483_b_ is true at the mob's
		// func_233580_cy_ position.
		return this.raid.isActive() && this.mob.field_70170_p instanceof ServerWorld && !((ServerWorld) this.mob.field_70170_p).func_217483_b_(this.mob.func_233580_cy_());
	}

	@Override
	public void func_75246_d() {
		// A new position is requested only on ticks where func_70781_l() is false.
		if (this.raid.isActive() && !this.mob.func_70781_l()) {
			Vector3d vector3d = RandomPositionGenerator.func_75464_a(this.mob, 15, 4, Vector3d.func_237492_c_(this.raid.getCenter()));
			// A null result means the generator found no position; this tick issues nothing and a
			// later tick tries again.
			if (vector3d != null) {
				this.mob.func_70661_as().func_75492_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c, 1.0D);
			}
		}
	}
}
