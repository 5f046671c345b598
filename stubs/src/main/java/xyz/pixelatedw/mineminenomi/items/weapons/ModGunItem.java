// Stand-in for xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.items.weapons;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A gun: it fires when its use is released, if the user holds ammo the bullet predicate accepts.
 */
public class ModGunItem extends Item
{
    public static final Predicate<ItemStack> GUN_AMMO = stack -> stack != null && !stack.func_190926_b();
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
        this.playShootSound(entity);
    }
}
