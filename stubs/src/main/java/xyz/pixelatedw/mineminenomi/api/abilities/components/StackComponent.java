// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class StackComponent extends AbilityComponent<IAbility>
{
    private final Events<IStackChangeEvent> stackChangeEvents = new Events<>();
    private int defaultStacks;
    private int stacks;

    public StackComponent(IAbility ability)
    {
        this(ability, 0);
    }

    public StackComponent(IAbility ability, int defaultStacks)
    {
        super(ability, ModAbilityKeys.STACK);
        this.defaultStacks = defaultStacks;
        this.stacks = defaultStacks;
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getTooltip(int stacks)
    {
        return (entity, ability) -> new StringTextComponent("Stacks: " + stacks);
    }

    public StackComponent addStackChangeEvent(IStackChangeEvent event)
    {
        this.stackChangeEvents.add(event);
        return this;
    }

    public StackComponent addStackChangeEvent(int priority, IStackChangeEvent event)
    {
        this.stackChangeEvents.add(priority, event);
        return this;
    }

    public int getStacks()
    {
        return this.stacks;
    }

    /** Sets the stacks and fires the stack-change events. */
    public void setStacks(LivingEntity entity, IAbility ability, int stacks)
    {
        this.stacks = stacks;
        this.stackChangeEvents.forEach(event -> event.onStackChange(entity, ability, this.stacks));
    }

    public void addStacks(LivingEntity entity, IAbility ability, int stacks)
    {
        this.setStacks(entity, ability, this.stacks + stacks);
    }

    public void revertStacksToDefault(LivingEntity entity, IAbility ability)
    {
        this.setStacks(entity, ability, this.defaultStacks);
    }

    public int getDefaultStacks()
    {
        return this.defaultStacks;
    }

    public void setDefaultStacks(int defaultStacks)
    {
        this.defaultStacks = defaultStacks;
    }

    @FunctionalInterface
    public interface IStackChangeEvent
    {
        void onStackChange(LivingEntity entity, IAbility ability, int stacks);
    }
}
