// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class PoolComponent extends AbilityComponent<IAbility>
{
    private final List<AbilityPool2> pools = new ArrayList<>();

    public PoolComponent(IAbility ability)
    {
        super(ability, ModAbilityKeys.POOL);
    }

    public PoolComponent(IAbility ability, AbilityPool2 pool, AbilityPool2... others)
    {
        this(ability);
        if (pool != null)
            this.pools.add(pool);
        if (others != null)
        {
            for (AbilityPool2 other : others)
            {
                if (other != null)
                    this.pools.add(other);
            }
        }
    }

    public boolean containsPool(AbilityPool2 pool)
    {
        return this.pools.contains(pool);
    }

    public List<AbilityPool2> getPools()
    {
        return this.pools;
    }
}
