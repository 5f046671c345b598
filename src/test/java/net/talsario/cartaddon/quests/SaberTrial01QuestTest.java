/*
 * Gives a player a fresh SABER_TRIAL_01 quest and adds a SCYTHE to its inventory; after one tick
 * the first objective must still be open. Adding a RAIU and ticking again must complete it. Per
 * the test name, the objective counts only a sword with more than seven damage, which SCYTHE falls
 * short of and RAIU meets.
 */
package net.talsario.cartaddon.quests;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartWeapons;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;

class SaberTrial01QuestTest
{
    @Test
    void onlyASwordOfOverSevenDamageCountsForTheFirstObjective()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("SaberTrainee");
        Quest quest = CartQuests.SABER_TRIAL_01.createQuest();
        QuestDataCapability.get(player).addInProgressQuest(quest);

        player.field_71071_by.func_70441_a(new ItemStack(CartWeapons.SCYTHE.get()));
        // Each add is followed by one tick before the check, so the objective is read only after
        // the server has ticked past the inventory change.
        TestServer.tick(1);
        assertFalse(quest.getObjectives().get(0).isComplete());

        player.field_71071_by.func_70441_a(new ItemStack(CartWeapons.RAIU.get()));
        TestServer.tick(1);
        assertTrue(quest.getObjectives().get(0).isComplete());
    }
}
