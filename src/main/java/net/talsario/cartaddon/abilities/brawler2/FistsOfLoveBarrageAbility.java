/*
 * Defines a brawler punch-rush ability driven by a continuous component and a repeater. A first
 * use triggers continuity, whose start event begins the rush animation and a repeater of TRIGGERS
 * shots spaced INTERVAL apart. Each trigger damages every target in a line scaled by race and, on
 * the server, sends an arm swing. The repeater's stop event ends the animation and continuity, and
 * it is the only place the cooldown is started.
 */
package net.talsario.cartaddon.abilities.brawler2;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

/**
 * A rush of hardened punches: every repeater trigger hits all opponents in a short line in front
 * of the user.
 */
public class FistsOfLoveBarrageAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "fists_of_love_barrage",
			ImmutablePair.of("The user unleashes a barrage of loving fists on the opponents in front of them.", null));

	/**
	 * Ten triggers every 3 units of repeater time span about 30. At 10 damage, a target caught by
	 * every trigger takes 100 before any conversion.
	 */
	private static final float COOLDOWN = 300;
	private static final int TRIGGERS = 10;
	private static final int INTERVAL = 3;
	private static final float DAMAGE = 10;
	private static final float RANGE = 3.5F;
	private static final float WIDTH = 2;

	/**
	 * Unlocking is delegated to BrawlerTrials with the fifth brawler trial; damage is tagged fist
	 * with hardening haki.
	 */
	public static final AbilityCore<FistsOfLoveBarrageAbility> INSTANCE = new AbilityCore.Builder<FistsOfLoveBarrageAbility>(
			"Fists of Love Barrage", AbilityCategory.STYLE, FistsOfLoveBarrageAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, WIDTH, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(DAMAGE))
			.setSourceType(SourceType.FIST)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setUnlockCheck(entity -> BrawlerTrials.canUnlock(entity, CartQuests.BRAWLER_TRIAL_05))
			.build();

	/**
	 * Continuity is the state onUseEvent reads to tell a first use from a second use that ends the
	 * barrage.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent);
	/**
	 * The trigger event does the hitting, and the stop event does all the cleanup.
	 */
	private final RepeaterComponent repeaterComponent = new RepeaterComponent(this)
			.addTriggerEvent(this::onRepeaterTriggerEvent).addStopEvent(this::onRepeaterStopEvent);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final DealDamageComponent damageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);

	public FistsOfLoveBarrageAbility(AbilityCore<FistsOfLoveBarrageAbility> core)
	{
		super(core);
		this.isNew = true;

		this.addComponents(this.continuousComponent, this.repeaterComponent, this.animationComponent, this.damageComponent, this.rangeComponent);

		this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// A second use while the barrage runs ends it early; the stop event still starts the
		// cooldown.
		if (this.continuousComponent.isContinuous())
			this.repeaterComponent.stop(entity);
		else
			this.continuousComponent.triggerContinuity(entity);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);
		this.repeaterComponent.start(entity, TRIGGERS, INTERVAL);
	}

	private void onRepeaterTriggerEvent(LivingEntity entity, IAbility ability)
	{
		// Range and width are scaled by the user's race on every trigger: 3.5 long and 2 wide at
		// scale 1, or 5.25 by 3 if both scales are 1.5.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleRange(entity), WIDTH * AbilityLimits.raceScaleWidth(entity));
		for (LivingEntity target : targets)
		{
			// Conversion is tried inside the loop, so every target in every trigger gets its own
			// check. A converted hit deals 10 times getDmgAMP; any other hit deals 10.
			float damage = BrawlerTrials.damage(entity, DAMAGE);
			this.damageComponent.hurtTarget(entity, target, damage);
		}

		// Only the server casts to ServerWorld and sends the swing packet, once per trigger, even
		// when the line held no target.
		if (!entity.field_70170_p.field_72995_K)
			((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
	}

	/**
	 * The animation stops and continuity ends before the cooldown begins.
	 */
	private void onRepeaterStopEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.stop(entity);
		this.continuousComponent.stopContinuity(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
