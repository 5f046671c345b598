/*
 * Charges for CHARGE_TIME (30) ticks and then, when the charge ends, fires one AmaterasuProjectile
 * and starts a 300-tick cooldown. useEvent only starts the ChargeComponent. That component calls
 * endChargeEvent, which shoots through the ProjectileComponent, and the ProjectileComponent builds
 * the projectile by calling createProjectile. Both components are registered in the constructor.
 * COOLDOWN and CHARGE_TIME also feed the tooltip in INSTANCE.
 */
package net.talsario.cartaddon.abilities.pikaextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.pika.AmaterasuProjectile;

/**
 * Gathers light in the user's hands, then fires it as a huge beam (the host's AmaterasuProjectile).
 */
public class ReworkedAmaterasuAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "amaterasu",
			ImmutablePair.of("The user gathers light in their hands and fires it as a huge, destructive beam.", null));

	private static final float COOLDOWN = 300;
	private static final int CHARGE_TIME = 30;

	public static final AbilityCore<ReworkedAmaterasuAbility> INSTANCE = new AbilityCore.Builder<ReworkedAmaterasuAbility>("Amaterasu", AbilityCategory.DEVIL_FRUITS, ReworkedAmaterasuAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceElement(SourceElement.LIGHT)
			.build();

	/**
	 * Only an end hook is registered, so nothing is done while charging; all of the effect waits
	 * for the end of the charge.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this)
			.addEndEvent(this::endChargeEvent);
	/**
	 * createProjectile is passed as the factory, so each shot asks this class for a new projectile
	 * instead of reusing one.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	public ReworkedAmaterasuAbility(AbilityCore<ReworkedAmaterasuAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.chargeComponent, this.projectileComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	private void endChargeEvent(LivingEntity entity, IAbility ability) {
		this.projectileComponent.shoot(entity, 4.0F, 0);
		// The cooldown starts in the same hook as the shot, so the 300 ticks count from release,
		// not from the start of the 30-tick charge.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Builds a new projectile in the user's world with the user as its owner, and sets its damage
	 * to 50 before it is handed back to be fired.
	 */
	private AmaterasuProjectile createProjectile(LivingEntity entity) {
		AmaterasuProjectile projectile = new AmaterasuProjectile(entity.field_70170_p, entity);
		projectile.setDamage(50.0F);
		return projectile;
	}
}
