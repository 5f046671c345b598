/*
 * Sky Folk racial burst: the cooldown, range and damage constants go to AreaBurstAbility, and
 * afterBurst then launches the user along its facing with a fixed upward push, plays a sound and
 * spawns particles at the user. The same three constants also feed the advanced tooltip in
 * INSTANCE, so editing one value changes both the behaviour and what the player reads. Unlocking
 * goes through the inherited check with the SKY_FOLK value and a doriki threshold.
 */
package net.talsario.cartaddon.abilities.skyfolk;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.tontatta.AreaBurstAbility;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The Sky Folk beats its wings once with all its strength: it shoots up and forward, and the
 * gust hurts and blows away the opponents around it.
 */
public class WingedBurstAbility extends AreaBurstAbility {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "winged_burst",
			ImmutablePair.of("The user beats their wings with all their strength, launching themselves and blowing away nearby opponents.", null));

	private static final float COOLDOWN = 240;
	private static final float RANGE = 4;
	private static final float DAMAGE = 10;

	/**
	 * Built once when the class loads. The unlock check is a method reference to the private
	 * canUnlock at the bottom, so the builder never sees the inherited two-argument overload
	 * directly.
	 */
	public static final AbilityCore<WingedBurstAbility> INSTANCE = new AbilityCore.Builder<WingedBurstAbility>("Winged Burst", AbilityCategory.RACIAL, WingedBurstAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
			.setUnlockCheck(WingedBurstAbility::canUnlock)
			.build();

	public WingedBurstAbility(AbilityCore<WingedBurstAbility> core) {
		// The super constructor gets the same cooldown, range and damage as the tooltip, plus 2
		// and 0.5, which appear in no tooltip.
		super(core, COOLDOWN, RANGE, DAMAGE, 2, 0.5);
	}

	/**
	 * Overrides the AreaBurstAbility hook, so only the self-launch and effects live here; the
	 * damage and knockback on others are left to the parent.
	 */
	@Override
	protected void afterBurst(LivingEntity entity) {
		Vector3d look = entity.func_70040_Z();
		// The first and third look components are scaled by 1.5, but the middle one is replaced by
		// a fixed 1.2, so the rise never depends on pitch. For example, looking steeply down with
		// look (0.6, -0.8, 0) still gives motion (0.9, 1.2, 0).
		AbilityHelper.setDeltaMovement(entity, look.field_72450_a * 1.5, 1.2, look.field_72449_c * 1.5);
		entity.field_70143_R = 0;

		entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.GEPPO_SFX.get(), SoundCategory.PLAYERS, 1.5F, 0.8F);
		// Particles are centred on the entity's current coordinates, read after the new motion is
		// set but before it has moved the entity.
		WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
	}

	/**
	 * Requires the Sky Folk race and at least 2000 doriki.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		return canUnlock(entity, CartValues.SKY_FOLK, 2000.0);
	}
}
