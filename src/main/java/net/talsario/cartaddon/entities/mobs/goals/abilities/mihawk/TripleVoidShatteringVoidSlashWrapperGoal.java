package net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mihawk.TripleVoidShatteringSlashAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Charges the three void slashes at a live target up to 30 blocks away, facing it.
 */
public class TripleVoidShatteringVoidSlashWrapperGoal extends TargetInRangeWrapperGoal<TripleVoidShatteringSlashAbility> {
    public TripleVoidShatteringVoidSlashWrapperGoal(MobEntity entity) {
        super(entity, TripleVoidShatteringSlashAbility.INSTANCE, 30);
    }
}
