/*
 * Defines a racial ability for users in the POISON_PINK morph that fires a burst of
 * PinkHornetProjectile shots after a short charge. Use starts the charge component, and the end of
 * the charge triggers the continuous component. The start of continuity launches the repeater, and
 * each repeater trigger shoots one projectile built in createProjectile. Stopping the repeater
 * ends continuity, and the end of continuity starts the cooldown, so the steps run charge,
 * continuity, repeater, cooldown in that order. Unlocking needs the modified-human race and the
 * poison_pink sub-race.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.poisonpink;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.modifiedhuman.PinkHornetProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PinkHornetAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "pink_hornet", new Pair[]{ImmutablePair.of("The user shoots arrows of poison at their enemies.", null)});
	/**
	 * Cooldown value handed to startCooldown when continuity ends. It is an instance field rather
	 * than a constant, so each ability instance holds its own copy.
	 */
	private int PH_COOLDOWN = 200;

	/**
	 * Shared core that registers the ability as racial, with a projectile source type and a poison
	 * element. It uses canUnlock as the unlock check and the constructor below as the factory.
	 */
	public static final AbilityCore<PinkHornetAbility> INSTANCE = new AbilityCore.Builder("Pink Hornet", AbilityCategory.RACIAL, PinkHornetAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(35F), CooldownComponent.getTooltip(100F, 500F), ChangeStatsComponent.getTooltip())
			.setSourceType(SourceType.PROJECTILE)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.POISON)
			.setUnlockCheck(PinkHornetAbility::canUnlock)
			.build();

	//COMPONENTS
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::tickContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
	/**
	 * Charge ticks only spawn particles; the end of the charge is what hands control to
	 * continuity.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addTickEvent(this::onChargeTick).addEndEvent(this::endChargeEvent);
	/**
	 * Each repeater trigger fires one shot, and the repeater's stop event is what closes
	 * continuity.
	 */
	private final RepeaterComponent repeaterComponent = new RepeaterComponent(this).addTriggerEvent(this::repeaterTriggerEvent).addStopEvent(this::repeaterStopEvent);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.POISON_PINK.get());

	/**
	 * Field initialisers run after super(core) and before this body, so the event hooks that the
	 * component fields registered already point at this instance's methods when addComponents
	 * attaches them.
	 */
	public PinkHornetAbility(AbilityCore<PinkHornetAbility> core) {
		super(core);
		super.isNew = true;
		this.addComponents(this.requireMorphComponent, this.projectileComponent, this.repeaterComponent, this.continuousComponent, this.chargeComponent);
		this.addUseEvent(this::useEvent);
	}

	/**
	 * A charge of 20 starts only when neither continuity nor charging is active, so pressing again
	 * mid-charge or while firing does nothing through this path.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {
		if(!this.continuousComponent.isContinuous() && !this.chargeComponent.isCharging())
			this.chargeComponent.startCharging(entity, 20.0F);
	}

	private void startChargeEvent(LivingEntity entity, IAbility ability) {
	}

	private void onChargeTick(LivingEntity entity, IAbility ability) {
		// Spawns the PINK_HORNET particle at the user's position on every charge tick.
		WyHelper.spawnParticleEffect(CartParticleEffects.PINK_HORNET.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
	}

	private void endChargeEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Because the repeater starts here rather than at use, shots begin only once the charge
		// has finished and continuity is running.
		this.repeaterComponent.start(entity, 12, 2);
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// Stopping the repeater here covers ends of continuity that did not come from the
		// repeater. The cooldown starts only at this point, not when the ability is first used.
		this.repeaterComponent.stop(entity);
		super.cooldownComponent.startCooldown(entity, PH_COOLDOWN);
	}

	private void repeaterTriggerEvent(LivingEntity entity, IAbility ability) {
		// Usability is checked on every trigger. If the ability becomes unusable mid-burst, the
		// repeater stops, and through repeaterStopEvent that also ends continuity and starts the
		// cooldown.
		if (super.canUse(entity).isFail()) {
			this.repeaterComponent.stop(entity);
			return;
		}

		this.projectileComponent.shoot(entity, 4.5F, 3.0F);
	}

	private void repeaterStopEvent(LivingEntity entity, IAbility ability){
		this.continuousComponent.stopContinuity(entity);
	}


	/**
	 * Builds a new PinkHornetProjectile in the user's world for every shot. The damage is
	 * overridden to 12 only for users whose stats report sniper; for everyone else it keeps
	 * whatever the projectile sets.
	 */
	private AbilityProjectileEntity createProjectile(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);

		AbilityProjectileEntity proj = new PinkHornetProjectile(entity.field_70170_p, entity, this);

		if(props.isSniper())
			proj.setDamage(12.0F);

		return proj;
	}


	/**
	 * Both stats must match: the race must equal CartValues.MODIFIED_HUMAN and the sub-race must
	 * be exactly poison_pink. Because of the short-circuit &&, the sub-race test is skipped when
	 * the race fails.
	 */
	private static boolean canUnlock(LivingEntity user){
		IEntityStats props = (IEntityStats) EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);

		return race && props.getSubRace().equals("poison_pink");
	}

}
