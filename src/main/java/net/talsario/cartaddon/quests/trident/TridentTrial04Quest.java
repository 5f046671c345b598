/*
 * Runs the Rapid Rush trial, gated on CartQuests.SPEAR_03. The player needs 15 kills credited to
 * Vault while Vault is equipped, then 30 kills passing HAS_SPEAR; the second objective requires
 * the first. giveReward unlocks RapidRushAbility and always returns true.
 */
package net.talsario.cartaddon.quests.trident;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.trident.RapidRushAbility;
import net.talsario.cartaddon.abilities.trident.VaultAbility;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;

@SuppressWarnings("unused")
public class TridentTrial04Quest extends Quest
{
    public TridentTrial04Quest(QuestId questId)
    {
        super(questId);
        this.addObjectives(objective01, objective02);
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(RapidRushAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Rapid Rush", TridentTrial04Quest::new).addRequirements(CartQuests.SPEAR_03).build();
    /**
     * Accepts a kill only if VaultAbility is currently equipped and the damage source is an
     * AbilityDamageSource for VaultAbility.INSTANCE. The equipped lookup happens first, so an
     * unequipped Vault rejects every kill before the source is inspected.
     */
    private static final KillEntityObjective.ICheckKill VAULT_KILL_CHECK = (player, target, source) ->
    {
        IAbilityData props = AbilityDataCapability.get(player);
        VaultAbility caliburn = props.getEquippedAbility(VaultAbility.INSTANCE);
        return caliburn != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(VaultAbility.INSTANCE);
    };
    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Vault", 15, VAULT_KILL_CHECK);
    /**
     * objective01 is declared above because this initializer names it. Kills toward the 30 only
     * count in the quest's intended order after the Vault objective it requires.
     */
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using a spear/trident", 30, CartSharedKillChecks.HAS_SPEAR).addRequirement(objective01);
}
