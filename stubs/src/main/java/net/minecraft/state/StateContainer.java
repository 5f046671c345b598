// Stand-in for net.minecraft.state.StateContainer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class StateContainer<O, S>
{
    private final O owner;
    private final List<Property<?>> properties;
    private final BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();
    private final S baseState;

    private StateContainer(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory)
    {
        this.owner = owner;
        this.properties = Collections.unmodifiableList(properties);
        this.factory = factory;
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : properties)
            values.put(property, property.func_177700_c().iterator().next());
        // States here are made lazily, one per value map on first request; Minecraft builds every
        // combination up front.
        this.baseState = this.getState(values);
    }

    public S func_177621_b()
    {
        return this.baseState;
    }

    public S getState(Map<Property<?>, Comparable<?>> values)
    {
        Map<Property<?>, Comparable<?>> key = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        S state = this.states.get(key);
        if (state == null)
        {
            state = this.factory.apply(this.owner, key);
            this.states.put(key, state);
        }
        return state;
    }

    public static class Builder<O, S>
    {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner)
        {
            this.owner = owner;
        }

        public StateContainer.Builder<O, S> func_206894_a(Property<?>... properties)
        {
            // A repeated property is skipped here, unlike Minecraft, which throws on a duplicate
            // name.
            for (Property<?> property : properties)
                if (!this.properties.contains(property))
                    this.properties.add(property);
            return this;
        }

        public StateContainer<O, S> build(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory)
        {
            return new StateContainer<>(this.owner, this.properties, factory);
        }
    }
}
