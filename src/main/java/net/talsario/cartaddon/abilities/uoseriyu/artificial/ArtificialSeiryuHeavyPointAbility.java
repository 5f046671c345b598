/*
 * A morph ability that turns the user into CartMorphs.SEIRYU_HEAVY_PARTIAL. Through the inherited
 * stats component, it attaches a fixed set of additive attribute modifiers to the form. The
 * constructor binds each modifier to its attribute and registers a damage-taken hook that reduces
 * attack damage while the continuous component is active. Static initialisation order matters
 * here. The modifiers are built from INSTANCE, and INSTANCE is built from DESCRIPTION, so these
 * fields must stay in their current order or the modifiers would capture null.
 */
package net.talsario.cartaddon.abilities.uoseriyu.artificial;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class ArtificialSeiryuHeavyPointAbility extends MorphAbility2 {

	 /**
	  * Resets the display icon to DEFAULT_ICON on each equip, which is the same icon the
	  * constructor sets.
	  */
	 public void equipEvent(LivingEntity entity, Ability ability) {
	      this.setDisplayIcon(DEFAULT_ICON);
	 }
	
	private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/artificial_seiryu_heavy_point.png");
	private static final ResourceLocation ALT_ICON = new ResourceLocation("cartaddon", "textures/abilities/alts/seiryu_heavy_point.png");
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
        "cartaddon", "seiryu_heavy_point", new Pair[]{
            ImmutablePair.of("The user transforms into a mythical dragon-hybrid.", null),
        }
    );
    
	
	/**
	 * Built before the modifier constants below because they pass INSTANCE to their constructors.
	 * The advanced tooltip shows a 10.0F cooldown that is written here as a literal.
	 */
	public static final AbilityCore<ArtificialSeiryuHeavyPointAbility> INSTANCE = 
			(new AbilityCore.Builder("Artificial Seiryu Heavy Point", AbilityCategory.DEVIL_FRUITS, ArtificialSeiryuHeavyPointAbility::new))
				.addDescriptionLine(DESCRIPTION)
				.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { 
						AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10.0F), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip() })
					.build();
	
	/**
	 * Every modifier uses ADDITION, so its value is added to the attribute. For example, an
	 * attribute at 10 with the 14D strength modifier ends at 24. Each modifier is keyed by a
	 * MORPH_* UUID from AttributeHelper and linked to INSTANCE.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = 
			new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Artificial Seiryu Heavy Point Speed Modifier", 0.05D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = 
			new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Artificial Seiryu Heavy Point Jump Modifier", 6D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = 
			new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Artificial Seiryu Heavy Point Strength Modifier", 14D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = 
			new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Artificial Seiryu Heavy Point Armor Modifier", 14D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_THOUGNESS_MODIFIER = 
			new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Artificial Seiryu Heavy Point Armor Toughness Modifier", 8D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = 
			new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Artificial Seiryu Heavy Point Knockback Resistance Modifier", 3D, AttributeModifier.Operation.ADDITION);
	/**
	 * One object serves two attributes in the constructor, so changing 3.5D changes both
	 * ForgeMod.REACH_DISTANCE and ModAttributes.ATTACK_RANGE.
	 */
	private static final AbilityAttributeModifier REACH_MODIFIER =
			new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Artificial Seiryu Heavy Point Reach Modifier", 3.5D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier HEALTH_BOOST_MODIFIER =
			new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Artificial Seiryu Heavy Point Health Modifier", 50D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER =
			new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Artificial Seiryu Heavy Point Step Modifier", 1.5D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = 
			new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Artificial Seiryu Heavy Point Toughness Modifier", 8D, AttributeModifier.Operation.ADDITION);
	
	/**
	 * Hook that rescales incoming damage through onDamageTaken; it is the only component this
	 * class adds itself.
	 */
	private final DamageTakenComponent damageTakenComponent;
	
	public ArtificialSeiryuHeavyPointAbility(AbilityCore<ArtificialSeiryuHeavyPointAbility> core) {
		super(core);
		
		super.setDisplayIcon(DEFAULT_ICON);
		
		// Binds each modifier to one attribute on the inherited statsComponent. Adding a stat to
		// the form needs both a constant above and a binding here.
		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_THOUGNESS_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
		// Same modifier object as the previous line, so both attributes receive the same +3.5.
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_BOOST_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
		
		// Registers onDamageTaken with DamageState.ATTACK and adds it as the ability's only extra
		// component.
		this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
		super.addComponents(new AbilityComponent[] {this.damageTakenComponent});
		this.addEquipEvent(this::equipEvent);
	}
	
	@Override
	public MorphInfo getTransformation() {
		// This morph differs from SEIRYU_FLY, the morph that the chomp and flight abilities
		// require.
		return CartMorphs.SEIRYU_HEAVY_PARTIAL.get();
	}
	
    /**
     * Returns the damage to apply. It is unchanged while the entity is dodging or while the form's
     * continuity is not running. Otherwise the one DamageSource constant checked here drops to 0,
     * and any other source is cut by 15%.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if (AbilityHelper.isDodging(entity)) {
            return damage;
        }
        if (this.continuousComponent.isContinuous()) {
            // An identity comparison against a shared DamageSource constant, so only that exact
            // instance is matched.
            if (damageSource == DamageSource.field_76379_h) {
              return 0.0F;
            }
            // Example: 20 damage taken while transformed becomes 20 × 0.85 = 17.
            return damage * 0.85F;
         }
         return damage;
    }
	
}
