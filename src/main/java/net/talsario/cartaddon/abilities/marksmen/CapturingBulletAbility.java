/*
 * Defines a Marksmen-style sniper ability whose bullet leaves a timed set of effects on whatever
 * it hits. Using the ability only arms the continuous component. Later the bow trigger component
 * calls shoot, which fires through the projectile component, disarms, and starts the cooldown. The
 * projectile component was given createProjectile as its factory, and that method attaches a new
 * effect list to each bullet. canUnlock, wired into the static INSTANCE core, gates the ability on
 * fighting style and a finished quest.
 */
package net.talsario.cartaddon.abilities.marksmen;

import java.io.Serializable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.marksmen.CapturingBulletProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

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
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Sniper ability that is armed on use and fired on bow release. The bullet pins down the entity
 * it hits: its movement is blocked for a short while and it stays slowed a little longer.
 */
public class CapturingBulletAbility extends Ability {

	/**
	 * DESCRIPTION is not a compile-time constant, so it must stay declared above INSTANCE. Static
	 * fields initialize top to bottom, so moving it below would hand the builder null.
	 */
	private static final ITextComponent[] DESCRIPTION =
			AbilityHelper.registerDescriptionText("cartaddon", "capturing_bullet",
			Pair.of("The user shoots a bullet that pins the target in place.", null)
			);

	/**
	 * One value feeds both the tooltip built into INSTANCE and the startCooldown call in shoot, so
	 * editing it here changes both together.
	 */
	private static final float COOLDOWN = 200F;
	/**
	 * Launch speed passed to the projectile component: 4.0 here, against 5.0 for the piercing and
	 * payload bullets.
	 */
	private static final float VELOCITY = 4.0F;
	/**
	 * Ticks the hit entity cannot move (3 seconds); the slowness lasts twice as long.
	 */
	private static final int CAPTURE_TIME = 60;

	public static final AbilityCore<CapturingBulletAbility> INSTANCE =
			new AbilityCore.Builder<CapturingBulletAbility>("Capturing Bullet", AbilityCategory.STYLE, CapturingBulletAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip())
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.BULLET)
			.setUnlockCheck(CapturingBulletAbility::canUnlock)
			.build();

	/**
	 * Each of the three components is created in the constructor and registered together. The
	 * armed or unarmed state that shoot checks lives in continuousComponent.
	 */
	private final ContinuousComponent continuousComponent;
	private final BowTriggerComponent bowTriggerComponent;
	private final ProjectileComponent projectileComponent;

	public CapturingBulletAbility(AbilityCore<CapturingBulletAbility> core) {
		super(core);
		this.continuousComponent = new ContinuousComponent(this);
		// shoot is registered as the bow's shoot event, and its boolean result is handed back to
		// the bow trigger component.
		this.bowTriggerComponent = new BowTriggerComponent(this).addShootEvent(this::shoot);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

		this.isNew = true;

		this.addComponents(this.continuousComponent, this.bowTriggerComponent, this.projectileComponent);

		// Use is refused unless the AbilityLimits sniper check passes, as in the other marksmen
		// abilities shown.
		this.addCanUseCheck(AbilityLimits::requiresSniper);

		this.addUseEvent(this::onUseEvent);
	}

	/**
	 * Use only arms continuity; nothing is fired until the bow shoot event reaches shoot().
	 */
	public void onUseEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity);
	}

	/**
	 * Returns true only when armed: one armed use gives exactly one bullet, then the cooldown.
	 */
	public boolean shoot(LivingEntity entity, IAbility ability) {
		// A bow release without a prior armed use fires nothing and starts no cooldown.
		if (!this.continuousComponent.isContinuous())
			return false;

		this.projectileComponent.shoot(entity, VELOCITY, 0);

		// Disarming right after the shot makes the next release fail the guard above until the
		// ability is used again.
		this.continuousComponent.stopContinuity(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
		// Pitch is 0.55 plus nextFloat()/7, so it falls between 0.55 and just under about 0.693.
		// The null player argument means every nearby player hears it, the shooter included.
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SNIPER_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 0.55F + entity.func_70681_au().nextFloat() / 7.0F);

		return true;
	}

	public CapturingBulletProjectile createProjectile(LivingEntity entity) {
		// The core makes the bullet's own hit count as this ability's damage.
		CapturingBulletProjectile proj = new CapturingBulletProjectile(entity.field_70170_p, entity, INSTANCE);

		// The intersection cast makes the lambda both an IWithEffects and Serializable. Each call
		// builds new EffectInstance objects, so no instance is shared between hits. Worked:
		// movement is blocked for 60 ticks with particles hidden, then slowness runs for 120 ticks
		// at amplifier 2, which is level III.
		proj.withEffects = (AbilityProjectileEntity.IWithEffects & Serializable) () -> new EffectInstance[] {
				new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), CAPTURE_TIME, 0, false, false),
				new EffectInstance(Effects.field_76421_d, CAPTURE_TIME * 2, 2)
		};

		return proj;
	}

	/**
	 * Only players with the MARKSMEN style who finished MARKSMEN_05 can unlock this.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		// Tested before the cast so that a non-player entity returns false instead of throwing a
		// ClassCastException.
		if (!(entity instanceof PlayerEntity))
			return false;

		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);

		// The && short-circuits, so hasFinishedQuest is called only when the fighting style
		// matches.
		return props.getFightingStyle().equals(CartValues.MARKSMEN) && questProps.hasFinishedQuest(CartQuests.MARKSMEN_05);
	}
}
