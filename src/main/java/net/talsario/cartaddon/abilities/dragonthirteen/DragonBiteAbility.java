/*
 * Implements a racial bite that resolves when a 20-tick charge ends. During the charge the user
 * cannot move. When the charge ends, each target in a 7-block line that takes the 50 damage also
 * gets bleeding, a short movement block and a 100-tick lockout of its TEKKAI_LIKE pool abilities.
 * The 100-tick cooldown then starts whether or not anything was hit.
 */
package net.talsario.cartaddon.abilities.dragonthirteen;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class DragonBiteAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "dragon_bite",
            new Pair[]{
                    ImmutablePair.of("The user bites their target.", null)
            });
    
    /**
     * These tooltip values are separate from the 100 cooldown, 20 charge, 7 range and 50 damage
     * used below, and they must be kept equal by hand.
     */
    public static final AbilityCore<DragonBiteAbility> INSTANCE = new AbilityCore.Builder<DragonBiteAbility>("Dragon Bite", AbilityCategory.RACIAL, DragonBiteAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                AbilityDescriptionLine.NEW_LINE,
                CooldownComponent.getTooltip(100F),
                ChargeComponent.getTooltip(20F),
                RangeComponent.getTooltip(7F, RangeComponent.RangeType.LINE),
                DealDamageComponent.getTooltip(50F)
            )
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();
    
    private final ChargeComponent chargeComponent;
    private final DealDamageComponent damageComponent;
    private final RangeComponent rangeComponent;

    public DragonBiteAbility(AbilityCore<DragonBiteAbility> core) {
        super(core);
        this.isNew = true;
        this.chargeComponent = (new ChargeComponent(this))
                .addStartEvent(this::startChargeEvent)
                .addEndEvent(this::stopChargeEvent);
        this.damageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.addComponents(this.chargeComponent, this.damageComponent, this.rangeComponent);
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.chargeComponent.startCharging(entity, 20);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        // This block is applied once when the charge starts, and its 20 ticks match the 20-tick
        // charge, so the user stays still while winding up.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0));
    }

    private void stopChargeEvent(LivingEntity entity, IAbility ability) {
        // Targets are gathered only when the charge ends, so only what is in the line at that
        // moment can be bitten.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, 7.0F, 7.0F);

        for (LivingEntity target : targets) {
            // The effects below are applied only when hurtTarget reports the hit landed, so a
            // failed hit leaves the target untouched.
            if (this.damageComponent.hurtTarget(entity, target, 50F)) {
                // Amplifier 1 is the second effect level, so this gives 100 ticks of level-two
                // bleeding.
                target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 1, false, false));
                target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0, false, false));
                // Only abilities that have a POOL component containing TEKKAI_LIKE are disabled,
                // for 100 ticks; all others are left alone.
                AbilityHelper.disableAbilities(target, 100, abl -> abl.hasComponent(ModAbilityKeys.POOL)
                        && abl.getComponent(ModAbilityKeys.POOL).get().containsPool(ModAbilityPools.TEKKAI_LIKE));
            }
        }
        // This runs after the loop, so the cooldown applies even when no target was found.
        this.cooldownComponent.startCooldown(entity, 100.0F);
    }
}
