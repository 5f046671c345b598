/*
 * Charges for 60, then fires one FireTankCannonProjectile. A use starts the charge only if none is
 * running; sounds play at the start and at every multiple of 30 in the charge time. When the
 * charge ends, endChargingEvent shoots through projectileComponent, which builds each shot with
 * createProjectile, and then starts a cooldown of 800.
 */
package net.talsario.cartaddon.abilities.caponebege;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.shiro.FireTankCannonProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class BegeFireTankCannonAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "fire_tank_cannon", 
			ImmutablePair.of("While in Big Father form, the user charges and fires a huge cannon ball, destroying everything in its path.", null));
	/**
	 * Shared by the tooltip and endChargingEvent, so the displayed cooldown and the applied one
	 * always match.
	 */
	private static final float COOLDOWN = 800F;

	public static final AbilityCore<BegeFireTankCannonAbility> INSTANCE = new AbilityCore.Builder<BegeFireTankCannonAbility>("Bege Fire Tank Cannon", AbilityCategory.DEVIL_FRUITS, BegeFireTankCannonAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					ChargeComponent.getTooltip(60),
					CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.build();

	/**
	 * Field initializers run after super(core) returns and before the constructor body, so both
	 * components already exist when addComponents is called.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final ChargeComponent chargeComponent = new ChargeComponent(this)
			.addStartEvent(100, this::startChargingEvent).addTickEvent(100, this::tickChargingEvent).addEndEvent(100, this::endChargingEvent);

	public BegeFireTankCannonAbility(AbilityCore<BegeFireTankCannonAbility> core)
	{
		super(core);

		this.isNew = true;
		this.addComponents(this.projectileComponent, this.chargeComponent);
		addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// A use during a charge does nothing in this handler, so the charge is never restarted or
		// lengthened by pressing again.
		if (!this.chargeComponent.isCharging())
		{
			this.chargeComponent.startCharging(entity, 60);
		}
	}

	private void startChargingEvent(LivingEntity entity, IAbility ability)
	{
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_187680_c,
                SoundCategory.PLAYERS, 10.0f, 1.0f);
	}

	private void tickChargingEvent(LivingEntity entity, IAbility ability)
	{
		// Plays the same sound as startChargingEvent whenever the charge time is a multiple of 30,
		// for example at 30 and 60.
		if (this.chargeComponent.getChargeTime() % 30 == 0)
		{
			entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_187680_c,
                SoundCategory.PLAYERS, 10.0f, 1.0f);
		}

    }

	private void endChargingEvent(LivingEntity entity, IAbility ability)
	{
        // Fires as soon as the charge ends; the cooldown is set only after the shot, and the
        // arguments 2f and 0.5f go to shoot unchanged.
        this.projectileComponent.shoot(entity, 2f, 0.5f);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private FireTankCannonProjectile createProjectile(LivingEntity entity)
	{
		// Passes this ability into the projectile, so each shot is tied to the instance that fired
		// it.
		return new FireTankCannonProjectile(entity.field_70170_p, entity, this);
	}
}
