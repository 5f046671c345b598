/*
 * Checks the mixologist and recruiter NPC menus by driving them as a player would. The choose
 * helper spawns the NPC that owns the menu, right-clicks it, checks that the menu opened and holds
 * the option, picks it by index and returns the option's message. rumBottles counts rum in the
 * main inventory. Tests check that rum and rumors cost belly and are refused once it runs short,
 * and that the recruiter moves a pirate to the marines with loyalty reset.
 */
package net.talsario.cartaddon.interactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.RegistryObject;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartInteractions;
import xyz.pixelatedw.mineminenomi.api.helpers.InteractionsHelper;
import xyz.pixelatedw.mineminenomi.api.interactions.Interaction;
import xyz.pixelatedw.mineminenomi.api.poi.NotoriousEventTarget;
import xyz.pixelatedw.mineminenomi.api.poi.TrackedNPC;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.world.EventsWorldData;
import xyz.pixelatedw.mineminenomi.init.ModI18nInteractions;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModValues;

class CartInteractionsTest
{
    /**
     * The player right-clicks the NPC, which opens its menu, and picks the option there; gives back
     * what the NPC then says.
     */
    private static String choose(RegistryObject<Interaction> menu, RegistryObject<Interaction> option, ServerPlayerEntity player)
    {
        // Only the mixologist menu maps to the mixologist entity; any other menu gets the
        // recruiter.
        EntityType<?> type = menu == CartInteractions.MIXOLOGIST ? CartEntities.MIXOLOGIST.get() : CartEntities.RECRUITER.get();
        player.func_190775_a(type.func_200721_a(TestServer.WORLD), Hand.MAIN_HAND);
        assertEquals(menu.get(), InteractionsHelper.getOpenInteraction(player));
        assertTrue(menu.get().getInteractions().contains(option));
        // The option is chosen by its position in the menu's list, checked present just above, so
        // indexOf is never -1 here.
        InteractionsHelper.chooseOption(player, menu.get().getInteractions().indexOf(option));
        // The message is read after choosing, so it is whatever the option set for this choice,
        // such as a refusal.
        return option.get().getMessage().getString();
    }

    private static int rumBottles(ServerPlayerEntity player)
    {
        int count = 0;
        // Only the main inventory list is scanned; rum in armor or offhand slots is not counted.
        for (ItemStack stack : player.field_71071_by.field_70462_a)
        {
            if (stack.func_77973_b() == ModItems.BOTTLE_OF_RUM.get())
                count += stack.func_190916_E();
        }
        return count;
    }

    @Test
    void theMixologistSellsRumOnlyToWhoCanPay()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Thirsty");
        IEntityStats stats = EntityStatsCapability.get(player);
        // 60 belly pays for one rum at 50, leaving 10, which is too little for a second.
        stats.setBelly(60L);

        assertEquals("Here you go, enjoy it.", choose(CartInteractions.MIXOLOGIST, CartInteractions.MIXOLOGIST_BUY_RUM, player));
        assertEquals(10L, stats.getBelly());
        assertEquals(1, rumBottles(player));

        // The refused second purchase must leave both the belly and the rum count unchanged.
        assertEquals("Come back when you can pay.", choose(CartInteractions.MIXOLOGIST, CartInteractions.MIXOLOGIST_BUY_RUM, player));
        assertEquals(10L, stats.getBelly());
        assertEquals(1, rumBottles(player));
    }

    @Test
    void theMixologistSellsARumorAboutANotoriousTargetOnlyToWhoCanPay()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Curious");
        IEntityStats stats = EntityStatsCapability.get(player);
        // 30 belly pays for one rumor at 20, leaving 10, which is too little for another.
        stats.setBelly(30L);
        TrackedNPC buggy = new TrackedNPC(new StringTextComponent("Buggy"));
        NotoriousEventTarget target = new NotoriousEventTarget(buggy);
        // The target is added to shared world data and removed in finally, so later tests do not
        // see it.
        EventsWorldData.get().getNotoriousTargets().add(target);
        try
        {
            // The expected rumor is built from the same translation key and name, so the first
            // rumor message is the one expected.
            String rumor = new TranslationTextComponent(ModI18nInteractions.NOTORIOUS_PIRATE_RUMOR_1_MESSAGE, buggy.getName()).getString();
            assertEquals(rumor, choose(CartInteractions.MIXOLOGIST, CartInteractions.MIXOLOGIST_RUMOR, player));
            assertEquals(10L, stats.getBelly());

            assertEquals("Come back when you can pay.", choose(CartInteractions.MIXOLOGIST, CartInteractions.MIXOLOGIST_RUMOR, player));
            assertEquals(10L, stats.getBelly());
        }
        finally
        {
            EventsWorldData.get().getNotoriousTargets().remove(target);
        }
    }

    @Test
    void theRecruiterMovesAPirateToTheMarinesAndResetsTheLoyalty()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Turncoat");
        IEntityStats stats = EntityStatsCapability.get(player);
        stats.setFaction(ModValues.PIRATE);
        stats.setLoyalty(40.0D);

        // The returned message is not used; the result is checked through the stats and the last
        // chat message.
        choose(CartInteractions.FACTION_RECRUITER, CartInteractions.JOIN_MARINES, player);

        assertEquals(ModValues.MARINE, stats.getFaction());
        // Loyalty 40 as a pirate must drop to 0 on joining the marines.
        assertEquals(0.0D, stats.getLoyalty());
        assertEquals("You are now a Marine.", TestServer.lastMessage(player));
    }
}
