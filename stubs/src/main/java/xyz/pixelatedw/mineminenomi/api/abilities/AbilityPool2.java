// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2 (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.HashMap;
import java.util.Map;

public class AbilityPool2
{
    private final Map<String, Object> flags = new HashMap<>();

    public AbilityPool2 addFlag(String name, Object value)
    {
        this.flags.put(name, value);
        return this;
    }

    public Object getFlag(String name)
    {
        return this.flags.get(name);
    }
}
