/*
 * Charges a light beam fired from the user's eye, and it is usable only in the GOLDEN_TESORO
 * morph. A use starts a 60-tick charge. The charge start plays a charging sound, and each charge
 * tick spawns charge particles at the user and at one set point plays a second sound. The charge
 * end plays the beam sound, fires a projectile built by createProjectile and starts a 400-tick
 * cooldown. The components are made per instance in the constructor and registered together.
 */
package net.talsario.cartaddon.abilities.goru;

import net.talsario.cartaddon.entities.projectiles.goru.GonFuocoDiDioProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GonFuocoDiDioAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "gon_fuoco_di_dio",
			ImmutablePair.of("The user launches a powerful beam of energy from their eye at the opponent.", null));
	/**
	 * Both values are in ticks, and CHARGE_TIME is also the reference for the timed sound in
	 * tickChargingEvent.
	 */
	private static final float CHARGE_TIME = 60.0F;
	private static final float COOLDOWN = 400.0F;

	public static final AbilityCore<GonFuocoDiDioAbility> INSTANCE = new AbilityCore.Builder<GonFuocoDiDioAbility>("Gon Fuoco Di Dio", AbilityCategory.DEVIL_FRUITS, GonFuocoDiDioAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					ChargeComponent.getTooltip(CHARGE_TIME),
					CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.LIGHT)
			.build();

	private final ChargeComponent chargeComponent;
	private final ProjectileComponent projectileComponent;
	private final AnimationComponent animationComponent;
	private final RequireMorphComponent requireMorphComponent;
	
	public GonFuocoDiDioAbility(AbilityCore<GonFuocoDiDioAbility> core) {
		super(core);
		this.isNew = true;

		this.chargeComponent = new ChargeComponent(this)
				.addStartEvent(100, this::startChargingEvent)
				.addTickEvent(100, this::tickChargingEvent)
				.addEndEvent(100, this::endChargingEvent);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		this.animationComponent = new AnimationComponent(this);
		// This morph requirement is the reverse of GoldenBodyAbility, which refuses use while the
		// same morph is active.
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.GOLDEN_TESORO.get());

		this.addComponents(this.chargeComponent,
				this.projectileComponent,
				this.animationComponent,
				this.requireMorphComponent);

		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	private void startChargingEvent(LivingEntity entity, IAbility ability) {
		// A null player in playSound sends the sound to every nearby player, the user included. It
		// plays at volume 2 and pitch 1 from the user's block position.
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.CHARGE_CYBORG_BEAM_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
	}

	private void tickChargingEvent(LivingEntity entity, IAbility ability) {
		// Plays only on the tick whose charge time equals 60 − 21 = 39, because the test is an
		// exact equality.
		if (this.chargeComponent.getChargeTime() == CHARGE_TIME - 21.0F) {
			entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.PRE_CYBORG_BEAM_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
		}

		// Particles are spawned on every charge tick at the user's current position, so they
		// follow the user while charging.
		WyHelper.spawnParticleEffect(ModParticleEffects.CHARGE_RADICAL_BEAM.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
	}

	private void endChargingEvent(LivingEntity entity, IAbility ability) {
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.CYBORG_BEAM_SFX.get(), SoundCategory.PLAYERS, 3.0F, 1.0F);
		// The projectile comes from createProjectile through the projectile component. The beam
		// sound plays just before the shot, and the cooldown starts just after it.
		this.projectileComponent.shoot(entity, 3.75F, 1.0F);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Each shot gets a new projectile tied to the shooter and placed in the shooter's world.
	 */
	private GonFuocoDiDioProjectile createProjectile(LivingEntity entity) {
		return new GonFuocoDiDioProjectile(entity.field_70170_p, entity);
	}

}
