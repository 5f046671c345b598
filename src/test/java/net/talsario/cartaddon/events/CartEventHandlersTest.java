/*
 * Checks ability side effects run by the mod's event handlers on REV_GRUNTS targets. A grunt
 * killed under Soul Pocus leaves at least one SOUL. Mucho Neto Net holds a grunt at speed 0 until
 * a hit frees it. A Yakkodori, used with Mark equipped and SHIGURE held, makes a marked grunt
 * bleed. Jiki Assign pushes two grunts apart. Each player stands at z = 13000 on its own x with
 * 100000 doriki.
 */
package net.talsario.cartaddon.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.ami.MuchoNetoNetAbility;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedYakkodoriAbility;
import net.talsario.cartaddon.abilities.jikiextra.AssignAbility;
import net.talsario.cartaddon.abilities.mato.MarkAbility;
import net.talsario.cartaddon.abilities.soru.SoulPocusAbility;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartWeapons;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModValues;

class CartEventHandlersTest
{
    /** A strong player standing on its own spot, looking along +Z. */
    private static ServerPlayerEntity playerAt(String name, double x)
    {
        ServerPlayerEntity player = TestServer.joinPlayer(name);
        player.func_70012_b(x, 64.0D, 13000.0D, 0.0F, 0.0F);
        EntityStatsCapability.get(player).setDoriki(100000.0D);
        return player;
    }

    private static LivingEntity gruntAt(double x, double z)
    {
        LivingEntity grunt = CartEntities.REV_GRUNTS.get().func_200721_a(TestServer.WORLD);
        grunt.func_70107_b(x, 64.0D, z);
        TestServer.WORLD.func_217376_c(grunt);
        return grunt;
    }

    private static int souls(ServerPlayerEntity player)
    {
        int count = 0;
        // Adds up SOUL stacks over all of field_70462_a, so souls spread over several slots are
        // counted together.
        for (ItemStack stack : player.field_71071_by.field_70462_a)
        {
            if (stack.func_77973_b() == CartItems.SOUL.get())
                count += stack.func_190916_E();
        }
        return count;
    }

    @Test
    void aGruntKilledBySoulPocusLeavesItsSoul()
    {
        ServerPlayerEntity player = playerAt("Brook", 0.0D);
        // The grunt stands 1.5 blocks ahead, along +Z, where the player looks.
        LivingEntity grunt = gruntAt(0.0D, 13001.5D);
        SoulPocusAbility pocus = TestServer.equip(player, SoulPocusAbility.INSTANCE);

        pocus.use(player);
        // Once Soul Pocus is active, a single 1-damage hit must kill the grunt.
        grunt.func_70097_a(DamageSource.func_76365_a(player), 1.0F);

        assertFalse(grunt.func_70089_S());
        assertTrue(souls(player) >= 1);
    }

    @Test
    void theAmiNetHoldsItsTargetUntilSomeoneHitsIt()
    {
        ServerPlayerEntity player = playerAt("Netter", 100.0D);
        LivingEntity grunt = gruntAt(100.0D, 13004.0D);

        TestServer.equip(player, MuchoNetoNetAbility.INSTANCE).use(player);
        // Waits up to 20 ticks for the net to catch the grunt 4 blocks ahead.
        for (int i = 0; i < 20 && !grunt.func_70644_a(CartEffects.AMI_CAUGHT_IN_NET.get()); i++)
            TestServer.tick(1);

        // Twenty more ticks show the net holds the grunt rather than letting go at once.
        TestServer.tick(20);
        assertTrue(grunt.func_70644_a(CartEffects.AMI_CAUGHT_IN_NET.get()));
        assertEquals(0.0D, grunt.func_233637_b_(Attributes.field_233821_d_));

        grunt.func_70097_a(DamageSource.func_76365_a(player), 1.0F);

        assertFalse(grunt.func_70644_a(CartEffects.AMI_CAUGHT_IN_NET.get()));
        assertTrue(grunt.func_233637_b_(Attributes.field_233821_d_) > 0.0D);
    }

    @Test
    void aMarkUsersYakkodoriHomingOnAMarkedGruntStillMakesItBleed()
    {
        ServerPlayerEntity player = playerAt("Mato", 300.0D);
        // The grunt is 8 blocks aside and 20 ahead, not straight along the player's view, so the
        // Yakkodori must home in to reach it.
        LivingEntity grunt = gruntAt(308.0D, 13020.0D);
        // Marked for 200 ticks, long enough to outlast the 10 ticks waited below.
        grunt.func_195064_c(new EffectInstance(CartEffects.MARKED.get(), 200));
        // Mark is only equipped, never used, before the Yakkodori.
        TestServer.equip(player, MarkAbility.INSTANCE);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.SHIGURE.get()));

        TestServer.equip(player, ReworkedYakkodoriAbility.INSTANCE).use(player);
        TestServer.tick(10);

        assertTrue(grunt.func_70644_a(ModEffects.BLEEDING.get()));
    }

    @Test
    void jikiAssignPushesTwoGruntsOfTheSamePoleApart()
    {
        ServerPlayerEntity player = playerAt("Kid", 200.0D);
        // An ally of the grunts, so that neither fights while they are pushed.
        EntityStatsCapability.get(player).setFaction(ModValues.REVOLUTIONARY);
        LivingEntity first = gruntAt(200.0D, 13002.0D);
        LivingEntity second = gruntAt(202.0D, 13000.0D);
        AssignAbility assign = TestServer.equip(player, AssignAbility.INSTANCE);

        assign.use(player);
        // Waits 101 ticks after the first use. Both grunts and the player are then put back where
        // they started, since the grunts may have moved in the meantime.
        TestServer.tick(101);
        first.func_70107_b(200.0D, 64.0D, 13002.0D);
        second.func_70107_b(202.0D, 64.0D, 13000.0D);
        player.func_70012_b(200.0D, 64.0D, 13000.0D, -90.0F, 0.0F);
        assign.use(player);
        // The grunts start at (200, 13002) and (202, 13000), so this distance is about 2.83. Three
        // ticks later it must exceed about 3.83.
        double distance = first.func_70032_d(second);
        TestServer.tick(3);

        assertTrue(first.func_70032_d(second) > distance + 1.0D, "distance " + distance + " -> " + first.func_70032_d(second));
    }
}
