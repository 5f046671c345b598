/*
 * Lets the user shed a fixed set of lingering status effects by standing still and charging. Using
 * the ability starts a 100-tick charge. On each charge tick the user is rooted, and on ticks the
 * interval allows it, every active effect found in REDUCIBLE_EFFECTS loses 200 ticks and is
 * rebroadcast. When the charge ends, a 300-tick cooldown starts.
 */
package net.talsario.cartaddon.abilities.woshu;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.mixins.EffectInstanceMixin;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SelfCleanseAbility extends Ability
{

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "self_cleanse",
			ImmutablePair.of("Quickly drains the enemy in front of the user of their moisture, leaving them weak for a few seconds.", null));

	public static final AbilityCore<SelfCleanseAbility> INSTANCE = new AbilityCore.Builder<SelfCleanseAbility>("Self Cleanse", AbilityCategory.DEVIL_FRUITS, SelfCleanseAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(600), ChargeComponent.getTooltip(60))
			.setSourceElement(SourceElement.WATER)
			.setSourceType(SourceType.PHYSICAL)
			.build();

    /**
     * Each supplier is resolved with get() at check time and compared by identity against the live
     * effect; the search stops at the first match, so an effect listed twice is handled no
     * differently.
     */
    private static final List<Supplier<Effect>> REDUCIBLE_EFFECTS = Arrays.asList(ModEffects.DOKU_POISON, ModEffects.ICE_ONI, ModEffects.MUMMY_VIRUS,
    		CartEffects.NEW_PLAGUE, CartEffects.SUZUMEBACHI_TOXIN, CartEffects.DISRUPTION_DISEASE, CartEffects.PARALYSISPOISON,
    		CartEffects.ADRENELINE_OVERUSE_DISEASE, CartEffects.PESTILENCE_DISEASE, CartEffects.REGENERATION_DISEASE, CartEffects.ONNA_NI_NARU_BYO,
    		CartEffects.SUZUMEBACHI_TOXIN,
    		ModEffects.CANDY_STUCK, 	ModEffects.STICKY, ModEffects.DRUNK);

	private final ChargeComponent chargeComponent;
	private final Interval effectInterval;
	

	public SelfCleanseAbility(AbilityCore<SelfCleanseAbility> core) {
		super(core);
		super.isNew = true;
		// Gates the duration cut so it happens only on the ticks this interval permits, not on
		// every charge tick.
		effectInterval = new Interval(19);
		chargeComponent = new ChargeComponent(this, true).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
		addComponents(chargeComponent);
		addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		chargeComponent.startCharging(entity, 100F);
	}
	

	private void onChargeTick(LivingEntity entity, IAbility ability) {
		// A 5-tick movement block re-applied on each charge tick keeps the user rooted for the
		// whole charge, and it lapses a few ticks after charging stops.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false, true));
		if(effectInterval.canTick()) {
			// Only durations of existing instances change, so nothing is added to or removed from
			// the active-effect collection while it is iterated.
			for(EffectInstance instance : entity.func_70651_bq()) {
				boolean isReducible = false;
				for(Supplier<Effect> effect : REDUCIBLE_EFFECTS) {
					if(effect.get() == instance.func_188419_a()) {
						isReducible = true;
						break;
					}
				}
				// The duration is written through the mixin accessor, then the same instance is
				// sent to entities within 100 of the user so they see it too. For example, an
				// effect with 500 ticks left drops to 300.
				if(isReducible) {
					((EffectInstanceMixin)instance).setDuration(instance.func_76459_b() - 200);
					WyHelper.sendApplyEffectToAllNearby(entity, entity.func_213303_ch(), 100, instance);
				}
			}

		}
	}
	
	private void onChargeEnd(LivingEntity entity, IAbility ability) {
		// Runs once charging finishes, so the next use waits out the 300-tick cooldown.
		cooldownComponent.startCooldown(entity, 300F);
	}
}
