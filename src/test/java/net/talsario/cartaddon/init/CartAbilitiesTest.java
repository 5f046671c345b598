/*
 * Checks the addon's devil fruits and related item hooks against a joined player. Eating the Mochi
 * fruit through held use should unlock and equip its ability, record the fruit and empty the hand;
 * eating the Bisu fruit should also unlock the host mod's command ability. Other tests check the
 * two immunity abilities' registry names, that crafting Mother Flame voids the stack unless the
 * crafter ate the Nomi fruit, and that a Nomi eater with 10000 doriki using scissors gets a head
 * item, bleeding, one point of scissors damage and a message.
 */
package net.talsario.cartaddon.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.hebianaconda.HebiAnacondaImmunityAbility;
import net.talsario.cartaddon.abilities.hebiyamatonoorochi.OrochiImmunityAbility;
import net.talsario.cartaddon.abilities.mochi2.ZanGiriMochiAbility;
import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

class CartAbilitiesTest
{
    @Test
    void holdingUseOnAFruitOfTheModEatsItAndGivesItsAbilities()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Eater");
        ItemStack fruit = new ItemStack(CartAbilities.MOCHI_MOCHI_NO_MI);
        player.func_184611_a(Hand.MAIN_HAND, fruit);

        // Starting use alone does not eat the fruit; the ticks below must cover the item's full
        // use duration first.
        fruit.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        // Ticking exactly the stack's use duration finishes the use, so the fruit is eaten and the
        // held stack consumed.
        TestServer.tick(fruit.func_77988_m());

        IAbilityData abilities = AbilityDataCapability.get(player);
        assertTrue(abilities.hasUnlockedAbility(ZanGiriMochiAbility.INSTANCE));
        assertNotNull(abilities.getEquippedAbility(ZanGiriMochiAbility.INSTANCE));
        // The recorded fruit must be the addon's Mochi fruit id; an empty optional maps to null
        // and fails the check.
        assertEquals(new ResourceLocation("cartaddon", "mochi_mochi_no_mi"), DevilFruitCapability.get(player).getDevilFruit().orElse(null));
        assertTrue(player.func_184614_ca().func_190926_b());
        // The player must no longer be mid-use once the fruit is eaten.
        assertFalse(player.func_184587_cr());
    }

    @Test
    void aBisuEaterIsGivenTheCommandAbilityByTheUnlockHook()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Bisu");
        ItemStack fruit = new ItemStack(CartAbilities.BISU_BISU_NO_MI);

        // Finishing use is called directly, skipping the held-use ticks of the first test, so only
        // the unlock hook is exercised.
        fruit.func_77973_b().func_77654_b(fruit, TestServer.WORLD, player);

        assertTrue(AbilityDataCapability.get(player).hasUnlockedAbility(CommandAbility.INSTANCE));
    }

    @Test
    void eachFruitsImmunitiesHaveTheirOwnRegistryName()
    {
        // Registry names are read after start so registration has set them.
        TestServer.start();

        assertEquals(new ResourceLocation("cartaddon", "orochi_immunities"), OrochiImmunityAbility.INSTANCE.getRegistryName());
        assertEquals(new ResourceLocation("cartaddon", "hebi_anaconda_immunities"), HebiAnacondaImmunityAbility.INSTANCE.getRegistryName());
    }

    @Test
    void onlyAnEaterOfTheNomiFruitMayCraftTheMotherFlame()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Vegapunk");
        ItemStack refused = new ItemStack(CartItems.MOTHER_FLAME.get());
        // Crafting Mother Flame without the Nomi fruit must shrink the stack to 0 and leave the
        // refusal as the last status message.
        refused.func_77973_b().func_77622_d(refused, TestServer.WORLD, player);
        assertEquals(0, refused.func_190916_E());
        assertEquals("Only a Brain Brain Fruit user can craft Mother Flame.", player.getStatusMessages().get(player.getStatusMessages().size() - 1).getString());

        // After eating the Nomi fruit, the same crafting call on a fresh stack must keep its count
        // at 1.
        CartAbilities.NOMI_NOMI_NO_MI.func_77654_b(new ItemStack(CartAbilities.NOMI_NOMI_NO_MI), TestServer.WORLD, player);
        ItemStack flame = new ItemStack(CartItems.MOTHER_FLAME.get());
        flame.func_77973_b().func_77622_d(flame, TestServer.WORLD, player);

        assertEquals(1, flame.func_190916_E());
    }

    @Test
    void aNomiEaterWithTenThousandDorikiCutsOffTheHeadWithTheScissors()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Stella");
        CartAbilities.NOMI_NOMI_NO_MI.func_77654_b(new ItemStack(CartAbilities.NOMI_NOMI_NO_MI), TestServer.WORLD, player);
        // 10000 doriki is the amount at which this test expects the scissors cut to succeed.
        EntityStatsCapability.get(player).setDoriki(10000.0D);
        ItemStack scissors = new ItemStack(ModWeapons.SCISSORS.get());
        player.func_184611_a(Hand.MAIN_HAND, scissors);

        // Using the scissors in the main hand should put a head in the inventory, apply bleeding,
        // damage the scissors by one and send the status message.
        player.field_71134_c.func_187250_a(player, TestServer.WORLD, scissors, Hand.MAIN_HAND);

        assertTrue(ItemsHelper.getAllInventoryItems(player).stream().anyMatch(stack -> stack.func_77973_b() == CartBlocks.HEAD.get().func_199767_j()));
        assertTrue(player.func_70644_a(ModEffects.BLEEDING.get()));
        // Damage 1 means exactly one use was charged to the scissors.
        assertEquals(1, scissors.func_77952_i());
        assertEquals("You cut your head off. You can now craft Satellite spawn eggs.", player.getStatusMessages().get(player.getStatusMessages().size() - 1).getString());
    }
}
