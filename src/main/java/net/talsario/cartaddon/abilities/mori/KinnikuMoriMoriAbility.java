/*
 * Turns the user into a wood-golem morph whose stat changes last only while the morph is on, then
 * puts the ability on cooldown when it ends. The constructor blocks use while the Mori Fly morph
 * is active and registers each stat modifier with a predicate that checks the morph state. It also
 * hooks the continuous component's start and end events. On start the morph begins, the modifiers
 * are applied, and the equipped Piercing Blows and Root Emergence abilities are switched to their
 * golem variants. On end these steps run in reverse, and a 100-tick cooldown starts.
 */
package net.talsario.cartaddon.abilities.mori;

import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.ForgeMod;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

/**
 * Builds on MorphAbility2, whose inherited morph, stats, continuous and cooldown components this
 * class configures rather than creating its own.
 */
public class KinnikuMoriMoriAbility extends MorphAbility2 {

    /**
     * Declared above the static block, so it is already set when that block passes it to the
     * INSTANCE builder; static fields are initialized in textual order.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kinniku_mori_mori",
            (new Pair[]{ImmutablePair.of("Transforms the user into a giant wood golem that can rival giants. (Can't activate alongside Mori Arm or Mori Flight)", (Object)null)}));
    public static final AbilityCore<KinnikuMoriMoriAbility> INSTANCE;
    private static final AbilityAttributeModifier SPEED_MODIFIER;
    private static final AbilityAttributeModifier ARMOR_MODIFIER;
    private static final AbilityAttributeModifier STRENGTH_MODIFIER;
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER;
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER;
    private static final AbilityAttributeModifier REACH_MODIFIER;
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER;
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER;
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER;
    private static final AbilityAttributeModifier STEP_ASSIST_MODIFIER;
    private static final AbilityAttributeModifier MAX_HEALTH_MODIFIER;
    private final float MIN_COOLDOWN = 200.0F;

    public KinnikuMoriMoriAbility(AbilityCore<KinnikuMoriMoriAbility> core) {
        super(core);
        // Fails with a "cannot use together" message naming both abilities whenever the Mori Fly
        // morph is active for the player; otherwise the use may go ahead.
        this.addCanUseCheck((player, ability) -> {
            TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, new Object[]{this.getDisplayName().getString(), MoriFlyAbility.INSTANCE.getUnlocalizedName()});
            return CartMorphs.MORI_FLY.get().isActive(player) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
        });
        // The stat modifiers only apply while the golem morph is active
        Predicate<LivingEntity> isActive = (e) -> {
            return this.morphComponent.isMorphed();
        };
        // Each modifier is tied to isActive, so the stats component can tell whether the golem
        // form is really on before a modifier takes effect.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
        // The same REACH_MODIFIER also goes on attack range on the next line, so both reach
        // distance and attack range grow by 14 together.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_ASSIST_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, MAX_HEALTH_MODIFIER, isActive);
        // Registering these callbacks is the only way the morph and stat changes start and stop;
        // the continuous component decides when they fire.
        this.continuousComponent.addStartEvent(this::startContinuityEvent).addEndEvent(this::stopContinuityEvent);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // The morph starts before applyModifiers so that isActive already reports true when the
        // modifiers are applied.
        this.morphComponent.startMorph(entity, this.getTransformation());
        this.statsComponent.applyModifiers(entity);
        // The two companion abilities are looked up among the entity's equipped abilities, and
        // each is switched only if it is equipped (non-null).
        IAbilityData props = (IAbilityData) AbilityDataCapability.get(entity);
        PiercingBlowsAbility piercingBlowsAbility = props.getEquippedAbility(PiercingBlowsAbility.INSTANCE);
        RootEmergenceAbility rootEmergenceAbility = props.getEquippedAbility(RootEmergenceAbility.INSTANCE);
        if (piercingBlowsAbility != null) {
            piercingBlowsAbility.switchKinniku(entity);
        }

        if (rootEmergenceAbility != null) {
            rootEmergenceAbility.switchKinniku(entity);
        }

    }

    private void stopContinuityEvent(LivingEntity entity, IAbility ability) {
        // Undoes startContinuityEvent: the morph ends, the modifiers are removed, and any equipped
        // companion ability is switched back to normal.
        this.morphComponent.stopMorph(entity);
        this.statsComponent.removeModifiers(entity);
        IAbilityData props = (IAbilityData) AbilityDataCapability.get(entity);
        PiercingBlowsAbility piercingBlowsAbility = props.getEquippedAbility(PiercingBlowsAbility.INSTANCE);
        RootEmergenceAbility rootEmergenceAbility = props.getEquippedAbility(RootEmergenceAbility.INSTANCE);
        if (piercingBlowsAbility != null) {
            piercingBlowsAbility.switchNormal(entity);
        }

        if (rootEmergenceAbility != null) {
            rootEmergenceAbility.switchNormal(entity);
        }

        // The cooldown starts only when the form ends, so its length is the fixed getCooldownTicks
        // value and does not depend on how long the form lasted.
        this.cooldownComponent.startCooldown(entity, this.getCooldownTicks());
    }

    /**
     * Supplies the registered Kinniku Mori Mori morph that startContinuityEvent passes to the
     * morph component.
     */
    public MorphInfo getTransformation() {
        return CartMorphs.KINNIKU_MORI_MORI.get();
    }

    @Override
    public float getCooldownTicks() {
        // 100 ticks, or five seconds at Minecraft's 20 ticks per second; the tooltip in the static
        // block uses the same number.
        return 100.0F;
    }

    static {
        // INSTANCE is assigned first in this block because every modifier below takes it as an
        // argument; reordering would pass null.
        INSTANCE = (new AbilityCore.Builder("Kinniku Mori Mori", AbilityCategory.DEVIL_FRUITS, KinnikuMoriMoriAbility::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(100.0F), ChangeStatsComponent.getTooltip()}).build();
        // MULTIPLY_BASE adds base × amount, so a base speed of 0.1 with no other modifiers drops
        // to 0.1 − 0.055 = 0.045.
        SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Kinniku Mori Mori Speed Modifier", -0.55D, AttributeModifier.Operation.MULTIPLY_BASE);
        ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Kinniku Mori Mori Armor Modifier", 8.0D, AttributeModifier.Operation.ADDITION);
        STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Kinniku Mori Mori Strength Modifier", 12.0D, AttributeModifier.Operation.ADDITION);
        ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Kinniku Mori Mori Attack Speed Modifier", -0.2D, AttributeModifier.Operation.ADDITION);
        // An ADDITION of −1.0 subtracts one full point from the jump-height attribute while the
        // form is on.
        JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Kinniku Mori Mori Jump Modifier", -1.0D, AttributeModifier.Operation.ADDITION);
        REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Kinniku Mori Mori Reach Modifier", 14.0D, AttributeModifier.Operation.ADDITION);
        ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Kinniku Mori Mori Armor Toughness Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
        TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Kinniku Mori Mori Toughness Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
        // MULTIPLY_TOTAL scales the running total by (1 + 28), so fall resistance ends up 29 times
        // its value before this modifier.
        FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Kinniku Mori Mori Fall Resistance Modifier", 28.0D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        STEP_ASSIST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Kinniku Mori Mori Step Assist Modifier", 5.0D, AttributeModifier.Operation.ADDITION);
        MAX_HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Kinniku Mori Mori Max Health Modifier", 50.0D, AttributeModifier.Operation.ADDITION);
    }
}
