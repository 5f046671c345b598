/*
 * Defines the third weather trial, which requires the second: the player obtains a Sorcery Clima
 * Tact and kills 50 enemies with Tempo Wheel. On completion, the reworked Weather Egg is unlocked
 * as a progression ability. Both objectives are field initializers that run before the constructor
 * registers them, and the completion handler is a serializable reference to giveReward.
 */
package net.talsario.cartaddon.quests.aowextra;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.aowrework.abilities.TempoWheelAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.WeatherEggReworkAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class ReworkedArtOfWeatherTrial03Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Weather Working", ReworkedArtOfWeatherTrial03Quest::new)
            .addRequirements(CartQuests.AOW_TRIAL_02).build();

    private Objective objective01 = new ObtainItemObjective("Obtain a Sorcery Clima Tact", 1, ModWeapons.SORCERY_CLIMA_TACT);
    /**
     * Only kills whose source the shared check ties to Tempo Wheel, the ability unlocked by the
     * second trial, count toward the 50.
     */
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using tempos", 50, SharedKillChecks.checkAbilitySource(TempoWheelAbility.INSTANCE));

    public ReworkedArtOfWeatherTrial03Quest(QuestId id)
    {
        super(id);
        this.addObjectives(objective01, objective02);
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(WeatherEggReworkAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        // Always returns true after granting the unlock.
        return true;
    }
}
