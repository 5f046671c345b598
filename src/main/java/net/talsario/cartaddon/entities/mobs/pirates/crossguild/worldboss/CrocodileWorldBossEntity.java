package net.talsario.cartaddon.entities.mobs.pirates.crossguild.worldboss;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.pirates.crossguild.CrocodileEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;

/**
 * World boss version of Crocodile, spawned by CartBossEvent. It fights like the challenge boss on
 * hard: it starts in the second phase and fills the third. Having no challenge, it switches phases
 * itself in func_70071_h_ with the same checks as CrocodilePhaseSwitcherGoal. A pain meter forces
 * Sables Guard and a kiting meter refreshes Hook Grab. Like the other world bosses it also hunts
 * tamed animals.
 */
public class CrocodileWorldBossEntity extends CrocodileEntity
{
	public CrocodileWorldBossEntity(EntityType type, World world)
	{
		super(type, world);
	}

	@Override
	public void initBoss()
	{
		this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<>(this, TameableEntity.class, true));
		super.initBoss();
	}

	@Override
	protected void addPhaseSwitcherGoal()
	{
		// The phases are switched in func_70071_h_ instead.
	}

	@Override
	protected boolean isStandardFight()
	{
		return false;
	}

	@Override
	protected boolean isHardFight()
	{
		return true;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (!this.field_70170_p.field_72995_K)
			this.trySwitchPhase();
	}

	/**
	 * The same checks as CrocodilePhaseSwitcherGoal, one step per tick and only with a live target:
	 * second phase at 70% health or less, third once revenge passes half or health is 50% or less.
	 */
	private void trySwitchPhase()
	{
		if (!GoalUtil.hasAliveTarget(this))
			return;
		if (this.isFirstPhaseActive() && !GoalUtil.hasHealthAbovePercentage(this, 70))
			this.startSecondPhase();
		else if (this.isSecondPhaseActive() && (this.getPainMeter().getRevengePercentage() > 0.5F || !GoalUtil.hasHealthAbovePercentage(this, 50)))
			this.startThirdPhase();
	}
}
