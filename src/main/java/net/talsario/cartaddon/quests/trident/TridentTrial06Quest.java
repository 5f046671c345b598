/*
 * Runs the Sky Splitter Descent trial, gated on CartQuests.SPEAR_05, with three objectives that
 * require nothing of each other. They are 50 kills passing INTERNAL_DESTRUCTION_CHECK, 35 Vault
 * kills with Vault equipped, and 12 kills of airborne enemies while passing HAS_SPEAR. giveReward
 * unlocks SkySplitterDescentAbility, removes no items and always returns true.
 */
package net.talsario.cartaddon.quests.trident;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.trident.SkySplitterDescentAbility;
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
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

@SuppressWarnings("unused")
public class TridentTrial06Quest extends Quest
{
    public TridentTrial06Quest(QuestId questId)
    {
        super(questId);
        this.addObjectives(objective01, objective02, objective03);
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }
    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(SkySplitterDescentAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Sky Splitter Descent", TridentTrial06Quest::new).addRequirements(CartQuests.SPEAR_05).build();
    /**
     * Same rule as TridentTrial04Quest's VAULT_KILL_CHECK, kept as a separate private copy. Vault
     * must be equipped, and the killing AbilityDamageSource must name VaultAbility.INSTANCE; a
     * change to one check does not reach the other.
     */
    private static final KillEntityObjective.ICheckKill VAULT_CHECK =
            (player, target, source) -> {
                IAbilityData props = AbilityDataCapability.get(player);
                VaultAbility vault = props.getEquippedAbility(VaultAbility.INSTANCE);
                return vault != null && source instanceof AbilityDamageSource && ((AbilityDamageSource)source).getAbilitySource().equals(VaultAbility.INSTANCE);
            };
    /**
     * Shares CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK with the other trials that use it, so
     * editing that check changes all of them at once.
     */
    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using Vault", 35, VAULT_CHECK);
    /**
     * and() makes both checks apply: the target must pass AIRBORNE_ENEMY_CHECK and the player must
     * pass HAS_SPEAR. An airborne kill without a spear, or a spear kill on a grounded enemy, does
     * not count.
     */
    private Objective objective03 = new KillEntityObjective("Kill %s enemies while they're in air", 12, SharedKillChecks.AIRBORNE_ENEMY_CHECK.and(CartSharedKillChecks.HAS_SPEAR));
}
