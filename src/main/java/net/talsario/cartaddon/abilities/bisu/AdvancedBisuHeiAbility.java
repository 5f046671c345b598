/*
 * Advanced Bisu Hei, a devil fruit ability that charges for up to 240 and then spawns one
 * AdvancedBisuHeiEntity per 80 of charge, owned by the user. While it charges, the stack count
 * shows how many soldiers would spawn, and charging stops early if the inventory holds too few
 * LARGE_BISU items for that number. Use is refused while the ADVANCED_BISU_HEI morph is active,
 * while Bisu Hei is charging, or when the user has no BAKED_LARGE_BISU. When charging ends, the
 * cooldown grows with the charge held, the biscuits are handed to BisuHelper.removeBisu2 and the
 * soldiers appear at the user's position.
 */
package net.talsario.cartaddon.abilities.bisu;

import net.talsario.cartaddon.entities.mobs.ability.AdvancedBisuHeiEntity;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AdvancedBisuHeiAbility extends Ability {
    /**
     * At 80 of charge per soldier, a full charge gives 240 / 80 = 3 soldiers.
     */
    private static final int CHARGE_TIME = 240;
    private static final int MIN_COOLDOWN = 100;
    /**
     * 2020 = 100 + 240 × 8, the cooldown after a full charge.
     */
    private static final int MAX_COOLDOWN = 2020;
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "advanced_bisu_hei", new Pair[]{ImmutablePair.of("Creates Advanced Bisu Soldiers using Baked Large Biscuits from the user's inventory, the longer the ability charges the more soldiers it'll create. (Bake the Large Biscuits in a smoker)", null)});
    public static final AbilityCore<AdvancedBisuHeiAbility> INSTANCE = new AbilityCore.Builder("Advanced Bisu Hei", AbilityCategory.DEVIL_FRUITS, AdvancedBisuHeiAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip((float)CHARGE_TIME), CooldownComponent.getTooltip((float)MIN_COOLDOWN, (float)MAX_COOLDOWN)}).build();
    private final ChargeComponent chargeComponent;
    private final StackComponent stackComponent;
    /**
     * Last count written to the stack component, so the stacks are set only when the count
     * changes; reset to 0 when charging ends.
     */
    private int prevSpawnAmount;

    public AdvancedBisuHeiAbility(AbilityCore<AdvancedBisuHeiAbility> core) {
        super(core);
        // The check passes only while getSpawnAmount() is above 0, that is from 80 of charge on.
        this.chargeComponent = new ChargeComponent(this, (comp) -> {
            return this.getSpawnAmount() > 0;
        }).addTickEvent(100, this::duringChargingEvent).addEndEvent(100, this::stopChargingEvent);
        this.stackComponent = new StackComponent(this);
        // Fails while the ADVANCED_BISU_HEI morph is active on the entity.
        this.addCanUseCheck((entity, ability) -> {
            TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, getDisplayName().getString(), BisuArmorAbility.INSTANCE.getUnlocalizedName());
            return CartMorphs.ADVANCED_BISU_HEI.get().isActive(entity) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
        });
        this.isNew = true;
        this.addComponents(new AbilityComponent[]{this.chargeComponent, this.stackComponent});
        this.addCanUseCheck(this::canUseCheck);
        this.addCanUseCheck(this::usingBisuHei);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Fails only while Bisu Hei is equipped and charging; an unequipped Bisu Hei passes.
     */
    private AbilityUseResult usingBisuHei(LivingEntity entity, IAbility ability) {
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        BisuHeiAbility bisuHeiAbility = abilityProps.getEquippedAbility(BisuHeiAbility.INSTANCE);
        boolean bisuActive = bisuHeiAbility != null && bisuHeiAbility.isCharging();
        if (bisuActive) {
            TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, new Object[]{this.getDisplayName().getString(), BisuHeiAbility.INSTANCE.getUnlocalizedName()});
            return AbilityUseResult.fail(text);
        } else {
            return AbilityUseResult.success();
        }
    }

    /**
     * Needs at least one BAKED_LARGE_BISU in the inventory to start.
     */
    private AbilityUseResult canUseCheck(LivingEntity entity, IAbility ability) {
        return ItemsHelper.countItemInInventory(entity, CartItems.BAKED_LARGE_BISU.get()) <= 0 ? AbilityUseResult.fail(BisuHelper.NOT_ENOUGH_BACKED_BISU_WARN) : AbilityUseResult.success();
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.chargeComponent.startCharging(entity, (float)CHARGE_TIME);
    }

    private void duringChargingEvent(LivingEntity entity, IAbility ability) {
        // Particles appear on even charge times only, so every second tick.
        if (!entity.field_70170_p.field_72995_K && this.chargeComponent.getChargeTime() % (float)2 == (float)0) {
            WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.ADVANCED_BISU_HEI.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }

        // Reapplied on each charge tick with a duration of 20 at amplifier 2, so it stays active
        // until charging ends.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 2, false, false));
        int spawnAmount = this.getSpawnAmount();
        // Checks LARGE_BISU against the current soldier count. Example: at 160 of charge the count
        // is 2, so holding only one such item shows the warning and stops the charge.
        if (ItemsHelper.countItemInInventory(entity, CartItems.LARGE_BISU.get()) < spawnAmount) {
            entity.func_145747_a(BisuHelper.NOT_ENOUGH_BACKED_BISU_WARN, Util.field_240973_b_);
            this.chargeComponent.stopCharging(entity);
        } else if (spawnAmount != this.prevSpawnAmount) {
            this.stackComponent.setStacks(entity, this, spawnAmount);
            this.prevSpawnAmount = spawnAmount;
        }

    }

    private boolean stopChargingEvent(LivingEntity entity, IAbility ability) {
        // Example: stopping at 160 gives 100 + 160 × 8 = 1380 and 2 soldiers; a full 240 gives the
        // 2020 of MAX_COOLDOWN.
        this.cooldownComponent.startCooldown(entity, (float)MIN_COOLDOWN + this.chargeComponent.getChargeTime() * (float)8);
        int spawned = this.getSpawnAmount();
        // The spawn count is taken before the loop, so the number passed here matches the number
        // of soldiers created.
        BisuHelper.removeBisu2(entity, spawned);

        for(int i = 0; i < spawned; ++i) {
            AdvancedBisuHeiEntity hei = new AdvancedBisuHeiEntity(entity.field_70170_p, entity);
            // Each soldier starts at the user's position with the user's yaw and pitch, all on the
            // same spot.
            hei.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
            hei.setOwner(entity);
            entity.field_70170_p.func_217376_c(hei);
        }

        // Clears the count so the next charge starts its stacks from 0.
        this.prevSpawnAmount = 0;
        this.stackComponent.setStacks(entity, this, 0);
        return true;
    }

    // One soldier per 80 ticks of charge
    private int getSpawnAmount() {
        // The float result is truncated: 79 gives 0, 159 gives 1 and 240 gives 3.
        return (int)(this.chargeComponent.getChargeTime() / 80.0F);
    }
}
