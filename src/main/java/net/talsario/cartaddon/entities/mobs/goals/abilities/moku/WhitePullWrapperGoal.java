package net.talsario.cartaddon.entities.mobs.goals.abilities.moku;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

import xyz.pixelatedw.mineminenomi.abilities.moku.WhitePullAbility;

/**
 * Pulls a live target up to 15 blocks away toward the mob with smoke, facing it.
 */
public class WhitePullWrapperGoal extends TargetInRangeWrapperGoal<WhitePullAbility> {
    public WhitePullWrapperGoal(MobEntity entity) {
        super(entity, WhitePullAbility.INSTANCE, 15);
    }
}
