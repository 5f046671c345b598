/*
 * Makes the user charge for CHARGE_TIME ticks and then strike every opponent in a short line
 * ahead, pushing each one away. A use starts the charge. The charge start event roots the user and
 * plays the animation. The charge end event collects the targets, sends the swing packet, damages
 * and pushes each target, and starts the cooldown. The line's size scales with the user's race
 * through AbilityLimits.
 */
package net.talsario.cartaddon.abilities.generic;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * The mobs' charged punch: the user stands still while charging, then punches every opponent in
 * a short line in front of them and knocks them back. Many bosses start it on a cooldown when
 * they spawn.
 */
public class ImprovedChargedPunchAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "improved_charged_punch",
			ImmutablePair.of("The user charges a powerful punch that knocks the opponents in front of them back.", null));

	private static final float COOLDOWN = 200;
	/**
	 * CHARGE_TIME is also the length of the MOVEMENT_BLOCKED effect, so the user stays rooted for
	 * the whole 20-tick charge.
	 */
	private static final float CHARGE_TIME = 20;
	private static final float DAMAGE = 30;
	private static final float RANGE = 3;
	private static final float WIDTH = 2;

	public static final AbilityCore<ImprovedChargedPunchAbility> INSTANCE = new AbilityCore.Builder<ImprovedChargedPunchAbility>(
			"Charged Punch", AbilityCategory.RACIAL, ImprovedChargedPunchAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME),
					RangeComponent.getTooltip(RANGE, WIDTH, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(DAMAGE))
			.setSourceType(SourceType.FIST)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();

	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addEndEvent(this::stopChargeEvent);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);

	public ImprovedChargedPunchAbility(AbilityCore<ImprovedChargedPunchAbility> core) {
		super(core);
		this.isNew = true;

		this.addComponents(this.chargeComponent, this.animationComponent, this.dealDamageComponent, this.rangeComponent);

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	private void startChargeEvent(LivingEntity entity, IAbility ability) {
		// The cast to int turns the 20-tick charge into a 20-tick effect at amplifier 0, with both
		// trailing flags false.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), (int) CHARGE_TIME, 0, false, false));
		this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
	}

	private void stopChargeEvent(LivingEntity entity, IAbility ability) {
		// The line's length and width are the base values times two race factors from
		// AbilityLimits. With both factors at 1 the line is 3 blocks long and 2 wide; at 2 it
		// becomes 6 by 4. Targets are gathered once, before any of them is pushed.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleRange(entity), WIDTH * AbilityLimits.raceScaleWidth(entity));

		// The packet send casts the world to ServerWorld, so it sits behind the field_72995_K
		// check. It sends an SAnimateHandPacket for the user through the server world's chunk
		// source.
		if (!entity.field_70170_p.field_72995_K)
			((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));

		for (LivingEntity target : targets) {
			if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
				// The look vector is normalised, and only its x and z are used, times 2, with a
				// fixed 0.3 lift. Facing level along +x gives (2, 0.3, 0). Facing 60 degrees
				// upward leaves a horizontal length of 0.5, so the push drops to length 1. Only
				// targets that hurtTarget accepted are pushed.
				Vector3d look = entity.func_70040_Z().func_72432_b();
				AbilityHelper.setDeltaMovement(target, look.field_72450_a * 2, 0.3, look.field_72449_c * 2);
			}
		}

		this.animationComponent.stop(entity);
		// The cooldown counts from the release of the punch, not from the start of the charge.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
