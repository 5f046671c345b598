/*
 * Checks the race-changing items: a gravestone turns a human without a shadow into a zombie, and a
 * sparkling red canister turns a genetically enhanced human into a modified human of the
 * sparkling_red sub-race. Each test uses the item through the use helper and then reads the race,
 * sub-race and unlocked abilities from the player's capabilities. A refused use leaves the race,
 * the abilities and the item stack as they were.
 */
package net.talsario.cartaddon.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.modifiedhuman.RaidSuitAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.sparklingred.SparklingFigureAbility;
import net.talsario.cartaddon.abilities.zombie.ZombieBiteAbility;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartValues;
import xyz.pixelatedw.mineminenomi.abilities.rokushiki.SoruAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModValues;

class RaceItemsTest
{
    /**
     * Puts the stack in the main hand, uses it there and returns that same stack so the caller can
     * see whether it was consumed.
     */
    private static ItemStack use(ServerPlayerEntity player, ItemStack stack)
    {
        player.func_184611_a(Hand.MAIN_HAND, stack);
        stack.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        return stack;
    }

    @Test
    void theGravestoneTurnsAShadowlessHumanIntoAZombie()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Shadowless");
        IEntityStats stats = EntityStatsCapability.get(player);
        stats.setShadow(false);
        IAbilityData abilities = AbilityDataCapability.get(player);
        // Soru is unlocked beforehand so the test can show that becoming a zombie drops it.
        abilities.addUnlockedAbility(SoruAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        ItemStack gravestone = use(player, new ItemStack(CartItems.GRAVESTONE.get()));

        assertEquals(CartValues.ZOMBIE, stats.getRace());
        assertTrue(abilities.hasUnlockedAbility(ZombieBiteAbility.INSTANCE));
        assertFalse(abilities.hasUnlockedAbility(SoruAbility.INSTANCE));
        assertTrue(gravestone.func_190926_b());
    }

    @Test
    void theGravestoneIsRefusedByAHumanWithAShadow()
    {
        // A newly joined player still has a shadow, so the gravestone changes nothing: the race
        // stays human and the stack keeps its one item.
        ServerPlayerEntity player = TestServer.joinPlayer("Shadowed");

        ItemStack gravestone = use(player, new ItemStack(CartItems.GRAVESTONE.get()));

        assertEquals(ModValues.HUMAN, EntityStatsCapability.get(player).getRace());
        assertFalse(AbilityDataCapability.get(player).hasUnlockedAbility(ZombieBiteAbility.INSTANCE));
        assertEquals(1, gravestone.func_190916_E());
    }

    @Test
    void aCanisterTurnsAGeneticallyEnhancedHumanIntoASuitedModifiedHuman()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Germa");
        IEntityStats stats = EntityStatsCapability.get(player);
        // Only the sub-race is set; the race stays at a new player's default, which the gravestone
        // test shows to be human.
        stats.setSubRace(CartValues.GENETICALLY_ENHANCED_HUMAN);

        ItemStack canister = use(player, new ItemStack(CartItems.SPARKLING_RED_CANISTER.get()));

        IAbilityData abilities = AbilityDataCapability.get(player);
        assertEquals(CartValues.MODIFIED_HUMAN, stats.getRace());
        assertEquals("sparkling_red", stats.getSubRace());
        assertTrue(abilities.hasUnlockedAbility(RaidSuitAbility.INSTANCE));
        assertTrue(abilities.hasUnlockedAbility(SparklingFigureAbility.INSTANCE));
        assertTrue(canister.func_190926_b());
        // The last check reads a value above zero for the winch green canister, a different item,
        // after the sparkling red canister was used.
        assertTrue(player.func_184811_cZ().func_185143_a(CartItems.WINCH_GREEN_CANISTER.get(), 0.0F) > 0.0F);
    }
}
