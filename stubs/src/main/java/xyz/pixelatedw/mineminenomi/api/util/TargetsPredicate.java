// Stand-in for xyz.pixelatedw.mineminenomi.api.util.TargetsPredicate (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.util;

import java.util.Objects;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class TargetsPredicate
{
    public static final TargetsPredicate DEFAULT_AREA_CHECK = new TargetsPredicate();

    private boolean enemyFaction;
    private boolean friendlyFaction;
    private boolean simpleInView;

    public TargetsPredicate testEnemyFaction()
    {
        this.enemyFaction = true;
        return this;
    }

    public TargetsPredicate testFriendlyFaction()
    {
        this.friendlyFaction = true;
        return this;
    }

    public TargetsPredicate testSimpleInView()
    {
        this.simpleInView = true;
        return this;
    }

    public boolean test(LivingEntity entity, LivingEntity target)
    {
        if (target == null || target == entity)
        {
            return false;
        }
        if (this.enemyFaction || this.friendlyFaction)
        {
            boolean sameFaction = Objects.equals(EntityStatsCapability.get(entity).getFaction(), EntityStatsCapability.get(target).getFaction());
            if (this.enemyFaction && sameFaction)
            {
                return false;
            }
            if (this.friendlyFaction && !sameFaction)
            {
                return false;
            }
        }
        return true;
    }
}
