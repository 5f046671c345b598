/*
 * A one-shot sniper style ability for users without a devil fruit that fires a bamboo-growing
 * bullet. A use turns continuity on, and the next bow shot while it is on fires one
 * MidoriBoshiTakeJaverinBulletProjectile in its place. That shot ends continuity and starts the
 * 300 cooldown in the same call. A use check refuses fruit users before onUseEvent runs.
 */
package net.talsario.cartaddon.abilities.sniperextra;

import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.sniperextra.MidoriBoshiTakeJaverinBulletProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BowTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;

public class MidoriBoshiTakeJavreinAbility extends Ability
{

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "midori_boshi_take_jave_rin", ImmutablePair.of("The user fires a bullet that upon hitting the ground, grows large bamboo that harms their target. (Fruitless)", null));
	private static final float COOLDOWN = 300.0F;
	/**
	 * Registers the ability with its shown name, the STYLE category and this constructor; the
	 * tooltip cooldown reads from COOLDOWN, the same constant shoot passes to the cooldown
	 * component.
	 */
	public static final AbilityCore<MidoriBoshiTakeJavreinAbility> INSTANCE = new AbilityCore.Builder<MidoriBoshiTakeJavreinAbility>(
			"Midori Boshi Take Jave rin", AbilityCategory.STYLE,
			MidoriBoshiTakeJavreinAbility::new)
					.addDescriptionLine(DESCRIPTION)
					.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip())
					.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
					.setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.BULLET).setUnlockCheck(MidoriBoshiTakeJavreinAbility::canUnlock)
					.build();

	private final ContinuousComponent continuousComponent;
	private final BowTriggerComponent bowTriggerComponent;
	private final ProjectileComponent projectileComponent;

	public MidoriBoshiTakeJavreinAbility(AbilityCore<MidoriBoshiTakeJavreinAbility> core)
	{
		super(core);

		this.continuousComponent = new ContinuousComponent(this);
		this.bowTriggerComponent = new BowTriggerComponent(this).addShootEvent(this::shoot);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

		isNew = true;

		this.addComponents(continuousComponent, bowTriggerComponent, projectileComponent);

		// Fruit users are refused before any use event runs.
		this.addCanUseCheck(AbilityLimits::fruitless);

		this.addUseEvent(this::onUseEvent);
	}

	/**
	 * Every use just calls triggerContinuity; unlike the shuriken ability there is no branch for
	 * an ability that is already active.
	 */
	public void onUseEvent(LivingEntity entity, IAbility ability)
	{
		continuousComponent.triggerContinuity(entity);
	}

	/**
	 * Fires a single bullet and then, in this order, ends continuity and starts the cooldown, so
	 * each arming yields exactly one shot; while continuity is off the bow shot is not taken and
	 * false is returned.
	 */
	public boolean shoot(LivingEntity entity, IAbility ability)
	{
		if (continuousComponent.isContinuous())
		{
			// Hit-scan is decided at the moment of the shot.
			boolean isHitScan = ReworkedHissatsuAbility.checkHitScan(entity);
			projectileComponent.setHitScan(isHitScan);
			// The arguments 4.0 and 0.5 differ from the shuriken's 4.0 and 1.0 only in the second
			// value.
			projectileComponent.shoot(entity, 4.0F, 0.5F);
			continuousComponent.stopContinuity(entity);
			cooldownComponent.startCooldown(entity, COOLDOWN);
			return true;
		}

		return false;
	}

	public MidoriBoshiTakeJaverinBulletProjectile createProjectile(LivingEntity entity)
	{
		return new MidoriBoshiTakeJaverinBulletProjectile(entity.field_70170_p, entity);
	}

	/**
	 * Uses the same unlock rule as the shuriken ability, so a non-player never unlocks it and a
	 * player needs the sniper flag plus SNIPER_TRIAL_05; the fruitless limit is checked only at
	 * use time, not here.
	 */
	private static boolean canUnlock(LivingEntity entity)
	{
		if (!(entity instanceof PlayerEntity))
		{
			return false;
		}

		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		return props.isSniper() && questProps.hasFinishedQuest(CartQuests.SNIPER_TRIAL_05);
	}
}
