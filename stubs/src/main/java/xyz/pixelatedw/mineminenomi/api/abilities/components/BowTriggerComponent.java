// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.BowTriggerComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class BowTriggerComponent extends AbilityComponent<IAbility>
{
    private final Events<IShootEvent> shootEvents = new Events<>();

    public BowTriggerComponent(IAbility ability)
    {
        super(ability, ModAbilityKeys.BOW_TRIGGER);
    }

    public BowTriggerComponent addShootEvent(IShootEvent event)
    {
        this.shootEvents.add(event);
        return this;
    }

    public BowTriggerComponent addShootEvent(int priority, IShootEvent event)
    {
        this.shootEvents.add(priority, event);
        return this;
    }

    /** Called when the user shoots a bow; true when an event took the shot over. */
    public boolean onShoot(LivingEntity entity)
    {
        boolean handled = false;
        for (IShootEvent event : this.shootEvents.list())
            handled |= event.onShoot(entity, this.getAbility());
        return handled;
    }

    @FunctionalInterface
    public interface IShootEvent
    {
        boolean onShoot(LivingEntity entity, IAbility ability);
    }
}
