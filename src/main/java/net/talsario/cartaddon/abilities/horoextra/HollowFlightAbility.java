/*
 * Gives a player a passive flight ability. It reuses the flying behaviour of FlyAltAbility and
 * only overrides two tuning values: a fixed height difference and a speed multiplier that depends
 * on combat state. The static INSTANCE core builds the ability through the constructor reference.
 * The constructor sets the translated display name.
 */
package net.talsario.cartaddon.abilities.horoextra;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.abilities.generic.FlyAltAbility;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class HollowFlightAbility extends FlyAltAbility {

	/**
	 * The description text and the display name below are each built once, when the class loads.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hollow_flight",
			new Pair[]{ImmutablePair.of("Allows the user to fly", null)});

	private static final ITextComponent HOLLOW_FLIGHT = new TranslationTextComponent(
			WyRegistry.registerName("ability.cartaddon.hollow_flight", "Hollow Flight"));

	public HollowFlightAbility(AbilityCore<HollowFlightAbility> core) {
		super(core);
		this.setDisplayName(HOLLOW_FLIGHT);
	}
	
	@Override
	public int getHeightDifference(PlayerEntity player) {
		return 35;
	}

	@Override
	public float getSpeedMultiplier(PlayerEntity player) {
		float speed = 0.5F;
		// The speed is 0.5 in combat and rises to 0.91 out of combat, so leaving combat raises the
		// multiplier by a factor of 0.91 / 0.5 = 1.82.
		if (!WyHelper.isInCombat(player)) {
			speed = 0.91F;
		}
		return speed;
	}



	public static final AbilityCore<HollowFlightAbility> INSTANCE = new AbilityCore.Builder("Hollow Flight",
			AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, HollowFlightAbility::new)
			.addAdvancedDescriptionLine(
					(entity, ability) -> new StringTextComponent("Fly like a hollow."))
			.build();
}
