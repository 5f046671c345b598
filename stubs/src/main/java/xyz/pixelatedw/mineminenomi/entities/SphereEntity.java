// Stand-in for xyz.pixelatedw.mineminenomi.entities.SphereEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities;

import java.awt.Color;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class SphereEntity extends Entity
{
    private static EntityType<SphereEntity> type;
    private Entity owner;
    private float radius;
    private Color color;
    private int detailLevel;
    private int animationSpeed;

    public SphereEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public SphereEntity(World world, Entity owner)
    {
        this(type(), world);
        this.owner = owner;
        this.func_70107_b(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_());
    }

    public void setRadius(float radius)
    {
        this.radius = radius;
    }

    public float getRadius()
    {
        return this.radius;
    }

    public void setColor(Color value)
    {
        this.color = value;
    }

    public void setDetailLevel(int value)
    {
        this.detailLevel = value;
    }

    public void setAnimationSpeed(int value)
    {
        this.animationSpeed = value;
    }

    private static EntityType<SphereEntity> type()
    {
        if (type == null)
            type = WyRegistry.<SphereEntity>createEntityType(SphereEntity::new).func_206830_a("mineminenomi:sphere");
        return type;
    }
}
