/*
 * Defines a held defensive ability. Using it starts a continuity window of HOLD_TIME ticks, during
 * which the user is kept under guarding, movement-blocked and STITCHED effects while an arm
 * animation plays. The start, tick and end callbacks registered on the ContinuousComponent drive
 * the animation and the effects. The end callback sets the cooldown from how long the hold ran.
 * The ability also carries a PoolComponent for ModAbilityPools.TEKKAI_LIKE.
 */
package net.talsario.cartaddon.abilities.nui;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class StitchHoldAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "stitch_hold",
			new Pair[] {
					ImmutablePair.of("Hardens the user's body to protect themselves, but they're unable to move", null), })
			;

	private static final float HOLD_TIME = 100.0F;
	private static final float MIN_COOLDOWN = 50.0F;
	/**
	 * MAX_COOLDOWN appears only in the tooltip; the cooldown actually applied comes from
	 * onContinuityStops.
	 */
	private static final float MAX_COOLDOWN = 250.0F;

	public static final AbilityCore<StitchHoldAbility> INSTANCE = new AbilityCore.Builder<StitchHoldAbility>("Stitch Hold", AbilityCategory.DEVIL_FRUITS, StitchHoldAbility::new)
			.addDescriptionLine(DESCRIPTION)
				.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
						CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
						ContinuousComponent.getTooltip(HOLD_TIME))
			.build();

	public final ContinuousComponent continuousComponent;
	public final PoolComponent poolComponent;
	public final AnimationComponent animationComponent;

	public StitchHoldAbility(AbilityCore<StitchHoldAbility> core)
	{

		super(core);

		this.isNew = true;

		// The callbacks are chained onto the component before addComponents registers it, so
		// start, tick and end all fire from the first use.
		this.continuousComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent)
				.addTickEvent(this::duringContinuityEvent)
				.addEndEvent(this::onContinuityStops);
		this.poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE);
		this.animationComponent = new AnimationComponent(this);

		this.addComponents(this.continuousComponent, this.poolComponent, this.animationComponent);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Each effect lasts 2 ticks at amplifier 3 and is reapplied every tick, so all three hold
		// only while the hold runs and lapse shortly after it ends.
		entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 3, false, false));
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 3, false, false));
		entity.func_195064_c(new EffectInstance(CartEffects.STITCHED.get(), 2, 3, false, false));
	}

	// Cooldown grows with how long the hold lasted
	private void onContinuityStops(LivingEntity entity, IAbility ability)
	{
		// A hold that ran 60 ticks, for example, gives a cooldown of 50 + 60 = 110, so ending the
		// hold early shortens the wait.
		float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime();
		// Stopping the animation here pairs with the start in startContinuityEvent.
		this.animationComponent.stop(entity);
		this.cooldownComponent.startCooldown(entity, cooldown);
	}
}
