/*
 * Turns the user into a metal golem morph while a continuous phase runs. Use is refused if either
 * of two other morphs is active or if the JikiHelper metal check for REQUIRED_IRON fails. The
 * start event applies the morph and the stat modifiers, stores the magnetic stacks that JikiHelper
 * picks from the inventory, and turns on flight through the Punk Rotten Flight passive. The end
 * event reverses these steps, drops the stored stacks unless stopItemDrops was called, and sets a
 * cooldown from the component's continue time. While the phase runs, hits are tagged as metal fist
 * damage and most incoming damage is reduced.
 */
package net.talsario.cartaddon.abilities.jikiextra;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.abilities.jiki.JikiHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class PunkRottenAbility extends Ability
{

    /**
     * This amount is shown in the description and used by the can-use check. It is also passed to
     * JikiHelper when the stacks are collected at start.
     */
    private static final int REQUIRED_IRON = 400;
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "punk_rotten",
        Pair.of("Uses %s magnetic items from the user's inventory to create a metal golem.", new Object[] { "§a" + REQUIRED_IRON + "§r" })
    );

    private static final int HOLD_TIME = 2400;
    private static final int MIN_COOLDOWN = 60;
    private static final int MAX_COOLDOWN = 800;

    public static final AbilityCore<PunkRottenAbility> INSTANCE = new AbilityCore.Builder<PunkRottenAbility>(
            "Punk Rotten", AbilityCategory.DEVIL_FRUITS, PunkRottenAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME),
                            ChangeStatsComponent.getTooltip())
                    .setSourceHakiNature(SourceHakiNature.IMBUING)
                    .setSourceElement(SourceElement.METAL)
                    .setSourceType(SourceType.FIST)
                    .build();

    /**
     * Each modifier has a fixed UUID, so the modifier that applyModifiers adds can be matched
     * again by removeModifiers. Every modifier uses ADDITION, so for example PUNCH adds a flat 12
     * to the punch damage attribute.
     */
    private static final AbilityAttributeModifier PUNCH = new AbilityAttributeModifier(
            UUID.fromString("16fcc60e-00a2-498f-9143-ee82e243b68c"), INSTANCE, "Punk Rotten Strength Modifier", 12,
            AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH = new AbilityAttributeModifier(
            UUID.fromString("096b82d6-f20f-42c3-a5e2-3d6f8e8f870f"), INSTANCE, "Punk Rotten Reach Modifier", 6,
            AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR = new AbilityAttributeModifier(
            UUID.fromString("498da3e9-89d2-4389-99d6-ecdbd4860191"), INSTANCE, "Punk Rotten Armor Modifier", 25,
            AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS = new AbilityAttributeModifier(
            UUID.fromString("dbecbc2c-9426-4614-9517-c5eb33499a4d"), INSTANCE, "Punk Rotten Toughness Modifier", 4,
            AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS = new AbilityAttributeModifier(
            UUID.fromString("32805ef2-f883-4b3e-a82e-f9d53462a8fd"), INSTANCE, "Punk Rotten Armor Toughness Modifier",
            4, AttributeModifier.Operation.ADDITION);

    private final ContinuousComponent continuousComponent;
    private final HitTriggerComponent hitTriggerComponent;
    private final ChangeStatsComponent statsComponent;
    private final MorphComponent morphComponent;

    /**
     * Holds the stacks collected at start. The end event drops them, and getMagneticItems exposes
     * this same list to other code.
     */
    private List<ItemStack> magneticItems = new ArrayList<>();
    /**
     * This flag is set back to true at every start, so a call to stopItemDrops affects only the
     * current run.
     */
    private boolean dropItems = true;

    private final DamageTakenComponent damageTakenComponent;

    public PunkRottenAbility(AbilityCore<PunkRottenAbility> core)
    {
        super(core);
        super.isNew = true;

        // Two separate checks are used so that each failure message names the specific morph that
        // blocks this one.
        super.addCanUseCheck((player, ability) ->
        {
            TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER,
                    this.getDisplayName().getString(), ReworkedPunkCornaDioAbility.INSTANCE.getUnlocalizedName());
            return CartMorphs.PUNK_CORNA_DIO.get().isActive(player) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
        });
        super.addCanUseCheck((player, ability) ->
        {
            TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER,
                    this.getDisplayName().getString(), ReworkedPunkGibsonAbility.INSTANCE.getUnlocalizedName());
            return CartMorphs.PUNK_GIBSON.get().isActive(player) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
        });

        this.continuousComponent = new ContinuousComponent(this, true)
                .addStartEvent(this::startContinuityEvent)
                .addEndEvent(this::endContinuityEvent);
        this.hitTriggerComponent = new HitTriggerComponent(this)
                .addTryHitEvent(this::hitEvent);
        this.statsComponent = new ChangeStatsComponent(this);
        this.morphComponent = new MorphComponent(this);
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken,
                DamageTakenComponent.DamageState.ATTACK);

        super.addComponents(this.damageTakenComponent, this.hitTriggerComponent, this.continuousComponent,
                this.statsComponent, this.morphComponent);

        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, PUNCH);
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH);
        // REACH is applied to both reach attributes, so a change to its amount moves both
        // together.
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS);

        super.addCanUseCheck(JikiHelper.getMetalicItemsCheck(REQUIRED_IRON));

        super.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // This passes 3600 ticks, which is HOLD_TIME times 1.5, as a float.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME * 1.5f);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.morphComponent.startMorph(entity, CartMorphs.PUNK_ROTTEN.get());
        this.statsComponent.applyModifiers(entity);
        // The old list is cleared before the field is replaced. Any reference handed out earlier
        // by getMagneticItems is therefore emptied, and does not keep stacks from the previous
        // run.
        if (!magneticItems.isEmpty()) { magneticItems.clear(); }
        List<ItemStack> inventory = ItemsHelper.getAllInventoryItems(entity);
        this.magneticItems = JikiHelper.getMagneticItemsNeeded(inventory, REQUIRED_IRON);
        this.dropItems = true;
        JikiHelper.spawnAttractEffect(entity);
        if (!entity.field_70170_p.field_72995_K)
        {
            IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            if (abilityDataProps != null)
            {
                // The cast relies on the passive being a PropelledFlightAbility, and its subclass
                // is one. Flight is only enabled when the passive is present and not paused.
                PropelledFlightAbility flightAbility = (PropelledFlightAbility)abilityDataProps.getPassiveAbility(PunkRottenFlightPassiveAbility.INSTANCE);
                if (flightAbility != null && !flightAbility.isPaused())
                {
                    PropelledFlightAbility.enableFlight((PlayerEntity) entity);
                }
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K)
        {
            IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            if (abilityDataProps != null)
            {
                PropelledFlightAbility flightAbility = (PropelledFlightAbility)abilityDataProps.getPassiveAbility(PunkRottenFlightPassiveAbility.INSTANCE);
                // The pause state is not checked here, unlike in the start event, so flight is
                // disabled whenever the passive exists.
                if (flightAbility != null)
                {
                    PropelledFlightAbility.disableFlight((PlayerEntity) entity);
                }
            }
        }
        this.morphComponent.stopMorph(entity);
        this.statsComponent.removeModifiers(entity);
        // Items are dropped only if drops were not stopped during this run and at least one stack
        // was collected. The first stack alone provides the look of the break particles.
        if (this.dropItems && magneticItems.size() > 0)
        {
            ItemStack stack = magneticItems.get(0);
            ItemsHelper.itemBreakParticles(entity, 100, stack);
            entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), SoundEvents.field_187635_cQ,
                    entity.func_184176_by(), 0.5F, 1.0F);
            JikiHelper.dropComponentItems(entity, entity.func_213303_ch(), magneticItems);
        }
        // The cooldown is the component's continue time, clamped to between 60 and 800. A value of
        // 30 gives 60, 500 stays 500, and 3000 gives 800.
        float cooldown = MathHelper.func_76131_a(this.continuousComponent.getContinueTime(), MIN_COOLDOWN, MAX_COOLDOWN);
        this.cooldownComponent.startCooldown(entity, cooldown);
    }

    /**
     * This event always returns PASS, so it never blocks a hit. It only changes the damage source,
     * and only while the phase is running.
     */
    private HitTriggerComponent.HitResult hitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability)
    {
        if (continuousComponent.isContinuous())
        {
            source.setSourceElement(SourceElement.METAL).setFistDamage();
        }
        return HitTriggerComponent.HitResult.PASS;
    }

    /**
     * Other code can call this to keep the end event from dropping the collected stacks. The next
     * start event re-enables drops.
     */
    public void stopItemDrops()
    {
        this.dropItems = false;
    }

    public List<ItemStack> getMagneticItems()
    {
        return magneticItems;
    }

    /**
     * Damage is returned unchanged while dodging or outside the phase. During the phase,
     * DamageSource.field_76379_h is cancelled, and any other damage is scaled by 0.8, so 10 damage
     * becomes 8.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
        if (AbilityHelper.isDodging(entity))
        {
            return damage;
        }
        if (this.continuousComponent.isContinuous())
        {
            if (damageSource == DamageSource.field_76379_h)
            {
                return 0F;
            }
            return damage * 0.8F;
        }
        return damage;
    }
}
