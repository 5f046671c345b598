/*
 * Tetsu Boshi sniper shot. Once the ability is armed, the next bow shot fires a 20-damage bullet
 * with partial armour piercing. It is unlocked through SNIPER_TRIAL_01, and it has the shortest
 * cooldown and the highest speed among the shots in this package.
 */
package net.talsario.cartaddon.abilities.sniperextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;

/**
 * Sniper shot: the next bow shot fires a heavy iron ball that hits hard and pierces armor.
 */
public class ReworkedTetsuBoshiAbility extends ReworkedBoshiAbility
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tetsu_boshi",
			Pair.of("The user fires a heavy iron ball at the target.", null));

	private static final float COOLDOWN = 160;
	private static final float DAMAGE = 20;

	/**
	 * No extra element is set, so only the bullet source and imbuing haki from sniperShot apply.
	 */
	public static final AbilityCore<ReworkedTetsuBoshiAbility> INSTANCE = sniperShot(new AbilityCore.Builder<ReworkedTetsuBoshiAbility>("Tetsu Boshi", AbilityCategory.STYLE, ReworkedTetsuBoshiAbility::new), DESCRIPTION, COOLDOWN, CartQuests.SNIPER_TRIAL_01)
			.build();

	public ReworkedTetsuBoshiAbility(AbilityCore<ReworkedTetsuBoshiAbility> core)
	{
		// 3.5F is the projectile speed, compared with 3F for the other single shots here.
		super(core, COOLDOWN, 3.5F);
	}

	public NormalBulletProjectile createProjectile(LivingEntity entity)
	{
		NormalBulletProjectile proj = new NormalBulletProjectile(entity.field_70170_p, entity);
		proj.setDamage(DAMAGE);
		// 0.5F is the piercing value given to the bullet, which appears in no tooltip.
		proj.setArmorPiercing(0.5F);
		return proj;
	}
}
