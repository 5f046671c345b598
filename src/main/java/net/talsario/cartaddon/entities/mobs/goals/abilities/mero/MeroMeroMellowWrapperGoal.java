package net.talsario.cartaddon.entities.mobs.goals.abilities.mero;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

import xyz.pixelatedw.mineminenomi.abilities.mero.MeroMeroMellowAbility;

/**
 * Fires Mero Mero Mellow at a live target up to 20 blocks away, facing it.
 */
public class MeroMeroMellowWrapperGoal extends TargetInRangeWrapperGoal<MeroMeroMellowAbility> {
    public MeroMeroMellowWrapperGoal(MobEntity entity) {
        super(entity, MeroMeroMellowAbility.INSTANCE, 20);
    }
}
