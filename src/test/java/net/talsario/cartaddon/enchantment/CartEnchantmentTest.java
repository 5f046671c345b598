/*
 * Gives a player a weapon carrying one mod enchantment and checks the status effect that hits with
 * it put on the victim. Bleed Out is random, so a helper repeats hits until the victim's bleeding
 * amplifier changes. Frostbite Aspect at level 10 is expected to land on every hit. In both cases
 * the first proc gives level + 1 and later procs add the level again.
 */
package net.talsario.cartaddon.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartEnchantments;
import net.talsario.cartaddon.init.CartEntities;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class CartEnchantmentTest
{
    /**
     * Joins a player and puts a fresh Items.field_151040_l stack in the main hand, carrying only
     * the given enchantment at the given level.
     */
    private static ServerPlayerEntity armed(String name, Enchantment enchantment, int level)
    {
        ServerPlayerEntity player = TestServer.joinPlayer(name);
        ItemStack weapon = new ItemStack(Items.field_151040_l);
        EnchantmentHelper.func_82782_a(Collections.singletonMap(enchantment, level), weapon);
        player.func_184611_a(Hand.MAIN_HAND, weapon);
        return player;
    }

    /** Hits until the bleeding changes or 100 hits are made (each hit procs with 30% at level 2). */
    private static EffectInstance hitUntilBleedingChanges(ServerPlayerEntity attacker, ServerPlayerEntity target)
    {
        EffectInstance before = target.func_70660_b(ModEffects.BLEEDING.get());
        // A value of -1 stands for no bleeding, so the first bleeding effect that appears counts
        // as a change.
        int amplifier = before == null ? -1 : before.func_76458_c();
        for (int i = 0; i < 100; i++)
        {
            // Before each try, field_70172_ad is zeroed and func_70606_j is called with the
            // target's func_110138_aP value. This puts every one of the up to 100 hits on a target
            // in the same state.
            target.field_70172_ad = 0;
            target.func_70606_j(target.func_110138_aP());
            target.func_70097_a(DamageSource.func_76365_a(attacker), 1.0F);
            EffectInstance now = target.func_70660_b(ModEffects.BLEEDING.get());
            if (now != null && now.func_76458_c() != amplifier)
                return now;
        }
        // When 100 hits never change the amplifier, this returns whatever bleeding is present,
        // which may be null or unchanged, and the caller's assertions then fail.
        return target.func_70660_b(ModEffects.BLEEDING.get());
    }

    @Test
    void bleedOutMakesThePlayersHitBleedAndThenStacks()
    {
        ServerPlayerEntity attacker = armed("Bleeder", CartEnchantments.BLEED_OUT.get(), 2);
        ServerPlayerEntity target = TestServer.joinPlayer("BleedTarget");

        EffectInstance first = hitUntilBleedingChanges(attacker, target);
        assertNotNull(first);
        // At level 2 the first proc gives amplifier 3, which is level + 1, as with frostbite.
        assertEquals(3, first.func_76458_c());

        // The next proc adds the level: 3 + 2 = 5.
        assertEquals(5, hitUntilBleedingChanges(attacker, target).func_76458_c());
    }

    /** Level 10 always procs on a mob: the first hit gives 11, the second adds 10. */
    @Test
    void frostbiteAspectFreezesAMobHitByThePlayerAndASecondHitRaisesIt()
    {
        ServerPlayerEntity attacker = armed("Frostbiter", CartEnchantments.FROSTBITE_ASPECT.get(), 10);
        LivingEntity mob = CartEntities.REV_GRUNTS.get().func_200721_a(TestServer.WORLD);
        // The mob is spawned in the shared test world, so the finally block removes it even when
        // an assertion fails.
        TestServer.WORLD.func_217376_c(mob);

        try
        {
            attacker.func_71059_n(mob);
            assertEquals(11, mob.func_70660_b(ModEffects.FROSTBITE.get()).func_76458_c());
            // Zeroed between the two attacks, as in the bleed helper, so the second attack is not
            // lost.
            mob.field_70172_ad = 0;
            attacker.func_71059_n(mob);

            // 11 + 10 = 21.
            assertEquals(21, mob.func_70660_b(ModEffects.FROSTBITE.get()).func_76458_c());
        }
        finally
        {
            mob.func_70106_y();
        }
    }
}
