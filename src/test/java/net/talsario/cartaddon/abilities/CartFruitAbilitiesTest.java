/*
 * Tests the mod's fruit and style abilities against players and mobs in the one world TestServer
 * holds in a static field. Each test places its players, gives the user an ability by eating a
 * fruit or through TestServer.equip, uses it and ticks the server a chosen number of times. It
 * then asserts health, effects, attributes, inventory counts, spawned entities or cooldowns. The
 * counter placed spaces playerAt spots 1000 blocks apart along x, and the tests that skip playerAt
 * use large negative x values, so one test's projectiles, blocks and areas stay clear of
 * another's.
 */
package net.talsario.cartaddon.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.batto.BattoHeavyPointAbility;
import net.talsario.cartaddon.abilities.batto.BattoPassiveAbility;
import net.talsario.cartaddon.abilities.batto.SonicBoomAbility;
import net.talsario.cartaddon.abilities.deka.ReworkedDekaDekaAbility;
import net.talsario.cartaddon.abilities.deka.ReworkedDekaTrampleAbility;
import net.talsario.cartaddon.abilities.enel.EnelElThorAbility;
import net.talsario.cartaddon.abilities.enel.EnelRaigoAbility;
import net.talsario.cartaddon.abilities.enel.EnelSparkStepAbility;
import net.talsario.cartaddon.abilities.gasha.ClankArmorAbility;
import net.talsario.cartaddon.abilities.gasha.GashaHelper;
import net.talsario.cartaddon.abilities.gasha.container.NineBySixInventory;
import net.talsario.cartaddon.abilities.gasuextra.ReworkedGastilleAbility;
import net.talsario.cartaddon.abilities.geckomoria.GeckoMoriaKageGiriAbility;
import net.talsario.cartaddon.abilities.hebianaconda.AnacondaHeavyPointAbility;
import net.talsario.cartaddon.abilities.hook.HookGrabAbility;
import net.talsario.cartaddon.abilities.inukitsune.FoxAssaultAbility;
import net.talsario.cartaddon.abilities.inukitsune.InuKitsuneWalkPointAbility;
import net.talsario.cartaddon.abilities.hebianaconda.HebiSutikkuAnacondaAbility;
import net.talsario.cartaddon.abilities.hitodaibutsuextra.ReworkedHitoDaibutsuPointAbility;
import net.talsario.cartaddon.abilities.ishi.IshiKatachiAbility;
import net.talsario.cartaddon.abilities.ishi.StoneTossAbility;
import net.talsario.cartaddon.abilities.jikiextra.SlamGibsonAbility;
import net.talsario.cartaddon.abilities.kama.KamaKamaSliceAbility;
import net.talsario.cartaddon.abilities.kageextra.ReworkedKageGiriAbility;
import net.talsario.cartaddon.abilities.kagero.MagmaSlamAbility;
import net.talsario.cartaddon.abilities.kote.GauntletGunAbility;
import net.talsario.cartaddon.abilities.kote.KoteMeterAbility;
import net.talsario.cartaddon.abilities.meraextra.ReworkedHikenAbility;
import net.talsario.cartaddon.abilities.mochi2.CarvedMochiAbility;
import net.talsario.cartaddon.abilities.mochi2.ChikaraMochiAbility;
import net.talsario.cartaddon.abilities.mochi2.DonutCreationAbility;
import net.talsario.cartaddon.abilities.mochi2.MochiGinchakuNewAbility;
import net.talsario.cartaddon.abilities.mochi2.MochiGrabAbility;
import net.talsario.cartaddon.abilities.mochi2.ZanGiriMochiAbility;
import net.talsario.cartaddon.abilities.mushisuzumebachi.FellStingerAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.poisonpink.PoisonGuardAbility;
import net.talsario.cartaddon.abilities.riki.RikiBuffAbility;
import net.talsario.cartaddon.abilities.shibo.JuicyGiantAbility;
import net.talsario.cartaddon.abilities.soru.SpecialHomieSunAbility;
import net.talsario.cartaddon.abilities.soru.sun.HeavenlyFeuerAbility;
import net.talsario.cartaddon.abilities.ryukirin.KirinFlyPointAbility;
import net.talsario.cartaddon.abilities.ryupteranodonextra.ReworkedPteranodonAssaultPointAbility;
import net.talsario.cartaddon.abilities.ryupteranodonextra.ReworkedPteranodonFlightAbility;
import net.talsario.cartaddon.abilities.torifalcon.FalconFlyPointAbility;
import net.talsario.cartaddon.abilities.toriphoenixextra.ReworkedPhoenixFlightAbility;
import net.talsario.cartaddon.abilities.toriphoenixextra.ReworkedPhoenixFlyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.abilities.noko.LotStiffenAbility;
import net.talsario.cartaddon.abilities.noko.SporeMeterAbility;
import net.talsario.cartaddon.abilities.numa.SwampWorldAbility;
import net.talsario.cartaddon.abilities.pasa.PasaFireWeakness;
import net.talsario.cartaddon.abilities.uoseriyu.artificial.ArtificialSeiryuFlyPointAbility;
import net.talsario.cartaddon.abilities.wapu.CounterShiftAbility;
import net.talsario.cartaddon.abilities.toshi.ToshiTsukiAbility;
import net.talsario.cartaddon.abilities.whitebeard.StrongestGekishinAbility;
import net.talsario.cartaddon.abilities.whitebeard.StrongestKabutowariAbility;
import net.talsario.cartaddon.abilities.whitebeard.StrongestShingenNoIchigekiAbility;
import net.talsario.cartaddon.abilities.yamiextra.ReworkedBlackHoleAbility;
import net.talsario.cartaddon.abilities.yukiextra.NadareYukiAbility;
import net.talsario.cartaddon.entities.projectiles.guraextra.NewGekishinProjectile;
import net.talsario.cartaddon.entities.mobs.ability.LotStiffenCloneEntity;
import net.talsario.cartaddon.entities.projectiles.ishi.StoneTossProjectile;
import net.talsario.cartaddon.entities.projectiles.meraextra.NewHikenProjectile;
import net.talsario.cartaddon.entities.projectiles.mochi.ChikaraMochiProjectile;
import net.talsario.cartaddon.entities.projectiles.mochi.MochiProjectiles;
import net.talsario.cartaddon.entities.projectiles.modifiedhuman.PinkHornetProjectile;
import net.talsario.cartaddon.entities.projectiles.modifiedhuman.ModifiedHumanProjectiles;
import net.talsario.cartaddon.init.CartMorphs;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiFullBodyHardeningAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

class CartFruitAbilitiesTest
{
    /**
     * Static and never reset, so each call to playerAt gets a fresh spot for the whole run,
     * whatever order the tests run in.
     */
    private static int placed;

    /** A player standing on its own spot, looking along +Z. */
    private static ServerPlayerEntity playerAt(String name, double z)
    {
        ServerPlayerEntity player = TestServer.joinPlayer(name);
        // Pre-increment means the first spot is x 1000, the second x 2000, and so on; x never
        // returns to 0.
        player.func_70012_b(1000.0D * ++placed, 64.0D, z, 0.0F, 0.0F);
        return player;
    }

    @Test
    void gastilleHitExplodesAroundTheTargetWithoutShinokuniEquipped()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("GastilleUser");
        player.func_70012_b(-32300.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("GastilleTarget");
        // The target is six blocks ahead along +Z, and the bystander stands three blocks to its
        // side at the same z, out of the user's line of sight.
        target.func_70012_b(-32300.0D, 64.0D, 6.0D, 180.0F, 0.0F);
        ServerPlayerEntity bystander = TestServer.joinPlayer("GastilleBystander");
        bystander.func_70012_b(-32303.0D, 64.0D, 6.0D, 180.0F, 0.0F);

        // Only Gastille is equipped, matching the "without Shinokuni" case in the test name. The
        // bystander's health is asserted because it sits off the straight line ahead, so only the
        // area around the target can reach it.
        TestServer.equip(player, ReworkedGastilleAbility.INSTANCE).use(player);
        TestServer.tick(10);

        assertTrue(bystander.func_110143_aJ() < bystander.func_110138_aP());
    }

