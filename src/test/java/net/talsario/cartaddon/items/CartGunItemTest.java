package net.talsario.cartaddon.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartEnchantments;
import net.talsario.cartaddon.init.CartWeapons;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModItems;

class CartGunItemTest
{
    @Test
    void aFlintlockFiresOnlyWithBulletsAndSpendsOneEachShot()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Gunner");
        player.func_70012_b(21000.5D, 64.0D, 21000.5D, 0.0F, 0.0F);
        ItemStack gun = new ItemStack(CartWeapons.REINFORCED_FLINTLOCK.get());
        player.func_184611_a(Hand.MAIN_HAND, gun);

        gun.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        assertFalse(player.func_184587_cr());

        player.field_71071_by.func_70441_a(new ItemStack(ModItems.BULLET.get(), 2));
        gun.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        assertTrue(player.func_184587_cr());
        player.func_184597_cx();

        List<NormalBulletProjectile> shots = TestServer.WORLD.func_217357_a(NormalBulletProjectile.class, new AxisAlignedBB(20995, 60, 20995, 21006, 70, 21006));
        assertEquals(1, shots.size());
        assertEquals(4.0F, shots.get(0).getDamage());
        assertTrue(shots.get(0).func_213322_ci().field_72449_c > 2.0D);
        assertEquals(1, ItemsHelper.countItemInInventory(player, ModItems.BULLET.get()));
    }

    @Test
    void headHunterOnAGunInTheOffHandRaisesTheShotsDamage()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("OffHandGunner");
        player.func_70012_b(-34200.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        ItemStack gun = new ItemStack(CartWeapons.REINFORCED_FLINTLOCK.get());
        EnchantmentHelper.func_82782_a(Collections.singletonMap(CartEnchantments.HEAD_HUNTER.get(), 10), gun);
        player.func_184611_a(Hand.OFF_HAND, gun);
        player.field_71071_by.func_70441_a(new ItemStack(ModItems.BULLET.get(), 1));

        gun.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.OFF_HAND);
        player.func_184597_cx();

        List<NormalBulletProjectile> shots = TestServer.WORLD.func_217357_a(NormalBulletProjectile.class, new AxisAlignedBB(-34206, 60, -6, -34195, 70, 7));
        assertEquals(1, shots.size());
        assertEquals(4.4F, shots.get(0).getDamage(), 0.001F);
    }
}
