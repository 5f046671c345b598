// Stand-in for xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.items.weapons;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.KairosekiBulletProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModItems;

/**
 * A gun: it fires when its use is released, if the user holds ammo the bullet predicate accepts.
 */
public class ModGunItem extends Item
{
    public static final Predicate<ItemStack> GUN_AMMO = stack -> stack != null && !stack.func_190926_b();
    private static final float BULLET_DAMAGE = 10.0F;
    private final Predicate<ItemStack> bulletPredicate;

    public ModGunItem(int maxDamage)
    {
        this(maxDamage, GUN_AMMO);
    }

    public ModGunItem(int maxDamage, Predicate<ItemStack> bulletPredicate)
    {
        super(new Item.Properties().func_200918_c(maxDamage));
        this.bulletPredicate = bulletPredicate;
    }

    public Predicate<ItemStack> getBulletPredicate()
    {
        return this.bulletPredicate;
    }

    public void playShootSound(LivingEntity entity)
    {
    }

    @Override
    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft)
    {
        this.releaseUsing(stack, world, entity, timeLeft);
    }

    /**
     * Fires, under the name a mixin targets: a bullet of the user's ammo (a kairoseki bullet for
     * kairoseki ammo) flies where the user looks and one round is used up; a player without ammo
     * does not fire. A hit-scan shot (none of the gun's own) flies fast enough to land at once.
     */
    public void releaseUsing(ItemStack stack, World world, LivingEntity entity, int timeLeft)
    {
        ItemStack ammo = this.findAmmo(entity);
        boolean hitScan = false;
        if (world.field_72995_K || ammo.func_190926_b())
            return;
        AbilityProjectileEntity bullet = ammo.func_77973_b() == ModItems.KAIROSEKI_BULLET.get() ? new KairosekiBulletProjectile(world, entity) : new NormalBulletProjectile(world, entity);
        bullet.setDamage(BULLET_DAMAGE);
        bullet.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, hitScan ? 100.0F : 3.0F, 1.0F);
        world.func_217376_c(bullet);
        if (entity instanceof PlayerEntity)
            ammo.func_190918_g(1);
        this.playShootSound(entity);
    }

    private ItemStack findAmmo(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return new ItemStack(ModItems.BULLET.get());
        PlayerInventory inventory = ((PlayerEntity) entity).field_71071_by;
        for (int i = 0; i < inventory.func_70302_i_(); i++)
        {
            ItemStack slot = inventory.func_70301_a(i);
            if (slot.func_77973_b() != this && this.bulletPredicate.test(slot))
                return slot;
        }
        return ItemStack.field_190927_a;
    }
}
