// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.extra.EntityCloud (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.extra;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * A still cloud that removes itself once its life runs out.
 */
public class EntityCloud extends Entity
{
    private static EntityType<EntityCloud> type;
    private LivingEntity thrower;
    private int life = 100;
    private EntitySize size;

    public EntityCloud(World world)
    {
        this(type(), world);
    }

    public EntityCloud(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public void setThrower(LivingEntity thrower)
    {
        this.thrower = thrower;
    }

    public LivingEntity getThrower()
    {
        return this.thrower;
    }

    public void setLife(int life)
    {
        this.life = life;
    }

    public void setSize(EntitySize size)
    {
        this.size = size;
    }

    public EntitySize getSize()
    {
        return this.size;
    }

    public int getLife()
    {
        return this.life;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K && --this.life <= 0)
            this.func_70106_y();
    }

    private static EntityType<EntityCloud> type()
    {
        if (type == null)
            type = WyRegistry.<EntityCloud>createEntityType(EntityCloud::new).func_206830_a("mineminenomi:cloud");
        return type;
    }
}
