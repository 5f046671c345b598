/*
 * Defines the first Twin Barrel trial quest: the player must obtain 2 items that ItemsHelper.isBow
 * accepts and kill 15 enemies, after which Bullet Blast Barrage and Gun Bash are both unlocked.
 * The static INSTANCE id creates quests through the constructor reference. The constructor
 * registers the two objectives in order and hooks giveReward as the completion event. Trial 02
 * lists CartQuests.TWIN_BARREL_TRIAL_01 as its requirement.
 */
package net.talsario.cartaddon.quests.twinbarrel;

import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.sniperextra.GunBashAbility;
import net.talsario.cartaddon.abilities.twinbarrel.BulletBlastBarrageAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class TwinBarrelTrial01Quest extends Quest
{
    /**
     * No addRequirements call here, unlike the other seven trials shown, so this quest has no
     * prerequisite quest.
     */
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Bullet Blast Barrage", TwinBarrelTrial01Quest::new).build();

    /**
     * Only ItemsHelper.isBow decides the match, so anything it accepts counts toward objective01's
     * target of 2.
     */
    private static final Predicate<ItemStack> ITEM = itemStack -> ItemsHelper.isBow(itemStack);

    private Objective objective01 = new ObtainItemObjective("Obtain 2 Guns or Bows", 2, ITEM);

    /**
     * Each kill must pass SharedKillChecks.HAS_BOW, and addRequirement ties this objective to
     * objective01 as a prerequisite.
     */
    private Objective objective02 = new KillEntityObjective("Kill %s enemies with Guns or Bows", 15, SharedKillChecks.HAS_BOW)
            .addRequirement(objective01);

    public TwinBarrelTrial01Quest(QuestId id) 
    {
        super(id);

        addObjectives(this.objective01, this.objective02);

        this.onCompleteEvent = this::giveReward;
    }

    /**
     * Grants two abilities with the PROGRESSION unlock type and returns true on every call, so
     * this method never refuses completion.
     */
    public boolean giveReward(PlayerEntity player) 
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(BulletBlastBarrageAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        props.addUnlockedAbility(GunBashAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
}
