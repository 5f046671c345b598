/*
 * Steers an OPBossEntity toward the center of a CartBossEvent. Both its start check and its
 * continue check require raid.isActive(). On each tick where func_70781_l is false, it picks a new
 * random position toward the center and sends the navigator there at speed 1.0. Because it claims
 * the MOVE flag, the goal selector will not run it alongside another goal that holds MOVE.
 */
package net.talsario.cartaddon.entities.mobs.goals;

import java.util.EnumSet;

import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.raid.CartBossEvent;

import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal;

public class MoveTowardsBossEventGoal extends TickedGoal<OPBossEntity>
{
	private final OPBossEntity mob;
	private final CartBossEvent raid;

	public MoveTowardsBossEventGoal(OPBossEntity entity, CartBossEvent raid) 
	{
		super(entity);
		this.mob = entity;
		this.raid = raid;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
    public boolean func_75250_a() {
	    return mob.func_70638_az() == null && !mob.func_184207_aI() && raid.isActive();
	}

	@Override
	public boolean func_75253_b() {
	    return raid.isActive() && mob.field_70170_p instanceof ServerWorld && !((ServerWorld)mob.field_70170_p).func_217483_b_(mob.func_233580_cy_());
	}

	@Override
	public void func_75246_d()
	{
		if (raid.isActive() && !mob.func_70781_l())
		{
			// The search uses a horizontal range of 15 and a vertical range of 4. A null result
			// means no spot was found, and this tick sends no move order.
			Vector3d pos = RandomPositionGenerator.func_75464_a(mob, 15, 4, Vector3d.func_237492_c_(raid.getCenter()));
			if (pos != null)
			{
				mob.func_70661_as().func_75492_a(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 1.0D);
			}
		}
	}
}
