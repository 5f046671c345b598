/*
 * Gives a Modified Human a fixed set of additive attribute bonuses as a passive ability. The
 * constructor registers every bonus once through pushStaticAttribute. MH_CHECK, returned by
 * getCheck, decides whether the passive holds, and canUnlock runs the same test for the unlock
 * check of INSTANCE. The test requires race equal to CartValues.MODIFIED_HUMAN, doriki of zero or
 * more, and a false result from AbilityLimits.ateFruitHardCheck.
 */
package net.talsario.cartaddon.abilities.modifiedhuman;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class ModifiedHumanPassiveBonusesAbility extends PassiveStatBonusAbility {

	/**
	 * Each modifier has a constant UUID, so every entity and every load gets the same modifier
	 * identity; changing a UUID makes it a different modifier. All of them use ADDITION, so their
	 * amounts are added to the base value before any multiply operations on the same attribute.
	 */
	private static final AttributeModifier MH_ARMOR = new AttributeModifier(UUID.fromString("39fa20d4-0c24-4654-8c0b-b35fd52c49c5"), "MH Armor Bonus", 5.0D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier MH_ARMOR_TOUGHNESS = new AttributeModifier(UUID.fromString("10d11ee3-a06b-410a-9c5d-3876095f46a2"), "MH Armor Toughness Bonus", 1.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier MH_DAMAGE = new AttributeModifier(UUID.fromString("0e52f678-4d40-46b9-b188-57c342fc8814"), "MH Damage Bonus", 2.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier MH_KNOCKBACK_RESISTANCE = new AttributeModifier(UUID.fromString("fab30977-3b6e-43b3-aabb-e488d1d109b8"), "MH Knockback Resistance Modifier", 5.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier MH_SPEED = new AttributeModifier(UUID.fromString("442d1a32-8b43-4f9f-b9c3-80b70e606632"), "MH Speed Bonus", 0.01D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier MH_FALL = new AttributeModifier(UUID.fromString("48256447-75f3-4cc2-b094-0062c92382e9"), "MH Fall Resistance Bonus", 15.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier MH_JUMP = new AttributeModifier(UUID.fromString("1634f0e9-bae3-4c85-945c-d83f80f1ebb5"), "MH Jump Modifier", 0.7D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier MH_SWIM_SPEED = new AttributeModifier(UUID.fromString("5d1f71f8-abc2-409b-999b-261b15a6b866"), "MH Swim Speed Multiplier", 0.5D, AttributeModifier.Operation.ADDITION);

	/**
	 * True only for Modified Humans with non-negative doriki for whom ateFruitHardCheck, called
	 * with a null ability, returns false. For example, a Modified Human with 0 doriki passes as
	 * long as the fruit check is false.
	 */
	private static final Predicate<LivingEntity> MH_CHECK = (entity) -> {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		boolean fruitCheck = AbilityLimits.ateFruitHardCheck(entity, null);
		return race && props.getDoriki() >= 0 && !fruitCheck;
	};
	
	/**
	 * Hands the shared predicate to PassiveStatBonusAbility, so the same lambda instance serves
	 * every ability instance.
	 */
	@Override
	public Predicate<LivingEntity> getCheck() {
		return MH_CHECK;
	}

    /**
     * Repeats the MH_CHECK condition as a static method so the builder can take it as a method
     * reference for unlocking.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
        boolean fruitCheck = AbilityLimits.ateFruitHardCheck(entity, null);
        return race && props.getDoriki() >= 0 && !fruitCheck;
    }
	
	/**
	 * Pairs each constant modifier with its target attribute. Punch damage, fall resistance and
	 * jump height come from the library's registry objects and swim speed from Forge. These are
	 * read with get(), so those registries must be filled before an instance is built.
	 */
	public ModifiedHumanPassiveBonusesAbility(AbilityCore<ModifiedHumanPassiveBonusesAbility> core) {
		super(core);
		pushStaticAttribute(Attributes.field_233826_i_, MH_ARMOR);
		pushStaticAttribute(Attributes.field_233827_j_, MH_ARMOR_TOUGHNESS);
		pushStaticAttribute(ModAttributes.PUNCH_DAMAGE.get(), MH_DAMAGE);
		pushStaticAttribute(Attributes.field_233821_d_, MH_SPEED);
		pushStaticAttribute(ModAttributes.FALL_RESISTANCE.get(), MH_FALL);
		pushStaticAttribute(ModAttributes.JUMP_HEIGHT.get(), MH_JUMP);
		pushStaticAttribute(ForgeMod.SWIM_SPEED.get(), MH_SWIM_SPEED);
        pushStaticAttribute(Attributes.field_233820_c_, MH_KNOCKBACK_RESISTANCE);
	}
	
	/**
	 * Declared after the modifier constants, which are therefore already set when static
	 * initialisation reaches it. The constructor reference is the factory that makes each
	 * instance, and the description line adds the stat-change tooltip.
	 */
	public static final AbilityCore<ModifiedHumanPassiveBonusesAbility> INSTANCE = new AbilityCore.Builder<ModifiedHumanPassiveBonusesAbility>("Genetic Awakening", AbilityCategory.RACIAL, AbilityType.PASSIVE, ModifiedHumanPassiveBonusesAbility::new)
			.addDescriptionLine(ChangeStatsComponent.getTooltip())
			.setUnlockCheck(ModifiedHumanPassiveBonusesAbility::canUnlock)
			.build();
    
}
