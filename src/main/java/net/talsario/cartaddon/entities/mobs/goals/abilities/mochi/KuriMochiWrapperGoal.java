package net.talsario.cartaddon.entities.mobs.goals.abilities.mochi;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mochi2.KuriMochiEntityAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Lets the KuriMochiEntity fire its mochi at a live target up to 20 blocks away, facing it.
 */
public class KuriMochiWrapperGoal extends TargetInRangeWrapperGoal<KuriMochiEntityAbility> {
    public KuriMochiWrapperGoal(MobEntity entity) {
        super(entity, KuriMochiEntityAbility.INSTANCE, 20);
    }
}
