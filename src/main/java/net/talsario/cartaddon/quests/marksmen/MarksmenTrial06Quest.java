/*
 * Defines a one-objective quest in which killing 30 enemies that pass the sniper check unlocks
 * Death's Payload. The quest is registered through a static QuestId that lists two earlier
 * marksmen quests as requirements.
 */
package net.talsario.cartaddon.quests.marksmen;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.marksmen.DeathsPayloadAbility;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;

public class MarksmenTrial06Quest extends Quest {

    public MarksmenTrial06Quest(QuestId id) {
        super(id);

        // objective01 is already set here, because field initializers run right after super(id)
        // returns and before the rest of the constructor.
        this.addObjectives(
                this.objective01);

        // The intersection cast makes the method reference serializable along with the quest.
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }

    /**
     * Adds the ability to the player's ability data as a progression unlock and always reports
     * success.
     */
    public boolean giveReward(PlayerEntity player) {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(DeathsPayloadAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Death's Payload",
            MarksmenTrial06Quest::new)
            .addRequirements(
                    CartQuests.MARKSMEN_03, CartQuests.MARKSMEN_04)
            .build();

    private Objective objective01 = new KillEntityObjective("Kill %s enemies with snipers", 30,
            CartSharedKillChecks.HAS_SNIPER);
}
