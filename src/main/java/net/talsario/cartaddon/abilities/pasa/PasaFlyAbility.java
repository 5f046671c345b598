/*
 * Defines a passive flight ability built on the base fly ability, with its own particle effect, a
 * height difference of 40, and a speed of 0.75 that rises by 30% when the player is out of combat.
 */
package net.talsario.cartaddon.abilities.pasa;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.FlyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PasaFlyAbility extends FlyAbility {
	
private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "pasa_special_fly", 
		ImmutablePair.of("Allows the user to fly", null));
	
	public PasaFlyAbility(AbilityCore<PasaFlyAbility> core) {
        super(core);
    }

	@Override
	public Supplier<ParticleEffect<?>> getParticleEffects() {
		return CartParticleEffects.PASA_FLY;
	}

	@Override
	public int getHeightDifference(PlayerEntity player) {
		return 40;
	}

	@Override
	public float getSpeedMultiplier(PlayerEntity player) {
		float speed = 0.75F;
		if (!WyHelper.isInCombat(player))
			speed += (speed * 0.3F);

		return speed;
	}
	
	public static final AbilityCore<PasaFlyAbility> INSTANCE = new AbilityCore.Builder<PasaFlyAbility>("Pasa Special Fly", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE,
			PasaFlyAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.build();

}
