/*
 * Charges for 60 ticks, then fires a SonicBoomProjectile and starts a 400-tick cooldown. It can
 * only be used in a Batto morph. Using the ability starts the charge component. While charging, a
 * periodic tick plays a sound. The end event shoots through the projectile component, which builds
 * a new projectile from createProjectile for each shot.
 */
package net.talsario.cartaddon.abilities.batto;

import net.talsario.cartaddon.entities.projectiles.batto.SonicBoomProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class SonicBoomAbility extends Ability {

	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sonic_boom",
			new Pair[] { ImmutablePair.of("The user launches a blast of air at their opponent, applying nausea, dizziness, slowness, mining fatigue, and stun.", null) });
	
	/**
	 * The same constant feeds both the tooltip and startCharging, so the displayed and actual
	 * charge times always match.
	 */
	private static final float CHARGE_TIME = 60F;
	private static final float COOLDOWN = 400F;
	
	public static final AbilityCore<SonicBoomAbility> INSTANCE = new AbilityCore.Builder<SonicBoomAbility>("Sonic Boom", AbilityCategory.DEVIL_FRUITS,
			SonicBoomAbility::new)
					.addDescriptionLine(DESCRIPTION)
					.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
							ChargeComponent.getTooltip(CHARGE_TIME),
							CooldownComponent.getTooltip(COOLDOWN))
					.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
					.setSourceElement(SourceElement.SHOCKWAVE)
					.build();
	
	/**
	 * The three events are registered with the value 100. The method references bind to this
	 * instance, so the handlers reach this ability's components.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this)
			.addStartEvent(100, this::startChargingEvent)
			.addTickEvent(100, this::tickChargingEvent)
			.addEndEvent(100, this::endChargingEvent);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final RequireMorphComponent requireMorphComponent;
	
	/*
	 * CONSTRUCTORS
	 */
	public SonicBoomAbility(AbilityCore<SonicBoomAbility> core) {
		super(core);
		
		this.isNew = true;

		// Here Fly is the main morph and Heavy Point the extra one, the reverse of the passive
		// ability's order.
		this.requireMorphComponent =  new RequireMorphComponent(this, CartMorphs.BATTO_FLY.get(), new MorphInfo[] { CartMorphs.BATTO_HEAVY_POINT.get() });
		// requireMorphComponent must be assigned above this line, or a null would be registered.
		this.addComponents(new AbilityComponent[] { chargeComponent, projectileComponent, requireMorphComponent });

		this.addUseEvent(this::useEvent);
	}
	
	
	/*
	 * EVENTS
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {
		// Using the ability again while a charge is running does nothing, so a charge cannot be
		// restarted partway through.
		if (!this.chargeComponent.isCharging()) {
			this.chargeComponent.startCharging(entity, CHARGE_TIME);
		}
	}
	
	private void startChargingEvent(LivingEntity entity, IAbility ability) {
		
	}

	private void tickChargingEvent(LivingEntity entity, IAbility ability) {
		// The sound plays only on charge values that are exact multiples of 10: 10, 20 and 30
		// pass, while 15 does not.
		if (chargeComponent.getChargeTime() % 10F == 0) {
			entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), SoundEvents.field_187740_w, SoundCategory.PLAYERS, 2.0F, 1.0f);
		}
		
	}

	private void endChargingEvent(LivingEntity entity, IAbility ability) {		
		// The projectile is fired when the charge ends, and only then does the 400-tick cooldown
		// start from the inherited cooldownComponent. The cooldown therefore never overlaps the
		// charge.
		this.projectileComponent.shoot(entity, 1.1F, 1F);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	
	/*
	 * PROJECTILE
	 */
	private SonicBoomProjectile createProjectile(LivingEntity entity) {
		// A new projectile is made for every shot, built from the user's world field and the user.
		return new SonicBoomProjectile(entity.field_70170_p, entity);
	}

}
