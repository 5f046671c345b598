/*
 * Grants ONI entities a fixed set of flat attribute bonuses as a passive ability. The constructor
 * pushes seven static modifiers, each paired with one attribute, and getCheck gives the parent
 * class the predicate that decides which entities qualify. Both that predicate and the unlock
 * check require the ONI race and non-negative doriki. As a result, the entities able to unlock the
 * passive are the same ones that pass its check.
 */
package net.talsario.cartaddon.abilities.oni;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.talsario.cartaddon.init.CartAttributes;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class OniPassiveBonusesAbility extends PassiveStatBonusAbility
{
	/**
	 * Each modifier has a fixed UUID and uses ADDITION, adding flat amounts of armor 6, toughness
	 * 4, punch damage 2, health 50, speed 0.02, fall resistance 3 and size 0.15.
	 */
	private static final AttributeModifier ONI_ARMOR = new AttributeModifier(UUID.fromString("39fa20d4-0c24-4654-8c0b-b35fd52c49c5"), "Oni Armor Bonus", 6.0, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier ONI_ARMOR_TOUGHNESS = new AttributeModifier(UUID.fromString("10d11ee3-a06b-410a-9c5d-3876095f46a2"), "Oni Armor Toughness Bonus", 4.0, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier ONI_DAMAGE = new AttributeModifier(UUID.fromString("0e52f678-4d40-46b9-b188-57c342fc8814"), "Oni Damage Bonus", 2.0, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier ONI_HEALTH = new AttributeModifier(UUID.fromString("04dd9f0e-b519-4c16-b9a8-76a961b83cee"),"Oni Health Bonus", 50.0, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier ONI_SPEED = new AttributeModifier(UUID.fromString("442d1a32-8b43-4f9f-b9c3-80b70e606632"), "Oni Speed Bonus", 0.02, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier ONI_FALL = new AttributeModifier(UUID.fromString("48256447-75f3-4cc2-b094-0062c92382e9"), "Oni Fall Resistance Bonus", 3.0, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier SIZE = new AttributeModifier(UUID.fromString("e127cb7e-d6dc-4f98-a5a3-cf97ecd89ca7"), "Oni Size Bonus", 0.15, AttributeModifier.Operation.ADDITION);
    
	public OniPassiveBonusesAbility(AbilityCore<OniPassiveBonusesAbility> core)
	{
		super(core);
		// Each call pairs one attribute with one modifier, and a modifier left out of this list is
		// never pushed at all.
		this.pushStaticAttribute(Attributes.field_233826_i_, ONI_ARMOR);
		this.pushStaticAttribute(Attributes.field_233827_j_, ONI_ARMOR_TOUGHNESS);
		this.pushStaticAttribute(ModAttributes.PUNCH_DAMAGE.get(), ONI_DAMAGE);
		this.pushStaticAttribute(Attributes.field_233818_a_, ONI_HEALTH);
		this.pushStaticAttribute(Attributes.field_233821_d_, ONI_SPEED);
		this.pushStaticAttribute(ModAttributes.FALL_RESISTANCE.get(), ONI_FALL);
        this.pushStaticAttribute(CartAttributes.SIZE, SIZE);
	}
	
	/**
	 * The lambda's parameter is the entity being checked despite its name, and the test it runs is
	 * the same one canUnlock uses.
	 */
	private static final Predicate<LivingEntity> ONI_CHECK = ability -> 
	{
		IEntityStats props = EntityStatsCapability.get(ability);
		boolean race = props.getRace().equals(CartValues.ONI);
		return race && props.getDoriki() >= 0;
	};

	/**
	 * Returns the single shared predicate instead of building a new one on each call.
	 */
	@Override
	public Predicate<LivingEntity> getCheck() 
	{
		return ONI_CHECK;
	}
	
	/**
	 * The condition matches ONI_CHECK, and any doriki value of zero or more satisfies it.
	 */
	private static boolean canUnlock(LivingEntity entity) 
	{
    	IEntityStats props = EntityStatsCapability.get(entity);
    	boolean race = props.getRace().equals(CartValues.ONI);
    	return race && props.getDoriki() >= 0;
	}
	
    /**
     * The tooltip line comes from ChangeStatsComponent rather than from a registered description
     * text.
     */
    public static final AbilityCore<OniPassiveBonusesAbility> INSTANCE = 
			(new AbilityCore.Builder<>("Oni Passive Bonuses", AbilityCategory.RACIAL, AbilityType.PASSIVE, OniPassiveBonusesAbility::new))
			.setIcon(ModResources.PERK_ICON)
			.addDescriptionLine(ChangeStatsComponent.getTooltip())
			.setUnlockCheck(OniPassiveBonusesAbility::canUnlock)
			.build();
}
