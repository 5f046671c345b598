/*
 * Channels a 100-tick charge that roots the user in place and, once per interval, shortens listed
 * disease and poison effects on the user. Each matching effect loses 200 ticks, and the changed
 * effect is re-sent to entities nearby. The 300-tick cooldown starts when the charge end event
 * fires.
 */
package net.talsario.cartaddon.abilities.shibo;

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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.mixins.EffectInstanceMixin;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SelfSqueezeAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "self_squeeze",
            ImmutablePair.of("Quickly drains the enemy in front of the user of their moisture, leaving them weak for a few seconds.", null),
            ImmutablePair.of("While in a desert the cooldown of this ability is reduced by %s.", new Object[] { "\u00A7a" + Math.round(40 / 2.0F) + "%\u00A7r" }));

    public static final AbilityCore<SelfSqueezeAbility> INSTANCE = new AbilityCore.Builder<SelfSqueezeAbility>("Self Squeeze", AbilityCategory.DEVIL_FRUITS, SelfSqueezeAbility::new)
	            .addDescriptionLine(DESCRIPTION)
	            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(600), ChargeComponent.getTooltip(60))
	            .build();
    

    /**
     * Only effects in this list are shortened; each active effect is compared by identity against
     * every supplier's current value.
     */
    private static final List<Supplier<Effect>> REDUCIBLE_EFFECTS = Arrays.asList(ModEffects.DOKU_POISON, ModEffects.ICE_ONI, ModEffects.MUMMY_VIRUS,
    		CartEffects.NEW_PLAGUE, CartEffects.SUZUMEBACHI_TOXIN, CartEffects.DISRUPTION_DISEASE, CartEffects.PARALYSISPOISON, CartEffects.ADRENELINE_OVERUSE_DISEASE,
    		CartEffects.PESTILENCE_DISEASE, CartEffects.REGENERATION_DISEASE, CartEffects.ONNA_NI_NARU_BYO);

    private final ChargeComponent chargeComponent;
    private final Interval effectInterval;

    public SelfSqueezeAbility(AbilityCore<SelfSqueezeAbility> core)
    {
        super(core);

        // The charge has only tick and end handlers and no start handler.
        this.chargeComponent = new ChargeComponent(this, true).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
        // Reduction pulses are spaced by an interval of 19.
        this.effectInterval = new Interval(19);
        this.isNew = true;

        this.addComponents(this.chargeComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // 300 / 3 gives a 100-tick charge.
        this.chargeComponent.startCharging(entity, 300 / 3);
    }

    private void onChargeTick(LivingEntity entity, IAbility ability)
    {
        // Re-applied every tick with a 5-tick duration, so movement stays blocked throughout the
        // charge and lifts within 5 ticks after it.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false, true));

        if(this.effectInterval.canTick())
        {
            for(EffectInstance instance : entity.func_70651_bq())
            {
                boolean isReducible = false;

                for(Supplier<Effect> reducible : REDUCIBLE_EFFECTS)
                {
                    if(reducible.get() == instance.func_188419_a())
                    {
                        isReducible = true;
                        break;
                    }
                }

                // The inner loop breaks at the first match, so an effect is shortened at most once
                // per pulse.
                if(isReducible)
                {
                    ((EffectInstanceMixin)instance).setDuration(instance.func_76459_b() - 200);
                    // The shortened effect is sent to everything within 100 blocks (50 * 2) of the
                    // user.
                    WyHelper.sendApplyEffectToAllNearby(entity, entity.func_213303_ch(), 50 * 2, instance);
                }
            }
        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability)
    {
    	// The cooldown is 300 ticks, set when the charge end event fires.
    	this.cooldownComponent.startCooldown(entity, 300);
    }
}
