/*
 * Registers each message, tooltip line and character-creator text with its English default through
 * CartRegistry.registerName, and keeps the returned key as a constant. The calls run in the static
 * initializer, top to bottom, so a key declared here is registered only once some code first
 * touches CartI18n. Every text that holds %s stays a String key, so the caller can build a
 * TranslationTextComponent with the value to fill in. Some fixed texts are instead wrapped once in
 * a TranslationTextComponent, and that single instance is handed out at every use.
 */
package net.talsario.cartaddon.init;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.cartapi.CartRegistry;

/**
 * A String field is a key to pass to new TranslationTextComponent(key, args); an ITextComponent
 * field is already built. Because that object is shared, any style set on it in place shows
 * wherever it is sent.
 */
public class CartI18n
{

    /**
     * Registers a translation key with its English default. The caller fills %s.
     */
    public static final String ABILITY_REQUIRES_ARMAMENT = CartRegistry.registerName("ability.message.requires_armament_haki", "%s requires any form of Armament to be active!");
    /**
     * The registered key is "ability.message.ability_health_low", not a name built from
     * ABILITY_HEAL_LOW, so language entries must use the key string.
     */
    public static final String ABILITY_HEAL_LOW = CartRegistry.registerName("ability.message.ability_health_low", "You are too wounded to use this ability!");
    
    // Ability messages. The String keys are filled with the ability's name by the caller; the
    // components are shown as they are.
    public static final String ABILITY_REQUIRES_GENES_AWAKENED = CartRegistry.registerName("ability.message.requires_genes_awakened", "%s requires your Germa genes to be awakened!");
    /**
     * With the argument "Ability", this reads "Ability needs more voltage!".
     */
    public static final String ABILITY_MESSAGE_NEED_VOLTAGE = CartRegistry.registerName("ability.message.need_voltage", "%s needs more voltage!");
    /**
     * Differs from NEED_VOLTAGE only in asking for the maximum; both take the ability name as
     * their one %s.
     */
    public static final String ABILITY_MESSAGE_NEED_MAX_VOLTAGE = CartRegistry.registerName("ability.message.need_max_voltage", "%s needs your voltage at its maximum!");
    /**
     * The text has no %s, so an argument passed with this key does not appear in the message.
     */
    public static final String ABILITY_MESSAGE_NOT_ENOUGH_SOULS = CartRegistry.registerName("ability.message.not_enough_souls", "You do not have enough souls!");
    /**
     * Has no placeholder, so it is built as a component once and sent unchanged.
     */
    public static final ITextComponent ABILITY_MESSAGE_NEED_TAKT_CONTROL = new TranslationTextComponent(CartRegistry.registerName("ability.message.need_takt_control", "You need to be controlling a Takt to use this ability!"));
    /**
     * A fixed component like the Takt one, reused for every refusal.
     */
    public static final ITextComponent ABILITY_MESSAGE_NEED_FLAME_ON = new TranslationTextComponent(CartRegistry.registerName("ability.message.need_flame_on", "You need Flame On to be active to use this ability!"));

    // Pouch items. The GAINED and AMOUNT keys take the amount as %s.
    public static final String ITEM_MESSAGE_POUCH_DORIKI_GAINED = CartRegistry.registerName("item.message.pouch_doriki_gained", "You gained %s Doriki!");
    /**
     * With an amount of 250, this reads "Doriki: 250". The word order in its key differs from the
     * GAINED key above, so both strings must be copied exactly.
     */
    public static final String ITEM_MESSAGE_DORIKI_POUCH_AMOUNT = CartRegistry.registerName("item.message.doriki_pouch_amount", "Doriki: %s");
    /**
     * Each pouch stat has three entries: a GAINED String, an AMOUNT String and a fixed FULL
     * component.
     */
    public static final ITextComponent ITEM_MESSAGE_DORIKI_FULL = new TranslationTextComponent(CartRegistry.registerName("item.message.doriki_full", "Your Doriki is already at its maximum!"));
    /**
     * The same three entries as Doriki, here for Observation Haki experience.
     */
    public static final String ITEM_MESSAGE_POUCH_KEN_HAKI_EXP_GAINED = CartRegistry.registerName("item.message.pouch_ken_haki_exp_gained", "You gained %s Observation Haki experience!");
    public static final String ITEM_MESSAGE_KEN_HAKI_EXP_POUCH_AMOUNT = CartRegistry.registerName("item.message.ken_haki_exp_pouch_amount", "Observation Haki experience: %s");
    /**
     * A fixed component with no %s, so the current value is not shown.
     */
    public static final ITextComponent ITEM_MESSAGE_KEN_HAKI_EXP_FULL = new TranslationTextComponent(CartRegistry.registerName("item.message.ken_haki_exp_full", "Your Observation Haki experience is already at its maximum!"));
    /**
     * The same three entries again, for Armament Haki experience.
     */
    public static final String ITEM_MESSAGE_POUCH_BUSO_HAKI_EXP_GAINED = CartRegistry.registerName("item.message.pouch_buso_haki_exp_gained", "You gained %s Armament Haki experience!");
    public static final String ITEM_MESSAGE_BUSO_HAKI_EXP_POUCH_AMOUNT = CartRegistry.registerName("item.message.buso_haki_exp_pouch_amount", "Armament Haki experience: %s");
    public static final ITextComponent ITEM_MESSAGE_BUSO_HAKI_EXP_FULL = new TranslationTextComponent(CartRegistry.registerName("item.message.buso_haki_exp_full", "Your Armament Haki experience is already at its maximum!"));

