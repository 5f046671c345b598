/*
 * Hi no Tori Boshi sniper shot. The shared sniperShot setup supplies the tooltips, the imbuing
 * haki, the bullet source and an unlock through SNIPER_TRIAL_02. This class adds only the fire
 * element and the bird projectile.
 */
package net.talsario.cartaddon.abilities.sniperextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.sniperextra.ReworkedHiNoToriBoshiProjectile;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;

/**
 * Sniper shot: the next bow shot fires a burning bird that sets fire where it lands.
 */
public class ReworkedHiNoToriBoshiAbility extends ReworkedBoshiAbility
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hi_no_tori_boshi",
			Pair.of("The user fires a flaming bird-shaped shot that burns whatever it hits.", null));

	/**
	 * Used twice: sniperShot shows it in the tooltip, and the base shoot method starts exactly
	 * this cooldown after the shot.
	 */
	private static final float COOLDOWN = 300;

	public static final AbilityCore<ReworkedHiNoToriBoshiAbility> INSTANCE = sniperShot(new AbilityCore.Builder<ReworkedHiNoToriBoshiAbility>("Hi no Tori Boshi", AbilityCategory.STYLE, ReworkedHiNoToriBoshiAbility::new), DESCRIPTION, COOLDOWN, CartQuests.SNIPER_TRIAL_02)
			.setSourceElement(SourceElement.FIRE)
			.build();

	public ReworkedHiNoToriBoshiAbility(AbilityCore<ReworkedHiNoToriBoshiAbility> core)
	{
		// 3F is the speed the base shoot method passes to projectileComponent.shoot.
		super(core, COOLDOWN, 3F);
	}

	public ReworkedHiNoToriBoshiProjectile createProjectile(LivingEntity entity)
	{
		// The projectile component calls this on every shot, so each shot gets a fresh projectile
		// in the shooter's world.
		return new ReworkedHiNoToriBoshiProjectile(entity.field_70170_p, entity);
	}
}
