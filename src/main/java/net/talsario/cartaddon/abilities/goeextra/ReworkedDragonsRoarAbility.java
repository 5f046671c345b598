/*
 * Turns a charge into one sound-blast projectile whose size depends on how long the user charged.
 * Each use toggles: the first starts a CHARGE_TIME charge, and a second use releases it early.
 * When the charge ends, the end event stops the animation and shoots. During that shot,
 * createProjectile reads the charge percentage to size the blast, and the cooldown starts after.
 */
package net.talsario.cartaddon.abilities.goeextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.goeextra.ReworkedDragonsRoarProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

/**
 * Charges a roar and releases it as a sound blast (ReworkedDragonsRoarProjectile) whose size grows
 * with the charge: from MIN_SIZE at no charge to MAX_SIZE at full charge.
 */
public class ReworkedDragonsRoarAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_dragons_roar",
			ImmutablePair.of("The user charges a deafening roar and releases it as a blast of sound that grows with the charge.", null));

	/**
	 * The value is in ticks. The charge percentage is measured against these 60 ticks.
	 */
	private static final int CHARGE_TIME = 60;
	private static final int COOLDOWN = 400;
	private static final float MIN_SIZE = 2;
	private static final float MAX_SIZE = 10;

	public static final AbilityCore<ReworkedDragonsRoarAbility> INSTANCE = new AbilityCore.Builder<ReworkedDragonsRoarAbility>("Dragon's Roar", AbilityCategory.DEVIL_FRUITS, ReworkedDragonsRoarAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceElement(SourceElement.SHOCKWAVE)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceType(SourceType.INDIRECT)
			.build();

	/**
	 * The start event only plays the animation, and the end event does all the firing. Releasing
	 * therefore always goes through endChargeEvent, whether the charge ran full or was cut short.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(100, this::startChargeEvent).addEndEvent(100, this::endChargeEvent);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final AnimationComponent animationComponent = new AnimationComponent(this);

	public ReworkedDragonsRoarAbility(AbilityCore<ReworkedDragonsRoarAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.chargeComponent, this.projectileComponent, this.animationComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// A second use during a charge releases it rather than restarting it. That is how the
		// player picks a smaller blast.
		if (!this.chargeComponent.isCharging())
			this.chargeComponent.startCharging(entity, CHARGE_TIME);
		else
			this.chargeComponent.stopCharging(entity);
	}

	private void startChargeEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.start(entity, ModAnimations.RYU_NO_IBUKI);
	}

	private void endChargeEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
		// The shot comes before the cooldown. createProjectile runs inside it and reads the
		// percentage of the charge that just ended.
		this.projectileComponent.shoot(entity, 2.0F, 0.0F);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private ReworkedDragonsRoarProjectile createProjectile(LivingEntity entity) {
		// The size is linear in the charge. At 15 of 60 ticks the percentage is 0.25 and the size
		// is 2 + 8 × 0.25 = 4. A full charge gives 10, and an immediate release gives 2.
		float size = MIN_SIZE + (MAX_SIZE - MIN_SIZE) * this.chargeComponent.getChargePercentage();
		// The ability instance goes to the projectile together with the computed size.
		return new ReworkedDragonsRoarProjectile(entity.field_70170_p, entity, size, this);
	}
}
