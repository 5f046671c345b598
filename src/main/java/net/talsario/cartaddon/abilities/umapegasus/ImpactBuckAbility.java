/*
 * Implements a charged dash attack. Using the ability starts a short charge that holds the user in
 * place, a successful charge launches the user forward and opens a continuous window, and each
 * tick of that window damages and dizzies living entities within RANGE. The charge and continuous
 * components drive the sequence through their start, tick and end callbacks, and the end of the
 * charge starts the window. canUse is checked again at each stage, so a failed condition cancels
 * the chain. The hit tracker is reset at each dash start, and the cooldown begins when the window
 * ends.
 */
package net.talsario.cartaddon.abilities.umapegasus;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class ImpactBuckAbility extends Ability {



    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "impact_buck", ImmutablePair.of("The user charges and launches a flying kick.", null));

    private static final float COOLDOWN = 240F; // 12 secs
    private static final float DAMAGE = 35F;
    private static final float RANGE = 3F;

    public static final AbilityCore<ImpactBuckAbility> INSTANCE = new AbilityCore.Builder<>("Impact Buck", AbilityCategory.DEVIL_FRUITS, ImpactBuckAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ChargeComponent.getTooltip(10f), ContinuousComponent.getTooltip(10f), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)   // Nothing is done on the start of the charge but this is kept here as an example
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
    
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::onContinuityStart)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);
    
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);





    public ImpactBuckAbility(AbilityCore<ImpactBuckAbility> abilityCore) {
        super(abilityCore);

        super.isNew = true;

        super.addComponents(this.chargeComponent, this.continuousComponent, this.dealDamageComponent, this.hitTrackerComponent, this.rangeComponent); // Registers the components.
        super.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        super.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        super.addUseEvent(this::onUseEvent); // Triggers the chargeComponent when the ability activates.
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Momentum is checked again here, and a use while already charging or mid-dash is ignored,
        // so repeated presses cannot restart the charge.
        if (AbilityHelper.canUseMomentumAbilities(entity) && !this.chargeComponent.isCharging() && !this.continuousComponent.isContinuous()) {
            this.chargeComponent.startCharging(entity, 5F);
        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // If a use condition stops holding mid-charge, the charge is cut short, but the
            // movement freeze below still applies for this tick.
            if (super.canUse(entity).isFail()) {
                this.chargeComponent.stopCharging(entity);
            }
            AbilityHelper.slowEntityFall(entity);
            // Zeroing the motion each tick, together with the slowed fall, keeps the user
            // suspended in place for the whole charge.
            AbilityHelper.setDeltaMovement(entity, 0D, 0D, 0D);
        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Only a charge that ends with canUse still succeeding opens the 12.5F continuous
            // window. Otherwise continuity is stopped, so no dash and no damage follow.
            if (super.canUse(entity).isSuccess()) {
                this.continuousComponent.startContinuity(entity, 12.5F);
            } else {
                this.continuousComponent.stopContinuity(entity);
            }
        }
    }
    
    private void onContinuityStart(LivingEntity entity, IAbility ability) {
       if (!entity.field_70170_p.field_72995_K) {
          // Clearing hits at each dash start lets a target struck in an earlier use be hit again,
          // while within one dash the tracker's canHit decides repeats.
          this.hitTrackerComponent.clearHits();
          
          Vector3d look = entity.func_70040_Z();
          Vector3d speed = look.func_216372_d(5D, 0.0D, 5D).func_72441_c(0.0D, 0.2D, 0.0D);
          // The launch velocity is set once here and is not renewed on later ticks of the window.
          AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, speed.field_72448_b, speed.field_72449_c);
       }
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
       if (!entity.field_70170_p.field_72995_K) {
       // Cancels the ability if the use condition isn't met.
          if (super.canUse(entity).isFail()) {
             this.continuousComponent.stopContinuity(entity);
          } else if (entity.func_70089_S()) {
             List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
             ModDamageSource source = ((AbilityDamageSource) this.dealDamageComponent.getDamageSource(entity)).setFistDamage();
             
             // Removes the user from the list in case the area query returned it, so the kick
             // never damages its caster.
             targets.remove(entity);
             for(LivingEntity target : targets) {
                // Short-circuit order matters here. hurtTarget runs only for targets the tracker
                // allows, and the dizzy effect, lasting 5 ticks at amplifier 0, goes only to
                // targets whose hurt call returned true.
                if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
                    target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 5, 0));
                }
             }
          }
       }
    }
    
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
       // Starting the cooldown here, rather than at use, makes the 240F cooldown count from the
       // end of the dash window.
       this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
