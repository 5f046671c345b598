/*
 * Turns the user into the morph returned by getTransformation and makes them take more damage
 * while that form is held. The damage-taken component sends each hurt event through
 * damageTakenEvent, which reads the continuous state inherited from MorphAbility2.
 */
package net.talsario.cartaddon.abilities.miniextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class ReworkedMiniMiniAbility extends MorphAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "mini_mini",
			new Pair[] { ImmutablePair.of("Allows the user to become smaller than their actual size.", null) });

	public static final AbilityCore<ReworkedMiniMiniAbility> INSTANCE = new AbilityCore.Builder<ReworkedMiniMiniAbility>("Mini Mini", AbilityCategory.DEVIL_FRUITS,
			ReworkedMiniMiniAbility::new).addDescriptionLine(DESCRIPTION).build();

	/**
	 * Registers damageTakenEvent for the HURT damage state; it only takes effect once the
	 * constructor adds it to the ability.
	 */
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT);

	public ReworkedMiniMiniAbility(AbilityCore<ReworkedMiniMiniAbility> core) {
		super(core);

		this.addComponents(this.damageTakenComponent);
	}

	public MorphInfo getTransformation() {
		return CartMorphs.MINI.get();
	}
	
	/**
	 * Damage to a dodging user is returned unchanged; otherwise, while the morph is continuous,
	 * damage rises by 40 percent, so 10 becomes 14, and outside the morph it passes through as is.
	 */
	private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		if (AbilityHelper.isDodging(entity))
			return damage;
		if (this.continuousComponent.isContinuous()) {
			return damage * 1.4F;
		}
		return damage;
	}
}
