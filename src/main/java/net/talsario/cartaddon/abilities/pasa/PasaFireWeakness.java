/*
 * Defines a hidden passive that punishes a user who is in fire or lava. It applies a long BURNT
 * effect every tick while either fire check holds. Every 10 ticks it also lowers health directly
 * by an amount that shrinks as doriki grows. This health loss is skipped while the Flame Seal
 * ability is equipped and running, when the entity is not alive, or while it has the effect tested
 * in the early return.
 */
package net.talsario.cartaddon.abilities.pasa;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class PasaFireWeakness extends PassiveAbility2 {
private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", 
		"pasa_fire_weakness", 
		ImmutablePair.of("The user takes extra damage from fire sources.", null));

private final Interval damageInterval = new Interval(10);

public PasaFireWeakness(AbilityCore core) {
	super(core);
	
	this.addDuringPassiveEvent(this::duringPassiveEvent);
	}

public void duringPassiveEvent(LivingEntity entity) {
	if(entity.func_70027_ad() || entity.func_180799_ab()) {
		// Applied before the early returns, so BURNT is renewed for 600 ticks, with the ambient
		// flag set and particles hidden, even when the health loss below is skipped.
		entity.func_195064_c(new EffectInstance(CartEffects.BURNT.get(), 600, 0, true, false));
	}

	if (!entity.func_70089_S() || entity.func_70644_a(Effects.field_76426_n))
		return;

	if (!entity.func_70027_ad() && !entity.func_180799_ab())
		return;

	// Health at or below 50 stops the loss, so the passive never lowers health through this path
	// once it is at 50 or less.
	if (entity.func_110143_aJ() <= 50)
		return;

	float baseDamage = 1F;
	float damage = baseDamage;
	double doriki = 0;

	IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
	// Because of short-circuiting, the interval only advances while Flame Seal is not running, so
	// its count is paused during Flame Seal.
	if (!hasFlameSealAbilityActive(abilityDataProps) && this.damageInterval.canTick()) {
			doriki = EntityStatsCapability.get(entity).getDoriki();
			// Damage shrinks as doriki grows, down to a floor of 0.2, and each
			// interval tick lowers health by damage / 2.
			if(baseDamage - (float) doriki / 1000F < 0.2) {
				damage = 0.2F;
			} else {
				damage = baseDamage - (float) doriki / 1000F;
			}
			// Worked values: doriki 300 gives damage 0.7 and a loss of 0.35. Doriki 900 gives 0.1,
			// which is raised to the 0.2 floor, for a loss of 0.1. Health is set directly, so no
			// damage event is raised.
			entity.func_70606_j(entity.func_110143_aJ() - (damage/2));
		
		
	}
}

/**
 * Returns false when Flame Seal is not equipped, so a null lookup never reaches isContinuous.
 */
public static boolean hasFlameSealAbilityActive(IAbilityData props) {
    Ability ability = props.getEquippedAbility(FlameSealAbility.INSTANCE);
    return ability != null && ability.isContinuous();
}


public static final AbilityCore<PasaLogiaAbility> INSTANCE = new AbilityCore.Builder("Pasa Fire Weakness", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, PasaFireWeakness::new)
		.addDescriptionLine(DESCRIPTION)
		.setHidden()
		.build();
}
