/*
 * Toggleable racial ability that morphs a Modified Human into one of five Raid Suits and grants
 * fixed stat modifiers while active. The suit comes from the entity's subrace string: onEquip and
 * useEvent copy it into altModeComponent, whose change-mode callback swaps the display icon, and
 * switchSuit sets it from outside. Using the ability triggers continuousComponent. Its start event
 * begins the morph that matches the current mode and applies the modifiers in statsComponent. Its
 * tick stops continuity once AbilityLimits.ateFruitHardCheck returns true, and its end event stops
 * the morph, removes the modifiers and starts a cooldown. While continuous, damage from one
 * DamageSource constant is cancelled.
 */
package net.talsario.cartaddon.abilities.modifiedhuman;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class RaidSuitAbility extends Ability {

    /**
     * Tooltip text telling players that suits are changed with raid suit canister items.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "raid_suit",
            new Pair[]{ImmutablePair.of("The user equips the specified Raid Suit. (Change suits by using raid suit canister items)", null)});

    /**
     * One icon per Mode; onAltModeChange picks among them.
     */
    private static final ResourceLocation POSION_PINK_ICON = new ResourceLocation("cartaddon",
            "textures/abilities/poison_pink.png");
    private static final ResourceLocation SPARKLING_RED_ICON = new ResourceLocation("cartaddon",
            "textures/abilities/sparkling_red.png");
    private static final ResourceLocation ELECTRIC_SHOCK_BLUE_ICON = new ResourceLocation("cartaddon",
            "textures/abilities/electric_shock_blue.png");
    private static final ResourceLocation STEALTH_BLACK_ICON = new ResourceLocation("cartaddon",
            "textures/abilities/stealth_black.png");
    private static final ResourceLocation WINCH_GREEN_ICON = new ResourceLocation("cartaddon",
            "textures/abilities/winch_green.png");


    /**
     * Must stay above the AbilityAttributeModifier fields. Static initialisers run in textual
     * order and each modifier takes INSTANCE as an argument, so moving INSTANCE below them would
     * hand them null.
     */
    public static final AbilityCore<RaidSuitAbility> INSTANCE = new AbilityCore.Builder<RaidSuitAbility>(
            "Raid Suit", AbilityCategory.RACIAL, RaidSuitAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(200F))
            .addAdvancedDescriptionLine(ChangeStatsComponent.getTooltip())
            .setUnlockCheck(RaidSuitAbility::canUnlock)
            .build();

    /**
     * These reuse AttributeHelper's shared morph UUIDs. Attribute modifiers are keyed by UUID, so
     * any other modifier with the same UUID on the same attribute shares their identity. All are
     * ADDITION; for example, STRENGTH_MODIFIER adds 6 to the attack damage total while active.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Raid Suit Speed Modifier", 0.02D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Raid Suit Attack Damage Modifier", 6D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Raid Suit Attack Speed Modifier", 0.6D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Raid Suit Jump Modifier", 2D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Raid Suit Armor Modifier", 5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Raid Suit Armor Toughness Modifier", 3D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Raid Suit Toughness Modifier", 3.5D, AttributeModifier.Operation.ADDITION);

    /**
     * Ties the three lifecycle callbacks to this instance's methods. Those callbacks are the only
     * place where the morph and the stat modifiers are switched on and off.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent).addTickEvent(this::onContinuityTick)
            .addEndEvent(this::endContinuityEvent);
    private final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);
    private final MorphComponent morphComponent = new MorphComponent(this);
    /**
     * Routes incoming damage through onDamageTaken, which can replace the amount.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
    /**
     * Starts in POISON_PINK, so with no matching subrace the first suit is the pink one. Every
     * later mode change runs onAltModeChange.
     */
    private final AltModeComponent<Mode> altModeComponent = (AltModeComponent<Mode>) new AltModeComponent((IAbility) this, Mode.class, Mode.POISON_PINK, true)
            .addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, (Mode) mode));

    /**
     * Modifiers are only registered on statsComponent here; they take effect when
     * startContinuityEvent calls applyModifiers. Each component must be passed to addComponents so
     * the base Ability drives it. The can-use check blocks use when fruitlessHardCheck fails, and
     * the use and equip events wire in the subrace-to-mode mapping.
     */
    public RaidSuitAbility(AbilityCore<RaidSuitAbility> core) {
        super(core);
        this.isNew = true;
        statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
        statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        statsComponent.addAttributeModifier(Attributes.field_233823_f_, STRENGTH_MODIFIER);
        statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
        statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        this.addComponents(new AbilityComponent[]{this.damageTakenComponent, this.altModeComponent, this.continuousComponent, this.statsComponent, this.morphComponent});
        super.addCanUseCheck(AbilityLimits::fruitlessHardCheck);
        super.addUseEvent(this::useEvent);
        super.addEquipEvent(this::onEquip);
    }

    /**
     * "no_suit" returns before anything changes, so no continuity is triggered. The mode is set
     * before triggerContinuity so that the start event reads the suit for the current subrace. For
     * example, "winch_green" sets WINCH_GREEN, which switches the icon and then the WINCH_GREEN
     * morph. A subrace matching none of the five keeps the previous mode and still triggers
     * continuity.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        IEntityStats props = (IEntityStats) EntityStatsCapability.get(entity);
        String subrace = props.getSubRace();

        if(subrace.equals("no_suit")){
            return;
        }

        if(subrace.equals("poison_pink")){
            this.altModeComponent.setMode(entity, Mode.POISON_PINK);
        }

        if(subrace.equals("sparkling_red")){
            this.altModeComponent.setMode(entity, Mode.SPARKLING_RED);
        }

        if(subrace.equals("electric_shock_blue")){
            this.altModeComponent.setMode(entity, Mode.ELECTRIC_SHOCK_BLUE);
        }

        if(subrace.equals("stealth_black")){
            this.altModeComponent.setMode(entity, Mode.STEALTH_BLACK);
        }

        if(subrace.equals("winch_green")){
            this.altModeComponent.setMode(entity, Mode.WINCH_GREEN);
        }

        continuousComponent.triggerContinuity(entity);
    }

    /**
     * Same subrace-to-mode mapping as useEvent, run when the ability is equipped, so the icon
     * reflects the suit before first use. It never starts continuity, and unknown strings leave
     * the mode as it was.
     */
    private void onEquip(LivingEntity entity, Ability ability){
        IEntityStats props = (IEntityStats) EntityStatsCapability.get(entity);

        if(props.getSubRace().equals("poison_pink")){
            this.altModeComponent.setMode(entity, Mode.POISON_PINK);
        }

        if(props.getSubRace().equals("sparkling_red")){
            this.altModeComponent.setMode(entity, Mode.SPARKLING_RED);
        }

        if(props.getSubRace().equals("electric_shock_blue")){
            this.altModeComponent.setMode(entity, Mode.ELECTRIC_SHOCK_BLUE);
        }

        if(props.getSubRace().equals("stealth_black")){
            this.altModeComponent.setMode(entity, Mode.STEALTH_BLACK);
        }

        if(props.getSubRace().equals("winch_green")){
            this.altModeComponent.setMode(entity, Mode.WINCH_GREEN);
        }
    }

    /**
     * Picks the morph from the current mode; the stat modifiers are applied after the branch
     * whichever suit matched.
     */
    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        if (this.altModeComponent.getCurrentMode() == Mode.POISON_PINK)
            this.morphComponent.startMorph(entity, CartMorphs.POISON_PINK.get());
        else if (this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED){
            this.morphComponent.startMorph(entity, CartMorphs.SPARKLING_RED.get());
        }
        else if (this.altModeComponent.getCurrentMode() == Mode.ELECTRIC_SHOCK_BLUE){
            this.morphComponent.startMorph(entity, CartMorphs.ELECTRIC_SHOCK_BLUE.get());
        }
        else if (this.altModeComponent.getCurrentMode() == Mode.STEALTH_BLACK){
            this.morphComponent.startMorph(entity, CartMorphs.STEALTH_BLACK.get());
        }
        else if (this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN){
            this.morphComponent.startMorph(entity, CartMorphs.WINCH_GREEN.get());
        }

        this.statsComponent.applyModifiers(entity);
    }

    /**
     * Checked every tick while active, so eating a fruit mid-use ends the suit through the normal
     * end event.
     */
    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (AbilityLimits.ateFruitHardCheck(entity, this))
            this.continuousComponent.stopContinuity(entity);
    }

    /**
     * Reverses the start event, stopping the morph and then removing the modifiers. It then starts
     * the cooldownComponent inherited from Ability with 60.0F.
     */
    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.morphComponent.stopMorph(entity);
        this.statsComponent.removeModifiers(entity);
        this.cooldownComponent.startCooldown(entity, 60.0F);
    }

    /**
     * Only the display icon reacts to a mode change; a morph already running is not swapped here.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
        if (mode == Mode.POISON_PINK) {
            super.setDisplayIcon(POSION_PINK_ICON);
        } else if (mode == Mode.SPARKLING_RED) {
            super.setDisplayIcon(SPARKLING_RED_ICON);
        } else if (mode == Mode.ELECTRIC_SHOCK_BLUE) {
            super.setDisplayIcon(ELECTRIC_SHOCK_BLUE_ICON);
        } else if (mode == Mode.STEALTH_BLACK) {
            super.setDisplayIcon(STEALTH_BLACK_ICON);
        } else if (mode == Mode.WINCH_GREEN) {
            super.setDisplayIcon(WINCH_GREEN_ICON);
        }
    }

    /**
     * Returning 0 cancels the hit only while continuous and only when the source is that exact
     * DamageSource instance, compared by reference. Every other case passes the damage through
     * unchanged.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if (this.continuousComponent.isContinuous() && damageSource == DamageSource.field_76379_h) {
            return 0.0F;
        }

        return damage;
    }

    /**
     * Public entry point for changing suits from other code. Like onEquip, it only sets the mode,
     * so an active morph keeps its old look until continuity restarts. "no_suit" and unknown
     * strings leave the mode unchanged.
     */
    public void switchSuit(LivingEntity entity, String subrace) {
        if (subrace.equals("poison_pink")) {
            this.altModeComponent.setMode(entity, Mode.POISON_PINK);
        } else if (subrace.equals("sparkling_red")) {
            this.altModeComponent.setMode(entity, Mode.SPARKLING_RED);
        } else if (subrace.equals("electric_shock_blue")) {
            this.altModeComponent.setMode(entity, Mode.ELECTRIC_SHOCK_BLUE);
        } else if (subrace.equals("stealth_black")) {
            this.altModeComponent.setMode(entity, Mode.STEALTH_BLACK);
        } else if (subrace.equals("winch_green")) {
            this.altModeComponent.setMode(entity, Mode.WINCH_GREEN);
        }
    }

    /**
     * Needs the Modified Human race and any subrace other than "no_suit". Doriki and fruit are not
     * checked here; fruit is enforced by the can-use check and the tick.
     */
    private static boolean canUnlock(LivingEntity user) {
        IEntityStats props = EntityStatsCapability.get(user);
        boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
        boolean subRaceCheck = props.getSubRace().equals("no_suit");
        return race && !subRaceCheck;
    }

    /**
     * Each constant corresponds to a lowercase subrace string, such as WINCH_GREEN to
     * "winch_green". The mapping is written out by hand in useEvent, onEquip and switchSuit, so a
     * new suit must be added to all three.
     */
    public enum Mode {
        POISON_PINK,
        SPARKLING_RED,
        ELECTRIC_SHOCK_BLUE,
        STEALTH_BLACK,
        WINCH_GREEN;

    }

}
