package net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

import xyz.pixelatedw.mineminenomi.abilities.kage.KagemushaAbility;

/**
 * Uses Kagemusha against a live target up to 20 blocks away, facing it.
 */
public class GeckoMoriaKagemushaWrapperGoal extends TargetInRangeWrapperGoal<KagemushaAbility> {
    public GeckoMoriaKagemushaWrapperGoal(MobEntity entity) {
        super(entity, KagemushaAbility.INSTANCE, 20);
    }
}
