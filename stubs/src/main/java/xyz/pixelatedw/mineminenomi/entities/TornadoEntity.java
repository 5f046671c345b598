// Stand-in for xyz.pixelatedw.mineminenomi.entities.TornadoEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * A tornado that moves along its vector at its speed and removes itself after its max life.
 */
public class TornadoEntity extends Entity
{
    private static EntityType<TornadoEntity> type;
    private LivingEntity owner;
    private int maxLife = 100;
    private float size = 1.0F;
    private float speed;
    private Vector3d vector = Vector3d.field_186680_a;

    public TornadoEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public TornadoEntity(World world, LivingEntity owner)
    {
        this(type(), world);
        this.owner = owner;
        this.func_70107_b(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_());
    }

    public void setMaxLife(int maxLife)
    {
        this.maxLife = maxLife;
    }

    public void setSize(float size)
    {
        this.size = size;
    }

    public void setSpeed(float speed)
    {
        this.speed = speed;
    }

    public void setVector(Vector3d vector)
    {
        this.vector = vector;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        if (this.speed != 0 && this.vector != null)
            this.func_70107_b(this.func_226277_ct_() + this.vector.field_72450_a * this.speed, this.func_226278_cu_() + this.vector.field_72448_b * this.speed, this.func_226281_cx_() + this.vector.field_72449_c * this.speed);
        if (this.field_70173_aa >= this.maxLife)
            this.func_70106_y();
    }

    private static EntityType<TornadoEntity> type()
    {
        if (type == null)
            type = WyRegistry.<TornadoEntity>createEntityType(TornadoEntity::new).func_206830_a("mineminenomi:tornado");
        return type;
    }
}
