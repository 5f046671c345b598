package net.talsario.cartaddon.entities.mobs.goals;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal;
import xyz.pixelatedw.mineminenomi.api.entities.revenge.RevengeMeter;

/**
 * Moves the boss on to its next phase: the second phase once its health is 70% or less, the third
 * (hard difficulty or above only) once its revenge passes half or its health is 50% or less. The
 * switch happens inside the start check, one step per check, only while it has a live target.
 * The boss's own phase checks, phase starts and pain meter are handed in.
 */
public class BossPhaseSwitcherGoal<E extends OPBossEntity<?>> extends TickedGoal<E> {

	private final Predicate<E> isFirstPhaseActive;
	private final Predicate<E> isSecondPhaseActive;
	private final Consumer<E> startSecondPhase;
	private final Consumer<E> startThirdPhase;
	private final Function<E, RevengeMeter> painMeter;

	public BossPhaseSwitcherGoal(E entity, Predicate<E> isFirstPhaseActive, Predicate<E> isSecondPhaseActive, Consumer<E> startSecondPhase, Consumer<E> startThirdPhase, Function<E, RevengeMeter> painMeter) {
		super(entity);
		this.isFirstPhaseActive = isFirstPhaseActive;
		this.isSecondPhaseActive = isSecondPhaseActive;
		this.startSecondPhase = startSecondPhase;
		this.startThirdPhase = startThirdPhase;
		this.painMeter = painMeter;
	}

	@Override
	public boolean func_75250_a() {
		if (!GoalUtil.hasAliveTarget(this.entity))
			return false;

		if (this.isFirstPhaseActive.test(this.entity) && this.trySwitchToSecondPhase()) {
			this.startSecondPhase.accept(this.entity);
			return true;
		}

		if (this.isSecondPhaseActive.test(this.entity) && this.trySwitchToThirdPhase()) {
			this.startThirdPhase.accept(this.entity);
			return true;
		}

		return false;
	}

	private boolean trySwitchToSecondPhase() {
		return !GoalUtil.hasHealthAbovePercentage(this.entity, 70);
	}

	private boolean trySwitchToThirdPhase() {
		if (!this.entity.isDifficultyHardOrAbove())
			return false;
		// Revenge above half wins over health, so the third phase can start near full health.
		if (this.painMeter.apply(this.entity).getRevengePercentage() > 0.5F)
			return true;
		return !GoalUtil.hasHealthAbovePercentage(this.entity, 50);
	}

	@Override
	public boolean func_75253_b() {
		// Never continues; each switch is a one-shot run made from the start check.
		return false;
	}
}
