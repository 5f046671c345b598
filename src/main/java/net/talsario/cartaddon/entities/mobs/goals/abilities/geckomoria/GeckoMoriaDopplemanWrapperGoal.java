package net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.entities.mobs.goals.abilities.AliveTargetWrapperGoal;

import xyz.pixelatedw.mineminenomi.abilities.kage.DoppelmanAbility;

/**
 * Calls out the Doppelman shadow while the mob has a live target.
 */
public class GeckoMoriaDopplemanWrapperGoal extends AliveTargetWrapperGoal<DoppelmanAbility> {
    public GeckoMoriaDopplemanWrapperGoal(MobEntity entity) {
        super(entity, DoppelmanAbility.INSTANCE);
    }
}
