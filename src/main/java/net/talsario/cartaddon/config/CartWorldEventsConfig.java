/*
 * Declares seven spawn chance options for world NPCs as doubles bounded 0–100, which
 * CartCommonConfig registers under its "Spawn Chances" section.
 */
package net.talsario.cartaddon.config;

import xyz.pixelatedw.mineminenomi.config.options.DoubleOption;

public class CartWorldEventsConfig {
    /**
     * The three revolutionary rank options default to 10, while the other four default to the
     * upper bound of 100.
     */
    public static final DoubleOption REV_GRUNT_SPAWN_CHANCE = new DoubleOption(10D, 0D, 100D, "Rev Grunts Spawn Chance", "Chance for revolutionary grunts to spawn in world\nDefault: 10");
    public static final DoubleOption REV_OFFICER_SPAWN_CHANCE = new DoubleOption(10D, 0D, 100D, "Rev Officers Spawn Chance", "Chance for revolutionary officers to spawn in world\nDefault: 10");
    public static final DoubleOption REV_COMMANDER_SPAWN_CHANCE = new DoubleOption(10D, 0D, 100D, "Rev Commanders Spawn Chance", "Chance for revolutionary commanders to spawn in world\nDefault: 10");
    public static final DoubleOption PX_II_SPAWN_CHANCE = new DoubleOption(100D, 0D, 100D, "PX-II Spawn Chance", "Chance for PX-II to spawn in world\nDefault: 100");
    public static final DoubleOption RIFLEMAN_SPAWN_CHANCE = new DoubleOption(100D, 0D, 100D, "Rifleman Spawn Chance", "Chance for Rifleman to spawn in world\nDefault: 100");
    /**
     * One option covers the four NPC types listed in its name, so they all share a single chance.
     */
    public static final DoubleOption RUFFIAN_SPAWN_CHANCE = new DoubleOption(100D, 0D, 100D, "Chief Petty Officer, Pirate Intelligence Officer, Rev Intelligence Controller, and Bandit Ruffian Spawn Chance", "Chance for these guys to spawn in world\nDefault: 100");
    /**
     * The key text contains a double space, and it is kept exactly because the key names the entry
     * in the file.
     */
    public static final DoubleOption SCOUT_SPAWN_CHANCE = new DoubleOption(100D, 0D, 100D, "Lieutenant, Pirate Rookie, Bandit Scout, and Rev Scout  Spawn Chance", "Chance for these guys to spawn in world\nDefault: 100");
}
