// Stand-in for xyz.pixelatedw.mineminenomi.api.util.WeightedList (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WeightedList<T>
{
    private final List<T> entries = new ArrayList<>();
    private final List<Float> weights = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public WeightedList(Object... entries)
    {
        for (int i = 0; i + 1 < entries.length; i += 2)
        {
            this.addEntry((T) entries[i], ((Number) entries[i + 1]).floatValue());
        }
    }

    public void addEntry(T entry, float weight)
    {
        this.entries.add(entry);
        this.weights.add(weight);
    }

    public T pick(Random random)
    {
        float total = 0;
        for (float weight : this.weights)
        {
            total += weight;
        }
        float roll = random.nextFloat() * total;
        for (int i = 0; i < this.entries.size(); i++)
        {
            roll -= this.weights.get(i);
            if (roll < 0)
            {
                return this.entries.get(i);
            }
        }
        return this.entries.isEmpty() ? null : this.entries.get(this.entries.size() - 1);
    }

    public int size()
    {
        return this.entries.size();
    }

    public boolean isEmpty()
    {
        return this.entries.isEmpty();
    }
}
