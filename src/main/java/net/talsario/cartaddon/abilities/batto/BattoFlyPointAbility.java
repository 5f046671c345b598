/*
 * Morph ability that turns the user into BATTO_FLY and, while morphed, adds flat bonuses to speed,
 * armor and punch damage. The start and end of its continuity switch flight on and off through
 * PropelledFlightAbility's static helpers, but only when the BattoFlightAbility passive is
 * present. That passive in turn reads this ability's continuity to set its own speed and
 * acceleration.
 */
package net.talsario.cartaddon.abilities.batto;

import java.util.function.Predicate;

import net.talsario.cartaddon.ModMain;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class BattoFlyPointAbility extends MorphAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(ModMain.MOD_ID, "batto_fly_point",
			new Pair[] { ImmutablePair.of("Transforms the user into a nimble bat.", null) });

	public static final AbilityCore<BattoFlyPointAbility> INSTANCE = new AbilityCore.Builder<BattoFlyPointAbility>("Batto Fly Point", AbilityCategory.DEVIL_FRUITS, BattoFlyPointAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE, 
					ChangeStatsComponent.getTooltip())
			.build();
	
	/**
	 * Each modifier references INSTANCE, which is declared above them so that it is already built
	 * when static initialization reaches these lines. ADDITION adds flat amounts of 1.0, 2.0 and
	 * 4.0.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Batto Fly Point Speed Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Batto Fly Point Armor Modifier", 2.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Batto Fly Point Strength Modifier", 4.0D, AttributeModifier.Operation.ADDITION);
	
	private final float COOLDOWN = 200;

	public BattoFlyPointAbility(AbilityCore<BattoFlyPointAbility> core) {
		super(core);
		
		// The predicate ignores its entity argument and reads this instance's morph state, so all
		// three bonuses apply only while the morph is active.
		Predicate<LivingEntity> isMorphed = (entity) -> { return super.morphComponent.isMorphed(); };
		
		// The three modifiers are registered on the inherited stats component, each gated by the
		// isMorphed predicate above.
		super.statsComponent.addAttributeModifier(Attributes.field_233825_h_, SPEED_MODIFIER, isMorphed);
		super.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
		super.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
		// The continuity events link this morph to the flight passive: start enables flight and
		// end disables it.
		super.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);
	}
	
	private void onContinuityStart(LivingEntity entity, IAbility ability) 
	{
		// Flight changes are made only when this side check passes.
		if(!entity.field_70170_p.field_72995_K)
		{
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);	
			if(abilityDataProps != null)
			{
				PropelledFlightAbility battoFlightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(BattoFlightAbility.INSTANCE);
				// Flight is enabled only when the passive is present and not paused; while the
				// passive is paused, morphing leaves flight off.
				if(battoFlightAbility !=  null && !battoFlightAbility.isPaused())
				{
					// Expects the user to be a PlayerEntity, as the cast requires.
					PropelledFlightAbility.enableFlight((PlayerEntity) entity);
				}
			}
		}
	}
	
	private void onContinuityEnd(LivingEntity entity, IAbility ability)
	{
		if(!entity.field_70170_p.field_72995_K)
		{
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
			if(abilityDataProps != null)
			{
				PropelledFlightAbility battoFlightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(BattoFlightAbility.INSTANCE);
				// Unlike the start handler, this does not check whether the passive is paused, so
				// flight is disabled whenever the passive exists.
				if(battoFlightAbility != null)
				{
					PropelledFlightAbility.disableFlight((PlayerEntity) entity);
				}
			}
		}
	}

	@Override
	public MorphInfo getTransformation() 
	{
		// This is the same morph that BattoFlightAbility requires and one of the two that
		// BattoBiteAbility accepts.
		return CartMorphs.BATTO_FLY.get();
	}

}
