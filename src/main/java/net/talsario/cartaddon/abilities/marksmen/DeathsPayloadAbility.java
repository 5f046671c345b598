/*
 * Defines the Marksmen-style Death's Payload sniper shot. A use only arms the continuous
 * component; a bow release then reaches shoot, which fires one projectile from createProjectile,
 * disarms, and starts the cooldown. Unlike the other three marksmen abilities shown, this class
 * attaches no callback or effect list to its projectile, so everything the bullet does on impact
 * rests on DeathsPayloadProjectile. canUnlock gates the ability on fighting style and on
 * MarksmenTrial06Quest.INSTANCE being finished.
 */
package net.talsario.cartaddon.abilities.marksmen;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.marksmen.DeathsPayloadProjectile;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.quests.marksmen.MarksmenTrial06Quest;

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
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Sniper ability that is armed on use and fired on bow release: one heavy, armor-piercing bullet
 * (40 damage, set by DeathsPayloadProjectile) on a long cooldown.
 */
public class DeathsPayloadAbility extends Ability {

	/**
	 * Must stay above INSTANCE because it is not a compile-time constant, and static fields
	 * initialize in textual order.
	 */
	private static final ITextComponent[] DESCRIPTION =
			AbilityHelper.registerDescriptionText("cartaddon", "deaths_payload",
			Pair.of("The user shoots a heavy bullet that tears through the target's armor.", null)
			);

	/**
	 * Highest of the four marksmen cooldowns shown: 400, against 160, 200 and 240. It feeds both
	 * the tooltip and startCooldown.
	 */
	private static final float COOLDOWN = 400F;
	/**
	 * Joint fastest launch speed, matched only by Piercing Bullet; the capturing and explosive
	 * rounds use 4.0.
	 */
	private static final float VELOCITY = 5.0F;

	/**
	 * The tooltip shows no damage line, because this class holds no damage value to pass to one.
	 */
	public static final AbilityCore<DeathsPayloadAbility> INSTANCE =
			new AbilityCore.Builder<DeathsPayloadAbility>("Death's Payload", AbilityCategory.STYLE, DeathsPayloadAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip())
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.BULLET)
			.setUnlockCheck(DeathsPayloadAbility::canUnlock)
			.build();

	private final ContinuousComponent continuousComponent;
	private final BowTriggerComponent bowTriggerComponent;
	private final ProjectileComponent projectileComponent;

	public DeathsPayloadAbility(AbilityCore<DeathsPayloadAbility> core) {
		super(core);
		this.continuousComponent = new ContinuousComponent(this);
		// shoot is wired as the bow's shoot event, so nothing fires from the plain use event.
		this.bowTriggerComponent = new BowTriggerComponent(this).addShootEvent(this::shoot);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

		this.isNew = true;

		this.addComponents(this.continuousComponent, this.bowTriggerComponent, this.projectileComponent);

		// The AbilityLimits sniper check must pass before a use can arm the shot.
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
		// An unarmed release returns false and starts no cooldown.
		if (!this.continuousComponent.isContinuous())
			return false;

		this.projectileComponent.shoot(entity, VELOCITY, 0);

		// Disarms, then starts the cooldown, then plays the sound. Pitch is 0.4 plus
		// nextFloat()/10, so it lands between 0.4 and just under 0.5, at volume 3.
		this.continuousComponent.stopContinuity(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
		// A lower, louder shot than the other rounds.
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SNIPER_SHOOT.get(), SoundCategory.PLAYERS, 3.0F, 0.4F + entity.func_70681_au().nextFloat() / 10.0F);

		return true;
	}

	/**
	 * Each call builds a new projectile tied to INSTANCE; the projectile component calls this
	 * factory when shoot fires.
	 */
	public DeathsPayloadProjectile createProjectile(LivingEntity entity) {
		// The core makes the bullet's hit count as this ability's damage.
		return new DeathsPayloadProjectile(entity.field_70170_p, entity, INSTANCE);
	}

	/**
	 * Only players with the MARKSMEN style who finished the Death's Payload trial can unlock this.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		// Checked before the cast so non-player entities return false rather than throwing.
		if (!(entity instanceof PlayerEntity))
			return false;

		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);

		// Quest completion is checked against the quest class's INSTANCE directly, not through
		// CartQuests as the other marksmen abilities do. Because of the && short-circuit, it is
		// only checked when the style matches.
		return props.getFightingStyle().equals(CartValues.MARKSMEN) && questProps.hasFinishedQuest(MarksmenTrial06Quest.INSTANCE);
	}
}
