/*
 * Fires guns by using them and then finds the bullets they spawned with an entity search in a box
 * around the shooter. Each test first moves its player to its own distant spot so projectiles from
 * other tests stay outside the search box. The tests cover bullet use and base damage, the Head
 * Hunter enchantment on an off-hand gun, and whether sniper shots enchanted with Frost or
 * Kairoseki still add stacks to a marksman's Sharpshooter passive.
 */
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
import net.talsario.cartaddon.abilities.marksmen.SharpshooterPassiveAbility;
import net.talsario.cartaddon.init.CartEnchantments;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.init.CartWeapons;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModEnchantments;
import xyz.pixelatedw.mineminenomi.init.ModItems;

class CartGunItemTest
{
    @Test
    void aFlintlockFiresOnlyWithBulletsAndSpendsOneEachShot()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Gunner");
        // The search box further down spans from 20995 to 21006 on x and z, about 5.5 blocks each
        // way from this spot.
        player.func_70012_b(21000.5D, 64.0D, 21000.5D, 0.0F, 0.0F);
        ItemStack gun = new ItemStack(CartWeapons.REINFORCED_FLINTLOCK.get());
        player.func_184611_a(Hand.MAIN_HAND, gun);

        // The first use comes with no bullets carried and must fail the following check; the
        // second comes after two bullets are added and must pass it.
        gun.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        assertFalse(player.func_184587_cr());

        player.field_71071_by.func_70441_a(new ItemStack(ModItems.BULLET.get(), 2));
        gun.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        assertTrue(player.func_184587_cr());
        // The test looks for the shot only after this follow-up call.
        player.func_184597_cx();

        List<NormalBulletProjectile> shots = TestServer.WORLD.func_217357_a(NormalBulletProjectile.class, new AxisAlignedBB(20995, 60, 20995, 21006, 70, 21006));
        assertEquals(1, shots.size());
        // 4.0 is the shot damage of a plain reinforced flintlock, the base that the Head Hunter
        // test builds on.
        assertEquals(4.0F, shots.get(0).getDamage());
        assertTrue(shots.get(0).func_213322_ci().field_72449_c > 2.0D);
        // Two bullets were added and one shot was fired, which leaves one.
        assertEquals(1, ItemsHelper.countItemInInventory(player, ModItems.BULLET.get()));
    }

    @Test
    void headHunterOnAGunInTheOffHandRaisesTheShotsDamage()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("OffHandGunner");
        player.func_70012_b(-34200.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        ItemStack gun = new ItemStack(CartWeapons.REINFORCED_FLINTLOCK.get());
        // Head Hunter at level 10 is expected to lift the 4.0 base to 4.4, a tenth more; the check
        // allows 0.001 for float rounding.
        EnchantmentHelper.func_82782_a(Collections.singletonMap(CartEnchantments.HEAD_HUNTER.get(), 10), gun);
        player.func_184611_a(Hand.OFF_HAND, gun);
        player.field_71071_by.func_70441_a(new ItemStack(ModItems.BULLET.get(), 1));

        // The gun is used from the off hand, so the damage can rise only if the enchantment is
        // read from the stack in that hand.
        gun.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.OFF_HAND);
        player.func_184597_cx();

        // The box covers about 5.5 blocks each way around this test's spot at x -34200.5, z 0.5.
        List<NormalBulletProjectile> shots = TestServer.WORLD.func_217357_a(NormalBulletProjectile.class, new AxisAlignedBB(-34206, 60, -6, -34195, 70, 7));
        assertEquals(1, shots.size());
        assertEquals(4.4F, shots.get(0).getDamage(), 0.001F);
    }

    @Test
    void aMarksmansFrostOrKairosekiSniperShotStillEarnsASharpshooterStackOnAHit()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("FrostMarksman");
        player.func_70012_b(-34400.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        // The shooter is made a marksman and given the passive; the passive instance fetched
        // afterwards is the one whose stack count the assertions read.
        EntityStatsCapability.get(player).setFightingStyle(CartValues.MARKSMEN);
        IAbilityData data = AbilityDataCapability.get(player);
        data.addUnlockedAbility(SharpshooterPassiveAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        SharpshooterPassiveAbility sharpshooter = data.getPassiveAbility(SharpshooterPassiveAbility.INSTANCE);
        ServerPlayerEntity target = TestServer.joinPlayer("FrostTarget");
        // The target stands 6 blocks ahead along z and is turned with yaw 180 so that the two
        // players face each other.
        target.func_70012_b(-34400.5D, 64.0D, 6.5D, 180.0F, 0.0F);

        ItemStack frostSniper = new ItemStack(CartWeapons.SCOPED_SNIPER.get());
        EnchantmentHelper.func_82782_a(Collections.singletonMap(CartEnchantments.FROST.get(), 1), frostSniper);
        player.func_184611_a(Hand.MAIN_HAND, frostSniper);
        // Two bullets cover both sniper shots, so the second sniper can fire without a refill.
        player.field_71071_by.func_70441_a(new ItemStack(ModItems.BULLET.get(), 2));
        frostSniper.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        player.func_184597_cx();
        // Ten ticks give the bullet time to cross the 6 blocks and hit before the stacks are read.
        TestServer.tick(10);

        assertEquals(1.0D, sharpshooter.getStacks());

        ItemStack kairosekiSniper = new ItemStack(CartWeapons.SCOPED_SNIPER.get());
        EnchantmentHelper.func_82782_a(Collections.singletonMap(ModEnchantments.KAIROSEKI.get(), 1), kairosekiSniper);
        player.func_184611_a(Hand.MAIN_HAND, kairosekiSniper);
        kairosekiSniper.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        player.func_184597_cx();
        TestServer.tick(10);

        // Stacks add up across shots: the Kairoseki hit takes the count from 1 to 2.
        assertEquals(2.0D, sharpshooter.getStacks());
    }
}
