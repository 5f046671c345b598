package net.talsario.cartaddon.entities.mobs.goals.abilities.mero;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

import xyz.pixelatedw.mineminenomi.abilities.mero.SlaveArrowAbility;

/**
 * Fires Slave Arrow at a live target up to 20 blocks away, facing it.
 */
public class SlaveArrowWrapperGoal extends TargetInRangeWrapperGoal<SlaveArrowAbility> {
    public SlaveArrowWrapperGoal(MobEntity entity) {
        super(entity, SlaveArrowAbility.INSTANCE, 20);
    }
}
