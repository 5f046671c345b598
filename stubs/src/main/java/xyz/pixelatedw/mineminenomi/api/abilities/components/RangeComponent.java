// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.util.TargetsPredicate;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class RangeComponent extends AbilityComponent<IAbility>
{
    private final BonusManager bonusManager = new BonusManager();
    private float range;

    public RangeComponent(IAbility ability)
    {
        super(ability, ModAbilityKeys.RANGE);
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getTooltip(float range, RangeType type)
    {
        return (entity, ability) -> new StringTextComponent("Range: " + range + " blocks (" + type + ")");
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getTooltip(float minRange, float maxRange, RangeType type)
    {
        return (entity, ability) -> new StringTextComponent("Range: " + minRange + " - " + maxRange + " blocks (" + type + ")");
    }

    /** The range of the last area or line lookup; 0 before the first. */
    public float getRange()
    {
        return this.range;
    }

    public BonusManager getBonusManager()
    {
        return this.bonusManager;
    }

    /** Living entities within the radius around the user, the user excluded. */
    public List<LivingEntity> getTargetsInArea(LivingEntity entity, float radius)
    {
        return this.getTargetsInArea(entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), radius);
    }

    /**
     * The predicate is ignored in this stub, so every living entity in the radius except the user
     * is returned; the host mod's version filters the targets with it.
     */
    public List<LivingEntity> getTargetsInArea(LivingEntity entity, float radius, @Nullable TargetsPredicate predicate)
    {
        return this.getTargetsInArea(entity, radius);
    }

    public List<LivingEntity> getTargetsInArea(LivingEntity entity, BlockPos center, float radius)
    {
        return this.getTargetsInArea(entity, center.func_177958_n() + 0.5D, center.func_177956_o(), center.func_177952_p() + 0.5D, radius);
    }

    /**
     * As with the other overload, this stub drops the predicate, while the host mod's version
     * applies it to the targets.
     */
    public List<LivingEntity> getTargetsInArea(LivingEntity entity, BlockPos center, float radius, @Nullable TargetsPredicate predicate)
    {
        return this.getTargetsInArea(entity, center, radius);
    }

    private List<LivingEntity> getTargetsInArea(LivingEntity entity, double x, double y, double z, float radius)
    {
        this.range = radius;
        double range = this.bonusManager.applyBonus(radius);
        AxisAlignedBB area = new AxisAlignedBB(x - range, y - range, z - range, x + range, y + range, z + range);
        List<LivingEntity> targets = new ArrayList<>();
        for (LivingEntity target : entity.field_70170_p.func_175647_a(LivingEntity.class, area, candidate -> candidate != entity))
        {
            if (target.func_70089_S() && target.func_70092_e(x, y, z) <= range * range)
                targets.add(target);
        }
        return targets;
    }

    /** Living entities along the user's look, up to the distance, within width of the line. */
    public List<LivingEntity> getTargetsInLine(LivingEntity entity, float distance, float width)
    {
        return this.getTargetsInLine(entity, entity.func_226277_ct_(), entity.func_226280_cw_(), entity.func_226281_cx_(), distance, width);
    }

    /** Living entities along the user's look from the start block (its centre), up to the distance, within width of the line. */
    public List<LivingEntity> getTargetsInLine(LivingEntity entity, BlockPos start, float width, float distance)
    {
        return this.getTargetsInLine(entity, start.func_177958_n() + 0.5D, start.func_177956_o() + 0.5D, start.func_177952_p() + 0.5D, distance, width);
    }

    private List<LivingEntity> getTargetsInLine(LivingEntity entity, double sx, double sy, double sz, float distance, float width)
    {
        this.range = distance;
        double length = this.bonusManager.applyBonus(distance);
        Vector3d look = entity.func_70040_Z();
        double ex = sx + look.field_72450_a * length;
        double ey = sy + look.field_72448_b * length;
        double ez = sz + look.field_72449_c * length;
        double half = Math.max(0.5D, width / 2.0D);
        AxisAlignedBB area = new AxisAlignedBB(Math.min(sx, ex) - half, Math.min(sy, ey) - half, Math.min(sz, ez) - half, Math.max(sx, ex) + half, Math.max(sy, ey) + half, Math.max(sz, ez) + half);

        List<LivingEntity> targets = new ArrayList<>();
        for (LivingEntity target : entity.field_70170_p.func_175647_a(LivingEntity.class, area, candidate -> candidate != entity))
        {
            if (!target.func_70089_S())
                continue;
            // distance from the target's middle to the segment
            double tx = target.func_226277_ct_();
            double ty = target.func_226278_cu_() + target.func_213302_cg() / 2.0D;
            double tz = target.func_226281_cx_();
            double dx = ex - sx, dy = ey - sy, dz = ez - sz;
            double lengthSq = dx * dx + dy * dy + dz * dz;
            double t = lengthSq <= 0.0D ? 0.0D : ((tx - sx) * dx + (ty - sy) * dy + (tz - sz) * dz) / lengthSq;
            t = Math.max(0.0D, Math.min(1.0D, t));
            double px = sx + dx * t - tx, py = sy + dy * t - ty, pz = sz + dz * t - tz;
            double reach = half + Math.max(target.func_213311_cf(), target.func_213302_cg()) / 2.0D;
            if (px * px + py * py + pz * pz <= reach * reach)
                targets.add(target);
        }
        return targets;
    }

    /**
     * This stub ignores the predicate and returns every living entity near the line; the host
     * mod's version filters them with it.
     */
    public List<LivingEntity> getTargetsInLine(LivingEntity entity, float distance, float width, @Nullable TargetsPredicate predicate)
    {
        return this.getTargetsInLine(entity, distance, width);
    }

    public enum RangeType
    {
        AOE,
        LINE
    }
}
