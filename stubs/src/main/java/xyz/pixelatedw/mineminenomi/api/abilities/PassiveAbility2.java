// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2 (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;

/** Runs its during-passive events every tick while it is held, unless it is paused, its check fails or it cannot be used (e.g. a required morph is off). */
public class PassiveAbility2 extends Ability
{
    private final AbilityComponent.Events<IDuringPassiveEvent> duringPassiveEvents = new AbilityComponent.Events<>();
    private boolean paused;

    public PassiveAbility2(AbilityCore<?> core)
    {
        super(core);
    }

    public void addDuringPassiveEvent(IDuringPassiveEvent event)
    {
        this.duringPassiveEvents.add(event);
    }

    public void addDuringPassiveEvent(int priority, IDuringPassiveEvent event)
    {
        this.duringPassiveEvents.add(priority, event);
    }

    public boolean isPaused()
    {
        return this.paused;
    }

    public void setPause(boolean paused)
    {
        this.paused = paused;
    }

    public Predicate<LivingEntity> getCheck()
    {
        return entity -> true;
    }

    @Override
    public void tick(LivingEntity entity)
    {
        super.tick(entity);
        if (this.paused || !this.getCheck().test(entity) || this.canUse(entity).isFail())
            return;
        this.duringPassiveEvents.forEach(event -> event.duringPassive(entity));
    }

    @FunctionalInterface
    public interface IDuringPassiveEvent
    {
        void duringPassive(LivingEntity entity);
    }
}
