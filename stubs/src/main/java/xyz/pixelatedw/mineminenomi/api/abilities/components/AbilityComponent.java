// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public abstract class AbilityComponent<A extends IAbility>
{
    public static final int DEFAULT_PRIORITY = 100;

    private final AbilityComponentKey<?> key;
    private final A ability;

    public AbilityComponent(A ability, AbilityComponentKey<?> key)
    {
        this.ability = ability;
        this.key = key;
    }

    public AbilityComponentKey<?> getKey()
    {
        return this.key;
    }

    public A getAbility()
    {
        return this.ability;
    }

    /** Runs once per ability tick, before the ability's own tick events. */
    public void tick(LivingEntity entity)
    {
    }

    /** Extra check that Ability.canUse runs for every component it holds. */
    public AbilityUseResult canUse(LivingEntity entity)
    {
        return AbilityUseResult.success();
    }

    /** Called when the ability is removed from (unequipped by) the entity. */
    public void onRemove(LivingEntity entity)
    {
    }

    public CompoundNBT save(CompoundNBT nbt)
    {
        return nbt;
    }

    public void load(CompoundNBT nbt)
    {
    }

    /** Callbacks kept in priority order (lower values run first, same values in insertion order). */
    public static class Events<E>
    {
        private final List<Entry<E>> entries = new ArrayList<>();

        public void add(int priority, E event)
        {
            this.entries.add(new Entry<>(priority, event));
            this.entries.sort(Comparator.comparingInt(entry -> entry.priority));
        }

        public void add(E event)
        {
            this.add(DEFAULT_PRIORITY, event);
        }

        public void forEach(Consumer<E> action)
        {
            for (Entry<E> entry : new ArrayList<>(this.entries))
                action.accept(entry.event);
        }

        public List<E> list()
        {
            List<E> out = new ArrayList<>();
            this.forEach(out::add);
            return out;
        }

        public boolean isEmpty()
        {
            return this.entries.isEmpty();
        }

        private static class Entry<E>
        {
            private final int priority;
            private final E event;

            private Entry(int priority, E event)
            {
                this.priority = priority;
                this.event = event;
            }
        }
    }
}
