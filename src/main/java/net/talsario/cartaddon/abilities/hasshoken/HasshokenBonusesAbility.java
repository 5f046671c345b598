/*
 * Defines a passive fighting-style ability with two modifiers: a punch damage bonus that grows
 * with the user's doriki, and a fixed 0.20 additive modifier on a second attribute. The
 * constructor registers both with the PassiveStatBonusAbility base. The punch bonus is registered
 * as a function that getModifier rebuilds per entity from getBonus. TOOLTIP calls the same
 * getBonus, so the listed punch value matches the applied one, and INSTANCE ties the tooltip, icon
 * and unlock rule into the ability core. getCheck returns the empty-main-hand predicate, and
 * canUnlock gates unlocking on the user's fighting style id.
 */
package net.talsario.cartaddon.abilities.hasshoken;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityStat;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class HasshokenBonusesAbility extends PassiveStatBonusAbility
{
    /**
     * Fixed UUID put on every punch damage modifier getModifier builds, so each rebuild carries
     * the same identity.
     */
    private static final UUID HASSHOKEN_ATTACK_BONUS_UUID = UUID.fromString("6e133caf-b2ee-4959-b57e-8e4be10a3012");
    /**
     * One modifier instance shared by all ability instances; its 0.20 is added as a flat amount,
     * and the tooltip reads its shown value from this same object.
     */
    private static final AttributeModifier HASSHOKEN_ATTACK_SPEED_MODIFIER = new AttributeModifier(UUID.fromString("9e34e54d-984e-430e-a3cf-c6bcf0ecb7dc"), "Hasshoken Attack Speed Multiplier", 0.20D, AttributeModifier.Operation.ADDITION);
    
    // Bonuses only apply while the main hand is empty
    private static final Predicate<LivingEntity> HASSHOKEN_CHECK = (entity) -> {
        ItemStack heldItem = entity.func_184614_ca();
        return heldItem.func_190926_b();
    };
    
    private static final AbilityDescriptionLine.IDescriptionLine<HasshokenBonusesAbility> TOOLTIP = (entity, ability) ->
    {
        // A header plus one line per stat; the array length also decides where newlines go in the
        // loop below.
        ITextComponent[] lines = new ITextComponent[3];
        
        lines[0] = new StringTextComponent("\u00a7a" + ModI18n.ABILITY_DESCRIPTION_STAT_NAME_STATS.getString() + "\u00a7r");
        
        ITextComponent attrName = new TranslationTextComponent(ModAttributes.PUNCH_DAMAGE.get().func_233754_c_());
        // Uses getBonus, the same formula as the applied modifier, so the tooltip shows the value
        // for this entity's current doriki.
        float value = (float) ability.getBonus(entity);
        ITextComponent punchStatText = new AbilityStat.Builder(attrName, value).withSign("+").build().getStatDescription(2);
        lines[1] = punchStatText;
        
        ITextComponent speedAttrName = new TranslationTextComponent(Attributes.field_233825_h_.func_233754_c_());
        value = (float) HASSHOKEN_ATTACK_SPEED_MODIFIER.func_111164_d();
        ITextComponent speedStatText = new AbilityStat.Builder(speedAttrName, value).withSign("+").build().getStatDescription(2);
        lines[2] = speedStatText;
        
        StringBuilder sb = new StringBuilder();
        int lineId = 0;
        for (ITextComponent text : lines)
        {
            // The post-increment compares the index before advancing: with three lines, indices 0
            // and 1 get a trailing newline and index 2 does not, so the text never ends in an
            // empty line.
            boolean hasFollowingLine = lineId++ < lines.length - 1;
            sb.append(text.getString() + (hasFollowingLine ? "\n" : ""));
        }
        
        return new StringTextComponent(sb.toString());
    };
    
    public static final AbilityCore<HasshokenBonusesAbility> INSTANCE = new AbilityCore.Builder<HasshokenBonusesAbility>("Hasshoken Passive Bonuses", 
                                                        AbilityCategory.STYLE, 
                                                        AbilityType.PASSIVE, 
                                                        HasshokenBonusesAbility::new)
            .setIcon(ModResources.PERK_ICON)
            .addDescriptionLine(TOOLTIP)
            .setUnlockCheck(HasshokenBonusesAbility::canUnlock)
            .build();

    public HasshokenBonusesAbility(AbilityCore<HasshokenBonusesAbility> core)
    {
        super(core);
        // The punch bonus is given as a function of the entity rather than a fixed modifier,
        // because its amount depends on the entity's doriki at the time it is built.
        this.pushDynamicAttribute(ModAttributes.PUNCH_DAMAGE.get(), (entity) -> this.getModifier(entity));
        this.pushStaticAttribute(Attributes.field_233825_h_, HASSHOKEN_ATTACK_SPEED_MODIFIER);
    }
    
    private AttributeModifier getModifier(LivingEntity entity)
    {
        double bonus = getBonus(entity);
        // ADDITION adds the whole bonus as a flat amount to punch damage.
        return new AttributeModifier(HASSHOKEN_ATTACK_BONUS_UUID, "Hasshoken Attack Bonus", bonus, AttributeModifier.Operation.ADDITION);
    }
    
    // Punch damage bonus scales with the user's doriki
    private double getBonus(LivingEntity entity)
    {
        // Example: 10000 doriki gives 1.0 + 10000 × 0.00015 = 2.5, and zero doriki still gives the
        // base 1.0.
        return 1.00D + (EntityStatsCapability.get(entity).getDoriki() * 0.00015D);
    }
    
    private static boolean canUnlock(LivingEntity user)
    {
        IEntityStats props = EntityStatsCapability.get(user);
        // Compares the style's string form against the exact id, so any other namespace or
        // spelling fails the check.
        boolean styleCheck = props.getFightingStyle().toString().equals("mineminenomi:hasshoken");
        boolean dorikiCheck = props.getDoriki() >= 0;

        return styleCheck && dorikiCheck;
    }
    
    @Override
    public Predicate<LivingEntity> getCheck() 
    {
        // Returns the shared static predicate, so every instance applies the same empty-main-hand
        // condition.
        return HASSHOKEN_CHECK;
    }
}
