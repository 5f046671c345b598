/*
 * Defines a punch ability that, once used, opens a DURATION-tick window in which each landed punch
 * applies nausea and the STITCHED effect and records the target. When the window ends, each
 * recorded target that passes func_70089_S and still has STITCHED is launched toward the user and
 * loses STITCHED. The list is then emptied and the COOLDOWN starts. stitchedTargets is the state
 * shared between the hit callback and the end callback, so it holds targets for one window only.
 */
package net.talsario.cartaddon.abilities.nui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class HauteCouturePatchworkAbility extends PunchAbility2
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "haute_couture_patchwork",
			new Pair[] {
			ImmutablePair.of("Turn the head of your opponent into a rotating door to confuse and disorient them.", null)
			});

	private static final int COOLDOWN = 480;
	private static final int DURATION = 100;

	public static final AbilityCore<HauteCouturePatchworkAbility> INSTANCE = new AbilityCore.Builder<HauteCouturePatchworkAbility>(
			"Haute Couture Patchwork", AbilityCategory.DEVIL_FRUITS,
			HauteCouturePatchworkAbility::new)
			.addDescriptionLine(DESCRIPTION)
				.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), 
						ContinuousComponent.getTooltip(),ChangeStatsComponent.getTooltip())
				.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();


	// Components used by this ability
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addEndEvent(this::onContinuityEnd);

	// Track which entities got hit so we can pull them at the end.
	private final List<LivingEntity> stitchedTargets = new ArrayList<>();

	public HauteCouturePatchworkAbility(AbilityCore<HauteCouturePatchworkAbility> core)
	{
		super(core);
		this.addComponents(continuousComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// start a short zone; when it ends we release + pull stitched entities
		this.continuousComponent.triggerContinuity(entity, DURATION);
		// Clearing here drops any targets left from a previous use, so the end-of-window pull only
		// sees hits from this window.
		this.stitchedTargets.clear();
	}

	@Override
	public float getPunchDamage()
	{
		// Punches deal 1 damage; the effects and the pull at the end of the window carry the
		// ability.
		return 1.0F;
	}


	// Apply status effects on hit while zone active
	@Override
	public boolean onHitEffect(LivingEntity user, LivingEntity target,
							   ModDamageSource source)
	{
		// Only applies within continuity.
		if (this.canActivate().test(user))
		{
			// The effects are applied on every hit during the window, not only on the first.
			reapplyYourStitches(user, target);

			// The contains check keeps a target that was punched several times from appearing
			// twice, so it is pulled once.
			if (!stitchedTargets.contains(target))
			{
				stitchedTargets.add(target);
			}
		}
		return true;
	}

	/**
	 * The predicate ignores the entity passed in and only reads this ability's window flag;
	 * onHitEffect reuses the same test.
	 */
	@Override
	public Predicate<LivingEntity> canActivate()
	{
		// Must be during the continuity window
		return (user) -> this.continuousComponent.isContinuous();
	}

	@Override
	public int getUseLimit()
	{
		return 5;
	}

	@Override
	public float getPunchCooldown()
	{
		// The same 480 as the cooldown started in onContinuityEnd.
		return COOLDOWN;
	}

	// When the continuity ends, pull every stitched target toward the user
	private void onContinuityEnd(LivingEntity user, IAbility ability)
	{
		for (LivingEntity target : stitchedTargets)
		{
			// Targets whose STITCHED effect has already run out, or that fail func_70089_S, are
			// skipped and stay where they are.
			if (target.func_70089_S() && target.func_70644_a(CartEffects.STITCHED.get()))
			{
				Vector3d targetPosition = user.func_213303_ch();
				Vector3d entityPosition = target.func_213303_ch();
				// The direction is the user's position minus the target's, and the movement set is
				// that direction scaled by 3.5, which replaces whatever movement the target had.
				Vector3d direction = targetPosition.func_178788_d(entityPosition).func_72432_b();
				AbilityHelper.setDeltaMovement(target, direction.func_186678_a(3.5d));
				// Removing STITCHED right after the pull leaves the target without the effect once
				// it has been pulled.
				target.func_195063_d(CartEffects.STITCHED.get());
			}
		}
		// Clearing here stops removed or dead entities from being held until the next use.
		stitchedTargets.clear();
		this.cooldownComponent.startCooldown(user, COOLDOWN);
	}

	/**
	 * Both effects last DURATION ticks, nausea at amplifier 1 and STITCHED at 0, with the ambient
	 * and visible flags off. A target hit late in the window therefore still carries STITCHED when
	 * the window closes.
	 */
	private void reapplyYourStitches(LivingEntity user, LivingEntity target)
	{
		// Apply Nausea (short)
		target.func_195064_c(new EffectInstance(Effects.field_76431_k, DURATION, 1, false, false));
		// Apply the stitched effect (short)
		target.func_195064_c(new EffectInstance(CartEffects.STITCHED.get(), DURATION, 0, false, false));
	}
}
