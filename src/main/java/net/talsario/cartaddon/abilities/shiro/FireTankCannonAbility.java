/*
 * A charged shot checked against the Big Father and Big Father treads morphs. Using it starts a
 * 60-unit charge, and sounds play at the start and periodically while charging. When the charge
 * ends, one FireTankCannonProjectile is shot and a 1200 cooldown begins. The projectile component
 * builds the projectile through createProjectile.
 */
package net.talsario.cartaddon.abilities.shiro;

import net.talsario.cartaddon.entities.projectiles.shiro.FireTankCannonProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class FireTankCannonAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "fire_tank_cannon", 
            ImmutablePair.of("While in Big Father form, the user charges and fires a huge cannon ball, destroying everything in its path.", null));
    
    private static final float COOLDOWN = 1200F;
	
	public static final AbilityCore<FireTankCannonAbility> INSTANCE = new AbilityCore.Builder<FireTankCannonAbility>("Fire Tank Cannon", AbilityCategory.DEVIL_FRUITS, FireTankCannonAbility::new)
	        .addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
			        ChargeComponent.getTooltip(60f),
			        CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
			.build();
	
	private final ProjectileComponent projectileComponent;
	private final RequireMorphComponent requireMorphComponent;
	private final ChargeComponent chargeComponent;
	
	public FireTankCannonAbility(AbilityCore<FireTankCannonAbility> core) {
		super(core);
		this.isNew = true;		
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		// Both the Big Father morph and the Big Father treads morph are given to the morph
		// requirement.
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.BIG_FATHER.get(), CartMorphs.BIG_FATHER_TREADS.get());
		// All three charge events are registered with the same value, 100.
		this.chargeComponent = new ChargeComponent(this)
				.addStartEvent(100, this::startChargingEvent)
				.addTickEvent(100, this::tickChargingEvent)
				.addEndEvent(100, this::endChargingEvent);
		
		this.addComponents(this.projectileComponent, this.requireMorphComponent, this.chargeComponent);
		this.addUseEvent(this::useEvent);
		
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// The 60 here matches the charge time shown in the INSTANCE tooltip.
		this.chargeComponent.startCharging(entity, 60f);
	}
	
	private void startChargingEvent(LivingEntity entity, IAbility ability) {
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_187680_c, SoundCategory.PLAYERS, 10.0F, 1.0F);
	}
	
	private void tickChargingEvent(LivingEntity entity, IAbility ability) {
		// Replays the start sound whenever getChargeTime() modulo 30 is zero, giving a repeating
		// cue during the charge.
		if(this.chargeComponent.getChargeTime() % 30 == 0) 
			entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_187680_c, SoundCategory.PLAYERS, 10.0F, 1.0F);
	}

	private void endChargingEvent(LivingEntity entity, IAbility ability) {
		// The shot fires only here, once charging ends, and the cooldown is started straight after
		// with COOLDOWN, the same value the tooltip shows.
		this.projectileComponent.shoot(entity, 1.3F, 0.5F);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);

	}
	
	private FireTankCannonProjectile createProjectile(LivingEntity entity) {

		// The projectile receives this ability instance along with the shooter and its world.
		return new FireTankCannonProjectile(entity.field_70170_p, entity, this);
	}

}
