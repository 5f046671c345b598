package net.talsario.cartaddon.abilities.brawler2;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;

/**
 * What the brawler moves given by a trial share: their unlock and their damage with the passive's conversion.
 */
public final class BrawlerTrials
{
	private BrawlerTrials()
	{
	}

	/**
	 * Only players can unlock these. They need the brawler stat and the finished trial quest that
	 * gives the ability.
	 */
	public static boolean canUnlock(LivingEntity entity, QuestId trial)
	{
		if (!(entity instanceof PlayerEntity))
			return false;
		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		return props.isBrawler() && questProps.hasFinishedQuest(trial);
	}

	/**
	 * The damage, amplified when the brawler passive converts this hit.
	 */
	public static float damage(LivingEntity entity, float damage)
	{
		return BrawlerPassiveHelper.tryConversion(entity) ? damage * BrawlerPassiveHelper.getDmgAMP() : damage;
	}
}
