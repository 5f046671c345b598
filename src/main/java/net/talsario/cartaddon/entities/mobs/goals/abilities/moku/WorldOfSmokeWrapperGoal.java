package net.talsario.cartaddon.entities.mobs.goals.abilities.moku;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mokuextra.WorldOfSmokeAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Fills the area with smoke while the target is within 10 blocks. SmokerEntity casts getAbility()
 * to WorldOfSmokeAbility for its hard mode cooldown bonus.
 */
public class WorldOfSmokeWrapperGoal extends TargetInRangeWrapperGoal<WorldOfSmokeAbility> {
    public WorldOfSmokeWrapperGoal(MobEntity entity) {
        super(entity, WorldOfSmokeAbility.INSTANCE, 10);
    }
}
