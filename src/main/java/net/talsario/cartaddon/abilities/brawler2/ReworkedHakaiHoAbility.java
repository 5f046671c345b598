/*
 * Defines a brawler charged punch on top of ChargedPunchAbility, which supplies the charge, the
 * animation and the release; this class supplies only punch. At release, every target in a
 * race-scaled line in front of the user takes 45 damage, amplified when the brawler conversion
 * succeeds. Each target the hit lands on is thrown back along the user's look.
 */
package net.talsario.cartaddon.abilities.brawler2;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * A charged punch whose shockwave hits every opponent in a line in front of the user and throws
 * them back.
 */
public class ReworkedHakaiHoAbility extends ChargedPunchAbility
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hakai_ho",
			ImmutablePair.of("The user charges a punch that sends a destructive shockwave at the opponents in front of them.", null));

	/**
	 * Charge time and cooldown go to the superclass constructor; range, width and damage are used
	 * in punch and in the tooltip.
	 */
	private static final float COOLDOWN = 300;
	private static final float CHARGE_TIME = 20;
	private static final float DAMAGE = 45;
	private static final float RANGE = 5;
	private static final float WIDTH = 2.5F;

	/**
	 * Unlocking is delegated to BrawlerTrials with the fourth trial; tagged as a fist shockwave
	 * with hardening haki.
	 */
	public static final AbilityCore<ReworkedHakaiHoAbility> INSTANCE = new AbilityCore.Builder<ReworkedHakaiHoAbility>(
			"Hakai Ho", AbilityCategory.STYLE, ReworkedHakaiHoAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME),
					RangeComponent.getTooltip(RANGE, WIDTH, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(DAMAGE))
			.setSourceType(SourceType.FIST)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceElement(SourceElement.SHOCKWAVE)
			.setUnlockCheck(entity -> BrawlerTrials.canUnlock(entity, CartQuests.BRAWLER_TRIAL_04))
			.build();

	private final DealDamageComponent damageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);

	public ReworkedHakaiHoAbility(AbilityCore<ReworkedHakaiHoAbility> core)
	{
		super(core, CHARGE_TIME, COOLDOWN);

		this.addComponents(this.damageComponent, this.rangeComponent);

		// Adds the brawler use check; the charge itself comes from the superclass.
		this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
	}

	@Override
	protected void punch(LivingEntity entity)
	{
		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleRange(entity), WIDTH * AbilityLimits.raceScaleWidth(entity));

		// Server only, and one swing per punch whether or not any targets were found.
		if (!entity.field_70170_p.field_72995_K)
			((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));

		for (LivingEntity target : targets)
		{
			// Conversion is tried per target, so one punch can mix amplified and plain hits.
			float damage = BrawlerTrials.damage(entity, DAMAGE);
			if (this.damageComponent.hurtTarget(entity, target, damage))
			{
				// Thrown back along the user's horizontal look direction.
				Vector3d look = entity.func_70040_Z().func_72432_b();
				// The look vector is a unit vector, so the full push of 3 reaches the sides only
				// when the user looks level. Looking straight along x gives (3, 0.4, 0); pitched
				// 60 degrees down, the sideways part halves to 1.5. The upward motion is always
				// 0.4.
				AbilityHelper.setDeltaMovement(target, look.field_72450_a * 3, 0.4, look.field_72449_c * 3);
			}
		}
	}
}
