/*
 * Gates a mob's reworked karakusagawara seiken ability on a living target within the ability's own
 * range, read once when the goal is built. The goal keeps running while the target stays within
 * double that range. canUseWrapper sets the target the continue check later measures.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.fishman;

import java.util.Optional;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.fishmankarateextra.ReworkedKarakusagawaraSeikenAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class ReworkedKarakusagawaraSeikenWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedKarakusagawaraSeikenAbility> {
    private LivingEntity target;
	// Falls back to 6.5 when the ability has no range component
	private double distance = ((ReworkedKarakusagawaraSeikenAbility) getAbility())
						.getComponent(ModAbilityKeys.RANGE)
						.flatMap((comp) -> Optional.<Float>of(comp.getRange()))
						.orElse(6.5F);

	public ReworkedKarakusagawaraSeikenWrapperGoal(MobEntity entity) {
		super(entity, ReworkedKarakusagawaraSeikenAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (!GoalUtil.hasAliveTarget(this.entity))
			return false;

		this.target = this.entity.func_70638_az();

		return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance);
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// With the 6.5 fallback, the goal stops once the target is outside 13.
		return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance * 2.0D);
	}

	@Override
	public void startWrapper() {

	}

	@Override
	public void tickWrapper() {

	}

	@Override
	public void stopWrapper() {

	}

}
