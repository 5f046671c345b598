/*
 * Gives players a passive stat bonus that grows with the number of sword items they carry. The
 * constructor registers two modifier suppliers, one additive and one that multiplies the total,
 * and each calls countSwords on the entity and turns the count into a capped bonus. The tooltip
 * reuses the same bonus methods, so the numbers it shows follow the current inventory. The static
 * INSTANCE core ties the description, icon and tooltip to the constructor.
 */
package net.talsario.cartaddon.abilities.hitoonyudo;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityStat;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class SwordHoarderAbility extends PassiveStatBonusAbility {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sword_hoarder", new Pair[]{(Pair) ImmutablePair.of((Object)"The user poofs a powerful naginata into existence.", (Object)null)});

    /**
     * Fixed UUIDs let each rebuilt modifier be recognised as the same modifier every time the
     * supplier produces a new instance.
     */
    private static final UUID SWORD_HOARDER_DAMAGE_UUID =
            UUID.fromString("8e2d1c3a-74b5-4d9a-9c13-5ea14a52b0d1");

    private static final UUID SWORD_HOARDER_SPEED_UUID =
            UUID.fromString("2f4a9ce8-1f6b-4b24-a927-8c6d3e97b4f2");

    private static final int SWORDS_PER_DAMAGE_TIER = 2;

    private static final int MAX_DAMAGE_BONUS = 6;

    /**
     * The speed bonus stops growing past 12 swords, so the largest factor is 1 + 12 * 0.01 = 1.12.
     */
    private static final int MAX_SWORDS_FOR_SPEED = 12;

    private static final double SPEED_PER_SWORD = 0.01;

    private static final Predicate<LivingEntity> HOARDER_CHECK = entity -> entity instanceof PlayerEntity;

    public SwordHoarderAbility(AbilityCore<SwordHoarderAbility> core) {
        super(core);

        // Method references are passed instead of fixed values, so each modifier is computed from
        // the entity given at that call rather than once at construction.
        this.pushDynamicAttribute(Attributes.field_233823_f_, this::getDamageModifier);
        this.pushDynamicAttribute(Attributes.field_233825_h_, this::getSpeedModifier);
    }

    private AttributeModifier getDamageModifier(LivingEntity entity) {
        return new AttributeModifier(
                SWORD_HOARDER_DAMAGE_UUID,
                "Sword Hoarder Damage Bonus",
                this.getDamageBonus(entity),
                AttributeModifier.Operation.ADDITION
        );
    }

    /**
     * With MULTIPLY_TOTAL the value is a fraction of the total, so 0.05 means five percent more,
     * not an added 0.05.
     */
    private AttributeModifier getSpeedModifier(LivingEntity entity) {
        return new AttributeModifier(
                SWORD_HOARDER_SPEED_UUID,
                "Sword Hoarder Attack Speed Bonus",
                this.getSpeedBonus(entity),
                AttributeModifier.Operation.MULTIPLY_TOTAL
        );
    }

    /**
     * Integer division happens before the cap, so 7 swords give 7 / 2 = 3, and the cap of 6 is
     * first reached at 12 swords.
     */
    private double getDamageBonus(LivingEntity entity) {
        int swords = countSwords(entity);

        // +1 for every SWORDS_PER_DAMAGE_TIER swords
        return Math.min(swords / SWORDS_PER_DAMAGE_TIER, MAX_DAMAGE_BONUS);
    }

    private double getSpeedBonus(LivingEntity entity) {
        int swords = countSwords(entity);

        // Example:
        // 5 swords = 1.05x attack speed
        return Math.min(swords, MAX_SWORDS_FOR_SPEED) * SPEED_PER_SWORD;
    }

    /**
     * Adds each stack's func_190916_E rather than 1 per slot, so a stack of 3 swords counts as 3.
     * Only the two inventory lists are scanned, and non-players get 0, which matches
     * HOARDER_CHECK.
     */
    private static int countSwords(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) return 0;

        PlayerEntity player = (PlayerEntity) entity;

        int count = 0;

        // Main Hand + Main inventory
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            if (!stack.func_190926_b() && stack.func_77973_b() instanceof SwordItem) count += stack.func_190916_E();
        }
        // Offhand
        for (ItemStack stack : player.field_71071_by.field_184439_c) {
            if (!stack.func_190926_b() && stack.func_77973_b() instanceof SwordItem) count += stack.func_190916_E();
        }

        return count;
    }

    /**
     * Only players pass this check, so the passive is limited to the same entities countSwords can
     * count.
     */
    @Override
    public Predicate<LivingEntity> getCheck() {
        return HOARDER_CHECK;
    }

    private static final AbilityDescriptionLine.IDescriptionLine<SwordHoarderAbility> TOOLTIP = (entity, baseAbility) -> {
        SwordHoarderAbility ability = (SwordHoarderAbility)baseAbility;
        // Slots 1 and 2 start as null and must both be filled before the loop below, because
        // calling getString on a null line would throw.
        ITextComponent[] lines = new ITextComponent[]{new StringTextComponent("§a" + ModI18n.ABILITY_DESCRIPTION_STAT_NAME_STATS.getString() + "§r"), null, null};
        ITextComponent dmgName = new TranslationTextComponent(Attributes.field_233823_f_.func_233754_c_());
        float dmgValue = (float)ability.getDamageBonus(entity);
        lines[1] = new AbilityStat.Builder(dmgName, dmgValue).withSign("+").build().getStatDescription(2);
        ITextComponent speedName = new TranslationTextComponent(Attributes.field_233825_h_.func_233754_c_());
        // Adds 1 so the tooltip shows the resulting factor rather than the raw fraction: 5 swords
        // give 1 + 0.05 = 1.05, shown with an x sign.
        float speedValue = (float)(1.0 + ability.getSpeedBonus(entity));
        lines[2] = new AbilityStat.Builder(speedName, speedValue).withSign("x").build().getStatDescription(2);
        StringBuilder sb = new StringBuilder();
        int lineId = 0;
        for(ITextComponent text : lines) {
            boolean hasFollowingLine = lineId++ < lines.length - 1;
            sb.append(text.getString()).append(hasFollowingLine ? "\n" : "");
        }

        return new StringTextComponent(sb.toString());
    };

    /**
     * Declared after DESCRIPTION and TOOLTIP because static fields initialise in order, and
     * placing this earlier would hand the builder null description lines.
     */
    public static final AbilityCore<SwordHoarderAbility> INSTANCE =
            new AbilityCore.Builder(
                    "Sword Hoarder",
                    AbilityCategory.DEVIL_FRUITS,
                    AbilityType.PASSIVE,
                    SwordHoarderAbility::new
            )
                    .addDescriptionLine(DESCRIPTION)
                    .setIcon(ModResources.PERK_ICON)
                    .addDescriptionLine(TOOLTIP)
                    .build();
}
