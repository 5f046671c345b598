package net.talsario.cartaddon.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.hebianaconda.HebiAnacondaImmunityAbility;
import net.talsario.cartaddon.abilities.hebiyamatonoorochi.OrochiImmunityAbility;
import net.talsario.cartaddon.abilities.mochi2.ZanGiriMochiAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;

class CartAbilitiesTest
{
    @Test
    void eatingAFruitOfTheModGivesItsAbilities()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Eater");
        ItemStack fruit = new ItemStack(CartAbilities.MOCHI_MOCHI_NO_MI);

        fruit.func_77973_b().func_77654_b(fruit, TestServer.WORLD, player);

        IAbilityData abilities = AbilityDataCapability.get(player);
        assertTrue(abilities.hasUnlockedAbility(ZanGiriMochiAbility.INSTANCE));
        assertNotNull(abilities.getEquippedAbility(ZanGiriMochiAbility.INSTANCE));
        assertEquals(new ResourceLocation("cartaddon", "mochi_mochi_no_mi"), DevilFruitCapability.get(player).getDevilFruit().orElse(null));
    }

    @Test
    void eachFruitsImmunitiesHaveTheirOwnRegistryName()
    {
        TestServer.start();

        assertEquals(new ResourceLocation("cartaddon", "orochi_immunities"), OrochiImmunityAbility.INSTANCE.getRegistryName());
        assertEquals(new ResourceLocation("cartaddon", "hebi_anaconda_immunities"), HebiAnacondaImmunityAbility.INSTANCE.getRegistryName());
    }

    @Test
    void onlyAnEaterOfTheNomiFruitMayCraftTheMotherFlame()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Vegapunk");
        ItemStack refused = new ItemStack(CartItems.MOTHER_FLAME.get());
        refused.func_77973_b().func_77622_d(refused, TestServer.WORLD, player);
        assertEquals(0, refused.func_190916_E());

        CartAbilities.NOMI_NOMI_NO_MI.func_77654_b(new ItemStack(CartAbilities.NOMI_NOMI_NO_MI), TestServer.WORLD, player);
        ItemStack flame = new ItemStack(CartItems.MOTHER_FLAME.get());
        flame.func_77973_b().func_77622_d(flame, TestServer.WORLD, player);

        assertEquals(1, flame.func_190916_E());
    }
}
