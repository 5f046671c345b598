/*
 * Hidden passive that grants speed, jump height and fall resistance bonuses while the user stands
 * in a warm biome that is not ocean. The constructor pushes three fixed modifiers to the base
 * class. getCheck hands the base class the biome predicate, which judges warmth from the
 * position's temperature and the biome category.
 */
package net.talsario.cartaddon.abilities.inujackal;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class JackalPassiveWeatherBonusesAbility extends PassiveStatBonusAbility
{
    public JackalPassiveWeatherBonusesAbility(AbilityCore<JackalPassiveWeatherBonusesAbility> core)
    {
        super(core);
        // Speed uses MULTIPLY_BASE at about 0.3, which adds 30% of the base speed. Jump height
        // gains 1.5 and fall resistance 3.5, both by addition.
        this.pushStaticAttribute(Attributes.field_233821_d_, SPEED_MODIFIER);
        this.pushStaticAttribute(ModAttributes.JUMP_HEIGHT.get(), JUMP_MODIFIER);
        this.pushStaticAttribute(ModAttributes.FALL_RESISTANCE.get(), JUMP_RESISTANCE_MODIFIER);
    }

    public Predicate<LivingEntity> getCheck()
    {
        return TEMPERATURE_CHECK;
    }

    /**
     * Fixed UUIDs give each modifier a stable identity, so the same modifier can be matched and
     * removed again.
     */
    private static final AttributeModifier SPEED_MODIFIER = new AttributeModifier(UUID.fromString("9ff8bafa-16d2-4355-aeb3-9a619f963c63"), "Jackal Speed Multiplier", 0.30000001192092896D, Operation.MULTIPLY_BASE);
    private static final AttributeModifier JUMP_MODIFIER = new AttributeModifier(UUID.fromString("7d356764-468c-48aa-8957-0e90413782db"), "Jackal Jump Boost Addition", 1.5D, Operation.ADDITION);
    private static final AttributeModifier JUMP_RESISTANCE_MODIFIER = new AttributeModifier(UUID.fromString("b2c87a00-f68d-49fd-81a1-a29a04f1d84c"), "Jackal Jump Resistance", 3.5D, Operation.ADDITION);

    private static final Predicate<LivingEntity> TEMPERATURE_CHECK = (entity) -> 
    {
        BlockPos position = entity.func_233580_cy_();
        Biome biome = entity.field_70170_p.func_226691_t_(position);
        Biome.Category category = biome.func_201856_r();
        // Rounds to one decimal. For example, 0.94 becomes round(9.4) = 9, which gives 0.9, and
        // 0.97 becomes round(9.7) = 10, which gives 1.0.
        float temperature = Math.round(biome.func_225486_c(position) * 10.0F) / 10.0F;

        // Keeps the temperature no lower than the biome's base temperature minus 0.1. With a base
        // of 2.0 and a position temperature of 1.7, the result is 1.9.
        if (biome.func_242445_k() - 0.1F > temperature)
        {
            temperature = biome.func_242445_k() - 0.1F;
        }

        boolean warmTemp = temperature >= 1.0F;
        boolean warmCategory = category == Biome.Category.DESERT || category == Biome.Category.SAVANNA || category == Biome.Category.JUNGLE || category == Biome.Category.MESA;
        // Either a temperature of 1.0 or more or a warm category qualifies. The ocean category
        // always fails, even when the temperature is high.
        return (warmTemp || warmCategory) && category != Biome.Category.OCEAN;
    };

    public static final AbilityCore<JackalPassiveWeatherBonusesAbility> INSTANCE = new AbilityCore.Builder<JackalPassiveWeatherBonusesAbility>("Jackal Passive Bonuses", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, JackalPassiveWeatherBonusesAbility::new)
            .setIcon(ModResources.PERK_ICON)
            .setHidden()
            .addDescriptionLine(ChangeStatsComponent.getTooltip())
            .build();
}
