/*
 * Runs a stationary breath attack in two stages, available only in the two wolf morphs. A use
 * starts a charge of 40, during which the user is rooted and smoke particles spawn at the user.
 * When the charge ends, a continuous phase of equal length fires a BlowYourHouseDownProjectile
 * whenever the continue time is a multiple of 10, and the user is given a short effect on every
 * tick. The 1000 cooldown starts only when continuity ends, so it follows the whole sequence.
 */
package net.talsario.cartaddon.abilities.inuwolf;

import net.talsario.cartaddon.entities.projectiles.inuwolf.BlowYourHouseDownProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BlowYourHouseDownAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "blow_your_house_down",
			ImmutablePair.of("The user holds still, huffs, and puffs, and blows their house down.", null));
	private static final float COOLDOWN = 1000;
	/**
	 * Never used on its own: every use divides it by 1.5f, which gives 40 for the charge, the
	 * continuous phase and the tooltip, so changing it changes all three.
	 */
	private static final float CHARGE_TIME = 60;

	public static final AbilityCore<BlowYourHouseDownAbility> INSTANCE = new AbilityCore.Builder<BlowYourHouseDownAbility>("Blow Your House Down", AbilityCategory.DEVIL_FRUITS, BlowYourHouseDownAbility::new)
			.addDescriptionLine(BlowYourHouseDownAbility.DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME / 1.5f), CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceElement(SourceElement.SMOKE)
			.build();

	private final RequireMorphComponent requireMorphComponent;
	protected final ContinuousComponent continuousComponent;
	private final ProjectileComponent projectileComponent;
	private final ChargeComponent chargeComponent;

	public BlowYourHouseDownAbility(AbilityCore<BlowYourHouseDownAbility> core)	{
		super(core);

		this.isNew = true;
		this.continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
		this.chargeComponent = new ChargeComponent(this).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.WOLF_HEAVY.get(), CartMorphs.WOLF_WALK.get());

		this.addComponents(requireMorphComponent, continuousComponent, chargeComponent, projectileComponent);
		this.addUseEvent(200, this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// A repeat use during the charge or the blow is ignored, so the sequence can't be
		// restarted or stacked.
		if (this.chargeComponent.isCharging() || this.continuousComponent.isContinuous())
			return;

		this.chargeComponent.startCharging(entity, CHARGE_TIME / 1.5f);
	}

	private void onChargeTick(LivingEntity entity, IAbility ability)	{
		if (entity.field_70170_p.field_72995_K)
			return;

		// A two-tick MOVEMENT_BLOCKED at amplifier 3, without ambient status or particles, is
		// renewed on every tick so the user stays still for the whole charge.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 3, false, false));
		WyHelper.spawnParticleEffect(ModParticleEffects.MOKU_LOGIA.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
	}

	private void onChargeEnd(LivingEntity entity, IAbility ability)	{
		if (entity.field_70170_p.field_72995_K)
			return;

		// Continuity gets the same 40 as the charge, so the blow lasts as long as the wind-up.
		this.continuousComponent.startContinuity(entity, CHARGE_TIME / 1.5f);
	}

	private void onContinuityTick(LivingEntity entity, IAbility ability)	{
		if (entity.field_70170_p.field_72995_K)
			return;
		// Shoots whenever the continue time is a multiple of 10, such as 10, 20 or 30 in a run of
		// 40, passing 1.5f and 1f to shoot.
		if (this.continuousComponent.getContinueTime() % 10 == 0)
			this.projectileComponent.shoot(entity, 1.5f, 1f);
		// This two-tick effect is renewed on every tick of continuity, so it lasts only while the
		// blow lasts.
		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 1, false, false));
	}
	
	/**
	 * Unlike the other handlers this one has no early return, and it is the only place the
	 * cooldown starts.
	 */
	private void onContinuityEnd(LivingEntity entity, IAbility ability)	{
		//Starts Cooldowns of Ability
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private BlowYourHouseDownProjectile createProjectile(LivingEntity entity) {
		return new BlowYourHouseDownProjectile(entity.field_70170_p, entity);
	}

}
