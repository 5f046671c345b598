/*
 * Turns the user into the NUE_ASSAULT morph and, while its continuous state runs, applies a fixed
 * set of stat bonuses that hold only while the morph is active. When the state starts and ends it
 * switches the propelled flight of the passive NueFlightAbility on and off, and on every tick that
 * func_233570_aj_() is false it spawns flame particles at the user. The constructor wires both
 * halves: the modifiers go into statsComponent behind one shared morph predicate, and the handlers
 * go into continuousComponent. NueFlightAbility reads whether this ability is continuous to choose
 * its speed and acceleration and to allow flight at all.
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NueAssaultPointAbility extends MorphAbility2 {
	
	/**
	 * Added to the ability's components in the constructor and stopped on the server side when
	 * continuity ends.
	 */
	private final AnimationComponent animationComponent = new AnimationComponent(this);

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "nue_assault_point", ImmutablePair.of("Transforms the user into a half-nue hybrid, which focuses on speed and attack.", null));

	/**
	 * Built during static initialisation; the tooltip lines show a cooldown of 10 plus the
	 * continuous and stat-change markers.
	 */
	public static final AbilityCore<NueAssaultPointAbility> INSTANCE = new AbilityCore.Builder<>("Nue Assault Point", AbilityCategory.DEVIL_FRUITS, NueAssaultPointAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(10),
                    ContinuousComponent.getTooltip(),
					ChangeStatsComponent.getTooltip()
					)
			.build();

    /**
     * Each modifier passes INSTANCE as its core, so these fields must stay below INSTANCE: static
     * fields initialise in textual order, and moving them above it would hand them a null core.
     */
    private static final AbilityAttributeModifier REGEN_RATE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_REGEN_RATE_UUID, INSTANCE, "Nue Fly Point Health Regeneration Speed Modifier", 0.1D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_DAMAGE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Nue Fly Point Fall Damage Modifier", 500.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Nue Fly Point Toughness Modifier", 8.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Nue Fly Point Strength Modifier", 6.0D, AttributeModifier.Operation.ADDITION);
    /**
     * MULTIPLY_BASE adds amount times the base value, so 1.1 raises a base of 0.1 to 0.1 + 0.11 =
     * 0.21 rather than multiplying by 1.1.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Nue Fly Point Speed Modifier", 1.1F, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Nue Fly Point Armor Modifier", 15D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Nue Assault Point Modifier", 3.0, AttributeModifier.Operation.ADDITION);
    /**
     * The same modifier instance is registered on two attributes, ForgeMod.REACH_DISTANCE and
     * ModAttributes.ATTACK_RANGE, so each gains +3.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Nue Assault Reach Modifier", 3.0, AttributeModifier.Operation.ADDITION);

	public NueAssaultPointAbility(AbilityCore<NueAssaultPointAbility> core) {
        super(core);

        // The predicate ignores its argument and reads only the morph state, so every modifier
        // below applies while morphed and drops when the morph ends.
        Predicate<LivingEntity> isMorphed = (entity) -> super.morphComponent.isMorphed();

        super.statsComponent.addAttributeModifier(ModAttributes.REGEN_RATE, REGEN_RATE_MODIFIER, isMorphed);
        super.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_DAMAGE_MODIFIER, isMorphed);
        super.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
        super.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
        super.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
        super.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
        
        // The start, tick and end handlers are registered in one chain; duringContinuityEvent runs
        // on each tick, while onContinuityTick is registered with 100 as its first argument.
        super.continuousComponent.addStartEvent(this::onContinuityStart)
        .addTickEvent(this::duringContinuityEvent)
        .addTickEvent(100, this::onContinuityTick)
        .addEndEvent(this::onContinuityEnd);
      
        super.addComponents(animationComponent);
    }
	
    /**
     * Runs only when entity.field_70170_p.field_72995_K is false. Flight is enabled only if the
     * NueFlightAbility passive exists in the user's ability data and is not paused, so a paused
     * passive keeps the user grounded after transforming.
     */
    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            
        	IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            if (abilityDataProps != null) {            	
                PropelledFlightAbility flightAbility = (PropelledFlightAbility)abilityDataProps.getPassiveAbility(NueFlightAbility.INSTANCE);
                if (flightAbility != null && !flightAbility.isPaused()) {                	
                	PropelledFlightAbility.enableFlight((PlayerEntity) entity);
                }
            }
        }
    }

    /**
     * Particles appear only on ticks where func_233570_aj_() is false, positioned at the three
     * coordinates the entity reports.
     */
    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        if (!entity.func_233570_aj_()) {
        	WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.NUE_FLAME.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }
    }


    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        // Both tests must pass: for example, an entity exactly 1 block above the floor gives
        // false, because the distance must be strictly greater than 1.
        boolean isFlying = !entity.func_233570_aj_() && DevilFruitHelper.getDifferenceToFloor(entity) > 1;
        
        if (entity instanceof PlayerEntity) {
        	// For players the flag is OR-ed in, so a true field_75100_b makes isFlying true
        	// regardless of the height test.
        	isFlying |= ((PlayerEntity) entity).field_71075_bZ.field_75100_b;
        }
    }

    /**
     * Unlike the start handler, this disables flight whenever the passive exists, even if it is
     * paused, and it first stops the animation; both steps are skipped when
     * entity.field_70170_p.field_72995_K is true.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
        	
        	this.animationComponent.stop(entity);
        	
        	IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            if (abilityDataProps != null) {            	
                PropelledFlightAbility flightAbility = (PropelledFlightAbility)abilityDataProps.getPassiveAbility(NueFlightAbility.INSTANCE);
                if (flightAbility != null) {
                	PropelledFlightAbility.disableFlight((PlayerEntity) entity);
                }
            }
        }
    }

	@Override
	public MorphInfo getTransformation() {
		// NUE_ASSAULT is also one of the two morphs that NueFlightAbility's RequireMorphComponent
		// accepts.
		return CartMorphs.NUE_ASSAULT.get();
	}
}
