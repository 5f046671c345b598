/*
 * Defines the first weather trial quest, whose single objective is to obtain one Clima Tact; on
 * completion the player is granted three reworked ball abilities as progression unlocks. INSTANCE
 * is the QuestId that builds the quest through its constructor.
 */
package net.talsario.cartaddon.quests.aowextra;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.aowrework.abilities.CoolBallReworkAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.HeatBallReworkAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.LightningBallReworkAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class ReworkedArtOfWeatherTrial01Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Weather Balls", ReworkedArtOfWeatherTrial01Quest::new).build();

    /**
     * Field initializers run before the constructor body, so this objective already exists when
     * addObjectives is called.
     */
    private Objective objective01 = new ObtainItemObjective("Obtain a Clima Tact", 1, ModWeapons.CLIMA_TACT);

    public ReworkedArtOfWeatherTrial01Quest(QuestId id)
    {
        super(id);
        this.addObjectives(objective01);
        // The cast to an intersection with Serializable makes the method reference serializable as
        // the quest's completion handler.
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {

        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(CoolBallReworkAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        props.addUnlockedAbility(HeatBallReworkAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        props.addUnlockedAbility(LightningBallReworkAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        // Always reports success; the unlocks above are applied without any check.
        return true;
    }
}
