// Stand-in for xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.items.weapons;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.abilities.sniper.HissatsuAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.KairosekiBulletProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModItems;

/**
 * A gun: its use starts only while the user carries ammo the bullet predicate accepts; on release
 * one bullet is taken and its projectile fired along the user's look (a hit-scan shot lands at once).
 */
public class ModGunItem extends Item
{
    public static final Predicate<ItemStack> GUN_AMMO = stack -> stack != null && !stack.func_190926_b() && (stack.func_77973_b() == ModItems.BULLET.get() || stack.func_77973_b() == ModItems.KAIROSEKI_BULLET.get());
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
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
    {
        ItemStack stack = player.func_184586_b(hand);
        if (this.findBullet(player).func_190926_b())
            return ActionResult.func_226251_d_(stack);
        player.func_184598_c(hand);
        return ActionResult.func_226249_b_(stack);
    }

    @Override
    public int func_77626_a(ItemStack stack)
    {
        return 72000;
    }

    @Override
    public UseAction func_77661_b(ItemStack stack)
    {
        return UseAction.BOW;
    }

    @Override
    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft)
    {
        boolean hitScan = HissatsuAbility.checkHitScan(entity);
        ItemStack bullet = this.findBullet(entity);
        if (world.field_72995_K || bullet.func_190926_b())
            return;
        boolean kairoseki = bullet.func_77973_b() == ModItems.KAIROSEKI_BULLET.get();
        AbilityProjectileEntity projectile = kairoseki ? new KairosekiBulletProjectile(world, entity) : new NormalBulletProjectile(world, entity);
        projectile.setDamage(kairoseki ? 5.0F : 4.0F);
        projectile.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 3.0F, 1.0F);
        world.func_217376_c(projectile);
        while (hitScan && projectile.func_70089_S())
            projectile.func_70071_h_();
        if (!(entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d))
            bullet.func_190918_g(1);
        stack.func_222118_a(1, entity, user -> user.func_213334_d(user.func_184600_cs()));
        this.playShootSound(entity);
    }

    private ItemStack findBullet(LivingEntity entity)
    {
        for (ItemStack stack : ItemsHelper.getAllInventoryItems(entity))
            if (this.bulletPredicate.test(stack))
                return stack;
        return ItemStack.field_190927_a;
    }
}
