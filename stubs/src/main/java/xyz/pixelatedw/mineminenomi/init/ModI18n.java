// Stand-in for xyz.pixelatedw.mineminenomi.init.ModI18n (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModI18n
{
    /**
     * The English text registered for each key in this stub is only the key's words in title case,
     * not a readable message as in the host mod, so messages shown through these keys read as
     * labels.
     */
    public static final ITextComponent ABILITY_DESCRIPTION_STAT_NAME_STATS = new TranslationTextComponent(WyRegistry.registerName("mineminenomi.ability.description_stat_name_stats", "Ability Description Stat Name Stats"));
    public static final String ABILITY_MESSAGE_CANNOT_USE_TOGETHER = WyRegistry.registerName("mineminenomi.ability.message_cannot_use_together", "Ability Message Cannot Use Together");
    public static final String ABILITY_MESSAGE_MISSING_DEPENDENCY_SINGLE = WyRegistry.registerName("mineminenomi.ability.message_missing_dependency_single", "Ability Message Missing Dependency Single");
    public static final String ABILITY_MESSAGE_NEED_FIST_OR_CANNONBALLS = WyRegistry.registerName("mineminenomi.ability.message_need_fist_or_cannonballs", "Ability Message Need Fist Or Cannonballs");
    public static final String ABILITY_MESSAGE_NEED_SWORD = WyRegistry.registerName("mineminenomi.ability.message_need_sword", "Ability Message Need Sword");
    public static final String ABILITY_MESSAGE_NOT_ENOUGH_ABILITY_STACKS = WyRegistry.registerName("mineminenomi.ability.message_not_enough_ability_stacks", "Ability Message Not Enough Ability Stacks");
    public static final ITextComponent ABILITY_MESSAGE_NOT_ENOUGH_MATERIALS = new TranslationTextComponent(WyRegistry.registerName("mineminenomi.ability.message_not_enough_materials", "Ability Message Not Enough Materials"));
    public static final String ABILITY_MESSAGE_ONLY_IN_ROOM = WyRegistry.registerName("mineminenomi.ability.message_only_in_room", "Ability Message Only In Room");
    public static final ITextComponent ABILITY_MESSAGE_SUVIVAL_ONLY = new TranslationTextComponent(WyRegistry.registerName("mineminenomi.ability.message_suvival_only", "Ability Message Suvival Only"));
    public static final String ITEM_MESSAGE_NEED_KEY = WyRegistry.registerName("mineminenomi.item.message_need_key", "Item Message Need Key");
    public static final String ITEM_SWORDSMAN_BONUS = WyRegistry.registerName("mineminenomi.item.swordsman_bonus", "Item Swordsman Bonus");
    public static final ITextComponent PERK_BLACK_LEG_ATTACK_SPEED_BONUS = new TranslationTextComponent(WyRegistry.registerName("mineminenomi.perk.black_leg_attack_speed_bonus", "Perk Black Leg Attack Speed Bonus"));
    public static final ITextComponent PERK_BLACK_LEG_DAMAGE_BONUS = new TranslationTextComponent(WyRegistry.registerName("mineminenomi.perk.black_leg_damage_bonus", "Perk Black Leg Damage Bonus"));
    public static final ITextComponent PERK_BRAWLER_DAMAGE_BONUS = new TranslationTextComponent(WyRegistry.registerName("mineminenomi.perk.brawler_damage_bonus", "Perk Brawler Damage Bonus"));
    public static final ITextComponent PERK_CYBORG_ARMOR_BONUS = new TranslationTextComponent(WyRegistry.registerName("mineminenomi.perk.cyborg_armor_bonus", "Perk Cyborg Armor Bonus"));
    public static final ITextComponent PERK_MINK_JUMP_BONUS = new TranslationTextComponent(WyRegistry.registerName("mineminenomi.perk.mink_jump_bonus", "Perk Mink Jump Bonus"));
    public static final ITextComponent PERK_MINK_SPEED_BONUS = new TranslationTextComponent(WyRegistry.registerName("mineminenomi.perk.mink_speed_bonus", "Perk Mink Speed Bonus"));
    public static final ITextComponent PERK_SWORDSMAN_DAMAGE_BONUS = new TranslationTextComponent(WyRegistry.registerName("mineminenomi.perk.swordsman_damage_bonus", "Perk Swordsman Damage Bonus"));
}
