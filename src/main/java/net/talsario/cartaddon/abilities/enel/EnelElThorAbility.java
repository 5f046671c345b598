/*
 * Builds a hidden boss lightning strike on ChargedStrikeAbility: CHARGE_TIME and COOLDOWN go to
 * the superclass, and this class overrides release. The target position is mutable state set from
 * outside through setTargetPos. release reads it, uses it and then clears it, so each strike uses
 * the most recent position. When the world flag allows it, release damages every target within
 * RADIUS of that point and sets off a zero-static-damage explosion with fire.
 */
package net.talsario.cartaddon.abilities.enel;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.whitebeard.ChargedStrikeAbility;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Enel's El Thor for the boss: after CHARGE_TIME ticks a pillar of lightning falls on the target
 * position that the wrapper goal keeps updating (setTargetPos), hitting every enemy within RADIUS
 * blocks of it for DAMAGE. Without a target position it falls RANGE blocks along the user's look.
 */
public class EnelElThorAbility extends ChargedStrikeAbility {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "enel_el_thor",
			ImmutablePair.of("The user calls down a massive pillar of lightning on the opponent.", null));

	private static final float CHARGE_TIME = 40.0F;
	private static final float COOLDOWN = 500.0F;
	/**
	 * RADIUS is used both for the damage area and for the explosion size, so changing it widens
	 * both.
	 */
	private static final float RADIUS = 5.0F;
	private static final float RANGE = 20.0F;
	private static final float DAMAGE = 70.0F;

	/**
	 * The charge and cooldown numbers here only build tooltips; the same constants go to the
	 * superclass constructor for the real timing.
	 */
	public static final AbilityCore<EnelElThorAbility> INSTANCE = new AbilityCore.Builder<EnelElThorAbility>("Enel El Thor", AbilityCategory.DEVIL_FRUITS, EnelElThorAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RADIUS, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.LIGHTNING)
			.setHidden()
			.build();

	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

	/**
	 * Null at first and again after every release, so a target set for an earlier strike never
	 * carries into the next one.
	 */
	@Nullable
	private Vector3d targetPos;

	public EnelElThorAbility(AbilityCore<EnelElThorAbility> core) {
		// Charge and cooldown handling belong to ChargedStrikeAbility; this class adds only the
		// range and damage components.
		super(core, CHARGE_TIME, COOLDOWN);

		this.addComponents(this.rangeComponent, this.dealDamageComponent);
	}

	/**
	 * Where the lightning will fall. ElThorWrapperGoal sets it every tick from its target.
	 */
	public void setTargetPos(@Nullable Vector3d targetPos) {
		this.targetPos = targetPos;
	}

	@Override
	protected void release(LivingEntity entity) {
		// Copied into a local so the field can be cleared at the end without losing the point
		// being used.
		Vector3d pos = this.targetPos;
		// The fallback point is RANGE blocks along the user's look; a user looking straight along
		// the x axis strikes 20 blocks further along x.
		if (pos == null)
			pos = entity.func_213303_ch().func_178787_e(entity.func_70040_Z().func_186678_a(RANGE));

		// Damage and explosion happen only when this world flag is false; the reset of targetPos
		// below runs in either case.
		if (!entity.field_70170_p.field_72995_K) {
			// Targets are gathered around the strike point, not around the user, within RADIUS.
			List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, new BlockPos(pos), RADIUS);
			for (LivingEntity target : targets)
				this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);

			ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, RADIUS);
			// The explosion's static damage is 0, so the DAMAGE value reaches targets only through
			// the hurtTarget loop above.
			explosion.setStaticDamage(0.0F);
			explosion.setFireAfterExplosion(true);
			explosion.doExplosion();
		}

		// Cleared on every release, so a later strike with no new setTargetPos call falls back to
		// the look direction.
		this.targetPos = null;
	}
}
