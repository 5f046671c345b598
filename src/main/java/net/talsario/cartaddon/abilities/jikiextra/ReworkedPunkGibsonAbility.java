/*
 * Defines a morph ability that puts the user into the PUNK_GIBSON morph and registers three
 * attribute modifiers on the inherited statsComponent. Two use checks gate it: one fails while the
 * PUNK_ROTTEN morph is active, and the other comes from JikiHelper and requires REQUIRED_IRON
 * magnetic items. getContinuityHoldTime and getCooldownTicks hand HOLD_TIME and COOLDOWN to
 * MorphAbility2, and the same constants drive the tooltips in INSTANCE. The static fields must
 * keep their declared order, because both modifiers take INSTANCE as an argument.
 */
package net.talsario.cartaddon.abilities.jikiextra;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.ForgeMod;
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
 * Gathers magnetic items into a giant metal arm (the PUNK_GIBSON morph) that raises punch damage
 * and reach while held.
 */
public class ReworkedPunkGibsonAbility extends MorphAbility2
{
    /**
     * REQUIRED_IRON is shared by the description text and the metal-item check in the constructor,
     * so the count shown and the count enforced stay equal.
     */
    private static final int REQUIRED_IRON = 20;
    /**
     * The argument is built as "§a" + 20 + "§r", giving §a20§r: the number is coloured with a
     * formatting code and the colour is then reset.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_punk_gibson",
            Pair.of("Uses %s magnetic items from the user's inventory to form a giant metal arm.", new Object[] { "§a" + REQUIRED_IRON + "§r" }));

    /**
     * HOLD_TIME and COOLDOWN serve both the tooltips in INSTANCE and the two getters at the bottom
     * of the class.
     */
    private static final float HOLD_TIME = 600.0F;
    private static final float COOLDOWN = 300.0F;

    public static final AbilityCore<ReworkedPunkGibsonAbility> INSTANCE = new AbilityCore.Builder<ReworkedPunkGibsonAbility>("Punk Gibson", AbilityCategory.DEVIL_FRUITS, ReworkedPunkGibsonAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN), ChangeStatsComponent.getTooltip())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.METAL)
            .setSourceType(SourceType.FIST)
            .build();

    /**
     * Declared after INSTANCE, which they read.
     */
    private static final AbilityAttributeModifier PUNCH = new AbilityAttributeModifier(
            UUID.fromString("5b0f7c2e-3d1a-4c55-9a34-6e1f2b7d8c01"), INSTANCE, "Punk Gibson Strength Modifier", 20,
            AttributeModifier.Operation.ADDITION);
    /**
     * REACH adds 3 and is registered on two attributes in the constructor. If either modifier were
     * moved above INSTANCE, static initialisation, which runs top to bottom, would hand it a null
     * core.
     */
    private static final AbilityAttributeModifier REACH = new AbilityAttributeModifier(
            UUID.fromString("a3c4e8d1-7f2b-4a96-8b05-1d9e6c3f2a47"), INSTANCE, "Punk Gibson Reach Modifier", 3,
            AttributeModifier.Operation.ADDITION);

    public ReworkedPunkGibsonAbility(AbilityCore<ReworkedPunkGibsonAbility> core)
    {
        super(core);
        this.isNew = true;

        // The giant arm and the golem of Punk Rotten cannot be worn together.
        this.addCanUseCheck((entity, ability) ->
        {
            // The message is built on every check, from this ability's display name and Punk
            // Rotten's unlocalized name, though it is only returned on failure.
            TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER,
                    this.getDisplayName().getString(), PunkRottenAbility.INSTANCE.getUnlocalizedName());
            // Only an active PUNK_ROTTEN morph fails this check; the metal count is judged by the
            // separate check added next.
            return CartMorphs.PUNK_ROTTEN.get().isActive(entity) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
        });
        this.addCanUseCheck(JikiHelper.getMetalicItemsCheck(REQUIRED_IRON));

        // PUNCH adds 20 to PUNCH_DAMAGE by ADDITION, on top of whatever base the entity has; for
        // example, a base of 5 would read 25 once applied.
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, PUNCH);
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH);
        // ATTACK_RANGE receives the very REACH object used on REACH_DISTANCE, so both attributes
        // grow by the same 3, and changing REACH's amount moves both.
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH);
    }

    @Override
    public MorphInfo getTransformation()
    {
        // The morph is fetched through get() on each call; the use check in the constructor reads
        // PUNK_ROTTEN from the same CartMorphs holder.
        return CartMorphs.PUNK_GIBSON.get();
    }

    @Override
    public float getContinuityHoldTime()
    {
        // HOLD_TIME also feeds the ContinuousComponent tooltip in INSTANCE, so the displayed hold
        // time matches the 600 returned here.
        return HOLD_TIME;
    }

    @Override
    public float getCooldownTicks()
    {
        return COOLDOWN;
    }
}
