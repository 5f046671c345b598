/*
 * Grants Sky Folk a racial passive that carries four additive stat modifiers in a
 * ChangeStatsComponent. Through a passive event, it keeps renewing the HIGH_ALTITUDE effect while
 * its holder is high enough. The constructor registers the component and its modifiers, then hooks
 * duringPassiveEvent. canUnlock gates the ability behind race and doriki.
 */
package net.talsario.cartaddon.abilities.skyfolk;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HighAltitudeAcclimatizationAbility extends PassiveAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "high_altitude_acclimatization",
            ImmutablePair.of("The user is more accustomed to the higher altitudes, gaining stat buffs at Y-Level 85 and above.", null));
	public static final AbilityCore<HighAltitudeAcclimatizationAbility> INSTANCE = new AbilityCore.Builder<HighAltitudeAcclimatizationAbility>("High Altitude Acclimatization", AbilityCategory.RACIAL, AbilityType.PASSIVE, HighAltitudeAcclimatizationAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip())
            .setUnlockCheck(HighAltitudeAcclimatizationAbility::canUnlock)
            .build();
	/**
	 * Public, so code outside the class can reach it. It is filled with the four modifiers below
	 * in the constructor, not at its declaration.
	 */
	public final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);
	/**
	 * Fixed UUIDs give each modifier a stable identity. All four use ADDITION, so they add 6, 2, 2
	 * and 0.06 to their attributes rather than multiplying them.
	 */
	private static final AbilityAttributeModifier ARMOR = new AbilityAttributeModifier(UUID.fromString("d8305941-cd2d-48a1-a88d-b51424e3dc53"), INSTANCE, "High Altitude Acclimatization Armor Modifier", 6, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_TOUGHNESS = new AbilityAttributeModifier(UUID.fromString("9a50ff50-366d-4883-b9b3-6b0a2cf8d57b"), INSTANCE, "High Altitude Acclimatization Armor Toughness Modifier", 2, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS = new AbilityAttributeModifier(UUID.fromString("d329f543-1791-4de3-a31e-8bb376b7ece0"), INSTANCE, "High Altitude Acclimatization Toughness Modifier", 2, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier SPEED = new AbilityAttributeModifier(UUID.fromString("317c87bb-9d55-4b9d-b4a3-184b51d60bbe"), INSTANCE, "High Altitude Acclimatization Speed Modifier", 0.06, AttributeModifier.Operation.ADDITION);
	
	public HighAltitudeAcclimatizationAbility(AbilityCore<HighAltitudeAcclimatizationAbility> core) {
		super(core);
		
		super.addComponents(statsComponent);
		statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR);
		statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS);
		statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS);
		statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED);
		
		// Without this registration, the ability never calls duringPassiveEvent and the effect
		// below is never applied.
		addDuringPassiveEvent(this::duringPassiveEvent);
	}
	
	public void duringPassiveEvent(LivingEntity entity) {
		if(!entity.field_70170_p.field_72995_K) {
			// Either condition is enough. Inside a challenge dimension the height is ignored;
			// elsewhere func_226278_cu_ must reach 85, so 85.0 qualifies and 84.9 does not.
			if(WyHelper.isInChallengeDimension(entity.field_70170_p) || entity.func_226278_cu_() >= 85) {
				// The effect lasts only 10 ticks, so it persists only while this event keeps
				// renewing it. Once neither condition holds, it lapses within 10 ticks.
				entity.func_195064_c(new EffectInstance(CartEffects.HIGH_ALTITUDE.get(), 10));
			}
		}
	}
	
	/**
	 * Unlocks only for the SKY_FOLK race with at least 2500 doriki. For example, a Sky Folk with
	 * 2499 doriki fails.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.SKY_FOLK);
		return race && props.getDoriki() >= 2500;
	}
}
