/*
 * Kemuri Boshi sniper shot. Once the ability is armed, the next bow shot fires a normal bullet
 * with 6 damage that carries smoke and a second effect. It is unlocked through SNIPER_TRIAL_01,
 * the same trial quest as Tetsu Boshi.
 */
package net.talsario.cartaddon.abilities.sniperextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Sniper shot: the next bow shot fires a smoke pellet that blinds and smothers whoever it hits.
 */
public class ReworkedKemuriBoshiAbility extends ReworkedBoshiAbility
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kemuri_boshi",
			Pair.of("The user fires a smoke pellet that blinds the target.", null));

	/**
	 * Used both for the tooltip and as the cooldown that the base shoot method starts after the
	 * shot.
	 */
	private static final float COOLDOWN = 200;
	private static final float DAMAGE = 6;

	/**
	 * sniperShot returns the builder it was given, so build() can be chained here with no extra
	 * source element.
	 */
	public static final AbilityCore<ReworkedKemuriBoshiAbility> INSTANCE = sniperShot(new AbilityCore.Builder<ReworkedKemuriBoshiAbility>("Kemuri Boshi", AbilityCategory.STYLE, ReworkedKemuriBoshiAbility::new), DESCRIPTION, COOLDOWN, CartQuests.SNIPER_TRIAL_01)
			.build();

	public ReworkedKemuriBoshiAbility(AbilityCore<ReworkedKemuriBoshiAbility> core)
	{
		super(core, COOLDOWN, 3F);
	}

	public NormalBulletProjectile createProjectile(LivingEntity entity)
	{
		// A new bullet is made for each shot. The damage and effects are set here because the
		// bullet class itself gives no smoke.
		NormalBulletProjectile proj = new NormalBulletProjectile(entity.field_70170_p, entity);
		proj.setDamage(DAMAGE);
		// 100 ticks of smoke and blindness on the hit target.
		proj.withEffects = () -> new EffectInstance[] { new EffectInstance(ModEffects.SMOKE.get(), 100, 0), new EffectInstance(Effects.field_76440_q, 100, 0) };
		// The withEffects supplier builds a new array of effect instances every time it is called,
		// so hits never share one instance.
		return proj;
	}
}
