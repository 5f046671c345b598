/*
 * Checks that box items used from the main hand either hand over one reward from their table or
 * stay shut, depending on whether a key is carried. Each test goes through the open helper, which
 * sets up the hand and the key, uses the box and then collects every non-empty inventory slot, so
 * the assertions count what the player holds afterwards. The supplies test opens boxes again and
 * again until a Ken Haki pouch turns up, then uses that pouch and reads the experience it gave.
 */
package net.talsario.cartaddon.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartItems;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

class CartBoxItemTest
{
    /** Opens the box from the main hand, as a right click does, and gives back what the inventory then holds. */
    private static List<ItemStack> open(ServerPlayerEntity player, Item box, boolean withKey)
    {
        ItemStack stack = new ItemStack(box);
        player.func_184611_a(Hand.MAIN_HAND, stack);
        if (withKey)
            player.field_71071_by.func_70441_a(new ItemStack(ModItems.KEY.get()));
        box.func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        List<ItemStack> held = new ArrayList<>();
        // Every slot is scanned, not just the hand, so a reward placed anywhere is counted; a box
        // that stays shut shows up here as the box stack itself.
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
            if (!player.field_71071_by.func_70301_a(i).func_190926_b())
                held.add(player.field_71071_by.func_70301_a(i));
        return held;
    }

    @Test
    void aBossBoxOpenedWithAKeyGivesABossEssenceFromItsTable()
    {
        List<ItemStack> held = open(TestServer.joinPlayer("BoxOpener"), CartItems.BOSS_BOX.get(), true);

        // One stack left means the box and the key were both used up and a single reward took
        // their place.
        assertEquals(1, held.size());
        assertTrue(held.get(0).func_77973_b().getRegistryName().func_110623_a().endsWith("_boss_essence"), held.get(0).func_77973_b().getRegistryName().toString());
    }

    @Test
    void theMagicalBoxGivesOneOfTheModsFruits()
    {
        List<ItemStack> held = open(TestServer.joinPlayer("FruitBoxOpener"), CartItems.TIER_4_BOX.get(), true);

        assertEquals(1, held.size());
        assertTrue(held.get(0).func_77973_b() instanceof AkumaNoMiItem);
        // The fruit must be an AkumaNoMiItem registered under the cartaddon namespace, so a fruit
        // from the base mod's own registry fails this check.
        assertEquals("cartaddon", held.get(0).func_77973_b().getRegistryName().func_110624_b());
    }

    @Test
    void aKenHakiPouchFromTheSuppliesBoxGivesKenHakiExperience()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("SuppliesOpener");
        ItemStack pouch = ItemStack.field_190927_a;
        // The reward is random, so the supplies box is reopened up to 10000 times and the loop
        // stops at the first pouch; if none comes, pouch holds whatever the last pass gave and the
        // experience check below fails.
        for (int i = 0; i < 10000 && pouch.func_77973_b() != CartItems.KEN_HAKI_EXP_POUCH.get(); i++)
        {
            List<ItemStack> held = open(player, CartItems.SUPPLIES_BOX.get(), true);
            pouch = held.isEmpty() ? ItemStack.field_190927_a : held.get(0);
            player.field_71071_by.func_184437_d(pouch);
        }
        player.func_184611_a(Hand.MAIN_HAND, pouch);

        pouch.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);

        float exp = HakiDataCapability.get(player).getKenbunshokuHakiExp();
        // The pouch is expected to give between 3 and 6 Ken Haki experience, both ends included.
        assertTrue(exp >= 3.0F && exp <= 6.0F, String.valueOf(exp));
    }

    @Test
    void withoutAKeyTheBoxStaysShut()
    {
        List<ItemStack> held = open(TestServer.joinPlayer("NoKey"), CartItems.BOSS_BOX.get(), false);

        // Without a key nothing is spent: the one stack still held is the box itself.
        assertEquals(1, held.size());
        assertEquals(CartItems.BOSS_BOX.get(), held.get(0).func_77973_b());
    }
}
