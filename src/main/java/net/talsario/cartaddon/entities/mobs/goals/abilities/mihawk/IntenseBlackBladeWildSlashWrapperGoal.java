package net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mihawk.IntenseBlackBladeWildSlashAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Starts the wild slashes when the target is within 6 blocks, facing it while the slashes and the
 * closing projectile go out.
 */
public class IntenseBlackBladeWildSlashWrapperGoal extends TargetInRangeWrapperGoal<IntenseBlackBladeWildSlashAbility> {
    public IntenseBlackBladeWildSlashWrapperGoal(MobEntity entity) {
        super(entity, IntenseBlackBladeWildSlashAbility.INSTANCE, 6);
    }
}
