/*
 * Makes a rooted ice breath ability for the heavy Okuchi morph, in two timed phases. A use starts
 * a three-second charge, but only when neither phase is already running. On the server, each
 * charge tick keeps the user rooted and spawns the breath particles. When the charge ends, a
 * four-second blast begins. It fires a projectile every tenth tick and keeps the user rooted, and
 * when it ends the cooldown starts.
 */
package net.talsario.cartaddon.abilities.inuokuchi;

import net.talsario.cartaddon.entities.projectiles.inuokuchi.NamujiHyogaProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NamujiHyogaAbility extends Ability {
	
	private final static ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "namuji_hyoga",
			ImmutablePair.of("The user holds still and blasts breaths of pure ice.", null));

	/**
	 * In ticks: 1000 ticks is fifty seconds, counted from the end of the blast.
	 */
	private final static float COOLDOWN = 1000.0F;
	private final static float CHARGE_TIME = 60.0F; // 3s
	
	public static final AbilityCore<NamujiHyogaAbility> INSTANCE = 
			new AbilityCore.Builder<NamujiHyogaAbility>("Namuji Hyoga", AbilityCategory.DEVIL_FRUITS, NamujiHyogaAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
					AbilityDescriptionLine.NEW_LINE,
					ChargeComponent.getTooltip(CHARGE_TIME),
					CooldownComponent.getTooltip(COOLDOWN)
					})
			.setSourceElement(SourceElement.ICE)
			.build();
	
	private final RequireMorphComponent requireMorphComponent;
	/**
	 * Only a tick event and an end event are set here; the blast is started from the charge's end
	 * event, not by a use.
	 */
	protected final ContinuousComponent continuousComponent= (new ContinuousComponent(this, true)).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
	/**
	 * The projectile component builds each breath through createProjectile.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final ChargeComponent chargeComponent= (new ChargeComponent(this)).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);

	public NamujiHyogaAbility(AbilityCore<NamujiHyogaAbility> core) {
		super(core);
		this.isNew = true;
		this.requireMorphComponent= new RequireMorphComponent(this, CartMorphs.OKUCHI_HEAVY.get(), new MorphInfo[]{CartMorphs.OKUCHI_WALK.get()});
		this.addComponents(new AbilityComponent[]{this.requireMorphComponent, this.continuousComponent, this.chargeComponent, this.projectileComponent});
		this.addUseEvent(200, this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Both phases are checked, so a second use during the charge or the blast is ignored, and
		// the sequence cannot be restarted before the cooldown.
		if(!this.chargeComponent.isCharging() && !this.continuousComponent.isContinuous()) {
			this.chargeComponent.startCharging(entity, CHARGE_TIME);
		}
	}
	
	private void onChargeTick(LivingEntity entity, IAbility ability) {
		if(!entity.field_70170_p.field_72995_K) {
			// Reapplied every tick for two ticks only, so the user is held in place while charging
			// and can move again almost as soon as the effect is no longer renewed.
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
			WyHelper.spawnParticleEffect(CartParticleEffects.NAMUJI_HYOGA.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		}
	}

	private void onChargeEnd(LivingEntity entity, IAbility ability) {
		// Only the server starts the blast; the client never runs this branch.
		if(!entity.field_70170_p.field_72995_K)
			this.continuousComponent.startContinuity(entity, WyHelper.secondsToTicks(4.0F));
	}
	
	private void onContinuityTick(LivingEntity entity, IAbility ability) {
		if(!entity.field_70170_p.field_72995_K) {
			// A breath is fired whenever the elapsed blast time is a multiple of ten ticks, about
			// two breaths a second over the four seconds.
			if (this.continuousComponent.getContinueTime() % 10.0F == 0.0F)
				this.projectileComponent.shoot(entity, 2.0F, 1.0F);
			// Same two-tick root as during the charge, so the user stays still for the whole
			// blast.
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
		}
	}
	
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		// Runs when the blast ends, so the fifty seconds start only after the charge and the blast
		// are both over.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	/**
	 * Each projectile is made in the user's world with the user as its shooter.
	 */
	private NamujiHyogaProjectile createProjectile(LivingEntity entity) {
		return new NamujiHyogaProjectile(entity.field_70170_p, entity);
	}

}