    @Test
    void mochiGinchakuHurtsAndTrapsOnlyTheEnemiesInRange()
    {
        // Near stands four blocks ahead and far twenty, so the asserts require the ability's range
        // to include 4 and exclude 20.
        ServerPlayerEntity player = playerAt("Ginchaku", 0.0D);
        ServerPlayerEntity near = TestServer.joinPlayer("NearMochi");
        near.func_70012_b(player.func_226277_ct_(), 64.0D, 4.0D, 180.0F, 0.0F);
        ServerPlayerEntity far = TestServer.joinPlayer("FarMochi");
        far.func_70012_b(player.func_226277_ct_(), 64.0D, 20.0D, 180.0F, 0.0F);
        MochiGinchakuNewAbility ginchaku = TestServer.equip(player, MochiGinchakuNewAbility.INSTANCE);
        // Health is read before the use, so the comparison does not assume near joined at full
        // health.
        float health = near.func_110143_aJ();

        ginchaku.use(player);
        TestServer.tick(1);

        assertTrue(near.func_110143_aJ() < health);
        assertTrue(near.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        assertEquals(health, far.func_110143_aJ());
        assertFalse(far.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        // The user must come through its own ability at full health.
        assertEquals(player.func_110138_aP(), player.func_110143_aJ());
        assertTrue(ginchaku.isOnCooldown());
    }

    @Test
    void reworkedBlackHoleLaysTheYamiSheetThatHurtsAMochiUserOnItButNotTheUser()
    {
        ServerPlayerEntity player = playerAt("BlackHole", 0.0D);
        // A stone floor of radius 3 at y 63 under (x, 0) covers z -3 to 3, so it lies under both
        // the user and the mochi player at z 2.5.
        TestServer.floor((int) player.func_226277_ct_(), 0, 3);
        ServerPlayerEntity mochi = TestServer.joinPlayer("SheetMochi");
        // The Mochi fruit is eaten through its item's func_77654_b before the player is moved,
        // which also equips the Zan Giri Mochi asserted below.
        CartAbilities.MOCHI_MOCHI_NO_MI.func_77654_b(new ItemStack(CartAbilities.MOCHI_MOCHI_NO_MI), TestServer.WORLD, mochi);
        mochi.func_70012_b(player.func_226277_ct_(), 64.0D, 2.5D, 180.0F, 0.0F);

        TestServer.equip(player, ReworkedBlackHoleAbility.INSTANCE).use(player);
        TestServer.tick(25);

        // The block at the mochi player's position must be the reworked yami block. The second
        // check, two blocks further along +Z at z 4.5, bounds how far the sheet spreads beyond
        // 2.5.
        assertEquals(CartBlocks.REWORKED_YAMI_BLOCK.get(), TestServer.WORLD.func_180495_p(mochi.func_233580_cy_()).func_177230_c());
        assertTrue(TestServer.WORLD.func_175623_d(mochi.func_233580_cy_().func_177982_a(0, 0, 2)));
        assertTrue(mochi.func_110143_aJ() < mochi.func_110138_aP());
        // Standing on the sheet must also put the mochi player's Zan Giri Mochi on cooldown, not
        // only cost health.
        assertTrue(AbilityDataCapability.get(mochi).getEquippedAbility(ZanGiriMochiAbility.INSTANCE).isOnCooldown());
        assertEquals(player.func_110138_aP(), player.func_110143_aJ());
    }

    @Test
    void stoneTossThrowsFourOfTheCobblestoneInTheInventory()
    {
        ServerPlayerEntity player = playerAt("StoneTosser", 0.0D);
        // Gives the user a stack of 64 Items.field_221585_m to throw from.
        player.field_71071_by.func_70441_a(new ItemStack(Items.field_221585_m, 64));
        StoneTossAbility toss = TestServer.equip(player, StoneTossAbility.INSTANCE);

        toss.use(player);

        int left = 0;
        // Counting every slot makes the result independent of which slot the remaining items sit
        // in.
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
            if (player.field_71071_by.func_70301_a(i).func_77973_b() == Items.field_221585_m)
                left += player.field_71071_by.func_70301_a(i).func_190916_E();
        // One throw takes four of the 64, so 60 must remain, counted right after use with no tick.
        assertEquals(60, left);
        // The four items make a single projectile, found in the user's block box grown by 8 on
        // each axis.
        assertEquals(1, TestServer.WORLD.func_217357_a(StoneTossProjectile.class, new AxisAlignedBB(player.func_233580_cy_()).func_72314_b(8.0D, 8.0D, 8.0D)).size());
        // The cooldown component must record a start cooldown of exactly 120.
        assertEquals(120.0F, toss.getComponent(ModAbilityKeys.COOLDOWN).get().getStartCooldown());
    }

    @Test
    void aReworkedHikenShotIsMadeAgainByItsTypeAsTheSameProjectile()
    {
        ServerPlayerEntity player = playerAt("HikenUser", 0.0D);

        TestServer.equip(player, ReworkedHikenAbility.INSTANCE).use(player);

        // No tick is needed; the first Hiken projectile within 16 blocks exists as soon as use
        // returns.
        NewHikenProjectile shot = TestServer.WORLD.func_217357_a(NewHikenProjectile.class, player.func_174813_aQ().func_186662_g(16.0D)).get(0);
        // Creating a fresh entity from the shot's own entity type must yield NewHikenProjectile
        // again, so the type registered for the shot builds the same class.
        assertEquals(NewHikenProjectile.class, shot.func_200600_R().func_200721_a(TestServer.WORLD).getClass());
    }

    @Test
    void ishiKatachiSlowsTheStoneFormWithoutStoppingIt()
    {
        ServerPlayerEntity player = playerAt("StoneGolem", 0.0D);
        player.field_71071_by.func_70441_a(new ItemStack(Items.field_221585_m, 64));
        // The base value is read before the form so the later current value can be compared with
        // it.
        double base = player.func_110148_a(Attributes.field_233821_d_).func_111125_b();

        TestServer.equip(player, IshiKatachiAbility.INSTANCE).use(player);
        TestServer.tick(25);

        // After 25 ticks in the form, the speed must lie strictly between 0 and the base: slowed,
        // but never to a standstill.
        double speed = player.func_110148_a(Attributes.field_233821_d_).func_111126_e();
        assertTrue(speed > 0.0D && speed < base);
    }

    @Test
    void stoneTossKeepsItsStoneWhenTheHeldBallIsDestroyedDuringTheCharge()
    {
        ServerPlayerEntity player = playerAt("StoneKeeper", 0.0D);
        player.field_71071_by.func_70441_a(new ItemStack(Items.field_221585_m, 64));
        StoneTossAbility toss = TestServer.equip(player, StoneTossAbility.INSTANCE);
        // switchKatachi is called before the use, so the stone is held as a StoneTossProjectile
        // during the charge; that projectile is what the test removes.
        toss.switchKatachi(player);

        toss.use(player);
        TestServer.tick(5);
        // Five ticks into the charge, func_70106_y is called on the first stone projectile near
        // the user; 20 more ticks then let the charge run out.
        TestServer.WORLD.func_217357_a(StoneTossProjectile.class, player.func_174813_aQ().func_186662_g(8.0D)).get(0).func_70106_y();
        TestServer.tick(20);

        // All 64 items must be back, or never taken, and no cooldown may start when the held ball
        // is gone before the throw.
        assertEquals(64, ItemsHelper.countItemInInventory(player, Items.field_221585_m));
        assertFalse(toss.isOnCooldown());
    }

    @Test
    void slamGibsonEquippedButNeverChargedLetsFallDamageThrough()
    {
        ServerPlayerEntity player = playerAt("GibsonFaller", 0.0D);
        TestServer.equip(player, SlamGibsonAbility.INSTANCE);
        float health = player.func_110143_aJ();

        // Slam Gibson is equipped but never used, so 5 damage of DamageSource.field_76379_h must
        // still lower health.
        player.func_70097_a(DamageSource.field_76379_h, 5.0F);

        assertTrue(player.func_110143_aJ() < health);
    }

    @Test
    void foxAssaultDashesOffTheGroundAndGrabsAndHurtsTheTargetAhead()
    {
        ServerPlayerEntity player = playerAt("FoxAssaulter", 0.0D);
        // The floor of radius 8 centred at z 6 spans z -2 to 14, under both the user at z 0 and
        // the target at z 6.
        TestServer.floor((int) player.func_226277_ct_(), 6, 8);
        ServerPlayerEntity target = TestServer.joinPlayer("FoxTarget");
        target.func_70012_b(player.func_226277_ct_(), 64.0D, 6.0D, 180.0F, 0.0F);
        // Walk Point is used, and a tick runs, before Fox Assault, so the assault starts from that
        // form; the target's health is read after this tick.
        TestServer.equip(player, InuKitsuneWalkPointAbility.INSTANCE).use(player);
        TestServer.tick(1);
        float health = target.func_110143_aJ();

        // 30 ticks cover the dash off the ground, the grab and the hit on the target six blocks
        // ahead.
        TestServer.equip(player, FoxAssaultAbility.INSTANCE).use(player);
        TestServer.tick(30);

        assertTrue(target.func_110143_aJ() < health);
    }

    @Test
    void donutCreationPutsARawDonutInTheMochiUsersInventory()
    {
        ServerPlayerEntity player = playerAt("DonutMaker", 0.0D);
        ItemStack fruit = new ItemStack(CartAbilities.MOCHI_MOCHI_NO_MI);
        // The fruit is eaten by calling its own item's func_77654_b with the player; the same
        // pattern recurs for the other fruits below.
        fruit.func_77973_b().func_77654_b(fruit, TestServer.WORLD, player);

        // Used with no tick afterward, so exactly one RAW_MOCHI_DONUT must be in the inventory as
        // soon as use returns.
        TestServer.equip(player, DonutCreationAbility.INSTANCE).use(player);

        assertEquals(1, ItemsHelper.countItemInInventory(player, CartItems.RAW_MOCHI_DONUT.get()));
    }

    @Test
    void mochiGrabHoldsAGrabbedPlayerFourBlocksInFrontOfTheUser()
    {
        ServerPlayerEntity player = playerAt("MochiGrabber", 0.0D);
        TestServer.floor((int) player.func_226277_ct_(), 2, 4);
        ServerPlayerEntity caught = TestServer.joinPlayer("MochiGrabbed");
        caught.func_70012_b(player.func_226277_ct_(), 64.0D, 3.0D, 180.0F, 0.0F);
        MochiGrabAbility grab = TestServer.equip(player, MochiGrabAbility.INSTANCE);

        grab.use(player);
        TestServer.tick(10);

        // Hold point: the user's position, raised by half its func_70047_e value and moved 4 along
        // +Z, which the user faces. The caught player starts at z 3 and must end within 0.25
        // blocks of it after 10 ticks.
        Vector3d front = player.func_213303_ch().func_72441_c(0.0D, player.func_70047_e() / 2.0D, 4.0D);
        assertTrue(caught.func_213303_ch().func_72438_d(front) < 0.25D);
    }

    @Test
    void carvedMochiChargesLeapsAndHitsWhereItLandsWithTheWorldStillTicking()
    {
        ServerPlayerEntity player = playerAt("CarvedMochi", 0.0D);
        // The floor of radius 8 centred at z 8 spans z 0 to 16, under both the user and the target
        // at z 12.
        TestServer.floor((int) player.func_226277_ct_(), 8, 8);
        ServerPlayerEntity target = TestServer.joinPlayer("CarvedTarget");
        target.func_70012_b(player.func_226277_ct_(), 64.0D, 12.0D, 180.0F, 0.0F);
        CarvedMochiAbility carved = TestServer.equip(player, CarvedMochiAbility.INSTANCE);
        float health = target.func_110143_aJ();

        // The first use starts the charge, and 25 ticks run before the second use.
        carved.use(player);
        TestServer.tick(25);
        // The second use releases the leap. The world then ticks 40 more times, so the landing and
        // hit happen through normal ticking, not a direct call.
        carved.use(player);
        TestServer.tick(40);

        assertTrue(target.func_110143_aJ() < health);
        assertTrue(carved.isOnCooldown());
    }

    @Test
    void chikaraMochiFiresAShotOfTheChikaraMochiType()
    {
        ServerPlayerEntity player = playerAt("ChikaraMochi", 0.0D);
        TestServer.floor((int) player.func_226277_ct_(), 0, 4);
        // Full body hardening haki is equipped and its continuity started directly, then given a
        // tick, so Chikara Mochi is fired while haki is active.
        TestServer.equip(player, BusoshokuHakiFullBodyHardeningAbility.INSTANCE).getComponent(ModAbilityKeys.CONTINUOUS).get().startContinuity(player);
        TestServer.tick(1);

        TestServer.equip(player, ChikaraMochiAbility.INSTANCE).use(player);
        TestServer.tick(22);

        // Exactly one shot within 16 blocks after 22 ticks, and its entity type must be the
        // CHIKARA_MOCHI entry of MochiProjectiles, not another type sharing the class.
        List<ChikaraMochiProjectile> shots = TestServer.WORLD.func_217357_a(ChikaraMochiProjectile.class, player.func_174813_aQ().func_186662_g(16.0D));
        assertEquals(1, shots.size());
        assertEquals(MochiProjectiles.CHIKARA_MOCHI.get(), shots.get(0).func_200600_R());
    }

    @Test
    void hookGrabHoldsTheTargetItCatchesAndThenRestsFor400Ticks()
    {
        ServerPlayerEntity player = playerAt("Hooker", 0.0D);
        ServerPlayerEntity caught = TestServer.joinPlayer("Hooked");
        // The target is three blocks ahead and half a block higher, at y 64.5.
        caught.func_70012_b(player.func_226277_ct_(), 64.5D, 3.0D, 180.0F, 0.0F);
        HookGrabAbility hook = TestServer.equip(player, HookGrabAbility.INSTANCE);

        hook.use(player);
        // Two ticks after use, the caught player must already carry MOVEMENT_BLOCKED.
        TestServer.tick(2);
        assertTrue(caught.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));

        // After 60 more ticks the hold has ended: the ability is on cooldown, with a start
        // cooldown of 400.
        TestServer.tick(60);
        assertTrue(hook.isOnCooldown());
        assertEquals(400.0F, hook.getComponent(ModAbilityKeys.COOLDOWN).get().getStartCooldown());
    }

    @Test
    void kirinFlyPointLetsFlyThroughTheKirinPassiveWithItsOwnStats()
    {
        ServerPlayerEntity player = playerAt("KirinFlier", 0.0D);
        ItemStack fruit = new ItemStack(CartAbilities.RYU_RYU_NO_MI_MODEL_KIRIN);
        fruit.func_77973_b().func_77654_b(fruit, TestServer.WORLD, player);
        // Eating the Kirin fruit equips the fly point, so it is read from the ability data instead
        // of through TestServer.equip.
        KirinFlyPointAbility flyPoint = AbilityDataCapability.get(player).getEquippedAbility(KirinFlyPointAbility.INSTANCE);

        // The first use turns field_75101_c on one tick later, and max health must then be 40.
        flyPoint.use(player);
        TestServer.tick(1);
        assertTrue(player.field_71075_bZ.field_75101_c);
        assertEquals(40.0F, player.func_110138_aP());

        // A second use toggles the same flag back off after one tick.
        flyPoint.use(player);
        TestServer.tick(1);
        assertFalse(player.field_71075_bZ.field_75101_c);
    }

    @Test
    void theFalconFlightPassiveFliesOnlyInFlyPoint()
    {
        ServerPlayerEntity player = playerAt("FalconFlier", 0.0D);
        ItemStack fruit = new ItemStack(CartAbilities.TORI_TORI_NO_MI_MODEL_FALCON);
        fruit.func_77973_b().func_77654_b(fruit, TestServer.WORLD, player);
        FalconFlyPointAbility flyPoint = AbilityDataCapability.get(player).getEquippedAbility(FalconFlyPointAbility.INSTANCE);

        // Same toggle as the Kirin test, checked on field_75100_b: on after the first use, off
        // after the second.
        flyPoint.use(player);
        TestServer.tick(1);
        assertTrue(player.field_71075_bZ.field_75100_b);

        flyPoint.use(player);
        TestServer.tick(1);
        assertFalse(player.field_71075_bZ.field_75100_b);
    }

    @Test
    void phoenixFlightFliesOnlyWhileAPhoenixFormIsOn()
    {
        ServerPlayerEntity player = playerAt("PhoenixFlier", 0.0D);
        ItemStack fruit = new ItemStack(ModAbilities.TORI_TORI_NO_MI_PHOENIX);
        fruit.func_77973_b().func_77654_b(fruit, TestServer.WORLD, player);
        IAbilityData data = AbilityDataCapability.get(player);
        ReworkedPhoenixFlightAbility flight = data.getPassiveAbility(ReworkedPhoenixFlightAbility.INSTANCE);
        // Read before any phoenix form, the flight passive's max speed must be 0.
        assertEquals(0.0F, flight.getMaxSpeed(player));

        // Two ticks after the fly point is used, the player must be flying and the passive's max
        // speed must be 0.45.
        data.getEquippedAbility(ReworkedPhoenixFlyPointAbility.INSTANCE).use(player);
        TestServer.tick(2);

        assertTrue(player.field_71075_bZ.field_75100_b);
        assertEquals(0.45F, flight.getMaxSpeed(player));
    }

    @Test
    void pteranodonFlightIsFastestSprintingInTheAssaultFormAndSlowedByFatigue()
    {
        ServerPlayerEntity player = playerAt("PteranodonFlier", 0.0D);
        ItemStack fruit = new ItemStack(ModAbilities.RYU_RYU_NO_MI_PTERANODON);
        fruit.func_77973_b().func_77654_b(fruit, TestServer.WORLD, player);
        IAbilityData data = AbilityDataCapability.get(player);
        ReworkedPteranodonFlightAbility flight = data.getPassiveAbility(ReworkedPteranodonFlightAbility.INSTANCE);

        data.getEquippedAbility(ReworkedPteranodonAssaultPointAbility.INSTANCE).use(player);
        TestServer.tick(2);
        // Sprinting is set after the assault point's two ticks, and max speed is read without a
        // further tick; it must be 0.8.
        player.func_70031_b(true);
        assertEquals(0.8F, flight.getMaxSpeed(player));

        // A FATIGUE_EFFECT of 100 ticks at amplifier 1 must bring the same reading down to 0.4,
        // half of 0.8.
        player.func_195064_c(new EffectInstance(ModEffects.FATIGUE_EFFECT.get(), 100, 1));
        assertEquals(0.4F, flight.getMaxSpeed(player));
    }

    /** A player standing 5 blocks in front of the given one, looking back at it. */
    private static ServerPlayerEntity targetOf(ServerPlayerEntity player, String name)
    {
        ServerPlayerEntity target = TestServer.joinPlayer(name);
        // The target keeps the player's x but takes z 5, not the player's z plus 5, so it lands in
        // front only when the player stands at z 0, as playerAt(..., 0) gives.
        target.func_70012_b(player.func_226277_ct_(), 64.0D, 5.0D, 180.0F, 0.0F);
        return target;
    }

    @Test
    void enelRaigoChargesThreeSecondsThenDropsItsThundercloudOnWhoIsInFront()
    {
        ServerPlayerEntity player = playerAt("Raigo", 0.0D);
        ServerPlayerEntity target = targetOf(player, "RaigoTarget");
        EnelRaigoAbility raigo = TestServer.equip(player, EnelRaigoAbility.INSTANCE);

        raigo.use(player);
        // Still at full health after 50 ticks and hurt by tick 70, so the thundercloud falls
        // between them; a three-second charge is 60 ticks at 20 ticks a second.
        TestServer.tick(50);
        assertEquals(target.func_110138_aP(), target.func_110143_aJ());

        TestServer.tick(20);
        assertTrue(target.func_110143_aJ() < target.func_110138_aP());
        assertTrue(raigo.isOnCooldown());
    }

    @Test
    void enelElThorStrikesTheEnemiesAroundTheTargetPositionAfterItsCharge()
    {
        ServerPlayerEntity player = playerAt("ElThor", 0.0D);
        ServerPlayerEntity target = TestServer.joinPlayer("ElThorTarget");
        // The target stands 30 blocks along +X, beside the user rather than in front of it.
        target.func_70012_b(player.func_226277_ct_() + 30.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        EnelElThorAbility elThor = TestServer.equip(player, EnelElThorAbility.INSTANCE);
        // setTargetPos hands the target's position to the ability directly, so the strike does not
        // depend on where the user is looking.
        elThor.setTargetPos(target.func_213303_ch());

        elThor.use(player);
        TestServer.tick(45);

        assertTrue(target.func_110143_aJ() < target.func_110138_aP());
        assertTrue(elThor.isOnCooldown());
    }

    @Test
    void aCounterDuringTheHoldKeepsTheCooldownItStarts()
    {
        ServerPlayerEntity player = playerAt("SparkStepper", 0.0D);
        ServerPlayerEntity attacker = targetOf(player, "SparkStepAttacker");
        EnelSparkStepAbility sparkStep = TestServer.equip(player, EnelSparkStepAbility.INSTANCE);
        // The hold is started straight on the continuous component with 30 as its argument, then
        // the attacker five blocks ahead hits the user for 5 during it.
        sparkStep.getComponent(ModAbilityKeys.CONTINUOUS).get().startContinuity(player, 30.0F);
        player.func_70097_a(DamageSource.func_76365_a(attacker), 5.0F);
        // The counter triggered during the hold must leave a start cooldown of 400.
        assertEquals(400.0F, sparkStep.getComponent(ModAbilityKeys.COOLDOWN).get().getStartCooldown());

        ServerPlayerEntity shifter = playerAt("CounterShifter", 0.0D);
        ServerPlayerEntity shiftAttacker = targetOf(shifter, "CounterShiftAttacker");
        CounterShiftAbility counterShift = TestServer.equip(shifter, CounterShiftAbility.INSTANCE);
        // Counter Shift is started through use instead, then hit the same way, and must also
        // record a start cooldown of 400.
        counterShift.use(shifter);
        shifter.func_70097_a(DamageSource.func_76365_a(shiftAttacker), 5.0F);
        assertEquals(400.0F, counterShift.getComponent(ModAbilityKeys.COOLDOWN).get().getStartCooldown());
    }

    @Test
    void strongestGekishinThrowsOneQuakeWaveAfterItsCharge()
    {
        ServerPlayerEntity player = playerAt("Gekishin", 0.0D);
        ServerPlayerEntity target = targetOf(player, "GekishinTarget");
        StrongestGekishinAbility gekishin = TestServer.equip(player, StrongestGekishinAbility.INSTANCE);

        gekishin.use(player);
        // After 42 ticks of charge, exactly one quake wave must exist within 40 blocks of the
        // user.
        TestServer.tick(42);

        assertEquals(1, TestServer.WORLD.func_217357_a(NewGekishinProjectile.class, player.func_174813_aQ().func_186662_g(40.0D)).size());
        // Five more ticks let the wave reach the target five blocks ahead; the cooldown is running
        // by then.
        TestServer.tick(5);
        assertTrue(target.func_110143_aJ() < target.func_110138_aP());
        assertTrue(gekishin.isOnCooldown());
    }

    @Test
    void strongestShingenNoIchigekiThrowsThreeQuakeWavesAfterItsCharge()
    {
        ServerPlayerEntity player = playerAt("Shingen", 0.0D);
        StrongestShingenNoIchigekiAbility shingen = TestServer.equip(player, StrongestShingenNoIchigekiAbility.INSTANCE);

        shingen.use(player);
        // With the longer 82-tick wait, three waves must exist within 40 blocks, and the ability
        // must be on cooldown.
        TestServer.tick(82);

        assertEquals(3, TestServer.WORLD.func_217357_a(NewGekishinProjectile.class, player.func_174813_aQ().func_186662_g(40.0D)).size());
        assertTrue(shingen.isOnCooldown());
    }

    @Test
    void strongestKabutowariHurtsAndDizziesTheEnemiesAround()
    {
        ServerPlayerEntity player = playerAt("Kabutowari", 0.0D);
        ServerPlayerEntity target = targetOf(player, "KabutowariTarget");
        StrongestKabutowariAbility kabutowari = TestServer.equip(player, StrongestKabutowariAbility.INSTANCE);

        kabutowari.use(player);
        // After 35 ticks the target five blocks ahead must be hurt and DIZZY, and the ability
        // cooling down.
        TestServer.tick(35);

        assertTrue(target.func_110143_aJ() < target.func_110138_aP());
        assertTrue(target.func_70644_a(ModEffects.DIZZY.get()));
        assertTrue(kabutowari.isOnCooldown());
    }

    @Test
    void rikiBuffAddsItsPunchDamageToAPlayerWhileItLasts()
    {
        ServerPlayerEntity player = playerAt("RikiUser", 0.0D);
        ItemStack fruit = new ItemStack(CartAbilities.RIKI_RIKI_NO_MI);
        fruit.func_77973_b().func_77654_b(fruit, TestServer.WORLD, player);
        RikiBuffAbility buff = AbilityDataCapability.get(player).getEquippedAbility(RikiBuffAbility.INSTANCE);
        // Punch damage is read from the attribute before the buff, so the asserts below are
        // relative to it.
        double punch = player.func_233637_b_(ModAttributes.PUNCH_DAMAGE.get());

        buff.use(player);
        TestServer.tick(1);
        // One tick after use, the value must be exactly 8 higher, within 1e-6.
        assertEquals(punch + 8.0D, player.func_233637_b_(ModAttributes.PUNCH_DAMAGE.get()), 1.0E-6);

        // After 400 more ticks the buff is over: the cooldown runs and punch damage is back to the
        // starting value.
        TestServer.tick(400);
        assertTrue(buff.isOnCooldown());
        assertEquals(punch, player.func_233637_b_(ModAttributes.PUNCH_DAMAGE.get()), 1.0E-6);
    }

    @Test
    void juicyGiantDrainRaisesAttackDamageForTheHoldAndLeavesNoReachAfterIt()
    {
        ServerPlayerEntity player = playerAt("JuicyGiant", 0.0D);
        ServerPlayerEntity enemy = TestServer.joinPlayer("JuicyEnemy");
        enemy.func_70012_b(player.func_226277_ct_(), 64.0D, 2.0D, 180.0F, 0.0F);
        // The user is set to PIRATE and the enemy two blocks ahead to MARINE before the ability is
        // equipped, so the two are on opposite factions during the drain.
        EntityStatsCapability.get(player).setFaction(ModValues.PIRATE);
        EntityStatsCapability.get(enemy).setFaction(ModValues.MARINE);
        JuicyGiantAbility juicyGiant = TestServer.equip(player, JuicyGiantAbility.INSTANCE);
        double damage = player.func_233637_b_(Attributes.field_233823_f_);
        double range = player.func_233637_b_(ModAttributes.ATTACK_RANGE.get());

        // After 61 ticks of holding, attack damage must be above the starting value.
        juicyGiant.use(player);
        TestServer.tick(61);
        assertTrue(player.func_233637_b_(Attributes.field_233823_f_) > damage);

        // The second use ends the hold; one tick later, attack range must be back to what it was
        // before the first use.
        juicyGiant.use(player);
        TestServer.tick(1);
        assertEquals(range, player.func_233637_b_(ModAttributes.ATTACK_RANGE.get()), 1.0E-6);
    }

    @Test
    void battoHeavyPointMorphsAndBoostsArmorUntilUsedAgain()
    {
        ServerPlayerEntity player = playerAt("HeavyPoint", 0.0D);
        BattoHeavyPointAbility ability = TestServer.equip(player, BattoHeavyPointAbility.INSTANCE);
        // Armor is read before the morph, so the asserts are relative to it.
        double armor = player.func_233637_b_(Attributes.field_233826_i_);

        ability.use(player);
        TestServer.tick(1);

        assertTrue(CartMorphs.BATTO_HEAVY_POINT.get().isActive(player));
        // One tick into the morph, armor must be exactly 4 higher; the second use must remove the
        // morph, restore armor and start the cooldown.
        assertEquals(armor + 4.0D, player.func_233637_b_(Attributes.field_233826_i_), 1.0E-6);

        ability.use(player);
        TestServer.tick(1);

        assertFalse(CartMorphs.BATTO_HEAVY_POINT.get().isActive(player));
        assertEquals(armor, player.func_233637_b_(Attributes.field_233826_i_), 1.0E-6);
        assertTrue(ability.isOnCooldown());
    }

    @Test
    void artificialSeiryuFlyPointMorphsWithItsOwnArmorAndIgnoresFallsUntilUsedAgain()
    {
        ServerPlayerEntity player = playerAt("ArtSeiryu", 0.0D);
        ArtificialSeiryuFlyPointAbility ability = TestServer.equip(player, ArtificialSeiryuFlyPointAbility.INSTANCE);
        double armor = player.func_233637_b_(Attributes.field_233826_i_);

        ability.use(player);
        TestServer.tick(1);
        // Health is read while morphed, after one tick, so the fall damage below is compared with
        // it.
        float health = player.func_110143_aJ();
        // In the morph, 5 fall damage must change nothing, and armor must be 14 higher.
        player.func_70097_a(DamageSource.field_76379_h, 5.0F);

        assertTrue(CartMorphs.SEIRYU_FLY.get().isActive(player));
        assertEquals(armor + 14.0D, player.func_233637_b_(Attributes.field_233826_i_), 1.0E-6);
        assertEquals(health, player.func_110143_aJ());

        ability.use(player);
        TestServer.tick(1);
        // After the second use ends the morph, the same 5 fall damage must lower health below the
        // value read while morphed.
        player.func_70097_a(DamageSource.field_76379_h, 5.0F);

        assertFalse(CartMorphs.SEIRYU_FLY.get().isActive(player));
        assertEquals(armor, player.func_233637_b_(Attributes.field_233826_i_), 1.0E-6);
        assertTrue(player.func_110143_aJ() < health);
    }

    @Test
    void lotStiffenSpendsSporesOnClonesThatServeTheUserUnharmedByItAndVanish()
    {
        ServerPlayerEntity player = playerAt("Noko", 0.0D);
        LotStiffenAbility ability = TestServer.equip(player, LotStiffenAbility.INSTANCE);
        // 15 spores are added before the use, so the clones can be paid for.
        SporeMeterAbility.addSpores(player, 15);

        ability.use(player);
        // Clones are searched within 2 blocks of the user right after use, with no tick, so they
        // are spawned during use itself.
        List<LotStiffenCloneEntity> clones = TestServer.WORLD.func_217357_a(LotStiffenCloneEntity.class, player.func_174813_aQ().func_186662_g(2.0D));
        LotStiffenCloneEntity clone = clones.get(0);
        float health = clone.func_110143_aJ();
        // The owner hits its own clone for 5; the clone's health must not change.
        clone.func_70097_a(DamageSource.func_76365_a(player), 5.0F);

        assertEquals(3, clones.size());
        assertEquals(player, clone.getOwner());
        assertEquals(health, clone.func_110143_aJ());
        assertTrue(ability.isOnCooldown());

        // After 300 ticks the clone must no longer be alive.
        TestServer.tick(300);
        assertFalse(clone.func_70089_S());
    }

    @Test
    void sonicBoomNeedsTheMorphThenHitsTheTargetInFront()
    {
        ServerPlayerEntity player = playerAt("Boomer", 0.0D);
        ServerPlayerEntity target = TestServer.joinPlayer("BoomTarget");
        target.func_70012_b(player.func_226277_ct_(), 64.0D, 5.0D, 180.0F, 0.0F);
        SonicBoomAbility boom = TestServer.equip(player, SonicBoomAbility.INSTANCE);
        float health = target.func_110143_aJ();

        // Used without the Heavy Point morph: 80 ticks pass with no cooldown and no damage to the
        // target, so the ability does not run unmorphed.
        boom.use(player);
        TestServer.tick(80);

        assertFalse(boom.isOnCooldown());
        assertEquals(health, target.func_110143_aJ());

        // Heavy Point is used and Sonic Boom right after, with no tick between; 80 ticks later the
        // target five blocks ahead must be hurt, carry Effects.field_76421_d and the ability must
        // be on cooldown.
        TestServer.equip(player, BattoHeavyPointAbility.INSTANCE).use(player);
        boom.use(player);
        TestServer.tick(80);

        assertTrue(target.func_110143_aJ() < health);
        assertTrue(target.func_70644_a(Effects.field_76421_d));
        assertTrue(boom.isOnCooldown());
    }

    @Test
    void battoPassiveGivesNightVisionOnlyWhileMorphed()
    {
        ServerPlayerEntity player = playerAt("NightBat", 0.0D);
        // The passive is only unlocked here, not equipped, and must still act on its own during
        // ticks.
        AbilityDataCapability.get(player).addUnlockedAbility(BattoPassiveAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        // Two ticks unmorphed must give no Effects.field_76439_r.
        TestServer.tick(2);
        assertFalse(player.func_70644_a(Effects.field_76439_r));

        // After Heavy Point is used, two ticks must give that effect.
        TestServer.equip(player, BattoHeavyPointAbility.INSTANCE).use(player);
        TestServer.tick(2);
        assertTrue(player.func_70644_a(Effects.field_76439_r));
    }

    @Test
    void anacondaEatenSpinsItsTailIntoTheTargetAndPushesItAway()
    {
        ServerPlayerEntity player = playerAt("Anaconda", 0.0D);
        ServerPlayerEntity target = TestServer.joinPlayer("TailTarget");
        target.func_70012_b(player.func_226277_ct_(), 64.0D, 3.0D, 180.0F, 0.0F);
        ItemStack fruit = new ItemStack(CartAbilities.HEBI_HEBI_NO_MI_MODEL_ANACONDA);
        // Eating the Anaconda fruit equips both Heavy Point and the tail ability, read from the
        // ability data below.
        fruit.func_77973_b().func_77654_b(fruit, TestServer.WORLD, player);
        IAbilityData data = AbilityDataCapability.get(player);
        float health = target.func_110143_aJ();

        // Heavy Point is used and the tail straight after, with no tick, so the morph must be
        // active as soon as use returns.
        data.getEquippedAbility(AnacondaHeavyPointAbility.INSTANCE).use(player);
        HebiSutikkuAnacondaAbility tail = data.getEquippedAbility(HebiSutikkuAnacondaAbility.INSTANCE);
        tail.use(player);

        assertTrue(CartMorphs.ANACONDA_HEAVY.get().isActive(player));
        assertTrue(target.func_110143_aJ() < health);
        // The target three blocks along +Z must have a positive z motion, pushed further along the
        // user's facing.
        assertTrue(target.func_213322_ci().field_72449_c > 0.0D);
        assertTrue(tail.isOnCooldown());
    }

    @Test
    void daibutsuPointMorphsWithItsGiantStatsUntilUsedAgain()
    {
        ServerPlayerEntity player = playerAt("Daibutsu", 0.0D);
        ReworkedHitoDaibutsuPointAbility ability = TestServer.equip(player, ReworkedHitoDaibutsuPointAbility.INSTANCE);
        double armor = player.func_233637_b_(Attributes.field_233826_i_);
        double punch = player.func_233637_b_(ModAttributes.PUNCH_DAMAGE.get());
        // Armor, punch damage and speed are read before the morph, so the asserts are relative to
        // them.
        double speed = player.func_233637_b_(Attributes.field_233821_d_);

        ability.use(player);
        TestServer.tick(1);

        assertTrue(CartMorphs.HITO_DAIBUTSU_NEW.get().isActive(player));
        assertEquals(armor + 15.0D, player.func_233637_b_(Attributes.field_233826_i_), 1.0E-6);
        assertEquals(punch + 12.0D, player.func_233637_b_(ModAttributes.PUNCH_DAMAGE.get()), 1.0E-6);
        // One tick into the morph: armor +15, punch +12 and speed multiplied by 0.9, each within
        // 1e-6.
        assertEquals(speed * 0.9D, player.func_233637_b_(Attributes.field_233821_d_), 1.0E-6);

        // Only armor is checked after the second use.
        ability.use(player);
        TestServer.tick(1);

        assertFalse(CartMorphs.HITO_DAIBUTSU_NEW.get().isActive(player));
        assertEquals(armor, player.func_233637_b_(Attributes.field_233826_i_), 1.0E-6);
    }

    @Test
    void dekaTrampleHurtsAndDizziesWhoTheRunningUserMeetsOnlyWhileGiant()
    {
        ServerPlayerEntity player = playerAt("DekaRunner", 0.0D);
        ServerPlayerEntity target = TestServer.joinPlayer("Trampled");
        target.func_70012_b(player.func_226277_ct_(), 64.0D, 1.0D, 180.0F, 0.0F);
        // Trample is only unlocked, and it acts through ticks while the user sprints next to a
        // target one block ahead.
        AbilityDataCapability.get(player).addUnlockedAbility(ReworkedDekaTrampleAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        ReworkedDekaDekaAbility deka = TestServer.equip(player, ReworkedDekaDekaAbility.INSTANCE);
        player.func_70031_b(true);
        float health = target.func_110143_aJ();

        // Two ticks at normal size must leave the target unhurt, so the trample needs the giant
        // form.
        TestServer.tick(2);
        assertEquals(health, target.func_110143_aJ());

        // After Deka Deka is used, two ticks must hurt the target and make it DIZZY.
        deka.use(player);
        TestServer.tick(2);
        assertTrue(target.func_110143_aJ() < health);
        assertTrue(target.func_70644_a(ModEffects.DIZZY.get()));
    }

    @Test
    void clankArmorGivesBackWhatItTookWithNothingMadeWhenStorageHasRoomForPart()
    {
        ServerPlayerEntity player = playerAt("ClankArmor", 0.0D);
        BusoshokuHakiFullBodyHardeningAbility haki = TestServer.equip(player, BusoshokuHakiFullBodyHardeningAbility.INSTANCE);
        haki.getComponent(ModAbilityKeys.CONTINUOUS).get().startContinuity(player);
        ClankArmorAbility clank = TestServer.equip(player, ClankArmorAbility.INSTANCE);
        NineBySixInventory storage = GashaHelper.getGashaStorage(player);
        // Storage slots 0 and 1 each get 64 of Items.field_221698_bk for the armor to draw from.
        storage.func_70299_a(0, new ItemStack(Items.field_221698_bk, 64));
        storage.func_70299_a(1, new ItemStack(Items.field_221698_bk, 64));

        clank.use(player);
        // Slot 1 drops from 64 to 39, so 25 were taken from it.
        assertEquals(39, storage.func_70301_a(1).func_190916_E());
        // Every other slot is filled with 64 of another item, leaving room only for the 25 that
        // can go back into slot 1.
        for (int slot = 0; slot < storage.func_70302_i_(); slot++)
            if (slot != 1)
                storage.func_70299_a(slot, new ItemStack(Items.field_221585_m, 64));
        // 601 ticks let the armor end and return what it took.
        TestServer.tick(601);

        // Dropped items are summed within 4 blocks of the user; slot 1 must be full again, and
        // exactly 64 items dropped, so nothing is created or lost beyond what fits.
        int dropped = 0;
        for (ItemEntity item : TestServer.WORLD.func_217357_a(ItemEntity.class, player.func_174813_aQ().func_186662_g(4.0D)))
            dropped += item.func_92059_d().func_190916_E();
        assertEquals(64, storage.func_70301_a(1).func_190916_E());
        assertEquals(64, dropped);
    }

    @Test
    void kageGiriHandsTheScissorsAndGivesTheHeldItemBackWhenUsedAgain()
    {
        ServerPlayerEntity player = playerAt("KageGiri", 0.0D);
        GeckoMoriaKageGiriAbility ability = TestServer.equip(player, GeckoMoriaKageGiriAbility.INSTANCE);
        // Five of Items.field_151045_i are put in the main hand, so the count can be checked after
        // the swap back.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151045_i, 5));

        ability.use(player);
        TestServer.tick(1);
        // The first use must put SCISSORS in the main hand.
        assertEquals(ModWeapons.SCISSORS.get(), player.func_184614_ca().func_77973_b());

        // The second use must give back the same item with all 5 of its count.
        ability.use(player);
        TestServer.tick(1);

        assertEquals(Items.field_151045_i, player.func_184614_ca().func_77973_b());
        assertEquals(5, player.func_184614_ca().func_190916_E());
    }

    @Test
    @SuppressWarnings("unchecked")
    void gauntletGunSwitchedToBlockWhileChargingGivesBothGauntletsBack()
    {
        ServerPlayerEntity player = playerAt("KoteSwitch", 0.0D);
        KoteMeterAbility meter = TestServer.equip(player, KoteMeterAbility.INSTANCE);
        GauntletGunAbility gun = TestServer.equip(player, GauntletGunAbility.INSTANCE);

        // The mode is switched to GAUNTLET_BLOCK between the two uses, while the gun is charging.
        // The unchecked cast is needed because getComponent yields the component without its mode
        // type.
        gun.use(player);
        ((AltModeComponent<GauntletGunAbility.Mode>) gun.getComponent(ModAbilityKeys.ALT_MODE).get()).setMode(player, GauntletGunAbility.Mode.GAUNTLET_BLOCK);
        // After the second use, 200 ticks pass; the meter must then hold 2 gauntlets again.
        gun.use(player);
        TestServer.tick(200);

        assertEquals(2, meter.getGauntlets());
    }

    @Test
    void kageGiriTakesTheShadowOfACreatureWithTheStrawFruit()
    {
        ServerPlayerEntity player = playerAt("KageCutter", 0.0D);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModWeapons.SCISSORS.get()));
        // A REV_GRUNTS mob is created and spawned 1.5 blocks ahead, as the target for the shadow.
        LivingEntity grunt = CartEntities.REV_GRUNTS.get().func_200721_a(TestServer.WORLD);
        grunt.func_70107_b(player.func_226277_ct_(), 64.0D, 1.5D);
        TestServer.WORLD.func_217376_c(grunt);
        // The grunt is given WARA_WARA_NO_MI, the straw fruit from the test name.
        DevilFruitCapability.get(grunt).setDevilFruit(ModAbilities.WARA_WARA_NO_MI);
        ReworkedKageGiriAbility kageGiri = TestServer.equip(player, ReworkedKageGiriAbility.INSTANCE);

        kageGiri.use(player);
        // The user hits the grunt for 1 directly, with no tick, so taking the shadow must happen
        // during the hit itself.
        grunt.func_70097_a(DamageSource.func_76365_a(player), 1.0F);

        assertFalse(EntityStatsCapability.get(grunt).hasShadow());
        // The shadow must be gone from the grunt, and a SHADOW item must be in the user's main
        // inventory list.
        assertTrue(player.field_71071_by.field_70462_a.stream().anyMatch(stack -> stack.func_77973_b() == ModItems.SHADOW.get()));
    }

    @Test
    void magmaSlamFromTheGroundLeapsBeforeItHitsTheEnemiesAround()
    {
        ServerPlayerEntity player = playerAt("MagmaSlammer", 0.0D);
        TestServer.floor((int) player.func_226277_ct_(), 0, 3);
        // The zoan point is set to the ANTI_ADMIRAL_SUIT form before equipping, as the form the
        // ability runs in.
        DevilFruitCapability.get(player).setZoanPoint(CartMorphs.ANTI_ADMIRAL_SUIT.get().getForm());
        LivingEntity grunt = CartEntities.REV_GRUNTS.get().func_200721_a(TestServer.WORLD);
        grunt.func_70107_b(player.func_226277_ct_() + 2.0D, 64.0D, 0.0D);
        TestServer.WORLD.func_217376_c(grunt);
        MagmaSlamAbility slam = TestServer.equip(player, MagmaSlamAbility.INSTANCE);
        // Any starting cooldown is cleared, so the use is not refused.
        slam.getComponent(ModAbilityKeys.COOLDOWN).get().stopCooldown(player);
        float health = grunt.func_110143_aJ();

        slam.use(player);
        TestServer.tick(1);

        // One tick after use from the ground, the grunt two blocks away must be unhurt while the
        // ability is continuous, so the leap comes before the hit.
        assertEquals(health, grunt.func_110143_aJ());
        assertTrue(slam.isContinuous());
    }

    @Test
    void poisonGuardTurnsBackAProjectileFlyingAtTheUser()
    {
        ServerPlayerEntity player = playerAt("PoisonGuarder", 0.0D);
        DevilFruitCapability.get(player).setZoanPoint(CartMorphs.POISON_PINK.get().getForm());
        PoisonGuardAbility guard = TestServer.equip(player, PoisonGuardAbility.INSTANCE);
        // The projectile is made directly from the PINK_HORNET type with no shooter.
        PinkHornetProjectile projectile = new PinkHornetProjectile(ModifiedHumanProjectiles.PINK_HORNET.get(), TestServer.WORLD);
        projectile.func_70107_b(player.func_226277_ct_(), 65.6D, 1.0D);
        // Placed at z 1, 65.6 high, and moving 0.2 a tick along -Z, toward the user at z 0.
        projectile.func_213317_d(new Vector3d(0.0D, 0.0D, -0.2D));
        TestServer.WORLD.func_217376_c(projectile);

        guard.use(player);
        TestServer.tick(1);

        // One tick after Poison Guard is used, its z motion must be positive: turned back away
        // from the user.
        assertTrue(projectile.func_213322_ci().field_72449_c > 0.0D);
    }

    @Test
    void swampWorldUsedByAMobSwampsThePlayerInItsArea()
    {
        ServerPlayerEntity player = playerAt("SwampedPlayer", 0.0D);
        TestServer.floor((int) player.func_226277_ct_(), 0, 4);
        LivingEntity grunt = CartEntities.REV_GRUNTS.get().func_200721_a(TestServer.WORLD);
        grunt.func_70107_b(player.func_226277_ct_() + 2.0D, 64.0D, 0.0D);
        TestServer.WORLD.func_217376_c(grunt);
        // The ability is made straight from INSTANCE, with no ability data behind it, so a mob can
        // use it.
        SwampWorldAbility swamp = SwampWorldAbility.INSTANCE.createAbility();

        swamp.use(grunt);
        // The ability is ticked 20 times by hand on the grunt rather than through TestServer.tick;
        // the player two blocks away must then carry SWAMPY.
        for (int i = 0; i < 20; i++)
            swamp.tick(grunt);

        assertTrue(player.func_70644_a(CartEffects.SWAMPY.get()));
    }

    @Test
    void pasaFireWeaknessHurtsABurningUserWithHighDoriki()
    {
        ServerPlayerEntity player = playerAt("BurningPaper", 0.0D);
        // Max health and health are raised to 100, and doriki set to 1000.
        player.func_110148_a(Attributes.field_233818_a_).func_111128_a(100.0D);
        player.func_70606_j(100.0F);
        EntityStatsCapability.get(player).setDoriki(1000.0D);
        player.func_70015_d(10);
        // The raw AbilityCore type and the cast let the weakness be created and ticked without
        // knowing its ability class.
        AbilityCore core = PasaFireWeakness.INSTANCE;
        Ability weakness = (Ability) core.createAbility();

        // With the player set on fire by func_70015_d(10), 20 hand ticks of the weakness must
        // bring health below 100.
        for (int i = 0; i < 20; i++)
            weakness.tick(player);

        assertTrue(player.func_110143_aJ() < 100.0F);
    }

    @Test
    void nadareYukiHurtsWhoItReachesAfterPassingThemAtADistance()
    {
        ServerPlayerEntity player = playerAt("Nadare", 0.0D);
        ServerPlayerEntity target = TestServer.joinPlayer("NadareTarget");
        // The target is five blocks along +X, beside the user rather than in the avalanche's path.
        target.func_70012_b(player.func_226277_ct_() + 5.0D, 64.0D, 0.0D, 180.0F, 0.0F);
        float health = target.func_110143_aJ();

        TestServer.equip(player, NadareYukiAbility.INSTANCE).use(player);
        TestServer.tick(5);
        // Five ticks after use, the target at a distance must still be unhurt.
        assertEquals(health, target.func_110143_aJ());

        // The target is then moved onto the user's exact position; one tick later it must be hurt.
        target.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 180.0F, 0.0F);
        TestServer.tick(1);
        assertTrue(target.func_110143_aJ() < health);
    }

    @Test
    void toshiTsukiLeavesFallDamageAloneWhenTheUserNeverDashed()
    {
        ServerPlayerEntity player = playerAt("ToshiFall", 0.0D);
        TestServer.equip(player, ToshiTsukiAbility.INSTANCE);

        // Toshi Tsuki is equipped but never used, so 4 fall damage must still lower health below
        // max.
        player.func_70097_a(DamageSource.field_76379_h, 4.0F);

        assertTrue(player.func_110143_aJ() < player.func_110138_aP());
    }

    /** A player with 100 health, 5 blocks in front of the given one (at x, z 0, looking along +Z). */
    private static ServerPlayerEntity sturdyTargetOf(ServerPlayerEntity player, double x, String name)
    {
        // The player is moved to (x, 0) first because targetOf uses the player's x and z 5. The
        // fixed x of -33000 and -33100 in the callers keeps these spots apart from playerAt's
        // positive ones.
        player.func_70012_b(x, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = targetOf(player, name);
        // Raising max health and health to 100 keeps the hits in these tests from killing the
        // target, so its health and effects can still be read.
        target.func_110148_a(Attributes.field_233818_a_).func_111128_a(100.0D);
        target.func_70606_j(100.0F);
        return target;
    }

    @Test
    void heavenlyFeuerBurstAtTheUsersFeetSparesTheUser()
    {
        ServerPlayerEntity player = playerAt("Feuer", 0.0D);
        TestServer.floor((int) player.func_226277_ct_(), 0, 4);
        // Five SOUL items and Special Homie Sun, used and ticked 20 times, come before the feuer.
        player.field_71071_by.func_70441_a(new ItemStack(CartItems.SOUL.get(), 5));
        TestServer.equip(player, SpecialHomieSunAbility.INSTANCE).use(player);
        TestServer.tick(20);
        ServerPlayerEntity target = TestServer.joinPlayer("FeuerTarget");
        target.func_70012_b(player.func_226277_ct_(), 64.0D, 1.5D, 180.0F, 0.0F);
        ServerPlayerEntity bystander = TestServer.joinPlayer("FeuerBystander");
        bystander.func_70012_b(player.func_226277_ct_() + 2.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        // Looking at the floor in front, so the burst goes off beside the user.
        player.field_70125_A = 60.0F;
        // The user's health is read after all setup, so only the burst itself can change it.
        float health = player.func_110143_aJ();

        TestServer.equip(player, HeavenlyFeuerAbility.INSTANCE).use(player);
        // The user attacks the target 1.5 blocks ahead directly through func_71059_n right after
        // using the feuer.
        player.func_71059_n(target);
        TestServer.tick(5);

        // After 5 ticks the bystander two blocks to the side must be hurt by the burst, while the
        // user's health stays unchanged.
        assertTrue(bystander.func_110143_aJ() < bystander.func_110138_aP());
        assertEquals(health, player.func_110143_aJ());
    }

    @Test
    void kamaSliceBleedsThePlayerItHits()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("KamaSlicer");
        // The target comes from sturdyTargetOf, so after 10 ticks its health can be compared with
        // the fixed 100 and checked for BLEEDING.
        ServerPlayerEntity target = sturdyTargetOf(player, -33000.0D, "KamaSliced");

        TestServer.equip(player, KamaKamaSliceAbility.INSTANCE).use(player);
        TestServer.tick(10);

        assertTrue(target.func_110143_aJ() < 100.0F);
        assertTrue(target.func_70644_a(ModEffects.BLEEDING.get()));
    }

    @Test
    void fellStingerPoisonsThePlayerItHitsWithTheToxin()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("FellStinger");
        ServerPlayerEntity target = sturdyTargetOf(player, -33100.0D, "Stung");
        // The zoan point is set to the SUZUMEBACHI_FLY form before Fell Stinger is equipped and
        // used; the hit target must then carry SUZUMEBACHI_TOXIN.
        DevilFruitCapability.get(player).setZoanPoint(CartMorphs.SUZUMEBACHI_FLY.get().getForm());

        TestServer.equip(player, FellStingerAbility.INSTANCE).use(player);
        TestServer.tick(10);

        assertTrue(target.func_110143_aJ() < 100.0F);
        assertTrue(target.func_70644_a(CartEffects.SUZUMEBACHI_TOXIN.get()));
    }
}
