/*
 * Performs an instant dash in a single call. It hurts each living target found in a line ahead of
 * the user, then sets the user's movement along their look direction and starts a 120-tick
 * cooldown. With no charge or continuity component, all of the work is done in useEvent. Targets
 * are gathered and hurt only while the world's field_72995_K is false. The movement, the reset of
 * field_70143_R and the cooldown run on each call.
 */
package net.talsario.cartaddon.abilities.pikaextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Dashes forward at the speed of light, hitting every target on the way.
 */
public class ReworkedLightAccelerationAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "light_acceleration",
			ImmutablePair.of("The user dashes forward at the speed of light, hitting everyone in their way.", null));

	private static final float COOLDOWN = 120;
	/**
	 * Used both for the line query and for the LINE tooltip, so the two stay in step.
	 */
	private static final float RANGE = 12;
	private static final float DAMAGE = 15;

	public static final AbilityCore<ReworkedLightAccelerationAbility> INSTANCE = new AbilityCore.Builder<ReworkedLightAccelerationAbility>("Light Acceleration", AbilityCategory.DEVIL_FRUITS, ReworkedLightAccelerationAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
			.setSourceElement(SourceElement.LIGHT)
			.build();

	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

	public ReworkedLightAccelerationAbility(AbilityCore<ReworkedLightAccelerationAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.rangeComponent, this.dealDamageComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
			// Targets are collected before the movement below is set, so the line is taken from
			// where the user stands when the ability is used. Each one found takes DAMAGE (15)
			// once.
			for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, RANGE, 1.5F))
				this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
		}
		Vector3d dash = entity.func_70040_Z().func_186678_a(4.0D);
		// Only the vertical part of dash is halved, while both horizontal parts pass unchanged.
		// Aiming up or down therefore lifts or drops the user half as much as the look vector
		// alone would.
		AbilityHelper.setDeltaMovement(entity, dash.field_72450_a, dash.field_72448_b * 0.5D, dash.field_72449_c);
		entity.field_70143_R = 0;
		// The cooldown is started whether or not any target was found, so a miss costs the same
		// 120 ticks.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
