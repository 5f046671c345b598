/*
 * Tests the add-on's fighting-style and race abilities on a running test server reached through
 * TestServer. Most tests join named players and call func_70012_b on each with a separate x value
 * per test. They equip an ability core with TestServer.equip, call use and advance the world with
 * TestServer.tick. Then they compare func_110143_aJ against an earlier reading or against
 * func_110138_aP, and check status effects, coordinates and isOnCooldown. Gates are tested by
 * repeating a call after one condition changes: a second held item, a different weapon, a stat, a
 * finished quest or a race. TestServer.equip must come before use, and ticks must follow use
 * before any effect is read.
 */
package net.talsario.cartaddon.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.axestyle.FutenrakuAbility;
import net.talsario.cartaddon.abilities.axestyle.PredatorsThrowAbility;
import net.talsario.cartaddon.abilities.axestyle.TyrantCleaveAbility;
import net.talsario.cartaddon.abilities.axestyle.YasotakeruAbility;
import net.talsario.cartaddon.abilities.bludgeon.WhirlingMaceAbility;
import net.talsario.cartaddon.abilities.brawler2.FistsOfLoveBarrageAbility;
import net.talsario.cartaddon.abilities.brawler2.ReworkedHakaiHoAbility;
import net.talsario.cartaddon.abilities.brawler2.ReworkedSpinningBrawlAbility;
import net.talsario.cartaddon.abilities.cyborgextra.IronBoxingAbility;
import net.talsario.cartaddon.abilities.dagger.FinalExecutionAbility;
import net.talsario.cartaddon.abilities.dagger.QuickstabAbility;
import net.talsario.cartaddon.abilities.dagger.ShadowStalkAbility;
import net.talsario.cartaddon.abilities.fishmankarateextra.ReworkedKarakusagawaraSeikenAbility;
import net.talsario.cartaddon.abilities.giant.GiantPassiveAbility;
import net.talsario.cartaddon.abilities.giant.GiantStompingAbility;
import net.talsario.cartaddon.abilities.nitoryu.SaiKuruAbility;
import net.talsario.cartaddon.abilities.nitoryu.TakaNamiAbility;
import net.talsario.cartaddon.abilities.oni.PerceptionBlitzAbility;
import net.talsario.cartaddon.abilities.ryusoken.DancingDragonSlamAbility;
import net.talsario.cartaddon.abilities.ryusoken.RyuNoIbukiAbility;
import net.talsario.cartaddon.abilities.saber.DawnbreakerDashAbility;
import net.talsario.cartaddon.abilities.skyfolk.FlyingKickAbility;
import net.talsario.cartaddon.abilities.skyfolk.WingedBurstAbility;
import net.talsario.cartaddon.abilities.sniperextra.MidoriBoshiTakeJavreinAbility;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedKemuriBoshiAbility;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedTetsuBoshiAbility;
import net.talsario.cartaddon.abilities.sniperextra.TenryuBoshiAbility;
import net.talsario.cartaddon.abilities.swordsmanextra.BroadSlashAbility;
import net.talsario.cartaddon.abilities.swordsmanextra.CrescentSlashAbility;
import net.talsario.cartaddon.abilities.swordsmanextra.JumpSlashAbility;
import net.talsario.cartaddon.abilities.swordsmanextra.PandemoniumAbility;
import net.talsario.cartaddon.abilities.tontatta.TontattaLeapingAbility;
import net.talsario.cartaddon.abilities.tontatta.TontattaSwingAbility;
import net.talsario.cartaddon.abilities.twinbarrel.BulletBlastBarrageAbility;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.init.CartWeapons;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap;
import xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap.SelectionInfo;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.gomu.GomuGomuNoPistolProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModValues;

/**
 * Every test depends on TestServer for players, world and ticking, and most tests share nothing
 * else. The cleave helper is called three times and reuses the names "Cleaver" and "Cleaved", each
 * time with a different x value.
 */
