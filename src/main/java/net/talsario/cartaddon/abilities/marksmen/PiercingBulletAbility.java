/*
 * Defines the Marksmen-style Piercing Bullet. A use arms the continuous component, and a bow
 * release then reaches shoot, which fires once, disarms, and starts the cooldown. Damage is
 * applied through a DealDamageComponent held as a fourth component. createProjectile hooks each
 * projectile's entity-impact event to hurtTarget, with the shooter as attacker and DAMAGE as the
 * amount. canUnlock requires the MARKSMEN style and a finished CartQuests.MARKSMEN_01.
 */
package net.talsario.cartaddon.abilities.marksmen;

import java.io.Serializable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.marksmen.PiercingBulletProjectile;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Sniper ability that is armed on use and fired on bow release. The bullet flies through
 * entities and blocks; every entity it passes is hurt by this ability, so the hit counts as
 * Piercing Bullet damage (MarksmenTrial03Quest counts those kills).
 */
public class PiercingBulletAbility extends Ability {

	/**
	 * Must remain above INSTANCE, since static fields initialize in order and this one is computed
	 * at runtime.
	 */
	private static final ITextComponent[] DESCRIPTION =
			AbilityHelper.registerDescriptionText("cartaddon", "piercing_bullet",
			Pair.of("The user shoots a bullet that pierces through every enemy and block in its path.", null)
			);

	/**
	 * Lowest cooldown of the four marksmen abilities shown; it feeds the tooltip and
	 * startCooldown.
	 */
	private static final float COOLDOWN = 160F;
	/**
	 * The amount dealt per entity hit. The same constant feeds DealDamageComponent.getTooltip in
	 * INSTANCE, so the displayed and real damage move together.
	 */
	private static final float DAMAGE = 15F;
	/**
	 * Same launch speed as Death's Payload, faster than the 4.0 of the capturing and explosive
	 * rounds.
	 */
	private static final float VELOCITY = 5.0F;

	/**
	 * Unlike the other marksmen cores shown, this one adds a damage line to the tooltip, built
	 * from DAMAGE.
	 */
	public static final AbilityCore<PiercingBulletAbility> INSTANCE =
			new AbilityCore.Builder<PiercingBulletAbility>("Piercing Bullet", AbilityCategory.STYLE, PiercingBulletAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE), ContinuousComponent.getTooltip())
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.BULLET)
			.setUnlockCheck(PiercingBulletAbility::canUnlock)
			.build();

	private final ContinuousComponent continuousComponent;
	private final BowTriggerComponent bowTriggerComponent;
	private final ProjectileComponent projectileComponent;
	/**
	 * The only extra component compared with the other marksmen abilities; createProjectile calls
	 * it for every hit.
	 */
	private final DealDamageComponent dealDamageComponent;

	public PiercingBulletAbility(AbilityCore<PiercingBulletAbility> core) {
		super(core);
		this.continuousComponent = new ContinuousComponent(this);
		this.bowTriggerComponent = new BowTriggerComponent(this).addShootEvent(this::shoot);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		// Must exist before addComponents below, and before any projectile is created, because the
		// impact lambda calls it.
		this.dealDamageComponent = new DealDamageComponent(this);

		this.isNew = true;

		this.addComponents(this.continuousComponent, this.bowTriggerComponent, this.projectileComponent, this.dealDamageComponent);

		// A use fails unless the AbilityLimits sniper check passes.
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
		// A bow release with no armed use returns false, firing nothing and starting no cooldown.
		if (!this.continuousComponent.isContinuous())
			return false;

		this.projectileComponent.shoot(entity, VELOCITY, 0);

		// Disarming right away means another use is needed before the next release can fire.
		this.continuousComponent.stopContinuity(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
		// Pitch is 0.55 plus nextFloat()/7, about 0.55 to 0.693, at volume 2; the null player lets
		// everyone nearby hear it, the shooter included.
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SNIPER_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 0.55F + entity.func_70681_au().nextFloat() / 7.0F);

		return true;
	}

	public PiercingBulletProjectile createProjectile(LivingEntity entity) {
		// A fresh projectile per shot, created without extra arguments beyond world and shooter.
		PiercingBulletProjectile proj = new PiercingBulletProjectile(entity.field_70170_p, entity);
		// The bullet itself deals no damage; each entity it passes through is hurt here with this
		// ability's damage source, whose ability source is INSTANCE.
		proj.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable) hit -> {
			// entity is the shooter handed to createProjectile and captured by the lambda. If the
			// impact event fires for three entities, each takes 15, for 45 in total.
			this.dealDamageComponent.hurtTarget(entity, hit, DAMAGE);
		};
		return proj;
	}

	/**
	 * Only players with the MARKSMEN style who finished MARKSMEN_01 can unlock this.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		// Tested before the cast so that non-player entities return false rather than throwing.
		if (!(entity instanceof PlayerEntity))
			return false;

		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);

		// The && short-circuits, so the quest lookup only matters once the style is MARKSMEN.
		return props.getFightingStyle().equals(CartValues.MARKSMEN) && questProps.hasFinishedQuest(CartQuests.MARKSMEN_01);
	}
}
