/*
 * Charges and then fires one projectile. Use starts a CHARGE_TIME charge unless one is already
 * running. The charge end event shoots a NewTokuHollowProjectile through the projectile component
 * and starts the cooldown in that same event. The projectile is made by createProjectile, which
 * the component holds from construction and which passes this ability on to the projectile.
 */
package net.talsario.cartaddon.abilities.horoextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.horoextra.NewTokuHollowProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Charges a giant ghost (NewTokuHollowProjectile) and sends it at the enemy, where it explodes.
 */
public class ReworkedTokuHollowAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_toku_hollow", new Pair[]{
		ImmutablePair.of("The user creates a giant ghost that explodes when it touches something.", null)
	});

	private static final int CHARGE_TIME = 40;
	private static final int COOLDOWN = 500;

	public static final AbilityCore<ReworkedTokuHollowAbility> INSTANCE = new AbilityCore.Builder<ReworkedTokuHollowAbility>("Toku Hollow", AbilityCategory.DEVIL_FRUITS, ReworkedTokuHollowAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();

	/**
	 * The end event is attached when the field is built, so it is already in place when the charge
	 * is started.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addEndEvent(100, this::endChargeEvent);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	public ReworkedTokuHollowAbility(AbilityCore<ReworkedTokuHollowAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.chargeComponent, this.projectileComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// Guarding on isCharging means a second use during the charge neither restarts it nor
		// resets its CHARGE_TIME.
		if (!this.chargeComponent.isCharging())
			this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	private void endChargeEvent(LivingEntity entity, IAbility ability) {
		// A slow ghost: speed 1, straight at the aim.
		this.projectileComponent.shoot(entity, 1.0F, 0.0F);
		// The cooldown follows the shot inside the end event, so it starts only when the charge
		// reaches that event.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private NewTokuHollowProjectile createProjectile(LivingEntity entity) {
		// Passing this gives the projectile a reference to the ability that fired it.
		return new NewTokuHollowProjectile(entity.field_70170_p, entity, this);
	}
}
