/*
 * Drives the addon's trainer quests on the test server. Helpers join a player with a fighting
 * style, have a trainer called with that player, and spawn and kill grunts in bulk. The tests then
 * check which trials are in progress or finished, which abilities unlock, and how kills count by
 * held item, ground flag or ability. A last test checks that every QuestId field of CartQuests is
 * set and lists no null requirement. Quest state is read back from the player's
 * QuestDataCapability, and each test joins its own named player.
 */
package net.talsario.cartaddon.quests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.ryusoken.PreciseTalonStrikesAbility;
import net.talsario.cartaddon.abilities.ryusoken.RyuNoKagizumeAbility;
import net.talsario.cartaddon.abilities.shield.RimSweepAbility;
import net.talsario.cartaddon.abilities.shield.ShieldBashAbility;
import net.talsario.cartaddon.abilities.shield.ShieldSpinAbility;
import net.talsario.cartaddon.abilities.shield.SunShieldAbility;
import net.talsario.cartaddon.abilities.toshi.DistortionFutureAbility;
import net.talsario.cartaddon.entities.mobs.quests.givers.RyusokenTrainerEntity;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.init.CartWeapons;
import net.talsario.cartaddon.quests.objectives.CartAbilityUse;
import net.talsario.cartaddon.quests.shield.ShieldTrial03Quest;
import net.talsario.cartaddon.quests.shield.ShieldTrial06Quest;
import net.talsario.cartaddon.quests.shield.ShieldTrial07Quest;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;

class CartQuestsTest
{
    /**
     * Joins a player under the given name and sets its fighting style to CartValues.RYUSOKEN, the
     * style the Ryusoken trainer tests need.
     */
    private static ServerPlayerEntity ryusokenPlayer(String name)
    {
        ServerPlayerEntity player = TestServer.joinPlayer(name);
        EntityStatsCapability.get(player).setFightingStyle(CartValues.RYUSOKEN);
        return player;
    }

    /**
     * Builds a Ryusoken trainer from its entity type for the test world, never adding it to the
     * world, and calls it with the player and Hand.MAIN_HAND; the tests use this both to hand out
     * trials and to open later ones.
     */
    private static void talkToTrainer(ServerPlayerEntity player)
    {
        RyusokenTrainerEntity trainer = CartEntities.RYUSOKEN_TRAINER.get().func_200721_a(TestServer.WORLD);
        trainer.func_230254_b_(player, Hand.MAIN_HAND);
    }

    /**
     * Defaults the flag to true, so these kills happen with the grunt flagged as on the ground;
     * the three-argument form lets a test pass false.
     */
    private static void killGrunts(ServerPlayerEntity player, int count)
    {
        killGrunts(player, count, true);
    }

    /**
     * Each grunt is built, added to the world and then given the onGround flag, so the flag is set
     * before the hit. Each grunt then takes one hit of 100000 from a damage source built from the
     * player.
     */
    private static void killGrunts(ServerPlayerEntity player, int count, boolean onGround)
    {
        for (int i = 0; i < count; i++)
        {
            LivingEntity grunt = CartEntities.REV_GRUNTS.get().func_200721_a(TestServer.WORLD);
            TestServer.WORLD.func_217376_c(grunt);
            grunt.func_230245_c_(onGround);
            grunt.func_70097_a(DamageSource.func_76365_a(player), 100000.0F);
        }
    }

