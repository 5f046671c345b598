/*
 * Defines a passive racial ability for entities whose stats report the giant race and the
 * "ancient_giant" subrace. It adds a fixed set of flat attribute bonuses and scales incoming
 * damage. The constructor hands each static modifier to the base class's pushStaticAttribute along
 * with its target attribute, and registers a damage component whose callback scales damage.
 * Eligibility is tested in two places with the same three conditions: the predicate returned from
 * getCheck, and canUnlock, which the static INSTANCE builder wires in as the unlock check. Keep
 * both in step when changing the race, subrace or doriki rule.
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

public class AncientGiantPassiveAbility extends PassiveStatBonusAbility
{
	/**
	 * Every bonus uses ADDITION, so each value is added flat to its attribute rather than scaled,
	 * and each fixed UUID gives the modifier a stable identity on the attribute it is pushed onto.
	 */
	private static final AttributeModifier ANCIENT_GIANT_ARMOR = new AttributeModifier(UUID.fromString("ce3cf357-9257-4814-bca1-6b3d7516dcb2"), "Ancient Giant Armor Bonus", 10D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier ANCIENT_GIANT_ARMOR_TOUGHNESS = new AttributeModifier(UUID.fromString("1420c46d-fb5a-4a28-b37f-10b3a0fdd937"), "Ancient Giant Armor Toughness Bonus", 6D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier ANCIENT_GIANT_DAMAGE = new AttributeModifier(UUID.fromString("d786ba69-c5a0-4377-99f1-751ecf9579a0"), "Ancient Giant Damage Bonus", 7D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier ANCIENT_GIANT_SIZE = new AttributeModifier(UUID.fromString("088ff905-ba14-4050-bc81-dfabb9b8c6a9"), "Ancient Giant Size Bonus", 5.5D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier ANCIENT_GIANT_FALL = new AttributeModifier(UUID.fromString("de56220f-76cc-458b-b42e-66dfc176bff7"), "Ancient Giant Fall Resistance Bonus", 200D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier ANCIENT_GIANT_JUMP = new AttributeModifier(UUID.fromString("c40b8c2d-43e1-4a8f-9e36-42f7c6f28529"), "Ancient Giant Jump Bonus", 7D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier ANCIENT_GIANT_HEALTH = new AttributeModifier(UUID.fromString("e14c9781-449b-4027-9bfc-093bfa2be838"), "Ancient Giant Health Bonus", 125D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier ANCIENT_GIANT_TOUGHNESS = new AttributeModifier(UUID.fromString("fd7a3671-89ad-4ae8-8b07-77f362d51143"), "Ancient Giant Toughness Bonus", 6D, AttributeModifier.Operation.ADDITION);
	/**
	 * The constructor pushes this one modifier onto two attributes, so changing this value moves
	 * both the reach distance and the attack range bonus.
	 */
	private static final AttributeModifier ANCIENT_GIANT_REACH = new AttributeModifier(UUID.fromString("48a2bf99-2f15-44ae-82b3-120417804af4"), "Ancient Giant Reach Bonus", 15D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier ANCIENT_GIANT_STEP_HEIGHT = new AttributeModifier(UUID.fromString("bc1bc476-c09b-4b28-89c0-9c6d1bdba163"), "Ancient Giant Step Height Bonus", 6D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier ANCIENT_GIANT_MOVEMENT = new AttributeModifier(UUID.fromString("86e3fe5f-1da8-41f0-b3e2-76f4b627627f"), "Ancient Giant Movement Bonus", 0.08D, AttributeModifier.Operation.ADDITION);
    /**
     * The null check comes first so the chained calls are never made on missing stats; all three
     * conditions must hold, with a doriki floor of 0.
     */
    private static final Predicate<LivingEntity> ANCIENT_GIANT_CHECK = (e) -> {
        IEntityStats props = EntityStatsCapability.get(e);
        return props != null && props.getRace().equals(CartValues.GIANT) && props.getSubRace().equals("ancient_giant") && props.getDoriki() >= 0;
    };
	public static final AbilityCore<AncientGiantPassiveAbility> INSTANCE;

    /**
     * Built as a field initializer, so it already exists once super(core) returns and before the
     * constructor registers it; it is created with DamageState.HURT and routes damage to
     * damageTakenEvent.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT);

    /**
     * Returns the shared static predicate instead of building one per call, so every instance
     * applies the same test that canUnlock repeats.
     */
    @Override
    public Predicate<LivingEntity> getCheck() {
    
        return ANCIENT_GIANT_CHECK;
    }

	/**
	 * Registers the damage component, then makes twelve pushStaticAttribute calls, each pairing
	 * one attribute with one modifier; the reach modifier is used twice.
	 */
	public AncientGiantPassiveAbility(AbilityCore<AncientGiantPassiveAbility> core)
	{
		super(core);

		this.addComponents(this.damageTakenComponent);
		
		this.pushStaticAttribute(Attributes.field_233826_i_, ANCIENT_GIANT_ARMOR);
		this.pushStaticAttribute(Attributes.field_233827_j_, ANCIENT_GIANT_ARMOR_TOUGHNESS);
		this.pushStaticAttribute(ModAttributes.PUNCH_DAMAGE.get(), ANCIENT_GIANT_DAMAGE);
		this.pushStaticAttribute(CartAttributes.SIZE, ANCIENT_GIANT_SIZE);
		this.pushStaticAttribute(ModAttributes.FALL_RESISTANCE.get(), ANCIENT_GIANT_FALL);
		this.pushStaticAttribute(ModAttributes.JUMP_HEIGHT.get(), ANCIENT_GIANT_JUMP);
		this.pushStaticAttribute(ModAttributes.TOUGHNESS.get(), ANCIENT_GIANT_TOUGHNESS);
		this.pushStaticAttribute(Attributes.field_233818_a_, ANCIENT_GIANT_HEALTH);
		this.pushStaticAttribute(ForgeMod.REACH_DISTANCE.get(), ANCIENT_GIANT_REACH);
		this.pushStaticAttribute(ModAttributes.ATTACK_RANGE.get(), ANCIENT_GIANT_REACH);
		this.pushStaticAttribute(ModAttributes.STEP_HEIGHT.get(), ANCIENT_GIANT_STEP_HEIGHT);
		this.pushStaticAttribute(Attributes.field_233821_d_, ANCIENT_GIANT_MOVEMENT);
	}

    /**
     * Leaves damage unchanged while the entity is dodging, otherwise returns 85% of it; for
     * example a 20-point hit becomes 17, and a 0 hit stays 0.
     */
    private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
        if (AbilityHelper.isDodging(entity))
            return damage;
        return damage * 0.85F;
    }

	/**
	 * Runs after the modifier fields above are initialised, because static initialisers execute in
	 * textual order; the builder sets the perk icon, the stat-change tooltip and canUnlock as the
	 * unlock check.
	 */
	static 
	{
		INSTANCE = new AbilityCore.Builder<AncientGiantPassiveAbility>("Ancient Giant Passive", 
				AbilityCategory.RACIAL, 
				AbilityType.PASSIVE, 
				AncientGiantPassiveAbility::new)			
				.setIcon(ModResources.PERK_ICON)
				.addDescriptionLine(ChangeStatsComponent.getTooltip())
				.setUnlockCheck(AncientGiantPassiveAbility::canUnlock)
				.build();		
	}
	
	/**
	 * Same rule as ANCIENT_GIANT_CHECK: race is false when props is null, and the &&
	 * short-circuits so getSubRace is never called on missing stats.
	 */
	private static boolean canUnlock(LivingEntity entity)
	{
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props != null && props.getRace().equals(CartValues.GIANT);
		return race && props.getSubRace().equals("ancient_giant") && props.getDoriki() >= 0;
	}
}
