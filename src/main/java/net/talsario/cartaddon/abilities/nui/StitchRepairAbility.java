/*
 * Defines a healing ability that stitches either the user or the first entity struck while its
 * window is open. The user is the target when func_213453_ef is true, which is the SHIFT-USE case
 * in the description. Using the ability opens a 400-tick continuity window. The hit trigger can
 * set healTarget, and the tick event then heals it in 3-point steps while holding both parties in
 * place. Taking an attack or reaching the heal cap ends the window early. healed and healTarget
 * are the shared state; the end event resets both and starts the COOLDOWN.
 */
package net.talsario.cartaddon.abilities.nui;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class StitchRepairAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "stitch_repair",
			new Pair[] {
		ImmutablePair.of("stitches the targets wounds and or amputated limbs to heal them.", null),
		ImmutablePair.of("\u00a7aSHIFT-USE\u00a7r: User stitches themselves", null)
	});

	private static final int COOLDOWN = 3800;

	public static final AbilityCore<StitchRepairAbility> INSTANCE = new AbilityCore.Builder<StitchRepairAbility>(
			"Stitch Repair",
			AbilityCategory.DEVIL_FRUITS,
			StitchRepairAbility::new)
			.addDescriptionLine(DESCRIPTION)
				.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
						CooldownComponent.getTooltip(COOLDOWN))
			.setSourceType(SourceType.INTERNAL)
			.build();
	private final HealComponent healComponent;
	private final ContinuousComponent continuousComponent;
	private final HitTriggerComponent hitTriggerComponent;
	protected final DamageTakenComponent damageTakenComponent;
	private int healed = 0;
	private LivingEntity healTarget = null;

	public StitchRepairAbility(AbilityCore<StitchRepairAbility> core)
	{
		super(core);

		this.healComponent = new HealComponent(this);
		this.continuousComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent)
				.addTickEvent(this::tickContinuityEvent)
				.addEndEvent(this::endContinuityEvent);
		this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
		this.hitTriggerComponent = new HitTriggerComponent(this).addTryHitEvent(100, this::hitEvent);
		this.addComponents(this.healComponent, this.continuousComponent, this.damageTakenComponent, this.hitTriggerComponent);
		this.hitTriggerComponent.setBypassSameGroupProtection();
		this.addUseEvent(this::onUseEvent);

		this.isNew = true;
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// Both branches open the same 400-tick window and differ only in the starting healTarget;
		// null leaves hitEvent to pick one.
		if (entity.func_213453_ef())
		{
			healTarget = entity;
			continuousComponent.triggerContinuity(entity, 400F);
		}
		else
		{
			healTarget = null;
			continuousComponent.triggerContinuity(entity, 400F);
		}
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Resets the running total at the start of each window, so the cap only counts this use.
		healed = 0;
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// While no target is set, ticks do nothing, so the window can run out without healing
		// anyone.
		if (healTarget != null)
		{
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
			healTarget.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
			// Heals whenever the continue time is a multiple of 10, about twice a second.
			if (continuousComponent.getContinueTime() % 10 == 0)
			{
				// The cap is checked before adding, so the total can overshoot it. With a
				// func_110138_aP value of 20 the cap is 3: heals run at healed 0 and again at 3,
				// reaching 6, and the next step stops the window.
				if (healed <= healTarget.func_110138_aP() * 0.15)
				{
					healComponent.healTarget(entity, healTarget, 3F);
					healed += 3;
				}
				else continuousComponent.stopContinuity(entity);
			}
			// Other abilities are disabled for 2 ticks, renewed every tick; the predicate spares
			// this instance and any ability with this core.
			AbilityHelper.disableAbilities(entity, 2, (abl) -> !abl.equals(this) && !abl.getCore().equals(INSTANCE));
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Clearing healTarget lets the next non-shift use wait for a fresh hit instead of reusing
		// the old target.
		healed = 0;
		healTarget = null;
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
	{
		// Taking attack damage cuts the window short, which starts the full cooldown through the
		// end event; the damage itself is returned unchanged.
		if (continuousComponent.isContinuous()) continuousComponent.stopContinuity(entity);
		return damage;
	}

	private HitTriggerComponent.HitResult hitEvent(LivingEntity entity, LivingEntity target, ModDamageSource damageSource, IAbility ability)
	{
		// Only the first hit in an open window claims a target, because healTarget is non-null
		// afterwards; a window started on the shift-use branch never takes this branch.
		if (continuousComponent.isContinuous() && healTarget == null)
		{
			damageSource.setBypassFriendlyDamage();
			healTarget = target;
		}
		// PASS is returned whether or not a target was claimed.
		return HitTriggerComponent.HitResult.PASS;
	}
}
