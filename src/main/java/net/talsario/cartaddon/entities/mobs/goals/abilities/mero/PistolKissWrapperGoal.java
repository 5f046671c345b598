package net.talsario.cartaddon.entities.mobs.goals.abilities.mero;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

import xyz.pixelatedw.mineminenomi.abilities.mero.PistolKissAbility;

/**
 * Fires Pistol Kiss at a live target up to 20 blocks away, facing it.
 */
public class PistolKissWrapperGoal extends TargetInRangeWrapperGoal<PistolKissAbility> {
    public PistolKissWrapperGoal(MobEntity entity) {
        super(entity, PistolKissAbility.INSTANCE, 20);
    }
}
