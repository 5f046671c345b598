package net.talsario.cartaddon.abilities.brawler2;

import net.minecraft.entity.LivingEntity;
import net.talsario.cartaddon.abilities.whitebeard.ChargedStrikeAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

/**
 * A punch charged with the charge punch animation; the punch lands when the charge ends.
 */
public abstract class ChargedPunchAbility extends ChargedStrikeAbility
{
	private final AnimationComponent animationComponent = new AnimationComponent(this);

	protected ChargedPunchAbility(AbilityCore<?> core, float chargeTime, float cooldown)
	{
		super(core, chargeTime, cooldown);
		this.addComponents(this.animationComponent);
	}

	/**
	 * The punch, when the charge ends.
	 */
	protected abstract void punch(LivingEntity entity);

	@Override
	protected void onChargeStart(LivingEntity entity)
	{
		this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
	}

	@Override
	protected void release(LivingEntity entity)
	{
		this.punch(entity);
		this.animationComponent.stop(entity);
	}
}
