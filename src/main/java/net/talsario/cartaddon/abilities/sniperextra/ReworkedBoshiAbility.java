package net.talsario.cartaddon.abilities.sniperextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BowTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * Sniper shot armed by use: the next bow shot fires createProjectile's projectile, disarms the
 * ability and starts its cooldown.
 */
public abstract class ReworkedBoshiAbility extends Ability
{
	protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);
	protected final BowTriggerComponent bowTriggerComponent = new BowTriggerComponent(this).addShootEvent(this::shoot);
	protected final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final float cooldown;
	private final float speed;

	protected ReworkedBoshiAbility(AbilityCore<?> core, float cooldown, float speed)
	{
		super(core);
		this.isNew = true;
		this.cooldown = cooldown;
		this.speed = speed;

		this.addComponents(this.continuousComponent, this.bowTriggerComponent, this.projectileComponent);
		this.addUseEvent(this::onUseEvent);
	}

	/**
	 * Using the ability only arms it; the shot and the cooldown come with the next bow shot.
	 */
	public void onUseEvent(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.triggerContinuity(entity);
	}

	/**
	 * Shoot event for the bow. It returns false when the ability is not armed.
	 */
	public boolean shoot(LivingEntity entity, IAbility ability)
	{
		if (!this.continuousComponent.isContinuous())
			return false;

		// Hit-scan is read again on every shot from Hissatsu.
		this.projectileComponent.setHitScan(ReworkedHissatsuAbility.checkHitScan(entity));
		this.projectileComponent.shoot(entity, this.speed, 0.5F);

		// One arming gives exactly one shot.
		this.continuousComponent.stopContinuity(entity);
		this.cooldownComponent.startCooldown(entity, this.cooldown);

		return true;
	}

	public abstract AbilityProjectileEntity createProjectile(LivingEntity entity);

	/**
	 * The core of a sniper shot: its description, cooldown and projectile tooltips, imbuing haki, a bullet source
	 * and the unlock through the given trial quest.
	 */
	protected static <A extends ReworkedBoshiAbility> AbilityCore.Builder<A> sniperShot(AbilityCore.Builder<A> builder, ITextComponent[] description, float cooldown, QuestId trial)
	{
		return builder
				.addDescriptionLine(description)
				.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(cooldown), ContinuousComponent.getTooltip())
				.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
				.setSourceHakiNature(SourceHakiNature.IMBUING)
				.setSourceType(SourceType.BULLET)
				.setUnlockCheck(entity -> canUnlock(entity, trial));
	}

	/**
	 * Only players can unlock these. They need the sniper flag and the finished trial quest that
	 * gives the ability.
	 */
	protected static boolean canUnlock(LivingEntity entity, QuestId trial)
	{
		if (!(entity instanceof PlayerEntity))
			return false;
		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		return props.isSniper() && questProps.hasFinishedQuest(trial);
	}
}
