/*
 * Defines a toggled morph ability that turns the user into the NUE_FLY form and, only while
 * morphed, applies a set of attribute modifiers. The constructor registers each modifier with the
 * inherited statsComponent behind one isMorphed predicate and hooks three continuity events. On
 * start it turns on propelled flight if the NueFlightAbility passive is present and unpaused. Each
 * tick it spawns flame particles while the user is airborne, and on end it turns flight off again.
 * The static INSTANCE core builds the ability through the constructor reference, and the modifier
 * constants that follow take INSTANCE as their owner.
 */
package net.talsario.cartaddon.abilities.torinue;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

@SuppressWarnings("deprecation")
public class NueFlyPointAbility extends MorphAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "nue_fly_point",
			ImmutablePair.of("Transforms the user into a mythical nue, which focuses on mobility.", null));

	public NueFlyPointAbility(AbilityCore<NueFlyPointAbility> core) {
		super(core);
			// The predicate ignores its entity argument and asks morphComponent each time it is
			// tested, so every modifier below counts only while the user is morphed.
			Predicate<LivingEntity> isMorphed = (entity) -> super.morphComponent.isMorphed();
			
	        super.statsComponent.addAttributeModifier(ModAttributes.REGEN_RATE, REGEN_RATE_MODIFIER, isMorphed);
	        super.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_DAMAGE_MODIFIER, isMorphed);
	        super.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
	        super.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
	        // SPEED_MODIFIER uses MULTIPLY_BASE, so it adds 1.6 times the base value: a base of
	        // 0.1 with no other modifiers becomes 0.1 + 0.16 = 0.26.
	        super.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
	        super.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
	        super.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER, isMorphed);
	        statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
	        // The same REACH_MODIFIER instance (+2) is registered for both reach distance and
	        // ATTACK_RANGE.
	        statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
	        statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
	        
	        // The start and end handlers pair up, so flight granted when continuity starts is
	        // withdrawn when it ends.
	        super.continuousComponent.addStartEvent(this::onContinuityStart)
	                .addTickEvent(this::duringContinuityEvent)
	                .addEndEvent(this::onContinuityEnd);
	}
	
	/**
	 * Does nothing unless the world's field_72995_K flag is false and the entity has ability data.
	 * Flight is enabled only if the NueFlightAbility passive is held and not paused. The casts
	 * require that passive to be a PropelledFlightAbility and the user to be a PlayerEntity.
	 */
	private void onContinuityStart(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            if (abilityDataProps != null) {
                PropelledFlightAbility flightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(NueFlightAbility.INSTANCE);
                if (flightAbility != null && !flightAbility.isPaused())
                    PropelledFlightAbility.enableFlight((PlayerEntity) entity);
            }
        }
    }

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// Flame particles appear at the entity's current position on every tick where
		// func_233570_aj_() returns false; otherwise nothing is spawned.
		if(!entity.func_233570_aj_())
			WyHelper.spawnParticleEffect(CartParticleEffects.NUE_FLAME.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
	}

	/**
	 * Unlike the start handler, this ignores the pause state: whenever the passive exists, flight
	 * is disabled, so a pause toggled during use still ends with flight off.
	 */
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            if (abilityDataProps != null) {
                PropelledFlightAbility flightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(NueFlightAbility.INSTANCE);
                if (flightAbility != null)
                	PropelledFlightAbility.disableFlight((PlayerEntity) entity);
            }
        }
    }

	@Override
	public MorphInfo getTransformation() {
		// NUE_FLY is also the form NueRideableAbility requires and one of the two
		// NueNightVisionAbility accepts.
		return CartMorphs.NUE_FLY.get();
	}

	/**
	 * Must stay above the modifier constants, because static fields initialize in textual order
	 * and each modifier passes INSTANCE, which would otherwise still be null. The advanced tooltip
	 * lists a cooldown of 10 plus continuous and stat-change lines.
	 */
	public static final AbilityCore<NueFlyPointAbility> INSTANCE = new AbilityCore.Builder<NueFlyPointAbility>("Nue Fly Point", AbilityCategory.DEVIL_FRUITS, NueFlyPointAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
			.build();
    
	/**
	 * Each modifier reuses a fixed UUID from AttributeHelper; Minecraft identifies attribute
	 * modifiers by UUID, so an attribute holds at most one modifier per UUID.
	 */
	private static final AbilityAttributeModifier REGEN_RATE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_REGEN_RATE_UUID, INSTANCE, "Nue Fly Point Health Regeneration Speed Modifier", 0.25, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_DAMAGE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Nue Fly Point Fall Damage Modifier", 500, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Nue Fly Point Toughness Modifier", 4, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Nue Fly Point Strength Modifier", 4, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Nue Fly Point Modifier", 1.6F, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Nue Fly Point Modifier", 12, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Nue Fly Point Modifier", 1.5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Nue Fly Point Modifier", 5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Nue Fly Point Reach Modifier", 2D, AttributeModifier.Operation.ADDITION);
    
}
