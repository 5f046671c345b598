/*
 * Adds a held wooden-arm ability that raises punch damage, reach, attack range and attack speed
 * while it is on and gives hits a chance to inflict Overgrown. Use starts a continuous phase of up
 * to 600 ticks, which puts on the Mori Arm morph. When the phase ends, the morph and stat
 * modifiers are removed and the forest cooldown bonus is refreshed. A cooldown then starts whose
 * length follows how long the arm was held. The ability cannot be used while the Kinniku Mori Mori
 * or Mori Fly morph is active.
 */
package net.talsario.cartaddon.abilities.mori;

import java.util.UUID;

import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.ForgeMod;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class MoriArmAbility extends Ability {

    /**
     * A multiplier on the cooldown; the description shows it as a 20% cut, from 100 − 100 × 0.8 =
     * 20.
     */
    private static final float COOLDOWN_BONUS = 0.8F;

    /**
     * The second line renders that percentage as "20%", wrapped in Minecraft's §a (green) and §r
     * (reset) formatting codes.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mori_arm", new Pair[]{ImmutablePair.of("The user creates a wooden arm to bash enemies with. This increases reach and power slightly. " +
            "Has 12% chance to apply Overgrowth on enemies hit. (Can't activate alongside " + "Mori Fly or Kinniku Mori Mori" + ")", (Object)null), ImmutablePair.of("While in a forest the cooldown of this ability is reduced by %s.", new Object[]{"§a" + Math.round(100.0F - 100.0F * COOLDOWN_BONUS) + "%§r"})});
    /**
     * The longest the continuous phase runs per use; it equals MAX_COOLDOWN, so a full hold gives
     * the longest cooldown.
     */
    private static final int HOLD_TIME = 600;
    private static final int MIN_COOLDOWN = 100;
    private static final int MAX_COOLDOWN = 600;
    /**
     * Static initializers run in textual order, and the modifiers in the static block take
     * INSTANCE. Moving this below that block would hand them null.
     */
    public static final AbilityCore<MoriArmAbility> INSTANCE = (new AbilityCore.Builder("Mori Arm", AbilityCategory.DEVIL_FRUITS, MoriArmAbility::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN)}).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{ChangeStatsComponent.getTooltip()}).setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(new SourceType[]{SourceType.FIST}).build();
    private static final AbilityAttributeModifier PUNCH_DAMAGE_MODIFIER;
    private static final AbilityAttributeModifier REACH_MODIFIER;
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER;
    private final ContinuousComponent continuousComponent;
    private final HitTriggerComponent hitTriggerComponent;
    private final ChangeStatsComponent statsComponent;
    private final MorphComponent morphComponent;
    /**
     * Shared by both can-use checks; each check overwrites it with its own message just before
     * deciding, so it holds whichever message was built last.
     */
    TranslationTextComponent text;

    public MoriArmAbility(AbilityCore<MoriArmAbility> core) {
        super(core);
        this.continuousComponent = (new ContinuousComponent(this, true)).addStartEvent(this::startContinuityEvent).addEndEvent(this::endContinuityEvent);
        this.hitTriggerComponent = (new HitTriggerComponent(this)).addOnHitEvent(this::hitEvent);
        this.statsComponent = new ChangeStatsComponent(this);
        this.morphComponent = new MorphComponent(this);
        // The two checks below block use while either the Kinniku Mori Mori or the Mori Fly morph
        // is active, and each names the conflicting ability in its message.
        this.addCanUseCheck((player, instance) -> {
            this.text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, new Object[]{this.getDisplayName().getString(), KinnikuMoriMoriAbility.INSTANCE.getUnlocalizedName()});
            return CartMorphs.KINNIKU_MORI_MORI.get().isActive(player) ? AbilityUseResult.fail(this.text) : AbilityUseResult.success();
        });
        this.addCanUseCheck((player, instance) -> {
            this.text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, new Object[]{this.getDisplayName().getString(), MoriFlyAbility.INSTANCE.getUnlocalizedName()});
            return CartMorphs.MORI_FLY.get().isActive(player) ? AbilityUseResult.fail(this.text) : AbilityUseResult.success();
        });
        this.isNew = true;
        // Registers the four components built above with the ability; the inherited cooldown
        // component is not in this list.
        this.addComponents(new AbilityComponent[]{this.hitTriggerComponent, this.continuousComponent, this.statsComponent, this.morphComponent});
        // Unlike the golem form, these modifiers carry no activity predicate; endContinuityEvent
        // removes them when the arm ends.
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, PUNCH_DAMAGE_MODIFIER);
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Use only starts the continuous phase; the morph, the cooldown and the hit effect all
        // follow from that phase's start and end events.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.morphComponent.startMorph(entity, CartMorphs.MORI_ARM.get());
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.morphComponent.stopMorph(entity);
        this.statsComponent.removeModifiers(entity);
        // Removing the bonus before the optional re-add keeps it from stacking, and drops it if
        // the user is no longer boosted when the arm ends.
        this.cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
        if (MoriHelper.isFruitBoosted(entity)) {
            this.cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS, "Forest and Jungle Cooldown Bonus", BonusOperation.MUL, COOLDOWN_BONUS);
        }

        // Cooldown grows with how long the arm was held, within 100..600 ticks
        float cooldown = MathHelper.func_76131_a(this.continuousComponent.getContinueTime(), MIN_COOLDOWN, MAX_COOLDOWN);
        // Holding for 40 ticks gives a 100-tick cooldown, and holding for 350 ticks gives 350.
        this.cooldownComponent.startCooldown(entity, cooldown);
    }

    private boolean hitEvent(LivingEntity player, LivingEntity target, ModDamageSource damage, IAbility ability) {
        // Hits add the effect only while the arm's continuous phase is running.
        if (this.continuousComponent.isContinuous()) {
            // Math.random() is in [0, 1), so ran lies in [0, 100) and ran < 9 holds on about 9% of
            // hits.
            double ran = Math.random() * 100.0D;
            if (ran < 9.0D) {
                // Gives the target Overgrown for 50 ticks at amplifier 0 (the first level).
                target.func_195064_c(new EffectInstance(CartEffects.OVERGROWN.get(), 50, 0));
            }
        }

        return true;
    }

    static {
        // Fixed UUIDs give each modifier the same identity on every run, which lets
        // removeModifiers find the modifier that was applied.
        PUNCH_DAMAGE_MODIFIER = new AbilityAttributeModifier(UUID.fromString("0da7142a-6459-495d-9999-760a76c67aa3"), INSTANCE, "Mori Arm Strength Modifier", 8.0D, AttributeModifier.Operation.ADDITION);
        REACH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("cbc0339b-2b0d-4bd4-bc2d-e65be6ef00c8"), INSTANCE, "Mori Arm Reach Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
        ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(UUID.fromString("35f31857-b2cc-4529-8988-3fab6407b223"), INSTANCE, "Mori Arm Attack Speed Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
    }
}
