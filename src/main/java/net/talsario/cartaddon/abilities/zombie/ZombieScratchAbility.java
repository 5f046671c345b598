/*
 * Defines a racial punch for zombie-race entities that deals 25 damage with a cooldown of 160. On
 * a hit, onHitEffect plays a sound at the target and applies bleeding for 40 ticks. The punch can
 * activate only while the inherited continuous component is active and the entity's func_184614_ca
 * stack passes func_190926_b. The other overrides supply fixed values to PunchAbility2. INSTANCE
 * attaches the description, the tooltips, the hardening haki nature and the fist source type.
 */
package net.talsario.cartaddon.abilities.zombie;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class ZombieScratchAbility extends PunchAbility2
{
	/**
	 * Registers the text under the "cartaddon" namespace with key "zombie_scratch"; the pair's
	 * second element is null.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "zombie_scratch",
			Pair.of("The user scratches their target.", null));
	/**
	 * A single value feeds both getPunchCooldown and the cooldown tooltip in INSTANCE, so the two
	 * always agree.
	 */
	private static final float COOLDOWN = 160;

	public ZombieScratchAbility(AbilityCore<ZombieScratchAbility> core)
	{
		super(core);
	}

	@Override
	public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source)
	{
		// Plays SHIGAN_SFX at the target's position in the PLAYERS category with the arguments 2
		// and 3, passing null as the first argument.
		entity.field_70170_p.func_184133_a(null, target.func_233580_cy_(), ModSounds.SHIGAN_SFX.get(), SoundCategory.PLAYERS, 2F, 3F);
		// Bleeding lasts 40 ticks, which is two seconds at 20 ticks per second. The method always
		// returns true after applying it.
		target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 40));
		return true;
	}

	@Override
	public Predicate<LivingEntity> canActivate()
	{
		// The lambda reads continuousComponent each time it is tested, so it reflects the current
		// continuity state, not the state when the predicate was created.
		return (e) -> super.continuousComponent.isContinuous() && e.func_184614_ca().func_190926_b();
	}

	@Override
	public int getUseLimit()
	{
		return 1;
	}

	@Override
	public boolean isParallel()
	{
		return true;
	}

	@Override
	public float getPunchDamage()
	{
		return 25F;
	}

	@Override
	public float getPunchCooldown()
	{
		return COOLDOWN;
	}

	private static boolean canUnlock(LivingEntity user)
	{
		IEntityStats props = EntityStatsCapability.get(user);

		boolean raceCheck = props.getRace().equals(CartValues.ZOMBIE);
		// This is the same race and non-negative doriki test used by the zombie passive, so both
		// abilities unlock under identical conditions.
		return raceCheck && props.getDoriki() >= 0;
	}

	/**
	 * Unlike the passive, no AbilityType is given here. The advanced description reuses COOLDOWN,
	 * so the tooltip matches getPunchCooldown.
	 */
	public static final AbilityCore<ZombieScratchAbility> INSTANCE = new AbilityCore.Builder<ZombieScratchAbility>("Zombie Scratch", AbilityCategory.RACIAL, ZombieScratchAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(new SourceType[] { SourceType.FIST })
			.setUnlockCheck(ZombieScratchAbility::canUnlock)
			.build();
}
