// Stand-in for xyz.pixelatedw.mineminenomi.init.ModEntityPredicates (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class ModEntityPredicates
{
    public static final Predicate<Entity> IS_ALIVE_AND_SURVIVAL = entity -> entity != null && entity.func_70089_S() && !(entity instanceof PlayerEntity && ((PlayerEntity) entity).func_184812_l_());

    public static Predicate<Entity> getEnemyFactions(LivingEntity entity)
    {
        return target ->
        {
            if (!(target instanceof LivingEntity) || target == entity)
            {
                return false;
            }
            return !Objects.equals(EntityStatsCapability.get(entity).getFaction(), EntityStatsCapability.get((LivingEntity) target).getFaction());
        };
    }
}
