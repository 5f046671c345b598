package net.talsario.cartaddon.entities.mobs.goals.abilities.mero;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.oni.SmashingFistAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Perfume Femur kick on a target within 4 blocks. The goal gives the mob the Smashing Fist strike,
 * which is what SSnakeWorldBossEntity casts getAbility() to for its hard mode cooldown bonus.
 */
public class PerfumeFemurWrapperGoal extends TargetInRangeWrapperGoal<SmashingFistAbility> {
    public PerfumeFemurWrapperGoal(MobEntity entity) {
        super(entity, SmashingFistAbility.INSTANCE, 4);
    }
}
