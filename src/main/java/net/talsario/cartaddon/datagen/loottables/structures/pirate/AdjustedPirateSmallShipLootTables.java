package net.talsario.cartaddon.datagen.loottables.structures.pirate;

import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.talsario.cartaddon.datagen.loottables.structures.bandit.AdjustedBanditSmallBaseLootTable;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Loot tables for the small pirate ship: a supplies chest and a food chest. The small bandit base's chests with more food rolls.
 */
public class AdjustedPirateSmallShipLootTables {
	public static Pair<String, LootTable.Builder>[] getTables() {
		return AdjustedBanditSmallBaseLootTable.getTables(RandomValueRange.func_215837_a(1, 3), RandomValueRange.func_215837_a(1, 3), RandomValueRange.func_215837_a(2, 4));
	}
}
