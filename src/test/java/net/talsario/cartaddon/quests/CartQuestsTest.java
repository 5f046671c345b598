package net.talsario.cartaddon.quests;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.ryusoken.PreciseTalonStrikesAbility;
import net.talsario.cartaddon.entities.mobs.quests.givers.RyusokenTrainerEntity;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;

class CartQuestsTest
{
    private static ServerPlayerEntity ryusokenPlayer(String name)
    {
        ServerPlayerEntity player = TestServer.joinPlayer(name);
        EntityStatsCapability.get(player).setFightingStyle(CartValues.RYUSOKEN);
        return player;
    }

    private static void talkToTrainer(ServerPlayerEntity player)
    {
        RyusokenTrainerEntity trainer = CartEntities.RYUSOKEN_TRAINER.get().func_200721_a(TestServer.WORLD);
        trainer.func_230254_b_(player, Hand.MAIN_HAND);
    }

    private static void killGrunts(ServerPlayerEntity player, int count)
    {
        for (int i = 0; i < count; i++)
        {
            LivingEntity grunt = CartEntities.REV_GRUNTS.get().func_200721_a(TestServer.WORLD);
            TestServer.WORLD.func_217376_c(grunt);
            grunt.func_70097_a(DamageSource.func_76365_a(player), 100000.0F);
        }
    }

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
        TestServer.tick(1);

        assertTrue(quests.hasFinishedQuest(CartQuests.RYUSOKEN_TRIAL_01));
        assertFalse(quests.hasInProgressQuest(CartQuests.RYUSOKEN_TRIAL_01));
        assertTrue(AbilityDataCapability.get(player).hasUnlockedAbility(PreciseTalonStrikesAbility.INSTANCE));
    }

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

    @Test
    void aTrainerGivesNothingToAnotherStyle()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Outsider");
        EntityStatsCapability.get(player).setFightingStyle(CartValues.BLUDGEON);

        talkToTrainer(player);

        assertTrue(QuestDataCapability.get(player).getInProgressQuests().isEmpty());
    }
}
