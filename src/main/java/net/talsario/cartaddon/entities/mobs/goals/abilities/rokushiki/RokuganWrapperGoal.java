package net.talsario.cartaddon.entities.mobs.goals.abilities.rokushiki;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

import xyz.pixelatedw.mineminenomi.abilities.rokushiki.RokuoganAbility;

/**
 * Uses Rokuogan only on a live target within 3 blocks. The bosses cast getAbility() to
 * RokuoganAbility to start its cooldown.
 */
public class RokuganWrapperGoal extends TargetInRangeWrapperGoal<RokuoganAbility> {
    public RokuganWrapperGoal(MobEntity entity) {
        super(entity, RokuoganAbility.INSTANCE, 3);
    }
}
