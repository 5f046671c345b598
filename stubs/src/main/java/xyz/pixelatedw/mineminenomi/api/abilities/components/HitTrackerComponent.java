// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class HitTrackerComponent extends AbilityComponent<IAbility>
{
    private final Set<Entity> hits = new LinkedHashSet<>();

    public HitTrackerComponent(IAbility ability)
    {
        super(ability, ModAbilityKeys.HIT_TRACKER);
    }

    /** True the first time a target is given, false again until clearHits. */
    public boolean canHit(Entity target)
    {
        return this.hits.add(target);
    }

    public void clearHits()
    {
        this.hits.clear();
    }

    public Set<Entity> getHits()
    {
        return this.hits;
    }
}
