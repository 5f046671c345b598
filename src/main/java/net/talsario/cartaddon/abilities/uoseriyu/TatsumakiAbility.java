/*
 * Defines a Seiryu ability that, once used, stays continuous for HOLD_TIME ticks and starts a
 * COOLDOWN-tick cooldown when it ends. The start callback spawns the shared particle effect once.
 * The tick callback fires a UoTornadoProjectile whenever the truncated continue time is a multiple
 * of 10. Use first passes the SEIRYU_FLY morph requirement and two extra can-use checks. useEvent
 * only triggers continuity, and the continuous component then calls the start, tick and end events
 * in that order.
 */
package net.talsario.cartaddon.abilities.uoseriyu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.uoseiryu.UoTornadoProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.particles.effects.uoseriyu.TatsumakiParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * While continuous, the Seiryu dragon whips up a tornado: the funnel particles are drawn around
 * the user and a UoTornadoProjectile is sent along the look direction every 10 ticks.
 * UoSeiryuHelper.hasTatsumakiOn and the dragon model read the continuity.
 */
public class TatsumakiAbility extends Ability {

	/**
	 * One description line with a null second element, registered under the "cartaddon" namespace
	 * and the "tatsumaki" key.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tatsumaki",
		new Pair[]{ ImmutablePair.of("The user creates a giant tornado that cuts through everything in its path.", null) });

	/**
	 * Feeds both the tooltip and triggerContinuity, so the shown hold time always matches the real
	 * one. Together with the modulo 10 it caps how many tornadoes one use can fire.
	 */
	private static final int HOLD_TIME = 100;
	/**
	 * Used by both the tooltip and startCooldown, so the two stay in step.
	 */
	private static final int COOLDOWN = 700;

	/**
	 * The core carries SLASH as source type and SPECIAL as haki nature, and its tooltip lines
	 * mirror the three components added in the constructor.
	 */
	public static final AbilityCore<TatsumakiAbility> INSTANCE = new AbilityCore.Builder<TatsumakiAbility>("Tatsumaki", AbilityCategory.DEVIL_FRUITS, TatsumakiAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN))
		.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
		.setSourceType(SourceType.SLASH)
		.setSourceHakiNature(SourceHakiNature.SPECIAL)
		.build();

	/**
	 * Shared by every user; the funnel has the default size.
	 */
	private static final TatsumakiParticleEffect PARTICLES = new TatsumakiParticleEffect();

	/**
	 * The end event is the only place the cooldown starts, so it counts from when continuity
	 * stops, not from when the ability was used.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
		.addStartEvent(this::startContinuityEvent)
		.addTickEvent(this::duringContinuityEvent)
		.addEndEvent(this::endContinuityEvent);
	/**
	 * Calls createProjectile for every shot, so each tornado is a fresh entity.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	/**
	 * The empty MorphInfo array means SEIRYU_FLY is the only morph accepted.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SEIRYU_FLY.get(), new MorphInfo[0]);

	public TatsumakiAbility(AbilityCore<TatsumakiAbility> core) {
		super(core);

		this.isNew = true;

		this.addComponents(this.continuousComponent, this.projectileComponent, this.requireMorphComponent);
		// These checks are registered in addition to the morph requirement, and useEvent is
		// registered after them.
		this.addCanUseCheck(UoSeiryuHelper::usingKaenDaiko);
		this.addCanUseCheck(AbilityLimits::usingBrawler);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
			WyHelper.spawnParticleEffect(PARTICLES, entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		}
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// One tornado every 10 ticks, so 10 over the full hold time.
		if (!entity.field_70170_p.field_72995_K && (int) this.continuousComponent.getContinueTime() % 10 == 0) {
			// Speed 1.5 with zero inaccuracy sends every tornado on the same line.
			this.projectileComponent.shoot(entity, 1.5F, 0.0F);
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// cooldownComponent is not added in the constructor, so it comes from the Ability base
		// class.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private UoTornadoProjectile createProjectile(LivingEntity entity) {
		// The user is passed as the second argument alongside its field_70170_p.
		return new UoTornadoProjectile(entity.field_70170_p, entity);
	}
}
