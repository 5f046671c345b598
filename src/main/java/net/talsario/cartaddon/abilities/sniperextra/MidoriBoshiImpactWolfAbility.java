/*
 * Implements a two-step projectile ability. Using it first calls triggerContinuity, which arms the
 * ability. The BowTriggerComponent then calls shoot, and that fires only while the ability is
 * continuous. A shot chooses hit-scan through ReworkedHissatsuAbility.checkHitScan and builds its
 * projectile with createProjectile. After firing it stops continuity and starts the cooldown, so
 * each arming yields at most one shot. canUnlock limits the ability to snipers who have finished a
 * set quest.
 */
package net.talsario.cartaddon.abilities.sniperextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.sniperextra.MidoriBoshiImpactWolfProjectile;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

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

public class MidoriBoshiImpactWolfAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "midori_boshi_impact_wolf",
			new Pair[] {
					ImmutablePair.of("The user fires a plant that takes the shape of a grassy wolf, which applies dizzy on hit.", null)
			});

	/**
	 * This cooldown is a float, while GunBash uses an int, and the same value feeds both the
	 * tooltip and startCooldown.
	 */
	private static final float COOLDOWN = 240F;

	public static final AbilityCore<MidoriBoshiImpactWolfAbility> INSTANCE = new AbilityCore.Builder<MidoriBoshiImpactWolfAbility>("Midori Boshi Impact Wolf", AbilityCategory.STYLE, MidoriBoshiImpactWolfAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					ContinuousComponent.getTooltip())
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.BULLET)
			.setUnlockCheck(MidoriBoshiImpactWolfAbility::canUnlock)
			.build();

	private final ContinuousComponent continuousComponent;
	private final BowTriggerComponent bowTriggerComponent;
	private final ProjectileComponent projectileComponent;

	/**
	 * addShootEvent links the bow trigger to shoot. createProjectile is handed to the
	 * ProjectileComponent as its factory, so that component never builds the projectile itself.
	 */
	public MidoriBoshiImpactWolfAbility(AbilityCore<MidoriBoshiImpactWolfAbility> core) {
		super(core);
		this.isNew = true;

		this.continuousComponent = new ContinuousComponent(this);
		this.bowTriggerComponent = new BowTriggerComponent(this)
				.addShootEvent(this::shoot);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

		this.addComponents(this.continuousComponent, this.bowTriggerComponent, this.projectileComponent);

		this.addUseEvent(this::onUseEvent);
	}

	/**
	 * This only changes the continuity state; the actual firing happens through shoot.
	 */
	public void onUseEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity);
	}

	public boolean shoot(LivingEntity entity, IAbility ability) {

		// When the ability is not continuous, nothing is fired, no cooldown starts and false is
		// returned.
		if (this.continuousComponent.isContinuous()) {

			// Hit-scan is decided again on every shot, since the flag set on the component stays
			// until it is next set.
			boolean isHitScan = ReworkedHissatsuAbility.checkHitScan(entity);
			this.projectileComponent.setHitScan(isHitScan);

			this.projectileComponent.shoot(entity, 4.0F, 0.5F);

			// Continuity stops before the cooldown starts, so the next bow release sees
			// isContinuous false and cannot fire a second time.
			this.continuousComponent.stopContinuity(entity);
			this.cooldownComponent.startCooldown(entity, COOLDOWN);

			return true;
		}

		return false;
	}

	/**
	 * Builds the projectile in the shooter's own world, with the shooter passed as the second
	 * constructor argument.
	 */
	public MidoriBoshiImpactWolfProjectile createProjectile(LivingEntity entity) {
		return new MidoriBoshiImpactWolfProjectile(entity.field_70170_p, entity);
	}

	/**
	 * A non-player always fails. A player must pass isSniper and have finished SNIPER_TRIAL_05.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		if (!(entity instanceof PlayerEntity)) {
			return false;
		}
		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		return props.isSniper() && questProps.hasFinishedQuest(CartQuests.SNIPER_TRIAL_05);
	}
}
