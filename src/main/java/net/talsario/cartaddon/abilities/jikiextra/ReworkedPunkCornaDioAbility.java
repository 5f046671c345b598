/*
 * Defines a timed morph ability. The three overrides supply the morph, hold time and cooldown to
 * the MorphAbility2 base. The constructor adds two use checks and registers three flat attribute
 * bonuses on the inherited stats component. Use fails while the PUNK_ROTTEN morph is active, or
 * when JikiHelper's metallic-item check for 40 items fails.
 */
package net.talsario.cartaddon.abilities.jikiextra;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.jiki.JikiHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

/**
 * Gathers magnetic items into the horned metal body of the PUNK_CORNA_DIO morph, which raises
 * armor, toughness and punch damage while held.
 */
public class ReworkedPunkCornaDioAbility extends MorphAbility2
{
    /**
     * Shared by the description text and the metallic-item use check.
     */
    private static final int REQUIRED_IRON = 40;
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_punk_corna_dio",
            Pair.of("Uses %s magnetic items from the user's inventory to cover their body in a horned metal armor.", new Object[] { "§a" + REQUIRED_IRON + "§r" }));

    /**
     * 1200 ticks is one minute at Minecraft's 20 ticks per second. It is returned by
     * getContinuityHoldTime and shown in the tooltip.
     */
    private static final float HOLD_TIME = 1200.0F;
    /**
     * 600 ticks, or 30 seconds, returned by getCooldownTicks.
     */
    private static final float COOLDOWN = 600.0F;

    public static final AbilityCore<ReworkedPunkCornaDioAbility> INSTANCE = new AbilityCore.Builder<ReworkedPunkCornaDioAbility>("Punk Corna Dio", AbilityCategory.DEVIL_FRUITS, ReworkedPunkCornaDioAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN), ChangeStatsComponent.getTooltip())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.METAL)
            .setSourceType(SourceType.FIST)
            .build();

    /**
     * All three modifiers use ADDITION, so each adds a flat amount: 15 for PUNCH, 20 for ARMOR and
     * 6 for TOUGHNESS. The fixed UUIDs give each one a stable identity, since Minecraft tracks
     * attribute modifiers by UUID.
     */
    private static final AbilityAttributeModifier PUNCH = new AbilityAttributeModifier(
            UUID.fromString("c1e6f9a2-4b3d-4e87-a0c5-8d2f1b6e9a13"), INSTANCE, "Punk Corna Dio Strength Modifier", 15,
            AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR = new AbilityAttributeModifier(
            UUID.fromString("7d2a5c8e-1f4b-4d69-b3e7-2a9c6f0d4b58"), INSTANCE, "Punk Corna Dio Armor Modifier", 20,
            AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS = new AbilityAttributeModifier(
            UUID.fromString("e9b3d7f1-6a2c-4f05-9d8e-3c1b5a7f2e64"), INSTANCE, "Punk Corna Dio Toughness Modifier", 6,
            AttributeModifier.Operation.ADDITION);

    public ReworkedPunkCornaDioAbility(AbilityCore<ReworkedPunkCornaDioAbility> core)
    {
        super(core);
        this.isNew = true;

        // The horned body and the golem of Punk Rotten cannot be worn together.
        this.addCanUseCheck((entity, ability) ->
        {
            // The message names this ability and Punk Rotten. It is built on every check but
            // returned only when the PUNK_ROTTEN morph is active on the entity.
            TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER,
                    this.getDisplayName().getString(), PunkRottenAbility.INSTANCE.getUnlocalizedName());
            return CartMorphs.PUNK_ROTTEN.get().isActive(entity) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
        });
        this.addCanUseCheck(JikiHelper.getMetalicItemsCheck(REQUIRED_IRON));

        // PUNCH goes to the mod's punch damage attribute and TOUGHNESS to its toughness attribute,
        // while ARMOR goes to a vanilla Attributes entry.
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, PUNCH);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS);
    }

    @Override
    public MorphInfo getTransformation()
    {
        // Distinct from PUNK_GIBSON, the morph Damned Punk uses for its arm.
        return CartMorphs.PUNK_CORNA_DIO.get();
    }

    @Override
    public float getContinuityHoldTime()
    {
        return HOLD_TIME;
    }

    @Override
    public float getCooldownTicks()
    {
        return COOLDOWN;
    }
}
