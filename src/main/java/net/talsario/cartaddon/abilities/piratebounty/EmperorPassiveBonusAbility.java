/*
 * Grants a flat attribute bonus as a faction passive to pirates whose bounty reaches a configured
 * requirement. The constructor pushes the HEALTH modifier. The inherited passive applies it while
 * the predicate from getCheck holds. The same bounty test also gates unlocking through canUnlock,
 * which is set on the core. Both tests read the shared config on every call, so a config change
 * takes effect at the next check.
 */
package net.talsario.cartaddon.abilities.piratebounty;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.config.CartCommonConfig;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class EmperorPassiveBonusAbility extends PassiveStatBonusAbility {

    public EmperorPassiveBonusAbility(AbilityCore<EmperorPassiveBonusAbility> core) {
        super(core);

		pushStaticAttribute(Attributes.field_233818_a_, HEALTH);
    }

    @Override
    public Predicate<LivingEntity> getCheck() {
        return BOUNTY_CHECK;
    }	
	
	private static boolean canUnlock(LivingEntity entity) {
		// Either the global faction buff switch or a requirement below -1 turns the check off. A
		// requirement of exactly -1 leaves it on.
		if(CartCommonConfig.INSTANCE.isFactionBuffsDisabled() || CartCommonConfig.INSTANCE.getEmperorBountyRequirement() < -1)
			return false;		
		PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);		
        // Example: with a requirement of 500, a pirate with a bounty of 500 qualifies. A bounty of
        // 499, or a non-pirate, does not.
        return props.getBounty() >= CartCommonConfig.INSTANCE.getEmperorBountyRequirement() && props.isPirate();
	}
	
	/**
	 * Adds 125 to the attribute through ADDITION. The fixed UUID gives the modifier the same
	 * identity on every instance.
	 */
	private static final AttributeModifier HEALTH = new AttributeModifier(UUID.fromString("22ac6249-7aff-431b-9a7d-a45c00d1dc55"), "Emperor Health Bonus", 125, AttributeModifier.Operation.ADDITION);
    private static final Predicate<LivingEntity> BOUNTY_CHECK = (entity) -> {
		// Repeats the canUnlock test so that the bonus is dropped once the entity stops
		// qualifying.
		if(CartCommonConfig.INSTANCE.isFactionBuffsDisabled() || CartCommonConfig.INSTANCE.getEmperorBountyRequirement() < -1)
			return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        return props.getBounty() >= CartCommonConfig.INSTANCE.getEmperorBountyRequirement() && props.isPirate();
    };	

    /**
     * Registered as a passive in the faction category. The only description line is the
     * stat-change tooltip.
     */
    public static final AbilityCore<EmperorPassiveBonusAbility> INSTANCE = new AbilityCore.Builder<EmperorPassiveBonusAbility>("Emperor Passive Bonuses", AbilityCategory.FACTION, AbilityType.PASSIVE, EmperorPassiveBonusAbility::new)
            .setIcon(ModResources.PERK_ICON)
            .addDescriptionLine(ChangeStatsComponent.getTooltip())
			.setUnlockCheck(EmperorPassiveBonusAbility::canUnlock)
            .build();

}
