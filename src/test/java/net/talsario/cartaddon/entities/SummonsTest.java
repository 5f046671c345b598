/*
 * Checks summoned and owned creatures against their owners. Bisu Hei soldiers take the owner's
 * faction and kill an enemy. A Special Homie Sun cannot hurt its owner. An Atlas follows its owner
 * to the respawned player object. A Zou's health comes from the owner's doriki. An Edison drops
 * the item it was paid. Each player stands at z = -11000 on its own x, 100 apart, and the around
 * helper scans an 8-block margin, so the cases stay apart.
 */
package net.talsario.cartaddon.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.DamageSource;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.bisu.BisuHeiAbility;
import net.talsario.cartaddon.abilities.soru.SpecialHomieSunAbility;
import net.talsario.cartaddon.entities.mobs.ability.BisuHeiEntity;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieSunEntity;
import net.talsario.cartaddon.entities.mobs.ability.kirin.ZouMMAEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.AtlasEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.EdisonEntity;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartItems;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModValues;

class SummonsTest
{
    private static ServerPlayerEntity playerAt(String name, double x)
    {
        ServerPlayerEntity player = TestServer.joinPlayer(name);
        // Every player of this class shares z = -11000 and height 64. Only x tells them apart.
        player.func_70012_b(x, 64.0D, -11000.0D, 0.0F, 0.0F);
        return player;
    }

    private static <T extends LivingEntity> List<T> around(Class<T> type, LivingEntity center)
    {
        // Grows the center's bounding box by 8 blocks and returns the entities of the given class
        // inside it.
        return TestServer.WORLD.func_217357_a(type, center.func_174813_aQ().func_186662_g(8.0D));
    }

    @Test
    void bisuHeiSoldiersTakeTheOwnersSideAndKillAnEnemy()
    {
        ServerPlayerEntity player = playerAt("Cracker", 0.0D);
        TestServer.floor(0, -11000, 16);
        // The enemy may fight the owner too; the owner outlives that, and no soldier may be the one who hurt him.
        player.func_110148_a(Attributes.field_233818_a_).func_111128_a(1000.0D);
        player.func_70606_j(1000.0F);
        EntityStatsCapability.get(player).setFaction(ModValues.PIRATE);
        // Six biscuits for six soldiers. The assertions below expect exactly six soldiers and this
        // stack spent.
        ItemStack biscuits = new ItemStack(CartItems.LARGE_BISU.get(), 6);
        player.field_71071_by.func_70441_a(biscuits);
        BisuHeiAbility bisuHei = TestServer.equip(player, BisuHeiAbility.INSTANCE);

        bisuHei.use(player);
        // Two hundred forty ticks let the ability finish summoning before the soldiers are
        // counted.
        TestServer.tick(240);

        List<BisuHeiEntity> soldiers = around(BisuHeiEntity.class, player);
        assertEquals(6, soldiers.size());
        assertTrue(biscuits.func_190926_b());
        BisuHeiEntity soldier = soldiers.get(0);
        assertSame(player, soldier.getOwner());
        assertEquals(ModValues.PIRATE, EntityStatsCapability.get(soldier).getFaction());

        LivingEntity enemy = CartEntities.REV_GRUNTS.get().func_200721_a(TestServer.WORLD);
        // The enemy grunt is put 2 blocks beside the first soldier, so the soldiers have a target
        // in reach at once.
        enemy.func_70107_b(soldier.func_226277_ct_() + 2.0D, 64.0D, soldier.func_226281_cx_());
        TestServer.WORLD.func_217376_c(enemy);
        // Ticks one at a time for up to 400 ticks and stops as soon as the enemy dies.
        for (int i = 0; i < 400 && enemy.func_70089_S(); i++)
            TestServer.tick(1);

        assertFalse(enemy.func_70089_S());
        // The last attacker must be a soldier, and the owner's must not be: the soldiers fought
        // for him and never hurt him.
        assertTrue(enemy.func_70643_av() instanceof BisuHeiEntity);
        assertFalse(player.func_70643_av() instanceof BisuHeiEntity);
    }

