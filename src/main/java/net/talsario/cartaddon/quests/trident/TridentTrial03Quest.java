/*
 * Runs the Vault trial, gated on CartQuests.SPEAR_02, with a single timed kill objective filtered
 * by CartSharedKillChecks.HAS_SPEAR. Completing it unlocks VaultAbility without removing any
 * items.
 */
package net.talsario.cartaddon.quests.trident;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.trident.VaultAbility;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedKillEntityObjective;

@SuppressWarnings("unused")
public class TridentTrial03Quest extends Quest
{
    public TridentTrial03Quest(QuestId questId)
    {
        super(questId);
        this.addObjectives(objective01);
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(VaultAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Vault", TridentTrial03Quest::new).addRequirements(CartQuests.SPEAR_02).build();
    /**
     * The two numbers fill the two %s placeholders in order. By the description, 9 qualifying
     * kills must land within 30 seconds, and only kills accepted by HAS_SPEAR are meant to count
     * toward it.
     */
    private Objective objective01 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds", 9, 30, CartSharedKillChecks.HAS_SPEAR);
}
