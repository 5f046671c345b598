// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.SwingTriggerComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class SwingTriggerComponent extends AbilityComponent<IAbility>
{
    private final Events<ISwingEvent> swingEvents = new Events<>();

    public SwingTriggerComponent(IAbility ability)
    {
        super(ability, ModAbilityKeys.SWING_TRIGGER);
    }

    public SwingTriggerComponent addSwingEvent(ISwingEvent event)
    {
        this.swingEvents.add(event);
        return this;
    }

    public SwingTriggerComponent addSwingEvent(int priority, ISwingEvent event)
    {
        this.swingEvents.add(priority, event);
        return this;
    }

    /** Called when the user swings its arm. */
    public void onSwing(LivingEntity entity)
    {
        this.swingEvents.forEach(event -> event.onSwing(entity, this.getAbility()));
    }

    @FunctionalInterface
    public interface ISwingEvent
    {
        void onSwing(LivingEntity entity, IAbility ability);
    }
}
