/*
 * Counts uses of one equipped ability as a survive-style objective. Each call to checkTime reads
 * the ability's continuous and cooldown flags, compares them with what the previous call saw, and
 * returns true only on the call where a new use begins. The three snapshot fields belong to one
 * objective instance and carry state between calls. The optional Check filters which uses count.
 */
package net.talsario.cartaddon.quests.objectives;

import net.minecraft.entity.player.PlayerEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.ISurviveObjective;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class CartAbilityUse extends Objective implements ISurviveObjective {
    private final AbilityCore<?> core;
    private final Check check;
    /**
     * False until the first call that finds the ability equipped. That call only records a
     * baseline, so a state already active at that moment is never counted.
     */
    private boolean initialized;
    private boolean lastContinuous;
    private boolean lastCooldown;

    public CartAbilityUse(String title, AbilityCore<?> core, int uses) {
        // The default check accepts every use.
        this(title, core, uses, (player, ability) -> true);
    }

    public CartAbilityUse(String title, AbilityCore<?> core, int uses, Check check) {
        super(title);
        this.core = core;
        this.check = check;
        // A use count of zero or less becomes 1, so the objective always needs at least one use.
        this.setMaxProgress(Math.max(1, uses));
    }

    @Override
	public boolean checkTime(PlayerEntity player) {
        IAbility ability = AbilityDataCapability.get(player).getEquippedAbility(this.core);

		// Without the equipped ability, the call returns false and leaves the snapshot as it was.
		if (ability == null) {
			return false;
		}

        // A missing component reads as false, so an ability with no cooldown component can only be
        // counted through its continuous flag.
        boolean continuous = ability.getComponent(ModAbilityKeys.CONTINUOUS).map(ContinuousComponent::isContinuous).orElse(false);
		boolean cooldown = ability.getComponent(ModAbilityKeys.COOLDOWN).map(CooldownComponent::isOnCooldown).orElse(false);

        if (!this.initialized) {
            this.initialized = true;
            this.lastContinuous = continuous;
            this.lastCooldown = cooldown;
            return false;
        }

        // The snapshot is still updated on a rejected call. A use that starts while the check
        // fails is never counted on a later call.
        if (!this.check.checkAbility(player, ability)) {
            this.lastContinuous = continuous;
            this.lastCooldown = cooldown;
            return false;
        }

		// A use counts when the ability just started running, or just went on cooldown without
		// having been running on the previous call (that run was already counted at its start)
		boolean used = (continuous && !this.lastContinuous) || (cooldown && !this.lastCooldown && !this.lastContinuous);
        this.lastContinuous = continuous;
        this.lastCooldown = cooldown;

        return used;
	}

    @FunctionalInterface
    public interface Check {
        boolean checkAbility(PlayerEntity player, IAbility ability);
    }
}
