package net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.lunarian.FlameOnAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.AliveTargetWrapperGoal;

/**
 * Lights the lunarian's flames while the mob has a live target. The bosses cast getAbility() to
 * FlameOnAbility to set its cooldown.
 */
public class FlamesOnWrapperGoal extends AliveTargetWrapperGoal<FlameOnAbility>
{

    public FlamesOnWrapperGoal(MobEntity entity)
    {
        super(entity, FlameOnAbility.INSTANCE);
    }
}
