/*
 * Grants entities of the giant race with the "elbaf_giant" subrace and a non-negative doriki a
 * passive set of flat stat bonuses, plus a 10% cut to hurt damage. The constructor pushes fixed
 * attribute modifiers through the PassiveStatBonusAbility base and wires a damage-taken component
 * to damageTakenEvent. Unlocking and the check returned by getCheck test the same three
 * conditions, but in two separate copies, so a change to one must be mirrored in the other.
 */
package net.talsario.cartaddon.abilities.giant;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartAttributes;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class GiantPassiveAbility extends PassiveStatBonusAbility
{
    /**
     * Every bonus uses ADDITION, so each amount is added flat to the attribute's base value. Each
     * also has a fixed UUID, so the modifier keeps the same identity whenever an ability instance
     * pushes it.
     */
    private static final AttributeModifier GIANT_ARMOR = new AttributeModifier(UUID.fromString("688d2246-8996-42a9-9db1-4287e286e2db"), "Giant Armor Bonus", 6d, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier GIANT_ARMOR_TOUGHNESS = new AttributeModifier(UUID.fromString("68d6a4fb-ea82-451b-971e-2ec1a0d4e5a6"), "Giant Armor Toughness Bonus", 4d, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier GIANT_DAMAGE = new AttributeModifier(UUID.fromString("e57ed0df-09a3-4bce-aa6a-76903941098d"), "Giant Damage Bonus", 5d, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier GIANT_SIZE = new AttributeModifier(UUID.fromString("1a5a861f-e27e-406e-9f03-0bd735768ebe"), "Giant Size Bonus", 3.5d, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier GIANT_FALL = new AttributeModifier(UUID.fromString("5d282629-221f-468e-89ab-5fbae752096d"), "Giant Fall Resistance Bonus", 100d, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier GIANT_JUMP = new AttributeModifier(UUID.fromString("6f72ef88-5b92-470e-86e9-9371c887cf60"), "Giant Jump Bonus", 5d, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier GIANT_HEALTH = new AttributeModifier(UUID.fromString("e963b292-c048-4b34-881d-7d8c22a6f5d0"), "Giant Health Bonus", 85d, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier GIANT_TOUGHNESS = new AttributeModifier(UUID.fromString("afea4835-d640-4bbe-8c0b-9eddba87760c"), "Giant Toughness Bonus", 5d, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier GIANT_REACH = new AttributeModifier(UUID.fromString("34e2d4e6-7145-4d4f-9eae-b9860a9bc288"), "Giant Reach Bonus", 10d, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier GIANT_STEP_HEIGHT = new AttributeModifier(UUID.fromString("8e959951-f7ce-4ad1-9f3b-3e3bb96956c8"), "Giant Step Height Bonus", 5d, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier GIANT_MOVEMENT = new AttributeModifier(UUID.fromString("96fbc6fb-1052-42d6-adf6-076a8ed20421"), "Giant Movement Bonus", 0.05d, AttributeModifier.Operation.ADDITION);

	/**
	 * Kept as a field after being registered through addComponents; its callback is
	 * damageTakenEvent.
	 */
	private final DamageTakenComponent damageTakenComponent;
	/**
	 * Shared by all instances. A missing stats capability fails the test before getRace is read.
	 * The doriki bound accepts any value from 0 up, so among entities of the right race and
	 * subrace only a negative doriki is excluded.
	 */
	private static final Predicate<LivingEntity> GIANT_CHECK = (entity) -> {
        IEntityStats props = EntityStatsCapability.get(entity);
        return props != null && props.getRace().equals(CartValues.GIANT) 
        		&& props.getSubRace().equals("elbaf_giant") && props.getDoriki() >= 0;
    };

    /**
     * Registered as a racial passive whose tooltip comes from ChangeStatsComponent and whose
     * unlock test is canUnlock.
     */
    public static final AbilityCore<GiantPassiveAbility> INSTANCE = new AbilityCore.Builder<>("Giant Passive", AbilityCategory.RACIAL, AbilityType.PASSIVE, GiantPassiveAbility::new)
            .setIcon(ModResources.PERK_ICON)
            .addDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{ChangeStatsComponent.getTooltip()})
            .setUnlockCheck(GiantPassiveAbility::canUnlock)
            .build();

	public GiantPassiveAbility(AbilityCore<GiantPassiveAbility> core) 
	{
		super(core);
		
		// In the HURT state, damageTakenEvent receives the incoming damage and returns the
		// adjusted amount.
		this.damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT);
		this.addComponents(this.damageTakenComponent);
		// Twelve pushes of eleven modifiers. Armor, armor toughness, health and movement go onto
		// vanilla Attributes entries, and the other eight go onto ModAttributes, CartAttributes or
		// ForgeMod entries.
		this.pushStaticAttribute(Attributes.field_233826_i_, GIANT_ARMOR);
        this.pushStaticAttribute(Attributes.field_233827_j_, GIANT_ARMOR_TOUGHNESS);
        this.pushStaticAttribute(ModAttributes.PUNCH_DAMAGE.get(), GIANT_DAMAGE);
        this.pushStaticAttribute(CartAttributes.SIZE, GIANT_SIZE);
        this.pushStaticAttribute(ModAttributes.FALL_RESISTANCE.get(), GIANT_FALL);
        this.pushStaticAttribute(ModAttributes.JUMP_HEIGHT.get(), GIANT_JUMP);
        this.pushStaticAttribute(ModAttributes.TOUGHNESS.get(), GIANT_TOUGHNESS);
        this.pushStaticAttribute(Attributes.field_233818_a_, GIANT_HEALTH);
        this.pushStaticAttribute(ForgeMod.REACH_DISTANCE.get(), GIANT_REACH);
        // The same GIANT_REACH instance feeds both reach distance and attack range, so editing its
        // amount changes both.
        this.pushStaticAttribute(ModAttributes.ATTACK_RANGE.get(), GIANT_REACH);
        this.pushStaticAttribute(ModAttributes.STEP_HEIGHT.get(), GIANT_STEP_HEIGHT);
        this.pushStaticAttribute(Attributes.field_233821_d_, GIANT_MOVEMENT);
	}
	
    /**
     * Returns the shared static predicate rather than building a new one, so every instance
     * applies the same race, subrace and doriki rule as canUnlock.
     */
    @Override
    public Predicate<LivingEntity> getCheck() 
    {
        return GIANT_CHECK;
    }
    
    /**
     * Unlock test used by INSTANCE. It repeats GIANT_CHECK's conditions, including the null guard
     * on the stats capability.
     */
    private static boolean canUnlock(LivingEntity entity) 
    {
        IEntityStats props = EntityStatsCapability.get(entity);
        return props != null && props.getRace().equals(CartValues.GIANT) 
        		&& props.getSubRace().equals("elbaf_giant") && props.getDoriki() >= 0;
    }
	
    /**
     * Leaves damage untouched while the entity is dodging and otherwise scales it by 0.9, so a
     * 20-point hit becomes 18 and a 5-point hit becomes 4.5.
     */
    private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
        if(AbilityHelper.isDodging(entity))
            return damage;

        return damage * 0.90F;
    }

}
