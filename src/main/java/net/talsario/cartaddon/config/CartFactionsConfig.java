/*
 * Declares the faction options: a flag for title buffs, a bounty threshold with a -1 sentinel, and
 * a flag for loyalty loss from structures.
 */
package net.talsario.cartaddon.config;

import xyz.pixelatedw.mineminenomi.config.options.BooleanOption;
import xyz.pixelatedw.mineminenomi.config.options.DoubleOption;

public class CartFactionsConfig {
    public static final BooleanOption DISABLE_FACTION_TITLE_BUFFS = new BooleanOption(true, "Disable Faction Specific Title Passive Bonuses", "Disable Faction Specific Title Passive Bonuses\nDefault: true");
    /**
     * The default is 1,000,000, with a lower bound of -1 and an upper bound of 10,000,000,000.
     */
    public static final DoubleOption EMPEROR_BOUNTY_REQUIREMENT = new DoubleOption(1000000D, -1D, 10000000000D, "Emperor Bounty Requirement", "Bounty Requirement for Unlocking the Emperor Passive Bonus, set to -1 to disable natural unlock\nDefault: 1,000,000");
    public static final BooleanOption ENABLE_LOYALTY_LOSS_FROM_STRUCTURES = new BooleanOption(true, "Enable Loyalty Loss From Structures", "Allows players to lose from opening chests in their faction specific structure (applies to Revs and Marines only)\nDefault: true");
}
