// Stand-in for net.minecraft.entity.projectile.AbstractArrowEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends ProjectileEntity
{
    public AbstractArrowEntity.PickupStatus field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
    private double damage = 2.0D;
    private int knockbackStrength;

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world)
    {
        super(type, world);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world)
    {
        this(type, world);
        this.func_70107_b(shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1D, shooter.func_226281_cx_());
        this.func_212361_a(shooter);
        // Set for any shooter. The game allows pickup only when the shooter is a player.
        this.field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
    }

    protected abstract ItemStack func_184550_j();

    public void func_70239_b(double damage)
    {
        this.damage = damage;
    }

    public double func_70242_d()
    {
        return this.damage;
    }

    public void func_70240_a(int knockbackStrength)
    {
        this.knockbackStrength = knockbackStrength;
    }

    public enum PickupStatus
    {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY;
    }
}
