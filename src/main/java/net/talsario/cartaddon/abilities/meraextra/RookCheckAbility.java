/*
 * Defines a punch-style fire ability that can only be activated with an empty main hand while in
 * its continuous state, and that launches a RookCheckProjectile dealing 55 damage. The
 * ProjectileComponent builds each shot through createProjectile. A shot is fired from the
 * continuity tick when the user swings, or at once for bosses, and also from onHitEffect when a
 * punch lands. Firing from the tick stops continuity right away, and getUseLimit returns 1.
 */
package net.talsario.cartaddon.abilities.meraextra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.meraextra.RookCheckProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class RookCheckAbility extends PunchAbility2 {

	/**
	 * Text registered under the cartaddon namespace and the rook_check key. The builder below
	 * supplies its own tooltip lines.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "rook_check", 
			ImmutablePair.of("The user launches a tracking Lunarian fireball that locks onto the nearest enemy.", null));
	private static final int COOLDOWN = 300;
	public static final AbilityCore<RookCheckAbility> INSTANCE = new AbilityCore.Builder<RookCheckAbility>("Rook Check", AbilityCategory.DEVIL_FRUITS, RookCheckAbility::new)
			.addAdvancedDescriptionLine(
					(entity, ability) -> new StringTextComponent("The user launches a blast of flames that home to the nearest target."),
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.FIRE)
			.build();
	private final ProjectileComponent projectileComponent;

	public RookCheckAbility(AbilityCore<? extends PunchAbility2> core) {
		super(core);
		this.projectileComponent = (new ProjectileComponent(this, this::createProjectile));
		this.addComponents(this.projectileComponent);
		// The tick event is registered with 100. The dry-user check from AbilityLimits must pass
		// before the ability can be used.
		this.continuousComponent.addTickEvent(100, this::tickContinuityEvent);
		this.addCanUseCheck(AbilityLimits::requiresDryUser);
	}
	
	// Fires the projectile on swing (or immediately for bosses) and ends the continuity
	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		// Runs only on the server side, and only while the arm is mid-swing or the user is a boss,
		// so non-boss users must swing to release the shot.
		if (!entity.field_70170_p.field_72995_K && (entity.field_82175_bq || entity instanceof OPBossEntity)) {
			this.projectileComponent.shoot(entity, 2.5f, 0.0f);
			// Stopping continuity right after shooting keeps later ticks from firing a second
			// projectile.
			this.continuousComponent.stopContinuity(entity);
		}
	}

	private RookCheckProjectile createProjectile(LivingEntity entity) {
		RookCheckProjectile projectile = new RookCheckProjectile(entity.field_70170_p, entity, this);
		// Every projectile built here carries a fixed damage of 55.
		projectile.setDamage(55);
		return projectile;
	}

	/**
	 * The same COOLDOWN of 300 feeds the tooltip, so the shown and applied cooldowns match.
	 */
	public float getPunchCooldown() {
		return COOLDOWN;
	}

	
	public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
		// A landed punch fires the same projectile with the same arguments as the tick path.
		this.projectileComponent.shoot(entity, 2.5f, 0.0f);
		return true;
	}
	
	public Predicate<LivingEntity> canActivate() {
		// Both conditions must hold: holding any item in the main hand blocks activation, even in
		// the continuous state.
		return entity -> this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
	}


	public boolean isParallel() {
		return true;
	}

	public int getUseLimit() {
		return 1;
	}

}
