// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.AlwaysActiveAbilityWrapperGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Uses the ability once, as soon as it can, and then keeps the goal running.
 */
public class AlwaysActiveAbilityWrapperGoal<E extends MobEntity, A extends IAbility> extends AbilityWrapperGoal<E, A>
{
    private boolean used;

    public AlwaysActiveAbilityWrapperGoal(E entity, AbilityCore<?> core)
    {
        super(entity, core);
    }

    @Override
    public boolean canUseWrapper()
    {
        return !this.used;
    }

    @Override
    public boolean canContinueToUseWrapper()
    {
        return true;
    }

    @Override
    public void startWrapper()
    {
        this.used = true;
    }

    @Override
    public void tickWrapper()
    {
    }

    @Override
    public void stopWrapper()
    {
    }
}
