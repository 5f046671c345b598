/*
 * Grants a saber tiger user armor and attack bonuses whenever a health-or-cold check passes. The
 * constructor pushes five fixed modifiers onto the base class. getCheck hands back one shared
 * predicate that is true at or under 15% health, or when the current biome and position read as
 * cold.
 */
package net.talsario.cartaddon.abilities.nekosabertiger;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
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

public class SaberTigerColdBloodedPassiveAbility extends PassiveStatBonusAbility {

	public SaberTigerColdBloodedPassiveAbility(AbilityCore<SaberTigerColdBloodedPassiveAbility> core) {
		super(core);
		// Armor +5, armor toughness +2 and the mod's toughness +2.5 are flat additions; attack
		// damage and attack speed rise by 25% and 20% of their base values.
		this.pushStaticAttribute(Attributes.field_233826_i_, ARMOR_MODIFIER);
		this.pushStaticAttribute(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER);
		this.pushStaticAttribute(ModAttributes.TOUGHNESS.get(), TOUGHNESS_MODIFIER);
		this.pushStaticAttribute(Attributes.field_233823_f_, ATTACK_DAMAGE_MODIFIER);
		this.pushStaticAttribute(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);
	}

	@Override
	public Predicate<LivingEntity> getCheck() {
		return COLD_BLOODED_CHECK;
	}

	private static final AttributeModifier ARMOR_MODIFIER =
			 new AttributeModifier(UUID.fromString("d3d7a5c1-6c63-4f2f-8f3a-2d3ab1f4b6a1"),
					 "Saber Tiger Cold Blooded Armor", 5, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier ARMOR_TOUGHNESS_MODIFIER =
			new AttributeModifier(UUID.fromString("6f3d49a2-61c7-4c2a-9c5c-0b1b4d7c2f1e"),
					 "Saber Tiger Cold Blooded Armor Toughness", 2, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier TOUGHNESS_MODIFIER =
			new AttributeModifier(UUID.fromString("0d8b3f6a-3e1e-4f6b-9c12-6c2a5e6b7d11"),
					 "Saber Tiger Cold Blooded Toughness", 2.5, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier ATTACK_DAMAGE_MODIFIER =
			new AttributeModifier(UUID.fromString("b2f1c8d4-1a5d-4f9b-8a2e-0a9f3d6c2e7a"),
					 "Saber Tiger Cold Blooded Attack Damage", 0.25, AttributeModifier.Operation.MULTIPLY_BASE);
	private static final AttributeModifier ATTACK_SPEED_MODIFIER =
			new AttributeModifier(UUID.fromString("9a0c4b1e-2d8f-4a5c-9a3f-6b1d2c3e4f50"),
					 "Saber Tiger Cold Blooded Attack Speed", 0.2, AttributeModifier.Operation.MULTIPLY_BASE);
	// Active at low health, or in cold biomes
	private static final Predicate<LivingEntity> COLD_BLOODED_CHECK = (entity) -> {
		// Health at or below 15% of max ends the check early: at 20 max health, 3 or less
		// qualifies and no biome lookup happens.
		if (entity.func_110143_aJ() <= entity.func_110138_aP() * 0.15F)
			return true;
	    BlockPos position = entity.func_233580_cy_();
	    Biome biome = entity.field_70170_p.func_226691_t_(position);
	    Biome.Category category = biome.func_201856_r();
	    // The position temperature is rounded to one decimal: 0.34 becomes 0.3 and 0.36 becomes
	    // 0.4.
	    float temperature = (Math.round(biome.func_225486_c(position) * 10F)) / 10F; 
	    // Raises the rounded value to no less than func_242445_k() minus 0.1: if that is 0.8 and
	    // the rounded reading is 0.5, temperature becomes 0.7.
	    if (biome.func_242445_k() - 0.1F > temperature)
	    	temperature = biome.func_242445_k() - 0.1F;
	    boolean coldTemp = temperature <= 0.4F;
	    // Uses the raw, unrounded reading, so this case needs func_175727_C true and a temperature
	    // of at most 0.15.
	    boolean snowBiome = entity.field_70170_p.func_175727_C(position) && (biome.func_225486_c(position) <= 0.15F);
	    // These three categories count as cold whatever the temperature, so a taiga reading 0.8
	    // still passes.
	    boolean coldCategory = (category == Biome.Category.ICY) || (category == Biome.Category.TAIGA) || (category == Biome.Category.EXTREME_HILLS);
	    boolean allowOcean = (category != Biome.Category.OCEAN || coldTemp || snowBiome);
	    return (coldTemp || snowBiome || coldCategory) && allowOcean;
	};
	
    /**
     * Builds a passive core with the perk icon and only the stat-change tooltip as its
     * description.
     */
    public static final AbilityCore<SaberTigerColdBloodedPassiveAbility> INSTANCE = new AbilityCore.Builder<SaberTigerColdBloodedPassiveAbility>("Saber Tiger Cold Blooded", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE,
            SaberTigerColdBloodedPassiveAbility::new)
    		.setIcon(ModResources.PERK_ICON)
            .addDescriptionLine(ChangeStatsComponent.getTooltip())
            .build();
        
}