    /**
     * The name of a soul item; %s is the name of the one it was taken from.
     */
    public static final String ITEM_SOUL = CartRegistry.registerName("item.soul", "Soul of %s");

    // Weapon tooltip lines of the fighting styles
    public static final String ITEM_BLUDGEON_BONUS = CartRegistry.registerName("item.bludgeon_bonus", "Bludgeon Bonus");
    /**
     * The tooltip lines hold no %s, yet they stay Strings, so the caller wraps each in a component
     * itself.
     */
    public static final String ITEM_NITORYU_BONUS = CartRegistry.registerName("item.nitoryu_bonus", "Nitoryu Bonus");
    public static final String ITEM_SANTORYU_BONUS = CartRegistry.registerName("item.santoryu_bonus", "Santoryu Bonus");
    public static final String ITEM_DAGGER_BONUS = CartRegistry.registerName("item.dagger_bonus", "Dagger Bonus");
    public static final String ITEM_HASSHOKEN_BONUS = CartRegistry.registerName("item.hasshoken_bonus", "Hasshoken Bonus");
    public static final String ITEM_SABER_BONUS = CartRegistry.registerName("item.saber_bonus", "Saber Bonus");
    public static final String ITEM_AXE_BONUS = CartRegistry.registerName("item.axe_bonus", "Axe Bonus");
    public static final String ITEM_GREAT_BLADE_BONUS = CartRegistry.registerName("item.great_blade_bonus", "Great Blade Bonus");
    public static final String ITEM_SPEAR_BONUS = CartRegistry.registerName("item.spear_bonus", "Spear Bonus");
    /**
     * SHIELD_BONUS ends the tooltip lines. Each style here also has at least one PERK_ line below.
     */
    public static final String ITEM_SHIELD_BONUS = CartRegistry.registerName("item.shield_bonus", "Shield Bonus");

    // Character creator perk and penalty lines
    public static final ITextComponent PERK_BLUDGEON_DAMAGE_BONUS = new TranslationTextComponent(CartRegistry.registerName("perk.bludgeon_damage_bonus", "Bludgeon Damage Bonus"));
    /**
     * The perk lines are wrapped as components once, since none of them takes an argument.
     */
    public static final ITextComponent PERK_NITORYU_ATTACK_SPEED_BONUS = new TranslationTextComponent(CartRegistry.registerName("perk.nitoryu_attack_speed_bonus", "Nitoryu Attack Speed Bonus"));
    public static final ITextComponent PERK_SANTORYU_DAMAGE_BONUS = new TranslationTextComponent(CartRegistry.registerName("perk.santoryu_damage_bonus", "Santoryu Damage Bonus"));
    public static final ITextComponent PERK_DAGGER_DAMAGE_BONUS = new TranslationTextComponent(CartRegistry.registerName("perk.dagger_damage_bonus", "Dagger Damage Bonus"));
    /**
     * Dagger is the one style with two perk lines, damage and speed, against a single
     * ITEM_DAGGER_BONUS tooltip.
     */
    public static final ITextComponent PERK_DAGGER_SPEED_BONUS = new TranslationTextComponent(CartRegistry.registerName("perk.dagger_speed_bonus", "Dagger Speed Bonus"));
    public static final ITextComponent PERK_HASSHOKEN_DAMAGE_BONUS = new TranslationTextComponent(CartRegistry.registerName("perk.hasshoken_damage_bonus", "Hasshoken Damage Bonus"));
    /**
     * The key says "attack_bonus", but the English text says Attack Speed. Players read the text,
     * while language files match the key.
     */
    public static final ITextComponent PERK_SABER_ATTACK_BONUS = new TranslationTextComponent(CartRegistry.registerName("perk.saber_attack_bonus", "Saber Attack Speed Bonus"));
    /**
     * The axe, great blade, spear and shield keys also end in "attack_bonus", and their English
     * text says Attack Damage.
     */
    public static final ITextComponent PERK_AXE_ATTACK_BONUS = new TranslationTextComponent(CartRegistry.registerName("perk.axe_attack_bonus", "Axe Attack Damage Bonus"));
    public static final ITextComponent PERK_GREAT_BLADE_ATTACK_BONUS = new TranslationTextComponent(CartRegistry.registerName("perk.great_blade_attack_bonus", "Great Blade Attack Damage Bonus"));
    public static final ITextComponent PERK_SPEAR_ATTACK_BONUS = new TranslationTextComponent(CartRegistry.registerName("perk.spear_attack_bonus", "Spear Attack Damage Bonus"));
    public static final ITextComponent PERK_SHIELD_ATTACK_BONUS = new TranslationTextComponent(CartRegistry.registerName("perk.shield_attack_bonus", "Shield Attack Damage Bonus"));
    /**
     * Not a weapon bonus; it shares its name with the BLACK_MARKET icon in CartResources.
     */
    public static final ITextComponent PERK_BLACK_MARKET = new TranslationTextComponent(CartRegistry.registerName("perk.black_market", "Access to the Black Market"));
    /**
     * The only penalty line here. Its key sits under "penalty." rather than "perk.".
     */
    public static final ITextComponent PENALTY_MODIFIED_HUMAN = new TranslationTextComponent(CartRegistry.registerName("penalty.modified_human", "Modified Human Penalty"));

    /**
     * Shown by the black market trader to a pirate or marine.
     */
    public static final String TRADER_NO_PIRATE_MARINE = CartRegistry.registerName("trader.no_pirate_marine", "I don't trade with pirates or marines!");
    
}
