/*
 * Implements a teleport kick. On use it takes the first entity found in a 15-block line and moves
 * the user two blocks behind it. The user is hidden and frozen for 10 ticks while a 10-tick
 * continuity runs. When continuity ends, everything within 2 blocks of the target is kicked,
 * provided the target still passes its checks and is within 5 blocks. The stored target is then
 * cleared and the 240-tick cooldown starts. The target field is the only state carried from
 * useEvent to the end event, and a miss skips continuity for a quarter-length cooldown.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.electicshockblue.old;

import java.util.List;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ElectricmotiveNeedleAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "electricmotive_needle", ImmutablePair.of("The user rapidly moves behind their target, and inflicts a stun kick.", null));
	/**
	 * EM_CON_TIME sets the continuity length and the durations of the vanish and movement-block
	 * effects, so they all end together.
	 */
	private static final int EM_CON_TIME = 10;
	private static final int EM_COOLDOWN = 240;
	private static final int EM_RANGE = 15;
	private static final int EM_DAMAGE = 40;

	/**
	 * The tooltip reads the same constants the logic uses, so changing a value updates its
	 * description too.
	 */
	public static final AbilityCore<ElectricmotiveNeedleAbility> INSTANCE = new AbilityCore.Builder<ElectricmotiveNeedleAbility>("Electricmotive Needle", AbilityCategory.RACIAL, ElectricmotiveNeedleAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(EM_DAMAGE), ContinuousComponent.getTooltip(EM_CON_TIME), CooldownComponent.getTooltip(EM_COOLDOWN), RangeComponent.getTooltip(EM_RANGE, RangeComponent.RangeType.LINE)).setSourceType(SourceType.FIST).setSourceHakiNature(SourceHakiNature.HARDENING).setSourceElement(SourceElement.LIGHTNING).setUnlockCheck(ElectricmotiveNeedleAbility::canUnlock).build();

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addTickEvent(this::onContinuityTick).addEndEvent(this::endContinuityEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
	private LivingEntity target;
	/**
	 * The ability needs the ELECTRIC_SHOCK_BLUE morph, and canUnlock separately gates unlocking by
	 * race and sub-race.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.ELECTRIC_SHOCK_BLUE.get());

	public ElectricmotiveNeedleAbility(AbilityCore<ElectricmotiveNeedleAbility> core)
	{
		super(core);

		this.isNew = true;

		this.addComponents(requireMorphComponent, poolComponent, rangeComponent, continuousComponent, dealDamageComponent, animationComponent);

		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// Ignores a second use while continuity is still running, so the stored target cannot be
		// replaced mid-dash.
		if (!this.continuousComponent.isContinuous())
		{
			// The line reaches 15 blocks with a 3.0 width, and only the list's first entry is
			// used.
			List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, (float) EM_RANGE, 3.0F);

			// On an empty list the field keeps its previous value, which is null after an end
			// event.
			if (targets.size() > 0)
				this.target = targets.get(0);

			if (target != null)
			{
				// Position two blocks behind the target, based on its body rotation
				Vector3d newPos = this.target.func_213303_ch();
				// Scaling by -2 on x and z and 0 on y keeps the destination at the target's
				// height. For example, a view vector of (0, 0, 1) becomes (0, 0, -2).
				Vector3d targetLook = VectorHelper.calculateViewVectorFromBodyRot(this.target.field_70125_A, this.target.field_70761_aq).func_216372_d(-2.0D, 0.0D, -2.0D);
				newPos = newPos.func_178787_e(targetLook);

				entity.func_195064_c(new EffectInstance(ModEffects.VANISH.get(), EM_CON_TIME, 0, false, false));
				entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), EM_CON_TIME, 0, false, false));

				// The particle is spawned before the move, so it marks the spot the user leaves.
				WyHelper.spawnParticleEffect(ModParticleEffects.GORO_LOGIA.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 0.5D, entity.func_226281_cx_());
				entity.func_223102_j(newPos.field_72450_a, newPos.field_72448_b, newPos.field_72449_c);
				// Turns the user to face the target's position raised by its eye-height offset.
				entity.func_200602_a(EntityAnchorArgument.Type.EYES, this.target.func_213303_ch().func_72441_c(0.0D, this.target.func_70047_e(), 0.0D));
				// The sound plays after the move, so it comes from the new position.
				entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
				// Starting continuity leads to endContinuityEvent after 10 ticks, where the kick
				// and cooldown happen.
				this.continuousComponent.startContinuity(entity, (float) EM_CON_TIME);
			}
			else
			{
				// Shorter cooldown when no target was found
				this.cooldownComponent.startCooldown(entity, (float) EM_COOLDOWN / 4);
			}
		}
	}

	private void onContinuityTick(LivingEntity entity, IAbility ability)
	{
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Every check here guards only the kick; the reset and cooldown below run on every end.
		if (!entity.field_70170_p.field_72995_K && this.target != null && this.target.func_70089_S())
		{
			// The kick needs the user still within 5 blocks of the target, which the target may
			// escape during the 10 ticks.
			if (Math.abs(this.target.func_70032_d(entity)) < 5.0F)
			{
				this.animationComponent.start(entity, ModAnimations.PITCH_SPIN, 7);
				entity.func_226292_a_(Hand.MAIN_HAND, true);

				// The area is centred on the target's block position with radius 2.0, so nearby
				// entities are hit as well. The loop variable shadows the field.
				List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, this.target.func_233580_cy_(), 2.0F);

				for (LivingEntity target : targets)
				{
					this.dealDamageComponent.hurtTarget(entity, target, (float) EM_DAMAGE);
					// Each hit entity gets 60 ticks of dizziness plus a 10-tick movement block
					// after the 40 damage.
					target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0, false, false));
					target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), EM_CON_TIME, 0, false, false));
				}
			}
		}

		// Clearing the target makes the next use start from a fresh line search.
		this.target = null;
		// The full 240-tick cooldown applies whether or not the kick landed.
		this.cooldownComponent.startCooldown(entity, (float) EM_COOLDOWN);
	}

	private static boolean canUnlock(LivingEntity user)
	{
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getSubRace().equals("electric_shock_blue");
	}
}
