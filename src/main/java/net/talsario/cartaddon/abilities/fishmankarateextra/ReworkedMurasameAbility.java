/*
 * Defines a water-element racial ability that fires a burst of projectiles, or cuts a running
 * burst short if it is used again. On use, the ability starts continuity. The continuity start
 * event then starts the repeater. Each repeater trigger shoots one projectile built by
 * createProjectile. When the repeater stops, whether it ran out or the user pressed again, its
 * stop event ends continuity and starts the cooldown, so both endings share the same cleanup.
 * Unlocking depends on race, sub-race and a doriki threshold.
 */
package net.talsario.cartaddon.abilities.fishmankarateextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.fishmankarate.FishmanKarateHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate.MurasameProjectile;

public class ReworkedMurasameAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "murasame",
			new Pair[]
	{
			(Pair)ImmutablePair.of("The user fires densely compressed shark-shaped waterbullets at the opponent", (Object)null)
	});
	/**
	 * The same value feeds the tooltip and startCooldown, so the shown cooldown matches the
	 * applied one.
	 */
	private static final float COOLDOWN = 300.0F;
	/**
	 * Shared by the description stat and createProjectile, so the advertised water bonus and the
	 * real bonus stay equal.
	 */
	private static final float WATER_DAMAGE_MUL = 1.25F;
	public static final AbilityCore<ReworkedMurasameAbility> INSTANCE = 
			(new AbilityCore.Builder<>("Murasame", AbilityCategory.RACIAL, ReworkedMurasameAbility::new))
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
					AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
					FishmanKarateHelper.getWaterBuffedProjectileDamageStat(WATER_DAMAGE_MUL)
			})
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceElement(SourceElement.WATER)
			.setUnlockCheck(ReworkedMurasameAbility::canUnlock)
			.build();
	
	private final ContinuousComponent continuousComponent;
	private final RepeaterComponent repeaterComponent;
	private final ProjectileComponent projectileComponent;

	public ReworkedMurasameAbility(AbilityCore<ReworkedMurasameAbility> core)
	{
		super(core);
		this.isNew = true;
		this.continuousComponent = new ContinuousComponent(this).addStartEvent(100, this::startContinuityEvent);
		this.repeaterComponent = new RepeaterComponent(this)
				.addTriggerEvent(100, this::onRepeaterTriggerEvent)
				.addStopEvent(100, this::onRepeaterStopEvent);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		this.addComponents(new AbilityComponent[] {this.continuousComponent, this.repeaterComponent, this.projectileComponent});
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// A second use while continuous stops the repeater rather than continuity itself, so
		// onRepeaterStopEvent still runs and the cooldown still begins.
		if (this.continuousComponent.isContinuous()) this.repeaterComponent.stop(entity);
		else this.continuousComponent.startContinuity(entity);
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// The repeater is started only here, so a burst can only run while continuity is active.
		this.repeaterComponent.start(entity, 5, 4);
	}
	
	private void onRepeaterTriggerEvent(LivingEntity entity, IAbility ability)
	{
		// Each trigger fires exactly one projectile, which the projectile component obtains from
		// createProjectile.
		this.projectileComponent.shoot(entity, 3.0F, 1.0F);
	}
	
	private void onRepeaterStopEvent(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.stopContinuity(entity);
		// The cooldown starts here rather than on use, so it begins only once the burst has ended.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private MurasameProjectile createProjectile(LivingEntity entity)
	{
		MurasameProjectile proj = new MurasameProjectile(entity.field_70170_p, entity);
		// Base damage is 18, and in water it becomes 18 × 1.25 = 22.5. Water is checked as each
		// projectile is created, so a user who leaves water mid-burst fires unbuffed shots from
		// then on.
		proj.setDamage(18.0F);
		if (FishmanKarateHelper.isInWater(entity)) proj.setDamage(proj.getDamage() * WATER_DAMAGE_MUL);
		return proj;
	}
	
	private static boolean canUnlock(LivingEntity user)
	{
		IEntityStats props = EntityStatsCapability.get(user);
		// Fishmen qualify by race alone, while giants also need the "wotan" sub-race. Either way
		// doriki must be at least 4000, so 3999 is refused and exactly 4000 unlocks.
		return (props.isFishman() || (props.getRace().equals(CartValues.GIANT) && props.getSubRace().equals("wotan")))
				&& props.getDoriki() >= 4000.0;
	}

}
