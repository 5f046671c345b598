/*
 * Declares the addon's general on/off options as static BooleanOption values, each with a default,
 * a display name and a description. CartCommonConfig registers every one of them under its General
 * section and reads them back through its boolean getters.
 */
package net.talsario.cartaddon.config;

import xyz.pixelatedw.mineminenomi.config.options.BooleanOption;

public class CartGeneralConfig {
    /**
     * The first argument is the default, and the last line of the description restates it by hand,
     * so change both together or the shown default will be wrong.
     */
    public static final BooleanOption ALLOW_CHEAPPO = new BooleanOption(true, "Allow Cheappo", "Enables players to unlock a knock-off version of geppo at 2,000 Doriki \nDefault: true");
    public static final BooleanOption ALLOW_RAIDS = new BooleanOption(true, "Allow Raids", "Enables players to use Raid Flags and start a pirate raid\nDefault: true");
    /**
     * Defaults to false, so players holding a devil fruit cannot use fruitless abilities unless
     * this is turned on.
     */
    public static final BooleanOption CAN_USE_FRUTILESS_ABILITIES = new BooleanOption(false, "Can use fruitless abilities with a fruit", "Enables players to use fruitless abilities with a devil fruit\nDefault: false");
    public static final BooleanOption ENABLE_DORIKI_POUCHES = new BooleanOption(true, "Enable Doriki Pouches", "Enables players to use Doriki pouches\nDefault: true");
    public static final BooleanOption ENABLE_HAKI_POUCHES = new BooleanOption(true, "Enable Haki Pouches", "Enables players to use Haki exp pouches\nDefault: true");
    /**
     * Off by default, so pouches are only consumed when the player uses them until this is
     * enabled.
     */
    public static final BooleanOption AUTO_POUCHES = new BooleanOption(false, "Auto Pouches", "Pouches are consumed automatically while carried\nDefault: false");
    public static final BooleanOption INFINITE_DEN_DEN_PHONE = new BooleanOption(false, "Infinite Den Den Phone", "The Den Den Phone is not used up when it calls a trainer\nDefault: false");
}
