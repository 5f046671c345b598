/*
 * Defines the quest that unlocks ThousandSlicesAbility and requires CartQuests.GREAT_BLADE_01
 * first. It asks for 15 Heavy Swing kills with a sword held and one collected item, with the
 * collect objective depending on the kills. The constructor builds the collect objective, adds
 * both, and sets giveReward as the serializable completion event. giveReward removes no items and
 * always returns true.
 */
package net.talsario.cartaddon.quests.greatblade;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.greatblade.HeavySwingAbility;
import net.talsario.cartaddon.abilities.greatblade.ThousandSlicesAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class GreatBladeTrial02Quest extends Quest
{
    public boolean giveReward(final PlayerEntity player)
    {
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ThousandSlicesAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Thousand Slices", GreatBladeTrial02Quest::new)
    		.addRequirements(CartQuests.GREAT_BLADE_01)
            .build();

	/**
	 * Left unassigned by its declaration; the constructor builds it, because it needs objective02
	 * as its requirement.
	 */
	private Objective objective01;
	/**
	 * HAS_SWORD and the Heavy Swing ability-source check are joined with and(), so a Heavy Swing
	 * kill without a sword does not count.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Heavy Swing", 15,
			SharedKillChecks.HAS_SWORD.and(SharedKillChecks.checkAbilitySource(HeavySwingAbility.INSTANCE)));
	
	public GreatBladeTrial02Quest(QuestId questId)
	{
		super(questId);
		objective01 = new ObtainItemObjective("Collect a bucket", 1, () -> Items.field_151133_ar)
				.addRequirement(objective02);
		// The bucket waits on the Heavy Swing kills. objective02 is set by its field initializer,
		// which runs before this body, so it is no longer null when passed above.
		this.addObjectives(objective01, objective02);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
}
