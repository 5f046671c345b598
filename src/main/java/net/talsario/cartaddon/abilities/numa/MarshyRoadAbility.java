/*
 * Defines a charged devil fruit ability that fires a swamp road projectile when its charge ends,
 * with the projectile's lifetime growing with the charge reached. Using the ability starts a
 * 60-tick charge. The charge component then runs its start, tick and end callbacks in that order:
 * it resets the particle interval, spawns charging particles while charging, and finally shoots,
 * spawns one last particle burst and starts the cooldown. The projectile component builds each
 * projectile through createProjectile, which reads the charge percentage at the moment of the
 * shot.
 */
package net.talsario.cartaddon.abilities.numa;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.numa.SwampRoadProjectile;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

@SuppressWarnings("deprecation")
public class MarshyRoadAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "marshy_road",
    		new Pair[] {
    				ImmutablePair.of("The user spreads swamp and marsh in a forward path trapping those caught.", null)
    				 });
	
    /**
     * Cooldown in ticks; 400 ticks is 20 seconds at Minecraft's 20 ticks per second.
     */
    private static final int COOLDOWN = 400;
    private static final int CHARGE_TIME = 120;
    private static final int RANGE = 0x18;

	
/**
 * Registers the ability under its display name, with the cooldown, a 60-tick charge and a
 * straight-line range shown in the advanced tooltip.
 */
public static final AbilityCore<MarshyRoadAbility> INSTANCE = new AbilityCore.Builder("Marshy Road", AbilityCategory.DEVIL_FRUITS, MarshyRoadAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(60), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
		.setSourceHakiNature(SourceHakiNature.SPECIAL)
		.setSourceElement(SourceElement.SLIME)
		.build();

/**
 * The predicate given to the charge component tests whether more than 20 percent of the charge has
 * built up.
 */
private final ChargeComponent chargeComponent = new ChargeComponent(this, comp -> comp.getChargePercentage() > 0.2).addStartEvent(100, this::startChargeEvent)
		.addTickEvent(this::duringChargeEvent).addEndEvent(this::endChargeEvent);
private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
/**
 * Spaces out charging particles by the interval instead of spawning them every tick.
 */
private Interval particleInterval = new Interval(2);

public MarshyRoadAbility(AbilityCore<MarshyRoadAbility> core) {
	super(core);
	this.isNew = true;
	this.addComponents(this.chargeComponent, this.projectileComponent);
	this.addUseEvent(this::useEvent);
}

/**
 * Charging lasts 60 ticks, which is three seconds; the end callback then shoots.
 */
private void useEvent(LivingEntity entity, IAbility ability) { this.chargeComponent.startCharging(entity, 60.0F); }

/**
 * Resetting here makes each new charge start its particle spacing from zero instead of carrying it
 * over from the previous charge.
 */
private void startChargeEvent(LivingEntity entity, IAbility ability) { this.particleInterval.restartIntervalToZero(); }

private void duringChargeEvent(LivingEntity entity, IAbility ability) {
	if (this.particleInterval.canTick()) { WyHelper.spawnParticleEffect(CartParticleEffects.NUMA_CHARGING.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()); }
}

private void endChargeEvent(LivingEntity entity, IAbility ability) {
	// Shooting calls createProjectile, so the road's life comes from the charge percentage as it
	// stands when charging ends.
	this.projectileComponent.shoot(entity, 1.1F, 1.0F);
	WyHelper.spawnParticleEffect(CartParticleEffects.NUMA_CHARGING.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
	this.cooldownComponent.startCooldown(entity, COOLDOWN);
}

private SwampRoadProjectile createProjectile(LivingEntity entity) {
	// The road's length scales with how long the ability was charged
	int range = (int) (24.0F * this.chargeComponent.getChargePercentage());
	SwampRoadProjectile proj = new SwampRoadProjectile(entity.field_70170_p, entity, this);
	// Life is the truncated charge share of 24; for example, 50 percent gives 12, and 30 percent
	// gives 7 because 7.2 is cut down.
	proj.setLife(range);
	return proj;
}

}
