/*
 * Checks that eating Dark Root takes away an eaten devil fruit together with the abilities it
 * unlocked and equipped, and that a player without a fruit simply eats it. Both tests eat from a
 * stack of two and expect one left, and the chat log shows whether a removal took place.
 */
package net.talsario.cartaddon.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.mochi2.ZanGiriMochiAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.init.CartItems;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;

class DarkRootItemTest
{
    @Test
    void eatingDarkRootRemovesTheFruitAndItsAbilities()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("RootEater");
        ItemStack fruit = new ItemStack(CartAbilities.MOCHI_MOCHI_NO_MI);
        // Eating the Mochi fruit first gives the player a fruit and its abilities, including Zan
        // Giri Mochi, for the root to remove.
        fruit.func_77973_b().func_77654_b(fruit, TestServer.WORLD, player);
        ItemStack roots = new ItemStack(CartItems.DARK_ROOT.get(), 2);

        roots.func_77973_b().func_77654_b(roots, TestServer.WORLD, player);

        IAbilityData abilities = AbilityDataCapability.get(player);
        assertFalse(DevilFruitCapability.get(player).hasAnyDevilFruit());
        assertFalse(abilities.hasUnlockedAbility(ZanGiriMochiAbility.INSTANCE));
        // The ability must also be gone from the equipped slots, not just from the unlocked list.
        assertEquals(null, abilities.getEquippedAbility(ZanGiriMochiAbility.INSTANCE));
        assertEquals(1, roots.func_190916_E());
        // The expected line is the green color code, then the text, then the player's name, so a
        // different color or name would not match.
        assertEquals(TextFormatting.GREEN + "Removed Devil Fruit for RootEater", player.getChatMessages().get(player.getChatMessages().size() - 1).getString());
    }

    @Test
    void withoutAFruitDarkRootIsOnlyEaten()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("PlainEater");
        ItemStack roots = new ItemStack(CartItems.DARK_ROOT.get(), 2);

        roots.func_77973_b().func_77654_b(roots, TestServer.WORLD, player);

        assertEquals(1, roots.func_190916_E());
        // With no fruit to remove, no chat message is sent at all.
        assertTrue(player.getChatMessages().isEmpty());
    }
}
