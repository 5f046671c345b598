/*
 * Defines a morph ability that, while held for up to HOLD_TIME ticks, transforms the user, grants
 * flat attribute bonuses and changes how hits dealt and taken resolve. The constructor registers
 * the hit, damage-dealt and damage-taken components, plus every stat modifier behind a predicate
 * on the morph component, so the bonuses follow the morph state. The statsComponent,
 * morphComponent, continuousComponent and cooldownComponent it uses are inherited from
 * MorphAbility2. Each continuity tick reapplies a short effect and may place blocks around the
 * user. Ending continuity starts a cooldown that grows with how long the ability ran.
 */
package net.talsario.cartaddon.abilities.yukiextra;

import java.util.function.Predicate;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class MannenYukiAbility extends MorphAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "mannen_yuki",
            ImmutablePair.of("The user transforms into a snow demon.", null));
    /**
     * Used only for the tooltip range COOLDOWN / 5 to COOLDOWN, that is 100 to 500; the cooldown
     * actually applied is computed in endContinuityEvent and happens to span the same range.
     */
    private static final int COOLDOWN = 500;
    /**
     * Maximum continuity length, shown in the tooltip and returned by getContinuityHoldTime.
     */
    private static final int HOLD_TIME = 1200;
    public static final AbilityCore<MannenYukiAbility> INSTANCE = new AbilityCore.Builder<>("Mannen Yuki", AbilityCategory.DEVIL_FRUITS, MannenYukiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    CooldownComponent.getTooltip(COOLDOWN / 5F, COOLDOWN),
                    ChangeStatsComponent.getTooltip())
            .build();

    /**
     * All modifiers use ADDITION, so each adds its flat amount to the attribute it is attached to;
     * some are attached to two attributes in the constructor.
     */
    private static final AbilityAttributeModifier ATTACK_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Mannen Yuki Attack Modifier", 6.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Mannen Yuki Reach Modifier", 2.5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Mannen Yuki Speed Modifier", 0.02D, AttributeModifier.Operation.ADDITION);
    /**
     * Attached to both step height and fall resistance, so both gain the same 1.0.
     */
    private static final AbilityAttributeModifier STEP_ASSIST = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Mannen Yuki Step assist Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Mannen Yuki Knockback Resistance Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Mannen Yuki Armor Modifier", 10.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Mannen Yuki Toughness Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Mannen Yuki Armor Toughness Modifier", 3.0D, AttributeModifier.Operation.ADDITION);

    /**
     * Routes hits dealt by the user to hitTriggerEvent.
     */
    private final HitTriggerComponent hitTriggerComponent = (new HitTriggerComponent(this)).addOnHitEvent(100, this::hitTriggerEvent);
    /**
     * damageTakenEvent runs at the HURT stage, and the float it returns becomes the damage
     * applied.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public MannenYukiAbility(AbilityCore<MannenYukiAbility> core) {
        super(core);
        // Components must be added before use so the ability drives their events.
        this.addComponents(this.hitTriggerComponent, this.dealDamageComponent, this.damageTakenComponent);

        // Ignores its argument and checks this ability's own morph component, so every modifier
        // below applies only while the user is morphed.
        Predicate<LivingEntity> isMorphed = entity -> this.morphComponent.isMorphed();
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
        // REACH_MODIFIER is reused here, so reach distance and attack range each gain 2.5.
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
        // Attributes for attack
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, ATTACK_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_ASSIST, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, STEP_ASSIST, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE, isMorphed);
        // Attributes for defense
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, TOUGHNESS, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, ARMOR_TOUGHNESS, isMorphed);

        // Chains the start, tick and end handlers onto the inherited continuous component.
        this.continuousComponent.addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
    }

    public void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Nothing happens on start
    }

    /**
     * Runs every continuity tick, and only when the world check on the first line passes. The
     * effect lasts 2 ticks, so it persists only while this handler keeps renewing it. Block
     * placement is skipped while the user is weakened by kairoseki or water.
     */
    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        if(!entity.field_70170_p.field_72995_K){
            entity.func_195064_c(new EffectInstance(ModEffects.PHYSICAL_MOVING_GUARD.get(), 2, 3, false, false));
            if(!AbilityHelper.isWeakenedByKairosekiOrWater(entity)){
                BlockPos.Mutable mutpos = new BlockPos.Mutable();
                // The bounds are -1 inclusive and 1 exclusive, so x and z take only -1 and 0: a 2
                // by 2 set of four columns at the user's height, not a 3 by 3 square centred on
                // the user.
                for(int x = -1; x<1;x++){
                    for(int z = -1; z<1;z++){
                        mutpos.func_189532_c(entity.func_226277_ct_()+x, entity.func_226278_cu_(), entity.func_226281_cx_()+z);
                        // A placement is attempted only when the material test on the block state
                        // next to mutpos passes. placeBlockIfAllowed then applies the AIR_FOLIAGE
                        // protection rules to the target position.
                        if(entity.field_70170_p.func_180495_p(mutpos.func_177977_b()).func_185904_a().func_76220_a()){
                            AbilityHelper.placeBlockIfAllowed(entity, mutpos, Blocks.field_150433_aE.func_176223_P(), DefaultProtectionRules.AIR_FOLIAGE);
                        }
                    }
                }
            }
        }
    }

    /** After the time ends, go on cooldown. */
    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Cooldown is 100 plus a third of the ticks spent in continuity. For example, 300 ticks
        // gives 200, and the full 1200 gives 500.
        this.cooldownComponent.startCooldown(entity, 100 + (this.continuousComponent.getContinueTime() / 3));
    }

    /**
     * A dodging user takes the damage unchanged, because that check comes first. While continuity
     * runs, the one matching source is cancelled to 0 and anything else is cut by 20 percent, for
     * example 10 becomes 8. Outside continuity the damage passes through unchanged.
     */
    private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if(AbilityHelper.isDodging(entity)) {
            return damage;
        }
        if (this.continuousComponent.isContinuous()) {
            // Uses a reference comparison, so only that exact shared source instance is cancelled.
            if(damageSource == DamageSource.field_76379_h)
                return 0;
            return damage * 0.8F;
        } else {
            return damage;
        }
    }

    @Override
    public MorphInfo getTransformation() {
        // Supplies the morph that MorphAbility2 applies while the ability is active.
        return CartMorphs.MANNEN_YUKI.get();
    }

    @Override
    public float getContinuityHoldTime() {
        // Returns the same HOLD_TIME that the tooltip shows.
        return (float)HOLD_TIME;
    }

/**
 * Adds one frostbite stack to the target, but only while continuity runs and the check on the
 * attacker's held item passes. It returns true in every case.
 */
public boolean hitTriggerEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability){
    if(this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b()){
        AbilityHelper.addFrostbiteStacks(target, entity, 1);
    }
    return true;
    }
}
