/*
 * Declares six structure spawn chances as integer percentages from 0 to 100, which the option text
 * describes as rolled once per chunk, and which CartCommonConfig reads through its chance and
 * can-spawn getters.
 */
package net.talsario.cartaddon.config;

import xyz.pixelatedw.mineminenomi.config.options.IntegerOption;

public class CartWorldFeaturesConfig {
    /**
     * Integer percentages: a value of 15 means a 15 in 100 chance for each chunk.
     */
    public static final IntegerOption SPAWN_GRAVE_ONE = new IntegerOption(15, 0, 100, "Grave One Spawn Chance", "Sets the % chance for Grave Variant One to spawn, the % is calculated per chunk (16x16)\nDefault: 15");
    public static final IntegerOption SPAWN_REV_HOUSE_ONE = new IntegerOption(12, 0, 100, "Rev House One Spawn Chance", "Sets the % chance for Rev House Variant One to spawn, the % is calculated per chunk (16x16)\nDefault: 12");
    public static final IntegerOption SPAWN_SIMPLE_BAR = new IntegerOption(10, 0, 100, "Simple Bar Spawn Chance", "Sets the % chance for a Simple Bar to spawn, the % is calculated per chunk (16x16)\nDefault: 10");
    public static final IntegerOption SPAWN_FACTORY = new IntegerOption(15, 0, 100, "Factory Spawn Chance", "Sets the % chance for a Factory to spawn, the % is calculated per chunk (16x16)\nDefault: 15");
    public static final IntegerOption SPAWN_DRAGON = new IntegerOption(5, 0, 100, "Dragon Spawn Structure Spawn Chance", "Sets the % chance for a Dragon Thirteen Spawning Structure to spawn, the % is calculated per chunk (16x16)\nDefault: 5");
    /**
     * The default of 0 leaves this structure off, since the can-spawn check needs a value above
     * zero.
     */
    public static final IntegerOption SPAWN_FISHMAN_VILLAGE = new IntegerOption(0, 0, 100, "EXPERIMENTAL Fishman Village Spawn Chance", "Sets the % chance for a Fishman Village to spawn, the % is calculated per chunk (16x16)\nDefault: 0");
}
