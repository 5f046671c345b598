/*
 * Nemuri Boshi sniper shot. Once the ability is armed, the next bow shot fires a 4-damage bullet
 * that carries three lasting effects. It is unlocked through SNIPER_TRIAL_04 and shares its
 * cooldown of 300 with Hi no Tori Boshi.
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

/**
 * Sniper shot: the next bow shot fires a sleeping pellet that makes the target slow, weak and drowsy.
 */
public class ReworkedNemuriBoshiAbility extends ReworkedBoshiAbility
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "nemuri_boshi",
			Pair.of("The user fires a sleeping pellet that makes the target drowsy.", null));

	/**
	 * This value reaches both the tooltip in sniperShot and the cooldown that the base shoot
	 * method starts after the shot.
	 */
	private static final float COOLDOWN = 300;
	private static final float DAMAGE = 4;

	public static final AbilityCore<ReworkedNemuriBoshiAbility> INSTANCE = sniperShot(new AbilityCore.Builder<ReworkedNemuriBoshiAbility>("Nemuri Boshi", AbilityCategory.STYLE, ReworkedNemuriBoshiAbility::new), DESCRIPTION, COOLDOWN, CartQuests.SNIPER_TRIAL_04)
			.build();

	public ReworkedNemuriBoshiAbility(AbilityCore<ReworkedNemuriBoshiAbility> core)
	{
		super(core, COOLDOWN, 3F);
	}

	public NormalBulletProjectile createProjectile(LivingEntity entity)
	{
		NormalBulletProjectile proj = new NormalBulletProjectile(entity.field_70170_p, entity);
		// The damage is low because the effects on the bullet do most of the work.
		proj.setDamage(DAMAGE);
		// 160 ticks of heavy slowness, weakness and nausea.
		proj.withEffects = () -> new EffectInstance[] { new EffectInstance(Effects.field_76421_d, 160, 3), new EffectInstance(Effects.field_76437_t, 160, 1), new EffectInstance(Effects.field_76431_k, 160, 0) };
		// The supplier makes new instances on each call. With Minecraft's zero-based amplifiers, 3
		// is level IV and 1 is level II, and all three effects last 160 ticks.
		return proj;
	}
}
