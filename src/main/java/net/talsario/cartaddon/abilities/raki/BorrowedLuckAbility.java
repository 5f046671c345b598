/*
 * A punch that stacks one effect on the target and feeds the attacker's LuckMeterAbility. On each
 * hit, onHitEffect either applies the effect fresh or raises and extends an existing one. It
 * records which branch ran in AMPED, then adds 3 or 1 to the meter found in the attacker's ability
 * data. Activation needs the continuous component to be active.
 */
package net.talsario.cartaddon.abilities.raki;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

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
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class BorrowedLuckAbility extends PunchAbility2
{

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "borrowed_luck",
			ImmutablePair.of("The user takes some luck from an opponent.", null)
	);
	/**
	 * Used both as the punch cooldown and in the advanced tooltip, which keeps the two in step.
	 */
	private static final float COOLDOWN = 300;
	
	public static final AbilityCore<BorrowedLuckAbility> INSTANCE = new AbilityCore.Builder<BorrowedLuckAbility>("Borrowed Luck", AbilityCategory.DEVIL_FRUITS, BorrowedLuckAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();

	/**
	 * Per-instance flag that is rewritten on every hit. It is true when the effect was newly
	 * applied and false when an existing one was raised, and it picks the size of the meter gain.
	 */
	private boolean AMPED = false;
	
	public BorrowedLuckAbility(AbilityCore<BorrowedLuckAbility> core)
    {
		super(core);
    }
	
	@Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource dmgSource)
	{
        // May be null when the attacker lacks the passive; that case is handled below.
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        LuckMeterAbility luckMeterAbility = abilityProps.getPassiveAbility(LuckMeterAbility.INSTANCE); 
		// Example: the target has the effect at amplifier 0 with 400 ticks left. It is replaced by
		// one lasting 500 ticks at amplifier 1, and the meter gains 1.
		if(target.func_70644_a(Effects.field_189112_A))
		{
			int amp = target.func_70660_b(Effects.field_189112_A).func_76458_c();
			int duration = target.func_70660_b(Effects.field_189112_A).func_76459_b();
        	target.func_195064_c(new EffectInstance(Effects.field_189112_A, duration + 100, amp + 1));
			AMPED = false;
		}
		else {
		// Without the effect, the target gets it for 600 ticks at amplifier 0, and the meter gains
		// 3.
		target.func_195064_c(new EffectInstance(Effects.field_189112_A, 600, 0));
		AMPED = true;
		}
		// The effect is applied even when the meter is missing or paused; only the meter gain is
		// skipped. The hit result is true in every branch.
		if(luckMeterAbility == null || luckMeterAbility.isPaused()) {
			return true;
		}
		else if(AMPED){
			luckMeterAbility.addValue(entity,3);
		}
		else {
			luckMeterAbility.addValue(entity,1);
		}
		return true;	
    }	
	
	@Override
	public Predicate<LivingEntity> canActivate() 
	{
		return (entity) -> 
		{
			// Usable only while the continuous component reports it is active, and only when the
			// second check on the entity also passes.
			return continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
		};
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
		// Fixed damage of 15 per punch.
		return 15;
	}

	@Override
	public float getPunchCooldown()
	{
		return COOLDOWN;
	}

}
