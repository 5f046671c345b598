/*
 * Gives the mixologist's news option and its continue option. news builds an entry whose action
 * picks one tracked NPC, preferring notorious targets, and shows that NPC's news text as the
 * message. close builds an entry that ends the dialogue. The message is set on the instance that
 * runs news, so what it shows comes from its most recent run.
 */
package net.talsario.cartaddon.interactions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartInteractions;

import xyz.pixelatedw.mineminenomi.api.interactions.Interaction;
import xyz.pixelatedw.mineminenomi.api.poi.NewsEntry;
import xyz.pixelatedw.mineminenomi.api.poi.TrackedNPC;
import xyz.pixelatedw.mineminenomi.data.world.EventsWorldData;
import xyz.pixelatedw.mineminenomi.data.world.NPCWorldData;
import xyz.pixelatedw.mineminenomi.init.ModI18nInteractions;

public class MixologistNewsInteraction extends Interaction {

    public MixologistNewsInteraction() {

    }

    public MixologistNewsInteraction(ITextComponent title) {
        super(title);
    }

    /**
     * The news entry runs news when chosen and offers MIXOLOGIST_RUMOR_CONTINUE afterwards.
     */
    public static MixologistNewsInteraction news() {
        MixologistNewsInteraction interaction = new MixologistNewsInteraction(ModI18nInteractions.NEWS_TITLE);
        interaction.setTriggerAction(interaction::news);
        interaction.setInteractions(CartInteractions.MIXOLOGIST_RUMOR_CONTINUE);

        return interaction;
    }

    /**
     * The continue entry's only action is to close the dialogue.
     */
    public static MixologistNewsInteraction close() {

        MixologistNewsInteraction interaction = new MixologistNewsInteraction(ModI18nInteractions.CONTINUE_TITLE);
        interaction.setTriggerAction(interaction::closeMenu);
        return interaction;
    }

    public InteractionResult closeMenu(PlayerEntity player, LivingEntity entity) {
        return InteractionResult.close();
    }

    public InteractionResult news(PlayerEntity player, LivingEntity entity) {
        NPCWorldData npcWorldData = NPCWorldData.get();
        EventsWorldData eventWorldData = EventsWorldData.get();

        // Each notorious target contributes its tracked NPC, in the order the world data returns
        // them.
        List<TrackedNPC> trackedList = eventWorldData.getNotoriousTargets().stream().map(target -> target.getTrackedNPC()).collect(Collectors.toList());

        // Prefer notorious targets, otherwise fall back to any tracked mob
        TrackedNPC tracked = null;
        // Shuffling then taking the first element gives a random pick, e.g. three targets give
        // each a one-in-three chance.
        if (trackedList != null && !trackedList.isEmpty()) {
            Collections.shuffle(trackedList);
            tracked = trackedList.get(0);
        } else {
            // Copies the tracked mobs before shuffling, so the world data's own collection keeps
            // its order; an empty copy leaves tracked null.
            trackedList = new ArrayList<>(npcWorldData.getTrackedMobs());
            Collections.shuffle(trackedList);
            if (!trackedList.isEmpty()) {
                tracked = trackedList.get(0);
            }
        }

        // If no NPC was found, or it has no news entry, the message stays as it was and the
        // dialogue continues; only an entry whose message is null closes it.
        if (tracked != null) {
            NewsEntry newsEntry = tracked.getNewsEntry(player.field_70170_p);
            if (newsEntry != null) {
                if (newsEntry.getMessage() == null) {
                    return InteractionResult.close();
                }

                this.setMessage(newsEntry.getMessage());
            }
        }

        return InteractionResult.continueInteraction();
    }

}
