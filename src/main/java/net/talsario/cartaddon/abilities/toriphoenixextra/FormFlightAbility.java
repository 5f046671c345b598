/*
 * Ties the inherited propelled flight to two morph forms. The can-use check passes only while the
 * assault form or the fly form is equipped and continuous. A passive hook keeps a player's vanilla
 * flying flag set during that time. The height limit adds a per-entity bonus to a base of 50.
 */
package net.talsario.cartaddon.abilities.toriphoenixextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.IPlayerAbilities;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Passive flight, usable only while the assault or the fly form is continuous. Speed and acceleration depend
 * on which form is active.
 */
public abstract class FormFlightAbility extends PropelledFlightAbility {
    private final AbilityCore<? extends MorphAbility2> assaultForm;
    private final AbilityCore<? extends MorphAbility2> flyForm;

    protected FormFlightAbility(AbilityCore<?> core, AbilityCore<? extends MorphAbility2> assaultForm, AbilityCore<? extends MorphAbility2> flyForm) {
        super(core);
        this.assaultForm = assaultForm;
        this.flyForm = flyForm;
        // Runs on each use attempt; with no active form the use fails with a null reason.
        super.addCanUseCheck(this::canFly);
        super.addDuringPassiveEvent(this::onDuringPassive);
    }

    /**
     * Non-player entities are left alone here, since the flying flag belongs to the player's
     * abilities.
     */
    private void onDuringPassive(LivingEntity entity) {
        if(entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity)entity;
            // Custom flight turns the vanilla flying flag on while a form is active.
            if(this.isFormActive(player) && ((IPlayerAbilities)player.field_71075_bZ).hasCustomFlight() && !player.field_71075_bZ.field_75100_b)
                player.field_71075_bZ.field_75100_b = true;
        }
    }

    @Override
    public float getMaxSpeed(LivingEntity entity) {
        // This stays zero when neither form is continuous, so there is no flight speed without a
        // form.
        float maxSpeed = 0.0F;
        // The assault form is checked first, so if both forms are active its slower values win.
        if(isActive(entity, this.assaultForm))
            maxSpeed = entity.func_70051_ag() ? 0.8F : 0.4F;
        else if(isActive(entity, this.flyForm))
            maxSpeed = entity.func_70051_ag() ? 1.0F : 0.45F;

        // Fatigue divides the speed by 1 plus its amplifier, capped at 3.
        EffectInstance fatigueEffectInstance = entity.func_70660_b(ModEffects.FATIGUE_EFFECT.get());
        // Example: sprinting in the assault form with amplifier 1 gives 0.8 / 2 = 0.4, and any
        // amplifier of 3 or more divides by 4.
        if(fatigueEffectInstance != null)
            maxSpeed /= 1.0F + Math.min((float)fatigueEffectInstance.func_76458_c(), 3.0F);

        return maxSpeed;
    }

    @Override
    protected float getAcceleration(LivingEntity entity) {
        // Uses the same order as getMaxSpeed, so acceleration and top speed always come from the
        // same form.
        if(isActive(entity, this.assaultForm))
            return entity.func_70051_ag() ? 0.005F : 0.0025F;
        if(isActive(entity, this.flyForm))
            return entity.func_70051_ag() ? 0.008F : 0.004F;
        return 0.0F;
    }

    /**
     * The allowed height gap is 50 plus AbilityLimits.nonCombatFlightBonus for this entity.
     */
    @Override
    protected int getHeightDifference(LivingEntity entity)
    { return 50 + AbilityLimits.nonCombatFlightBonus(entity); }

    private static boolean isActive(LivingEntity entity, AbilityCore<? extends MorphAbility2> form) {
        // Only the equipped instance counts; if the form is not equipped the lookup gives null,
        // which reads as inactive.
        MorphAbility2 ability = AbilityDataCapability.get(entity).getEquippedAbility(form);
        return ability != null && ability.isContinuous();
    }

    private boolean isFormActive(LivingEntity entity) {
        return isActive(entity, this.assaultForm) || isActive(entity, this.flyForm);
    }

    private AbilityUseResult canFly(LivingEntity entity, IAbility ability) {
        return this.isFormActive(entity) ? AbilityUseResult.success() : AbilityUseResult.fail(null);
    }
}
