/*
 * Supplies the passive Sky Folk perk. Three additive attribute modifiers (+2 jump height, +8 fall
 * resistance and -0.05 size) are pushed as static attributes when the ability is constructed.
 * getCheck hands back SKY_FOLK_CHECK as the condition for the bonuses. canUnlock repeats the same
 * race and doriki test for unlocking.
 */
package net.talsario.cartaddon.abilities.skyfolk;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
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

public class SkyFolkPassiveBonusesAbility extends PassiveStatBonusAbility {
	private static final AttributeModifier SKY_FOLK_JUMP = new AttributeModifier(UUID.fromString("f5f05c35-fa2f-4f30-be42-eab732e89826"), "Sky Folk Jump Bonus", 2.0D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier SKY_FOLK_FALL = new AttributeModifier(UUID.fromString("4ca3e3d9-8f9b-45db-82e2-fb1801b8fbd9"), "Sky Folk Fall Resistance Bonus", 8.0D, AttributeModifier.Operation.ADDITION);
	/**
	 * The doriki >= 0 clause only rejects negative doriki, so in practice this is a race test.
	 * canUnlock repeats the same logic, and the two must be changed together to stay consistent.
	 */
	private static final Predicate<LivingEntity> SKY_FOLK_CHECK = entity -> {
        IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.SKY_FOLK);
        return race && props.getDoriki() >= 0;
	};
	public static final AbilityCore<SkyFolkPassiveBonusesAbility> INSTANCE = new AbilityCore.Builder<SkyFolkPassiveBonusesAbility>("Sky Folk Passive Bonuses", AbilityCategory.RACIAL, AbilityType.PASSIVE, SkyFolkPassiveBonusesAbility::new)
			.setIcon(ModResources.PERK_ICON)
            .addDescriptionLine(ChangeStatsComponent.getTooltip())
            .setUnlockCheck(SkyFolkPassiveBonusesAbility::canUnlock)
            .build();
	
	/**
	 * A negative ADDITION value, so the size attribute drops by 0.05 from its base; for example, a
	 * base of 1.0 becomes 0.95.
	 */
	private static final AttributeModifier SIZE = new AttributeModifier(UUID.fromString("ffbd628d-62f7-41ef-b645-b0782d991a18"), "Sky Folk Size Bonus", -0.05D, AttributeModifier.Operation.ADDITION);
	
	public SkyFolkPassiveBonusesAbility(AbilityCore<SkyFolkPassiveBonusesAbility> core) {
		super(core);
		
		this.pushStaticAttribute(ModAttributes.JUMP_HEIGHT.get(), SKY_FOLK_JUMP);
		this.pushStaticAttribute(ModAttributes.FALL_RESISTANCE.get(), SKY_FOLK_FALL);
		this.pushStaticAttribute(CartAttributes.SIZE, SIZE);
	}

	/**
	 * Returns the single static predicate, so every instance uses the same test and no new lambda
	 * is made per call.
	 */
	@Override
	public Predicate<LivingEntity> getCheck() {
		return SKY_FOLK_CHECK;
	}
	
	/**
	 * A doriki of 0 already passes, so any Sky Folk with non-negative doriki can unlock this.
	 */
	private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.SKY_FOLK);
        return race && props.getDoriki() >= 0;
	}
}