    /**
     * The first talk starts trials 01 and 02 but not 03. Then 35 kills with nothing set in the
     * player's hands, followed by one tick, must finish trial 01, take it out of progress and
     * unlock PreciseTalonStrikesAbility.
     */
    @Test
    void aTrainerHandsOutItsTrialsAndFistKillsCompleteTheFirst()
    {
        ServerPlayerEntity player = ryusokenPlayer("Trainee");
        IQuestData quests = QuestDataCapability.get(player);

        talkToTrainer(player);
        assertTrue(quests.hasInProgressQuest(CartQuests.RYUSOKEN_TRIAL_01));
        assertTrue(quests.hasInProgressQuest(CartQuests.RYUSOKEN_TRIAL_02));
        assertFalse(quests.hasInProgressQuest(CartQuests.RYUSOKEN_TRIAL_03));

        killGrunts(player, 35);
        // The finish is asserted only after this tick, so completion is read once the server has
        // ticked past the kills.
        TestServer.tick(1);

        assertTrue(quests.hasFinishedQuest(CartQuests.RYUSOKEN_TRIAL_01));
        assertFalse(quests.hasInProgressQuest(CartQuests.RYUSOKEN_TRIAL_01));
        assertTrue(AbilityDataCapability.get(player).hasUnlockedAbility(PreciseTalonStrikesAbility.INSTANCE));
    }

    /**
     * First come 35 kills holding the stack from Items.field_151040_l, then 34 with
     * ItemStack.field_190927_a in hand. Trial 01 must stay in progress, because the armed kills do
     * not count and 34 is one short of the 35 that finished it in the first test.
     */
    @Test
    void killsWithAWeaponInHandAndTooFewKillsGiveNoReward()
    {
        ServerPlayerEntity player = ryusokenPlayer("ArmedTrainee");
        IQuestData quests = QuestDataCapability.get(player);
        talkToTrainer(player);

        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
        killGrunts(player, 35);
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        killGrunts(player, 34);
        TestServer.tick(1);

        assertTrue(quests.hasInProgressQuest(CartQuests.RYUSOKEN_TRIAL_01));
        assertFalse(AbilityDataCapability.get(player).hasUnlockedAbility(PreciseTalonStrikesAbility.INSTANCE));
    }

    /**
     * The player gets a stack of 5 flint in inventory slot 9, has its own flag set false and 2.0
     * written to field_70143_R, and kills 35 grunts on the ground. After one tick, trial 02 must
     * be finished and must have unlocked RyuNoKagizumeAbility.
     */
    @Test
    void finishingTheFirstTwoTrialsTakesTheFlintAndOpensTheThird()
    {
        ServerPlayerEntity player = ryusokenPlayer("Graduate");
        IQuestData quests = QuestDataCapability.get(player);
        talkToTrainer(player);
        ItemStack flint = new ItemStack(Items.field_151145_ak, 5);
        player.field_71071_by.func_70299_a(9, flint);

        player.func_230245_c_(false);
        player.field_70143_R = 2.0F;
        killGrunts(player, 35);
        TestServer.tick(1);

        assertTrue(quests.hasFinishedQuest(CartQuests.RYUSOKEN_TRIAL_02));
        assertTrue(AbilityDataCapability.get(player).hasUnlockedAbility(RyuNoKagizumeAbility.INSTANCE));
        // The stack began at 5 and must end at 2, so finishing trial 02 took 3 of it.
        assertEquals(2, flint.func_190916_E());
        assertFalse(quests.hasInProgressQuest(CartQuests.RYUSOKEN_TRIAL_03));
        // Finishing trial 02 does not by itself start trial 03; it opens only when the trainer is
        // called a second time.
        talkToTrainer(player);
        assertTrue(quests.hasInProgressQuest(CartQuests.RYUSOKEN_TRIAL_03));
    }

    /** A grunt with no AI and 1 health, one block ahead of a player at (x, 64, 0). */
    private static LivingEntity stillGruntInFront(double x)
    {
        MobEntity grunt = CartEntities.REV_GRUNTS.get().func_200721_a(TestServer.WORLD);
        grunt.func_70012_b(x, 64.0D, 1.0D, 180.0F, 0.0F);
        grunt.func_94061_f(true);
        TestServer.WORLD.func_217376_c(grunt);
        grunt.func_70606_j(1.0F);
        return grunt;
    }

