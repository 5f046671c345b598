package net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.entities.mobs.goals.abilities.AliveTargetWrapperGoal;

import xyz.pixelatedw.mineminenomi.abilities.kage.NightmareSoldiersAbility;

/**
 * Calls the Nightmare Soldiers while the mob has a live target.
 */
public class NightmareSoldiersWrapperGoal extends AliveTargetWrapperGoal<NightmareSoldiersAbility> {
    public NightmareSoldiersWrapperGoal(MobEntity entity) {
        super(entity, NightmareSoldiersAbility.INSTANCE);
    }
}