    @Test
    void theSunHomiesHitOnItsOwnerIsCancelled()
    {
        ServerPlayerEntity player = playerAt("SoulKing", 100.0D);
        ServerPlayerEntity stranger = playerAt("Stranger", 103.0D);
        // Five SOUL items in the inventory are the cost of summoning the sun.
        player.field_71071_by.func_70441_a(new ItemStack(CartItems.SOUL.get(), 5));
        SpecialHomieSunAbility ability = TestServer.equip(player, SpecialHomieSunAbility.INSTANCE);

        ability.use(player);
        TestServer.tick(20);

        List<SpecialHomieSunEntity> suns = around(SpecialHomieSunEntity.class, player);
        assertEquals(1, suns.size());
        // The ability must keep a reference to the one sun it spawned.
        assertSame(suns.get(0), ability.getSun());
        float health = player.func_110143_aJ();
        float strangerHealth = stranger.func_110143_aJ();

        // The same damage source is refused for the owner (false, health unchanged) but accepted
        // for a stranger 3 blocks away.
        assertFalse(player.func_70097_a(DamageSource.func_76358_a(suns.get(0)), 4.0F));
        assertTrue(stranger.func_70097_a(DamageSource.func_76358_a(suns.get(0)), 4.0F));

        assertEquals(health, player.func_110143_aJ());
        assertTrue(stranger.func_110143_aJ() < strangerHealth);
    }

    @Test
    void aSatelliteFollowsItsOwnerToTheRespawnedPlayer()
    {
        ServerPlayerEntity player = playerAt("SatelliteOwner", 200.0D);
        AtlasEntity atlas = new AtlasEntity(TestServer.WORLD, player);
        atlas.func_70107_b(player.func_226277_ct_(), 64.0D, player.func_226281_cx_());
        TestServer.WORLD.func_217376_c(atlas);
        assertSame(player, atlas.getOwner());

        // The player list builds a new player object for the respawn. The atlas is never told
        // about it and must still report that new object as its owner.
        ServerPlayerEntity respawned = player.func_184102_h().func_184103_al().func_232644_a_(player, false);

        assertSame(respawned, atlas.getOwner());
    }

    @Test
    void anOwnedZouStartsAtTheFullHealthItsOwnersDorikiGivesIt()
    {
        ServerPlayerEntity player = playerAt("ZouOwner", 300.0D);
        EntityStatsCapability.get(player).setDoriki(5000.0D);

        // The Zou is never added to the world, so the constructor alone sets its health: 5000
        // doriki gives 250 maximum and 250 current.
        ZouMMAEntity zou = new ZouMMAEntity(TestServer.WORLD, player);

        assertEquals(250.0F, zou.func_110138_aP());
        assertEquals(250.0F, zou.func_110143_aJ());
    }

    @Test
    void aKilledEdisonDropsTheItemsItHeld()
    {
        ServerPlayerEntity player = playerAt("EdisonOwner", 400.0D);
        EdisonEntity edison = new EdisonEntity(TestServer.WORLD, player);
        edison.func_70107_b(player.func_226277_ct_() + 2.0D, 64.0D, player.func_226281_cx_());
        TestServer.WORLD.func_217376_c(edison);
        // A sneaking owner pays one diamond and sets diamonds as the item to gather.
        player.func_226284_e_(true);
        // The owner holds 3 diamonds but pays only one. The single one-diamond drop expected below
        // is that payment.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151045_i, 3));
        edison.func_184230_a(player, Hand.MAIN_HAND);

        // The 1000 damage is far beyond the Edison's health, so it dies at once and drops what it
        // held.
        edison.func_70097_a(DamageSource.field_76380_i, 1000.0F);

        assertFalse(edison.func_70089_S());
        // Searches only 2 blocks around the Edison, and the player stands 2 blocks away. One drop
        // means the Edison dropped exactly one item.
        List<ItemEntity> drops = TestServer.WORLD.func_217357_a(ItemEntity.class, edison.func_174813_aQ().func_186662_g(2.0D));
        assertEquals(1, drops.size());
        assertSame(Items.field_151045_i, drops.get(0).func_92059_d().func_77973_b());
        assertEquals(1, drops.get(0).func_92059_d().func_190916_E());
    }
}
