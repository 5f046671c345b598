/*
 * Defines the Marksmen-style Explosive Round. A use arms the continuous component; a bow release
 * then reaches shoot, which fires through the projectile component, disarms, and starts the
 * cooldown. createProjectile points both impact callbacks of each new round at explode. explode
 * builds an ExplosionAbility at the round's current coordinates, with the round's thrower as
 * owner, and applies fixed settings before detonating. The core also tags the source element as
 * EXPLOSION, on top of the bullet source type and imbuing haki nature.
 */
package net.talsario.cartaddon.abilities.marksmen;

import java.io.Serializable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.marksmen.ShrapnelRoundProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BowTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

/**
 * Sniper ability that is armed on use and fired on bow release. The round (the shrapnel round's
 * shell) explodes wherever it lands, on a block or on an entity, sparing the shooter.
 */
public class ExplosiveRoundAbility extends Ability {

	/**
	 * Kept above INSTANCE: it is not a compile-time constant, so the builder would read null if it
	 * were declared later.
	 */
	private static final ITextComponent[] DESCRIPTION =
			AbilityHelper.registerDescriptionText("cartaddon", "explosive_round",
			Pair.of("The user shoots a round that explodes on impact.", null)
			);

	/**
	 * 240 feeds both the tooltip and startCooldown in shoot.
	 */
	private static final float COOLDOWN = 240F;
	private static final float VELOCITY = 4.0F;
	/**
	 * Size passed to createExplosion in explode. The damage does not come from it;
	 * EXPLOSION_DAMAGE goes separately to setStaticDamage.
	 */
	private static final float EXPLOSION_SIZE = 3.0F;
	private static final float EXPLOSION_DAMAGE = 15F;

	/**
	 * The only marksmen core shown that adds a source element; the others stop at the bullet type
	 * and haki nature.
	 */
	public static final AbilityCore<ExplosiveRoundAbility> INSTANCE =
			new AbilityCore.Builder<ExplosiveRoundAbility>("Explosive Round", AbilityCategory.STYLE, ExplosiveRoundAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip())
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.BULLET)
			.setSourceElement(SourceElement.EXPLOSION)
			.setUnlockCheck(ExplosiveRoundAbility::canUnlock)
			.build();

	private final ContinuousComponent continuousComponent;
	private final BowTriggerComponent bowTriggerComponent;
	private final ProjectileComponent projectileComponent;

	public ExplosiveRoundAbility(AbilityCore<ExplosiveRoundAbility> core) {
		super(core);
		this.continuousComponent = new ContinuousComponent(this);
		// Firing is tied to the bow release through this shoot event, not to the use event.
		this.bowTriggerComponent = new BowTriggerComponent(this).addShootEvent(this::shoot);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

		this.isNew = true;

		this.addComponents(this.continuousComponent, this.bowTriggerComponent, this.projectileComponent);

		// A use is rejected unless the AbilityLimits sniper check passes.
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
	 * Returns true only when armed: one armed use gives exactly one round, then the cooldown.
	 */
	public boolean shoot(LivingEntity entity, IAbility ability) {
		// Without an armed use, the release returns false and no cooldown begins.
		if (!this.continuousComponent.isContinuous())
			return false;

		this.projectileComponent.shoot(entity, VELOCITY, 0);

		// Disarming right after firing means each armed use yields one round only.
		this.continuousComponent.stopContinuity(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
		// Volume 2, pitch 0.55 plus nextFloat()/7, giving about 0.55 to 0.693; the null player
		// makes every nearby listener hear it.
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SNIPER_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 0.55F + entity.func_70681_au().nextFloat() / 7.0F);

		return true;
	}

	public ShrapnelRoundProjectile createProjectile(LivingEntity entity) {
		// A new round is built for each shot. The lambdas below capture this proj, so each
		// explosion is placed where its own round is at impact.
		ShrapnelRoundProjectile proj = new ShrapnelRoundProjectile(entity.field_70170_p, entity);

		// Both impacts explode at the round's position.
		proj.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable) hit -> this.explode(proj);
		// The hit argument is ignored, so block and entity impacts are handled the same way. The
		// intersection cast makes each lambda serializable as well as the callback type.
		proj.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable) hit -> this.explode(proj);

		return proj;
	}

	private void explode(AbilityProjectileEntity proj) {
		// Coordinates are read from the round when the impact fires, not from the shooter, and the
		// thrower is passed as the explosion's owner.
		ExplosionAbility explosion = proj.createExplosion(proj.getThrower(), proj.field_70170_p, proj.func_226277_ct_(), proj.func_226278_cu_(), proj.func_226281_cx_(), EXPLOSION_SIZE);
		explosion.setStaticDamage(EXPLOSION_DAMAGE);
		explosion.setExplosionSound(true);
		// The thrower passed in as owner is excluded from the damage, which is what spares the
		// shooter.
		explosion.setDamageOwner(false);
		// Blocks in the blast are broken, but no fire is left behind.
		explosion.setDestroyBlocks(true);
		explosion.setFireAfterExplosion(false);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
		// The settings above are all applied before this call so that they shape this single
		// blast.
		explosion.doExplosion();
	}

	/**
	 * Only players with the MARKSMEN style who finished MARKSMEN_04 can unlock this.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		// Tested before the cast so non-players return false instead of throwing.
		if (!(entity instanceof PlayerEntity))
			return false;

		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);

		// The && short-circuits, so the quest is only checked when the style is MARKSMEN.
		return props.getFightingStyle().equals(CartValues.MARKSMEN) && questProps.hasFinishedQuest(CartQuests.MARKSMEN_04);
	}
}
