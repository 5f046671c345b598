/*
 * Defines a quest, with MARKSMEN_01 and MARKSMEN_02 listed as requirements, in which the player
 * kills 20 enemies with the Piercing Bullet ability. Completion unlocks Shrapnel Round. Kills are
 * counted by a static check that looks only at the damage source. No items are taken when the
 * reward is given.
 */
package net.talsario.cartaddon.quests.marksmen;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.marksmen.PiercingBulletAbility;
import net.talsario.cartaddon.abilities.marksmen.ShrapnelRoundAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;

public class MarksmenTrial03Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Shrapnel Round", MarksmenTrial03Quest::new).addRequirements(CartQuests.MARKSMEN_01, CartQuests.MARKSMEN_02).build();

    public MarksmenTrial03Quest(QuestId id)
    {
        super(id);
        // objective01 is declared further down, but instance field initializers run before the
        // constructor body, so it is already set here.
        this.addObjectives(this.objective01);
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    /**
     * No item removal is involved, so the reward always succeeds and returns true.
     */
    private boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(ShrapnelRoundAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

    /**
     * The static field is initialised when the class loads, before any instance builds objective01
     * from it.
     */
    private static final KillEntityObjective.ICheckKill PIERCING_BULLET_CHECK = (player, target, source) -> 
    {
        // The instanceof test guards the cast, so any non-ability damage counts as false. Only
        // hits whose ability source equals PiercingBulletAbility.INSTANCE count.
        return source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(PiercingBulletAbility.INSTANCE);
    };
    private Objective objective01 = new KillEntityObjective("Kill %s enemies with Piercing Bullet", 20, PIERCING_BULLET_CHECK);

}