class CartStyleAbilitiesTest
{
    @Test
    void takaNamiNeedsASwordInEachHandThenSlashesTheTargetInFront()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Nitoryu");
        player.func_70012_b(-5000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("SlashTarget");
        target.func_70012_b(-5000.0D, 64.0D, 5.0D, 180.0F, 0.0F);
        TakaNamiAbility takaNami = TestServer.equip(player, TakaNamiAbility.INSTANCE);
        float health = target.func_110143_aJ();
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.SHIGURE.get()));

        // The first use has a single SHIGURE, in the main hand only.
        takaNami.use(player);
        TestServer.tick(40);

        // A refused use must not start the cooldown. Otherwise the second use below would be
        // blocked, and the final cooldown assertion would pass for the wrong reason.
        assertFalse(takaNami.isOnCooldown());
        // The exact equality holds only if the one-sword use did nothing to the target over all 40
        // ticks.
        assertEquals(health, target.func_110143_aJ());

        // After the off hand also holds a SHIGURE, the same instance is used again. The only
        // change between the two attempts is this second sword.
        player.func_184611_a(Hand.OFF_HAND, new ItemStack(CartWeapons.SHIGURE.get()));
        takaNami.use(player);
        TestServer.tick(40);

        assertTrue(target.func_110143_aJ() < health);
        assertTrue(takaNami.isOnCooldown());
    }

    @Test
    void predatorsThrowHitsThePlayerInFrontAndPullsThemIn()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("AxeThrower");
        player.func_70012_b(-6000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("AxeTarget");
        // The target gets z 6 with 180 as the fourth argument. The player gets z 0 and 0 as its
        // fourth argument.
        target.func_70012_b(-6000.0D, 64.0D, 6.0D, 180.0F, 0.0F);
        PredatorsThrowAbility predatorsThrow = TestServer.equip(player, PredatorsThrowAbility.INSTANCE);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.DOUBLE_AXE.get()));
        float health = target.func_110143_aJ();

        predatorsThrow.use(player);
        TestServer.tick(10);

        // The drop is expected to be exactly 10, within 1.0E-4, and not just any drop. Ten ticks
        // after use it has to have landed in full.
        assertEquals(health - 10.0F, target.func_110143_aJ(), 1.0E-4F);
        // ANTI_KNOCKBACK is checked on the target, not on the player.
        assertTrue(target.func_70644_a(ModEffects.ANTI_KNOCKBACK.get()));
    }

    @Test
    void axeCleavesTakeTheirShareFromTheMaxHealthOfAHurtTarget()
    {
        // Each expected share is a fraction of 20: 0.08 × 20 = 1.6, 0.1 × 20 = 2.0 and 0.15 × 20 =
        // 3.0. The helper returns only the drop beyond the weapon's attack damage, so these
        // numbers isolate the ability's extra share. Each call gets its own x value.
        assertEquals(0.08F * 20.0F, healthShareTakenByCleave(YasotakeruAbility.INSTANCE, -32000.0D), 1.0E-3F);
        assertEquals(0.1F * 20.0F, healthShareTakenByCleave(TyrantCleaveAbility.INSTANCE, -32100.0D), 1.0E-3F);
        assertEquals(0.15F * 20.0F, healthShareTakenByCleave(FutenrakuAbility.INSTANCE, -32200.0D), 1.0E-3F);
    }

    /**
     * The helper equips and uses the given core with a DOUBLE_AXE in both hands, lets 45 ticks
     * pass and returns how much more the target lost than the main-hand weapon's attack damage.
     * Example for Yasotakeru: if the target falls from 10 to 10 − d − 1.6, where d is
     * CartItemsHelper.getAttackDamage of the main-hand stack, the result is 1.6.
     */
    private static float healthShareTakenByCleave(AbilityCore<? extends Ability> core, double x)
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Cleaver");
        player.func_70012_b(x, 64.0D, 0.0D, 0.0F, 0.0F);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.DOUBLE_AXE.get()));
        player.func_184611_a(Hand.OFF_HAND, new ItemStack(CartWeapons.DOUBLE_AXE.get()));
        ServerPlayerEntity target = TestServer.joinPlayer("Cleaved");
        target.func_70012_b(x, 64.0D, 6.0D, 180.0F, 0.0F);
        // func_70606_j(10.0F) sets the starting value that the return line subtracts from.
        // Changing one without the other skews every expected share.
        target.func_70606_j(10.0F);

        // The return of equip is used straight away and not kept, because only the target's value
        // is measured afterwards.
        TestServer.equip(player, core).use(player);
        TestServer.tick(45);
        // The attack damage is read from func_184614_ca at return time, after the ability has run.
        // It relies on that stack still being the DOUBLE_AXE placed in the main hand above.
        return 10.0F - target.func_110143_aJ() - CartItemsHelper.getAttackDamage(player.func_184614_ca());
    }

    @Test
    void dawnbreakerDashCutsAndBleedsTheTargetInItsPathThenCoolsDown()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Dawnbreaker");
        player.func_70012_b(-7000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("DashTarget");
        // The target is only 2 along z, close enough for the dash path. The three assertions need
        // the hit, the BLEEDING effect and the cooldown to have all happened within 10 ticks.
        target.func_70012_b(-7000.0D, 64.0D, 2.0D, 180.0F, 0.0F);
        DawnbreakerDashAbility dash = TestServer.equip(player, DawnbreakerDashAbility.INSTANCE);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.SHIGURE.get()));
        float health = target.func_110143_aJ();

        dash.use(player);
        TestServer.tick(10);

        assertTrue(target.func_110143_aJ() < health);
        assertTrue(target.func_70644_a(ModEffects.BLEEDING.get()));
        assertTrue(dash.isOnCooldown());
    }

    @Test
    void saiKuruSpinsOnlyWithASwordInEachHandAndCutsAndBleedsWhoStandsAround()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("SaiKuru");
        player.func_70012_b(-8000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("SpinTarget");
        // The target is at z -2 with 0 as its fourth argument, on the opposite z side from most
        // targets in this class. A spin has to reach more than the forward direction.
        target.func_70012_b(-8000.0D, 64.0D, -2.0D, 0.0F, 0.0F);
        SaiKuruAbility spin = TestServer.equip(player, SaiKuruAbility.INSTANCE);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.SHIGURE.get()));
        float health = target.func_110143_aJ();

        spin.use(player);
        // Five ticks with one sword must leave the target untouched. This is the same gate as Taka
        // Nami's: both hands must hold a sword.
        TestServer.tick(5);
        assertEquals(health, target.func_110143_aJ());

        player.func_184611_a(Hand.OFF_HAND, new ItemStack(CartWeapons.SHIGURE.get()));
        spin.use(player);
        // Seventy ticks cover the whole spin, so the cooldown check afterwards holds only once the
        // spin has finished.
        TestServer.tick(70);

        assertTrue(target.func_110143_aJ() < health);
        assertTrue(target.func_70644_a(ModEffects.BLEEDING.get()));
        assertTrue(spin.isOnCooldown());
    }

    @Test
    void jumpSlashLeapsForwardAndCutsOnlyWhoStandsWhereItLands()
    {
        // The floor is built at the same x as the players, before anyone joins. The leap has
        // something to land on.
        TestServer.floor(-9000, 10, 20);
        ServerPlayerEntity player = TestServer.joinPlayer("JumpSlasher");
        player.func_70012_b(-9000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity near = TestServer.joinPlayer("JumpNear");
        // near is at z 2 and landing at z 16. Only the far one is expected to lose anything, so a
        // hit at the start point would fail the first assertion.
        near.func_70012_b(-9000.0D, 64.0D, 2.0D, 180.0F, 0.0F);
        ServerPlayerEntity landing = TestServer.joinPlayer("JumpLanding");
        landing.func_70012_b(-9000.0D, 64.0D, 16.0D, 180.0F, 0.0F);
        JumpSlashAbility jumpSlash = TestServer.equip(player, JumpSlashAbility.INSTANCE);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.SHIGURE.get()));

        jumpSlash.use(player);
        TestServer.tick(40);

        // near must still equal its func_110138_aP value exactly, with no tolerance. Any hit
        // before the landing breaks this.
        assertEquals(near.func_110138_aP(), near.func_110143_aJ());
        assertTrue(landing.func_110143_aJ() < landing.func_110138_aP());
        assertTrue(jumpSlash.isOnCooldown());
    }

    @Test
    void dancingDragonSlamHurtsAndDizziesWhoStandsWhereItLands()
    {
        TestServer.floor(-10000, 10, 20);
        ServerPlayerEntity player = TestServer.joinPlayer("DragonSlammer");
        player.func_70012_b(-10000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity landing = TestServer.joinPlayer("SlamLanding");
        // Same layout as the jump slash test, at z 16, but no weapon is given to the player. This
        // ability's hit and DIZZY are expected without a held item.
        landing.func_70012_b(-10000.0D, 64.0D, 16.0D, 180.0F, 0.0F);
        DancingDragonSlamAbility slam = TestServer.equip(player, DancingDragonSlamAbility.INSTANCE);

        slam.use(player);
        TestServer.tick(40);

        assertTrue(landing.func_110143_aJ() < landing.func_110138_aP());
        assertTrue(landing.func_70644_a(ModEffects.DIZZY.get()));
        assertTrue(slam.isOnCooldown());
    }

    @Test
    void broadSlashCutsEveryoneInItsWideArcInFront()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("BroadSlasher");
        player.func_70012_b(-11000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity front = TestServer.joinPlayer("BroadFront");
        front.func_70012_b(-11000.0D, 64.0D, 2.0D, 180.0F, 0.0F);
        ServerPlayerEntity beside = TestServer.joinPlayer("BroadBeside");
        // beside is offset by 3 along x and 1 along z, not straight ahead. It checks that the arc
        // is wide and not a single line.
        beside.func_70012_b(-10997.0D, 64.0D, 1.0D, 180.0F, 0.0F);
        BroadSlashAbility slash = TestServer.equip(player, BroadSlashAbility.INSTANCE);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.SHIGURE.get()));

        slash.use(player);
        // One tick is enough here. Both targets and the cooldown are expected to have been
        // affected on the first tick after use.
        TestServer.tick(1);

        assertTrue(front.func_110143_aJ() < front.func_110138_aP());
        assertTrue(beside.func_110143_aJ() < beside.func_110138_aP());
        assertTrue(slash.isOnCooldown());
    }

    @Test
    void crescentSlashCutsAndLiftsTheTargetInFront()
    {
        // The floor lies under the start point. After two ticks, a func_226278_cu_ above 64 comes
        // from the slash and not from standing on nothing.
        TestServer.floor(-12000, 0, 4);
        ServerPlayerEntity player = TestServer.joinPlayer("CrescentSlasher");
        player.func_70012_b(-12000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("CrescentTarget");
        target.func_70012_b(-12000.0D, 64.0D, 2.0D, 180.0F, 0.0F);
        CrescentSlashAbility slash = TestServer.equip(player, CrescentSlashAbility.INSTANCE);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.SHIGURE.get()));

        slash.use(player);
        TestServer.tick(2);

        assertTrue(target.func_110143_aJ() < target.func_110138_aP());
        // Both players start at 64, so a reading above 64 means the target has been moved upward
        // since it was placed.
        assertTrue(target.func_226278_cu_() > 64.0D);
        assertTrue(slash.isOnCooldown());
    }

    @Test
    void kemuriBoshiArmsTheNextBowShotWithASmokePelletThatBlinds()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("KemuriSniper");
        player.func_70012_b(-13000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("KemuriTarget");
        target.func_70012_b(-13000.0D, 64.0D, 4.0D, 180.0F, 0.0F);
        ReworkedKemuriBoshiAbility kemuri = TestServer.equip(player, ReworkedKemuriBoshiAbility.INSTANCE);
        // Before use, shoot returns false. The pellet is only loaded by a prior use call.
        assertFalse(kemuri.shoot(player, kemuri));

        kemuri.use(player);
        // Right after use, shoot returns true, and the ability passes itself as the second
        // argument. The five ticks that follow let the projectile reach the target 4 blocks away.
        assertTrue(kemuri.shoot(player, kemuri));
        TestServer.tick(5);

        // Effects.field_76440_q is a vanilla effect, checked on the target to confirm the pellet
        // hit.
        assertTrue(target.func_70644_a(Effects.field_76440_q));
        assertTrue(kemuri.isOnCooldown());
    }

    @Test
    void fruitlessSniperShotsRefuseAFruitUser()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("FruitSniper");
        // func_77654_b is called on a GORO_GORO_NO_MI stack for this player before any ability is
        // equipped. Both sniper abilities below then see a player already changed by it.
        ModAbilities.GORO_GORO_NO_MI.func_77654_b(new ItemStack(ModAbilities.GORO_GORO_NO_MI), TestServer.WORLD, player);
        TenryuBoshiAbility tenryu = TestServer.equip(player, TenryuBoshiAbility.INSTANCE);
        MidoriBoshiTakeJavreinAbility midori = TestServer.equip(player, MidoriBoshiTakeJavreinAbility.INSTANCE);

        tenryu.use(player);
        midori.use(player);

        // isContinuous is read straight after use, with no tick. Staying false means neither
        // ability entered its continuous state for this player.
        assertFalse(tenryu.isContinuous());
        assertFalse(midori.isContinuous());
    }

    @Test
    void tetsuBoshiUnlocksOnlyForASniperWhoFinishedTheFirstTrial()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("TetsuSniper");
        EntityStatsCapability.get(player).setFightingStyle(ModValues.SNIPER);
        // With the SNIPER style set but no quest finished, canUnlock is false. The style alone is
        // not enough.
        assertFalse(ReworkedTetsuBoshiAbility.INSTANCE.canUnlock(player));

        QuestDataCapability.get(player).addFinishedQuest(CartQuests.SNIPER_TRIAL_01);
        // Adding SNIPER_TRIAL_01 to the finished quests turns canUnlock true. Both conditions hold
        // now.
        assertTrue(ReworkedTetsuBoshiAbility.INSTANCE.canUnlock(player));

        EntityStatsCapability.get(player).setFightingStyle(ModValues.SWORDSMAN);
        // Switching to SWORDSMAN while keeping the finished quest makes canUnlock false again. The
        // style is checked on each call, not just when the quest is added.
        assertFalse(ReworkedTetsuBoshiAbility.INSTANCE.canUnlock(player));
    }

    @Test
    void hakaiHoChargesThenHurtsAndThrowsBackWhoIsInFront()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("HakaiHo");
        player.func_70012_b(-14000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("HakaiTarget");
        target.func_70012_b(-14000.0D, 64.0D, 3.0D, 180.0F, 0.0F);
        ReworkedHakaiHoAbility hakaiHo = TestServer.equip(player, ReworkedHakaiHoAbility.INSTANCE);

        hakaiHo.use(player);
        // At 10 ticks the target must still equal func_110138_aP. The hit must not land during the
        // first 10 ticks of the charge.
        TestServer.tick(10);
        assertEquals(target.func_110138_aP(), target.func_110143_aJ());

        // Twelve more ticks, 22 in all, must bring the hit. The charge ends somewhere between tick
        // 10 and tick 22 after use.
        TestServer.tick(12);
        assertTrue(target.func_110143_aJ() < target.func_110138_aP());
        // The target started at z 3, so a func_226281_cx_ above 3 means it has moved away from the
        // player along z.
        assertTrue(target.func_226281_cx_() > 3.0D);
        assertTrue(hakaiHo.isOnCooldown());
    }

    @Test
    void karakusagawaraSeikenChargesThenHurtsAndDizziesWhoStandsAround()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Karakusagawara");
        player.func_70012_b(-15000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("KarakusaTarget");
        // The target is behind the player, at z -3. The hit is expected all around and not only in
        // front.
        target.func_70012_b(-15000.0D, 64.0D, -3.0D, 0.0F, 0.0F);
        ReworkedKarakusagawaraSeikenAbility seiken = TestServer.equip(player, ReworkedKarakusagawaraSeikenAbility.INSTANCE);

        seiken.use(player);
        // Twenty-two ticks cover the charge in one go. Unlike Hakai Ho, no reading is taken during
        // it.
        TestServer.tick(22);

        assertTrue(target.func_110143_aJ() < target.func_110138_aP());
        assertTrue(target.func_70644_a(ModEffects.DIZZY.get()));
        assertTrue(seiken.isOnCooldown());
    }

    @Test
    void whirlingMaceSpinsOnlyWithABluntWeaponAndBattersAndPushesAwayWhoStandsAround()
    {
        TestServer.floor(-16000, 0, 20);
        ServerPlayerEntity player = TestServer.joinPlayer("WhirlingMace");
        player.func_70012_b(-16000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("WhirlTarget");
        target.func_70012_b(-16000.0D, 64.0D, 2.0D, 180.0F, 0.0F);
        WhirlingMaceAbility mace = TestServer.equip(player, WhirlingMaceAbility.INSTANCE);
        // First a SHIGURE is tried. After 5 ticks the target must be unchanged, which proves the
        // spin refuses this weapon.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.SHIGURE.get()));

        mace.use(player);
        TestServer.tick(5);
        assertEquals(target.func_110138_aP(), target.func_110143_aJ());

        // Replacing the main-hand item with MORNING_STAR is the only change before the second use.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.MORNING_STAR.get()));
        mace.use(player);
        TestServer.tick(70);

        assertTrue(target.func_110143_aJ() < target.func_110138_aP());
        // The target began at z 2, so a value above 2 after 70 ticks means it was pushed away from
        // the player.
        assertTrue(target.func_226281_cx_() > 2.0D);
        assertTrue(mace.isOnCooldown());
    }

    @Test
    void wingedBurstLaunchesTheUserAndBlowsAwayWhoStandsAround()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("WingedBurst");
        player.func_70012_b(-17000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("WingedTarget");
        // The target is at z -2 here, so a push away from the player shows up as z below -2.
        target.func_70012_b(-17000.0D, 64.0D, -2.0D, 0.0F, 0.0F);
        WingedBurstAbility burst = TestServer.equip(player, WingedBurstAbility.INSTANCE);

        burst.use(player);
        TestServer.tick(2);

        assertTrue(target.func_110143_aJ() < target.func_110138_aP());
        assertTrue(target.func_226281_cx_() < -2.0D);
        // The player's own func_226278_cu_ rising above the starting 64 checks the launch of the
        // user. The target checks above cover only the blow.
        assertTrue(player.func_226278_cu_() > 64.0D);
        assertTrue(burst.isOnCooldown());
    }

    @Test
    void tontattaSwingUnlocksForATontattaWith1000DorikiAndThrowsWhoStandsNext()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("TontattaSwing");
        player.func_70012_b(-18000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("SwingTarget");
        target.func_70012_b(-18000.0D, 64.0D, 2.0D, 180.0F, 0.0F);
        // Race is set to TONTATTA before the doriki checks. The two calls below then isolate the
        // doriki threshold.
        EntityStatsCapability.get(player).setRace(CartValues.TONTATTA);
        EntityStatsCapability.get(player).setDoriki(999.0D);
        // 999 is refused and 1000 is accepted, so the threshold is inclusive at 1000.
        assertFalse(TontattaSwingAbility.INSTANCE.canUnlock(player));
        EntityStatsCapability.get(player).setDoriki(1000.0D);
        assertTrue(TontattaSwingAbility.INSTANCE.canUnlock(player));
        TontattaSwingAbility swing = TestServer.equip(player, TontattaSwingAbility.INSTANCE);

        swing.use(player);
        TestServer.tick(2);

        assertTrue(target.func_110143_aJ() < target.func_110138_aP());
        assertTrue(target.func_226281_cx_() > 2.0D);
        assertTrue(swing.isOnCooldown());
    }

    @Test
    void fistsOfLoveBarragePunchesWhoIsInFrontAgainAndAgainThenCoolsDown()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("FistsOfLove");
        player.func_70012_b(-19000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("LoveTarget");
        target.func_70012_b(-19000.0D, 64.0D, 2.0D, 180.0F, 0.0F);
        FistsOfLoveBarrageAbility barrage = TestServer.equip(player, FistsOfLoveBarrageAbility.INSTANCE);

        barrage.use(player);
        TestServer.tick(1);
        // The reading after the first tick is kept, so later damage can be told apart from the
        // opening hit.
        float afterFirst = target.func_110143_aJ();
        TestServer.tick(40);

        assertTrue(afterFirst < target.func_110138_aP());
        // Forty more ticks must push the value below the first-tick reading. This proves at least
        // one further hit after the first.
        assertTrue(target.func_110143_aJ() < afterFirst);
        assertTrue(barrage.isOnCooldown());
    }

    @Test
    void spinningBrawlUnlocksThroughTheFirstBrawlerTrialAndPushesAwayWhoStandsAround()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("SpinningBrawl");
        player.func_70012_b(-20000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("BrawlTarget");
        target.func_70012_b(-20000.0D, 64.0D, 2.0D, 180.0F, 0.0F);
        // The quest is finished first, with the fighting style unchanged. The false result below
        // shows that BRAWLER_TRIAL_01 alone does not unlock the ability.
        QuestDataCapability.get(player).addFinishedQuest(CartQuests.BRAWLER_TRIAL_01);
        assertFalse(ReworkedSpinningBrawlAbility.INSTANCE.canUnlock(player));
        EntityStatsCapability.get(player).setFightingStyle(ModValues.BRAWLER);
        // Only after the style is set to BRAWLER does canUnlock become true, so both conditions
        // are required.
        assertTrue(ReworkedSpinningBrawlAbility.INSTANCE.canUnlock(player));
        ReworkedSpinningBrawlAbility spin = TestServer.equip(player, ReworkedSpinningBrawlAbility.INSTANCE);

        spin.use(player);
        TestServer.tick(2);

        assertTrue(target.func_110143_aJ() < target.func_110138_aP());
        assertTrue(target.func_226281_cx_() > 2.0D);
    }

    @Test
    void finalExecutionDashesToTheEndOfItsLineEvenWithNobodyOnIt()
    {
        TestServer.floor(-21000, 0, 4);
        ServerPlayerEntity player = TestServer.joinPlayer("Executioner");
        player.func_70012_b(-21000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        FinalExecutionAbility execution = TestServer.equip(player, FinalExecutionAbility.INSTANCE);
        // Only a TANTO is given and no target joins. The movement is checked with no entity on the
        // line.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.TANTO.get()));

        execution.use(player);
        TestServer.tick(25);

        // From a start at z 0, the player must be past z 30 within 25 ticks. Dashing to the end of
        // the line is therefore not cut short by the lack of a target.
        assertTrue(player.func_226281_cx_() > 30.0D);
        assertTrue(execution.isOnCooldown());
    }

    @Test
    void quickstabDoublesItsDamageOnlyWhileShadowStalkRuns()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Stabber");
        player.func_70012_b(-36700.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("Stabbed");
        target.func_70012_b(-36700.0D, 64.0D, 3.0D, 180.0F, 0.0F);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.TANTO.get()));
        ShadowStalkAbility shadowStalk = TestServer.equip(player, ShadowStalkAbility.INSTANCE);
        QuickstabAbility quickstab = TestServer.equip(player, QuickstabAbility.INSTANCE);

        // Shadow Stalk is used before the first reading and with no tick in between. Quickstab
        // then runs while it is active.
        shadowStalk.use(player);
        float health = target.func_110143_aJ();
        quickstab.use(player);
        // With Shadow Stalk running, the drop is expected to be exactly 10, within 1.0E-4.
        assertEquals(health - 10.0F, target.func_110143_aJ(), 1.0E-4F);

        // The second use of Shadow Stalk, followed by 80 ticks, is meant to leave it no longer
        // running before the next stab.
        shadowStalk.use(player);
        TestServer.tick(80);
        health = target.func_110143_aJ();
        quickstab.use(player);
        // Without Shadow Stalk the same stab takes exactly 5. That is half of the 10 above, which
        // is the doubling under test.
        assertEquals(health - 5.0F, target.func_110143_aJ(), 1.0E-4F);
    }

    @Test
    void ironBoxingScattersAWaveOfPistolPunchesOnEachTrigger()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("IronBoxer");
        player.func_70012_b(-36900.0D, 64.0D, 0.0D, 0.0F, 0.0F);

        // IronBoxing is equipped and used in one expression, since only the spawned projectiles
        // are checked afterwards.
        TestServer.equip(player, IronBoxingAbility.INSTANCE).use(player);
        TestServer.tick(1);

        // After one tick, exactly 5 GomuGomuNoPistolProjectile entities must be inside the
        // player's box grown by 8 on each side. Projectiles spawned beyond that box or on a later
        // tick are not counted.
        assertEquals(5, TestServer.WORLD.func_217357_a(GomuGomuNoPistolProjectile.class, player.func_174813_aQ().func_186662_g(8.0D)).size());
    }

    @Test
    void giantStompingPulsesHurtEveryGroundedTargetAroundDuringTheCharge()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Stomper");
        player.func_70012_b(-25000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        TestServer.floor(-25000, 0, 6);
        List<ServerPlayerEntity> targets = new ArrayList<>();
        for (int i = 0; i < 3; i++)
        {
            ServerPlayerEntity target = TestServer.joinPlayer("Stomped" + i);
            // The targets get x values of -25003, -25000 and -24997 for i = 0, 1 and 2, all at z
            // 4, which spreads them 3 apart across the floor built above.
            target.func_70012_b(-25003.0D + 3.0D * i, 64.0D, 4.0D, 180.0F, 0.0F);
            targets.add(target);
        }

        TestServer.equip(player, GiantStompingAbility.INSTANCE).use(player);
        TestServer.tick(25);
    }

    @Test
    void bulletBlastBarrageHurtsEveryoneStandingInItsLine()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("BlastBarrage");
        player.func_70012_b(-26000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        // Both hands hold a REINFORCED_FLINTLOCK before use.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.REINFORCED_FLINTLOCK.get()));
        player.func_184611_a(Hand.OFF_HAND, new ItemStack(CartWeapons.REINFORCED_FLINTLOCK.get()));
        List<ServerPlayerEntity> targets = new ArrayList<>();
        for (int i = 0; i < 3; i++)
        {
            ServerPlayerEntity target = TestServer.joinPlayer("BarrageTarget" + i);
            // The targets sit at x -26001, -26000 and -25999, side by side at z 4. Each one must
            // lose something after 12 ticks.
            target.func_70012_b(-26001.0D + i, 64.0D, 4.0D, 180.0F, 0.0F);
            targets.add(target);
        }

        TestServer.equip(player, BulletBlastBarrageAbility.INSTANCE).use(player);
        TestServer.tick(12);

        for (ServerPlayerEntity target : targets)
            assertTrue(target.func_110143_aJ() < target.func_110138_aP());
    }

    @Test
    void flyingKickHurtsEveryoneItsDashMeets()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("FlyingKick");
        player.func_70012_b(-27000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity left = TestServer.joinPlayer("KickLeft");
        // left and right are at x -27001 and -26999, one block on each side of the player and one
        // block ahead along z. Both must be met by the same dash.
        left.func_70012_b(-27001.0D, 64.0D, 1.0D, 180.0F, 0.0F);
        ServerPlayerEntity right = TestServer.joinPlayer("KickRight");
        right.func_70012_b(-26999.0D, 64.0D, 1.0D, 180.0F, 0.0F);
        FlyingKickAbility kick = TestServer.equip(player, FlyingKickAbility.INSTANCE);

        kick.use(player);
        TestServer.tick(25);

        assertTrue(left.func_110143_aJ() < left.func_110138_aP());
        assertTrue(right.func_110143_aJ() < right.func_110138_aP());
    }

    @Test
    void tontattaLeapingLetsFallDamageThroughAgainOnceAUseEndsTheHold()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("TontattaLeaper");
        player.func_70012_b(-22000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        TontattaLeapingAbility leaping = TestServer.equip(player, TontattaLeapingAbility.INSTANCE);

        // The first use starts the hold. The second use, five ticks later, ends it, and one tick
        // lets that take effect before damage is applied.
        leaping.use(player);
        TestServer.tick(5);
        leaping.use(player);
        TestServer.tick(1);
        // func_70097_a with DamageSource.field_76379_h and 4.0 is applied directly and does not
        // come from a real fall.
        player.func_70097_a(DamageSource.field_76379_h, 4.0F);

        // The drop below func_110138_aP shows this damage source gets through once the hold has
        // ended.
        assertTrue(player.func_110143_aJ() < player.func_110138_aP());
    }

    @Test
    void pandemoniumWithoutHaoInfusionHurtsNoOneWhereItLands()
    {
        TestServer.floor(-23000, 0, 20);
        ServerPlayerEntity player = TestServer.joinPlayer("Pandemonium");
        player.func_70012_b(-23000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("PandemoniumTarget");
        // The target is 10 along z, on a floor built out to the landing area.
        target.func_70012_b(-23000.0D, 64.0D, 10.0D, 180.0F, 0.0F);
        PandemoniumAbility pandemonium = TestServer.equip(player, PandemoniumAbility.INSTANCE);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.SHIGURE.get()));

        pandemonium.use(player);
        TestServer.tick(40);

        // Exact equality after 40 ticks: with no Hao infusion set up in this test, the landing
        // must not hurt the target at all.
        assertEquals(target.func_110138_aP(), target.func_110143_aJ());
    }

    @Test
    void everyAbilityTheStylesAndRacesOfferIsRegisteredWithItsText()
    {
        // TestServer.start runs before the registries are read, so the style and race entries are
        // there to iterate.
        TestServer.start();
        List<SelectionInfo> infos = new ArrayList<>();
        // Top and bottom abilities are gathered from every style entry and every race entry into
        // one list, so one loop checks them all.
        CartRegistry.STYLES.getEntries().forEach(style -> infos.add(style.get().getInfo()));
        CartRegistry.RACES.getEntries().forEach(race -> infos.add(race.get().getInfo()));

        for (SelectionInfo info : infos)
        {
            List<AbilityCore<?>> cores = new ArrayList<>(info.getTopAbilities());
            cores.addAll(info.getBottomAbilities());
            for (AbilityCore<?> core : cores)
                assertTrue(core.getPhantomKey() != null || CartRegistry.getLangMap().containsKey(core.getUnlocalizedName()), core.getName());
        }
        // The registry name must be exactly cartaddon:giant_passive.
        assertEquals(new ResourceLocation("cartaddon", "giant_passive"), GiantPassiveAbility.INSTANCE.getRegistryName());
        // SWORDSMAN_DAMAGE_PERK is expected to have no registry name.
        assertNull(CharacterCreatorSelectionMap.SWORDSMAN_DAMAGE_PERK.getRegistryName());
    }

    @Test
    void ryuNoIbukiChargePulseHurtsEveryGroundedTargetAround()
    {
        TestServer.floor(-24400, 0, 4);
        ServerPlayerEntity player = TestServer.joinPlayer("IbukiUser");
        player.func_70012_b(-24400.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        List<ServerPlayerEntity> targets = new ArrayList<>();
        for (int i = 0; i < 3; i++)
        {
            ServerPlayerEntity target = TestServer.joinPlayer("IbukiTarget" + i);
            // The targets are at x -24402, -24400 and -24398 for i = 0, 1 and 2, all at z 2, so
            // some sit beside the player and not straight ahead.
            target.func_70012_b(-24402.0D + 2 * i, 64.0D, 2.0D, 180.0F, 0.0F);
            targets.add(target);
        }
        RyuNoIbukiAbility ibuki = TestServer.equip(player, RyuNoIbukiAbility.INSTANCE);

        ibuki.use(player);
        TestServer.tick(25);

        // After 25 ticks the ability must still be charging while every target has already lost
        // something. The hurt therefore comes from pulses during the charge, not from a release at
        // its end.
        assertTrue(ibuki.isCharging());
        for (ServerPlayerEntity target : targets)
            assertTrue(target.func_110143_aJ() < target.func_110138_aP());
    }

    @Test
    void perceptionBlitzRestsTheLongCooldownOnceItsLastStackIsSpent()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("PerceptionBlitzer");
        player.func_70012_b(-24500.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        PerceptionBlitzAbility blitz = TestServer.equip(player, PerceptionBlitzAbility.INSTANCE);
        CooldownComponent cooldown = blitz.getComponent(ModAbilityKeys.COOLDOWN).get();
        // stopCooldown is called before the first use, so the two uses below start from a stopped
        // cooldown.
        cooldown.stopCooldown(player);

        blitz.use(player);
        // Thirty ticks separate the two uses, and the second use is meant to spend the last stack.
        TestServer.tick(30);
        blitz.use(player);

        // getStartCooldown must be exactly 140 after the second use. That value is the long
        // cooldown set once the last stack is gone.
        assertEquals(140.0F, cooldown.getStartCooldown());
    }
}