    /**
     * With SHIELD_03 marked finished, the shield trainer starts SHIELD_04. Five kills holding
     * SHIGURE leave it in progress. Five more kills holding BROGY_SHIELD finish it and unlock
     * ShieldSpinAbility, so only the held item differs between the two batches.
     */
    @Test
    void shieldSpinTrialCountsShieldKillsAndNotSwordKills()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("ShieldTrainee");
        EntityStatsCapability.get(player).setFightingStyle(CartValues.SHIELD);
        IQuestData quests = QuestDataCapability.get(player);
        quests.addFinishedQuest(CartQuests.SHIELD_03);
        CartEntities.SHIELD_TRAINER.get().func_200721_a(TestServer.WORLD).func_230254_b_(player, Hand.MAIN_HAND);
        assertTrue(quests.hasInProgressQuest(CartQuests.SHIELD_04));

        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.SHIGURE.get()));
        // These grunts are killed with onGround false, the case this shield trial is checked with.
        killGrunts(player, 5, false);
        TestServer.tick(1);
        assertTrue(quests.hasInProgressQuest(CartQuests.SHIELD_04));

        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.BROGY_SHIELD.get()));
        killGrunts(player, 5, false);
        TestServer.tick(1);
        assertTrue(quests.hasFinishedQuest(CartQuests.SHIELD_04));
        assertTrue(AbilityDataCapability.get(player).hasUnlockedAbility(ShieldSpinAbility.INSTANCE));
    }

    /**
     * The player stands at x -7200 over a floor, holding MORNING_STAR with Hand.MAIN_HAND and
     * BROGY_SHIELD with the off hand. It equips RimSweepAbility and gets a fresh ShieldTrial03
     * quest. After 241 ticks a still grunt is set in front of it. One sweep and 11 ticks must kill
     * the grunt and bring the first objective to 1.
     */
    @Test
    void shieldThrowTrialCountsRimSweepKills()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Sweeper");
        TestServer.floor(-7200, 0, 3);
        player.func_70012_b(-7200.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.MORNING_STAR.get()));
        player.func_184611_a(Hand.OFF_HAND, new ItemStack(CartWeapons.BROGY_SHIELD.get()));
        RimSweepAbility sweep = TestServer.equip(player, RimSweepAbility.INSTANCE);
        Quest trial = ShieldTrial03Quest.INSTANCE.createQuest();
        QuestDataCapability.get(player).addInProgressQuest(trial);
        // The 241 ticks run before the grunt exists, so the grunt is in the world only for the 11
        // ticks after the sweep.
        TestServer.tick(241);
        LivingEntity grunt = stillGruntInFront(-7200.0D);

        sweep.use(player);
        TestServer.tick(11);

        assertFalse(grunt.func_70089_S());
        assertEquals(1, trial.getObjectives().get(0).getProgress());
    }

    /**
     * Holding BROGY_SHIELD with the main hand, one bash and 2 ticks must kill the still grunt. The
     * bash must raise ShieldTrial06's second objective, at index 1, to 1.
     */
    @Test
    void brainSplitterTrialCountsShieldBashKills()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Basher");
        // This test stands at x -7100, 100 blocks from the rim sweep test's x of -7200, so each
        // test has its own grunt in front of its own player.
        player.func_70012_b(-7100.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.BROGY_SHIELD.get()));
        ShieldBashAbility bash = TestServer.equip(player, ShieldBashAbility.INSTANCE);
        Quest trial = ShieldTrial06Quest.INSTANCE.createQuest();
        QuestDataCapability.get(player).addInProgressQuest(trial);
        LivingEntity grunt = stillGruntInFront(-7100.0D);

        bash.use(player);
        TestServer.tick(2);

        assertFalse(grunt.func_70089_S());
        assertEquals(1, trial.getObjectives().get(1).getProgress());
    }

    /**
     * A BLUDGEON player called by the Ryusoken trainer must end with no quest in progress at all.
     */
    @Test
    void aTrainerGivesNothingToAnotherStyle()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Outsider");
        EntityStatsCapability.get(player).setFightingStyle(CartValues.BLUDGEON);

        talkToTrainer(player);

        assertTrue(QuestDataCapability.get(player).getInProgressQuests().isEmpty());
    }

    /**
     * With GREAT_BLADE_01 finished, the great blade trainer starts GREAT_BLADE_02. One server tick
     * must leave that trial still in progress.
     */
    @Test
    void aPlayerOnTheSecondGreatBladeTrialKeepsTicking()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("BladeTrainee");
        EntityStatsCapability.get(player).setFightingStyle(CartValues.GREAT_BLADE);
        IQuestData quests = QuestDataCapability.get(player);
        quests.addFinishedQuest(CartQuests.GREAT_BLADE_01);
        CartEntities.GREAT_BLADE_TRAINER.get().func_200721_a(TestServer.WORLD).func_230254_b_(player, Hand.MAIN_HAND);
        assertTrue(quests.hasInProgressQuest(CartQuests.GREAT_BLADE_02));

        TestServer.tick(1);

        assertTrue(quests.hasInProgressQuest(CartQuests.GREAT_BLADE_02));
    }

    /**
     * A CartAbilityUse objective with a target of 5 is read through checkTime. The first call,
     * made before any use, has its result ignored. The first use makes checkTime return true. A
     * second use while the ability is on cooldown makes it return false, so one run of the ability
     * counts once.
     */
    @Test
    void oneRunOfAContinuousAbilityCountsAsOneUse()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Grower");
        DistortionFutureAbility future = TestServer.equip(player, DistortionFutureAbility.INSTANCE);
        CartAbilityUse objective = new CartAbilityUse("Use %s", DistortionFutureAbility.INSTANCE, 5);
        objective.checkTime(player);

        future.use(player);
        assertTrue(objective.checkTime(player));
        future.use(player);
        assertTrue(future.isOnCooldown());
        assertFalse(objective.checkTime(player));
    }

    /**
     * SunShieldAbility is equipped before the style and quests are set. After SHIELD_06 is marked
     * finished and the trainer is called, the in-progress quest whose core is
     * ShieldTrial07Quest.INSTANCE is picked out. One use must bring its second objective to 1.
     */
    @Test
    void bulwarkStanceTrialCountsSunShieldUses()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Bulwark");
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.BROGY_SHIELD.get()));
        SunShieldAbility sunShield = TestServer.equip(player, SunShieldAbility.INSTANCE);
        EntityStatsCapability.get(player).setFightingStyle(CartValues.SHIELD);
        IQuestData quests = QuestDataCapability.get(player);
        quests.addFinishedQuest(CartQuests.SHIELD_06);
        CartEntities.SHIELD_TRAINER.get().func_200721_a(TestServer.WORLD).func_230254_b_(player, Hand.MAIN_HAND);
        // findFirst().get() throws when the trainer started no ShieldTrial07 quest, so the test
        // fails at this line in that case.
        Quest trial = quests.getInProgressQuests().stream().filter(quest -> quest.getCore() == ShieldTrial07Quest.INSTANCE).findFirst().get();

        sunShield.use(player);

        assertEquals(1, trial.getObjectives().get(1).getProgress());
    }

    /**
     * Reads every public field of CartQuests by reflection. Each field typed QuestId must hold a
     * value and list no null requirement. The names of all failing fields are gathered first, so
     * one failure message shows them together.
     */
    @Test
    void everyTrialRequiresOnlyRegisteredTrialsSoItsTrainerCanUnlockIt() throws IllegalAccessException
    {
        // The server is started before the fields are read, so their values are taken after
        // startup.
        TestServer.start();
        List<String> broken = new ArrayList<>();
        for (Field field : CartQuests.class.getFields())
        {
            if (field.getType() != QuestId.class)
                continue;
            // get(null) reads each field as a static one, with no instance of CartQuests.
            QuestId quest = (QuestId) field.get(null);
            if (quest == null || quest.getRequirements().contains(null))
                broken.add(field.getName());
        }
        assertTrue(broken.isEmpty(), broken.toString());
    }
}
