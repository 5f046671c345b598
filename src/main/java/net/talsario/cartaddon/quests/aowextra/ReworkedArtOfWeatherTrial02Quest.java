/*
 * Defines the second weather trial, which requires the first: the player stores 40 of each of the
 * three ball abilities and obtains a Perfect Clima Tact. On completion, Tempo Wheel is unlocked as
 * a progression ability.
 */
package net.talsario.cartaddon.quests.aowextra;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.aowrework.abilities.CoolBallReworkAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.HeatBallReworkAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.LightningBallReworkAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.TempoWheelAbility;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.quests.objectives.CartAbilityUse;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class ReworkedArtOfWeatherTrial02Quest extends Quest
{

    public ReworkedArtOfWeatherTrial02Quest(QuestId id)
    {
        super(id);
        // The four objective fields are declared further down, but Java runs every instance field
        // initializer before this body, so they are already non-null here.
        this.addObjectives(objective01, objective02, objective03, objective04);
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(TempoWheelAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        return true;
    }



    /**
     * The requirement is read from a static field of CartQuests when this class initializes, so
     * that value must already be set by then.
     */
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Tempo Training", ReworkedArtOfWeatherTrial02Quest::new)
                                                      .addRequirements(CartQuests.AOW_TRIAL_01).build();

    /**
     * Each ability objective targets 40 of one ball ability, the same ability INSTANCE that the
     * first trial unlocks.
     */
    private Objective objective01 = new CartAbilityUse("Store %s Cool Balls", CoolBallReworkAbility.INSTANCE, 40);
    private Objective objective02 = new CartAbilityUse("Store %s Heat Balls", HeatBallReworkAbility.INSTANCE, 40);
    private Objective objective03 = new CartAbilityUse("Store %s Thunder Balls", LightningBallReworkAbility.INSTANCE, 40);
    private Objective objective04 = new ObtainItemObjective("Obtain a Perfect Clima Tact", 1, ModWeapons.PERFECT_CLIMA_TACT);

}
