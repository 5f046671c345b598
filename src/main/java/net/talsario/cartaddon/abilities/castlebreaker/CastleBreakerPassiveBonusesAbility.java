/*
 * Grants a style passive that adds a flat, doriki-scaled bonus to the PUNCH_DAMAGE attribute. The
 * constructor registers getModifier as a dynamic attribute, getBonus computes the amount, and the
 * TOOLTIP lambda displays that same amount. canUnlock limits unlocking to entities whose fighting
 * style equals CartValues.CASTLE_BREAKER. getCheck hands PassiveStatBonusAbility a predicate on
 * the item returned by func_184614_ca.
 */
package net.talsario.cartaddon.abilities.castlebreaker;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityStat;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class CastleBreakerPassiveBonusesAbility extends PassiveStatBonusAbility {

    /**
     * Fixed id, so every modifier built by getModifier carries the same identity.
     */
    private static final UUID CASTLE_BREAKER_ATTACK_BONUS_UUID = UUID.fromString("29a6bf7a-09ba-45dd-9387-faea11aab914");
    /**
     * Holds when func_190926_b is true for the stack returned by func_184614_ca.
     */
    private static final Predicate<LivingEntity> CASTLE_BREAKER_CHECK = (entity) -> {
        ItemStack heldItem = entity.func_184614_ca();
        return heldItem.func_190926_b();
    };

    /**
     * Builds two lines, a green stats header and the signed bonus, and joins them with a newline
     * only between them. For lineId 0 the test 0 < 1 is true, so a newline follows; for lineId 1
     * it is false.
     */
    private static final AbilityDescriptionLine.IDescriptionLine<CastleBreakerPassiveBonusesAbility> TOOLTIP = (entity, ability) -> {
        ITextComponent[] lines = new ITextComponent[]{new StringTextComponent(TextFormatting.GREEN + ModI18n.ABILITY_DESCRIPTION_STAT_NAME_STATS.getString() + TextFormatting.RESET), null};
        ITextComponent attrName = new TranslationTextComponent(ModAttributes.PUNCH_DAMAGE.get().func_233754_c_());
        float value = (float)ability.getBonus(entity);
        ITextComponent statText = (new AbilityStat.Builder(attrName, value)).withSign("+").build().getStatDescription(2);
        lines[1] = statText;
        StringBuilder sb = new StringBuilder();
        int lineId = 0;
        ITextComponent[] lineArray = lines;
        int lineCount = lines.length;
        
        for(int i = 0; i < lineCount; ++i) {
           ITextComponent text = lineArray[i];
           boolean hasFollowingLine = lineId++ < lines.length - 1;
           sb.append(text.getString() + (hasFollowingLine ? "\n" : ""));
        }
        
        return new StringTextComponent(sb.toString());
     };
    
	public static final AbilityCore<CastleBreakerPassiveBonusesAbility> INSTANCE = new AbilityCore.Builder<CastleBreakerPassiveBonusesAbility>("Castle Breaker Passive Bonuses", AbilityCategory.STYLE, AbilityType.PASSIVE, CastleBreakerPassiveBonusesAbility::new)
            .setIcon(ModResources.PERK_ICON)
            .addDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{TOOLTIP})
            .setUnlockCheck(CastleBreakerPassiveBonusesAbility::canUnlock)
            .build();

    public CastleBreakerPassiveBonusesAbility(AbilityCore<CastleBreakerPassiveBonusesAbility> core) {
        super(core);
        // The supplier builds the modifier from whatever entity it receives, so the amount
        // reflects that entity's doriki at the time of the call.
        this.pushDynamicAttribute(ModAttributes.PUNCH_DAMAGE.get(), (entity) -> {
            return this.getModifier(entity);
        });
    }

    private AttributeModifier getModifier(LivingEntity entity) {
        double bonus = this.getBonus(entity);
        // ADDITION adds the bonus directly to the attribute's base value.
        return new AttributeModifier(CASTLE_BREAKER_ATTACK_BONUS_UUID, "Castle Breaker Punch Bonus", bonus, AttributeModifier.Operation.ADDITION);
    }

    private double getBonus(LivingEntity entity) {
        // Base 2 plus 0.0008 per point of doriki; for example, 5000 doriki gives 2 + 4 = 6.
        return 2.0D + (double)EntityStatsCapability.get(entity).getDoriki() * 8.0E-4D;
    }

    private static boolean canUnlock(LivingEntity entity) {
        // Unlocking depends only on the fighting style, not on doriki or the held item.
        return EntityStatsCapability.get(entity).getFightingStyle().equals(CartValues.CASTLE_BREAKER);
    }

	/**
	 * The shared static predicate is returned, so every instance uses the same check.
	 */
	@Override
	public Predicate<LivingEntity> getCheck() {
		return CASTLE_BREAKER_CHECK;
	}
}
