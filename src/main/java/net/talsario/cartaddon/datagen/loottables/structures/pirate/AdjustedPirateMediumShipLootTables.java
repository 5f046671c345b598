/*
 * Builds three weighted loot tables for a medium pirate ship from six static pool builders: one
 * for general supplies, one for food and one for the captain's chest. getTables assembles each
 * table by adding pools in a fixed order and returns the tables paired with short names. The
 * weapons pool builder is added to both the supplies table and the captain table, so one builder
 * instance backs both. Each pool rolls a random number of times, and each roll picks one entry by
 * weight, then applies any count or item functions attached to that entry.
 */
package net.talsario.cartaddon.datagen.loottables.structures.pirate;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.functions.SetCount;
import net.talsario.cartaddon.init.CartItems;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.data.conditions.RandomizedFruitsCondition;
import xyz.pixelatedw.mineminenomi.data.functions.EncyclopediaCompletionFunction;
import xyz.pixelatedw.mineminenomi.data.functions.SetBellyInPouchFunction;
import xyz.pixelatedw.mineminenomi.data.functions.SetFruitClueFunction;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

/**
 * The pool builders are static finals declared below getTables, and Java runs their initializers
 * when the class is initialized, which happens before getTables can run, so the forward references
 * see built pools rather than null.
 */
public class AdjustedPirateMediumShipLootTables {

	/**
	 * Returns a new array of three name and builder pairs on every call, but the tables share the
	 * static pool builders, so editing one pool constant alters every table that adds it.
	 */
	public static Pair<String, LootTable.Builder>[] getTables() {
		// Supplies table: the weapons pool, then the random supplies pool. Each pool rolls on its
		// own, so a chest gets between 3 and 8 picks, from 2–4 rolls plus 1–4 rolls.
		LootTable.Builder supplies = LootTable.func_216119_b()
				.func_216040_a(SUPPLIES_WEAPONS)
				.func_216040_a(SUPPLIES_RANDOM);
		// Food table: 2–4 standard rolls plus 0–4 premium rolls, giving 2 to 8 picks. A chest
		// holds only standard food whenever the premium roll count comes out as zero.
		LootTable.Builder food = LootTable.func_216119_b()
				.func_216040_a(FOOD_STANDARD)
				.func_216040_a(FOOD_PREMIUM);
		// The captain table reuses the weapons pool and adds 0–4 treasure rolls. It ends with the
		// fruit pool, which runs only when that pool's own condition passes.
		LootTable.Builder captain = LootTable.func_216119_b()
				.func_216040_a(SUPPLIES_WEAPONS)
				.func_216040_a(CAPTAIN_TREASURE)
				.func_216040_a(CAPTAIN_RANDOMIZED_FRUITS);

		// The array order is supplies, food, captain, and the string in each pair is the only
		// label the caller gets for each table.
		return new Pair[] { Pair.of("supplies", supplies), Pair.of("food", food), Pair.of("captain", captain) };
	}

	/**
	 * Weapons and ammunition roll 2–4 times over weights totalling 865. For example, a cutlass
	 * wins a roll with chance 90/865, about 10.4%, and the weapons box with 15/865, about 1.7%.
	 * Entries with no count function, such as the pipe and the senriku, give a single item.
	 */
	private static final LootPool.Builder SUPPLIES_WEAPONS = LootPool.func_216096_a()
			.name("cartaddon:weapons")
			.func_216046_a(RandomValueRange.func_215837_a(2, 4))
			.func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.CUTLASS.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.KATANA.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.AXE.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.PIPE.get()).func_216086_a(40))
			.func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.MACE.get()).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.CLEAVER.get()).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BULLET.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(10, 20))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.KAIROSEKI_BULLET.get()).func_216086_a(30).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5, 20))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.CANNON_BALL.get()).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5, 10))))
			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151016_H).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5, 15))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.FLINTLOCK.get()).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.SENRIKU.get()).func_216086_a(30))
			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.EISEN_DIAL.get()).func_216086_a(20).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.BREATH_DIAL.get()).func_216086_a(15).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.IMPACT_DIAL.get()).func_216086_a(15).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.WEAPONS_BOX.get()).func_216086_a(15))
			;

	/**
	 * The supplies weights total 415. The belly pouch appears as two separate entries. The
	 * weight-100 entry sets a belly amount of 10–50 and a count of 1–3. The weight-50 entry sets
	 * 50–100 and keeps a count of one. A roll therefore hits some pouch with chance 150/415, about
	 * 36%.
	 */
	private static final LootPool.Builder SUPPLIES_RANDOM = LootPool.func_216096_a()
			.name("cartaddon:supplies")
			.func_216046_a(RandomValueRange.func_215837_a(1, 4))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(100)
					.func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(10, 50)))
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3)))
					)
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(50).func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(50, 100))))
			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151042_j).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 10))))
			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151007_F).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 10))))
			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151016_H).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 10))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.NORMAL_HANDCUFFS.get()).func_216086_a(10).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.WANTED_POSTER_PACKAGE.get()).func_216086_a(5))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.SUPPLIES_BOX.get()).func_216086_a(25))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.EQUIPMENT_BOX.get()).func_216086_a(15))
			;

	/**
	 * Standard food rolls 2–4 times over weights totalling 590. Each of the three weight-100
	 * entries wins a roll about 17% of the time, and each weight-30 entry about 5%.
	 */
	private static final LootPool.Builder FOOD_STANDARD = LootPool.func_216096_a()
			.name("cartaddon:standard_food")
			.func_216046_a(RandomValueRange.func_215837_a(2, 4))
			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151025_P).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2, 5))))
			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151009_A).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_185165_cW).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_203180_bP).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(10, 20))))
			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_196086_aW).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TANGERINE.get()).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_196087_aX).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_196088_aY).func_216086_a(30).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.COLA.get()).func_216086_a(30).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2, 5))))
			;

	/**
	 * Premium food can roll zero times because its range starts at 0. The weights total 445, so
	 * the consumables box at weight 25 comes up on about 5.6% of rolls, and the sake bottle, which
	 * has no count function, always comes as a single bottle.
	 */
	private static final LootPool.Builder FOOD_PREMIUM = LootPool.func_216096_a()
			.name("cartaddon:premium_food")
			.func_216046_a(RandomValueRange.func_215837_a(0, 4))
			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_196102_ba).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 5))))
			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_196104_bb).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 5))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.ULTRA_COLA.get()).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BOTTLE_OF_RUM.get()).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.SAKE_BOTTLE.get()).func_216086_a(70))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.SEA_KING_MEAT.get()).func_216086_a(30).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.CONSUMABLES_BOX.get()).func_216086_a(25))
			;

	/**
	 * Captain treasure also rolls 0–4 times, over weights totalling 475. Its pouch entries hold
	 * larger amounts than the supplies pool: 100–250 with 1–3 pouches at weight 100, or a single
	 * pouch of 100–500 at weight 20, about 4.2% per roll.
	 */
	private static final LootPool.Builder CAPTAIN_TREASURE = LootPool.func_216096_a()
			.name("cartaddon:treasure")
			.func_216046_a(RandomValueRange.func_215837_a(0, 4))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(100)
					.func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(100, 250)))
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3)))
					)
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(20).func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(100, 500))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.DEN_DEN_MUSHI.get()).func_216086_a(40))
			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.WANTED_POSTER_PACKAGE.get()).func_216086_a(70))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.ULTRA_COLA.get()).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BOTTLE_OF_RUM.get()).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.THREE_CIGARS.get()).func_216086_a(40))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.SMOKING_PIPE.get()).func_216086_a(20))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_1_BOX.get()).func_216086_a(45))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_2_BOX.get()).func_216086_a(25))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.EQUIPMENT_BOX.get()).func_216086_a(15))
			;

	/**
	 * The fruit pool rolls once or twice, but the condition attached at the end gates the whole
	 * pool, so when it fails no roll happens. The weights total 29: the empty entry wins 20/29,
	 * about 69%; the entry given SetFruitClueFunction wins 5/29, about 17%; and the encyclopedia
	 * wins 4/29, about 14%. Those last two entries carry functions that fill in their content only
	 * when the item is generated.
	 */
	private static final LootPool.Builder CAPTAIN_RANDOMIZED_FRUITS = LootPool.func_216096_a()
			.name("cartaddon:randomized_fruits")
			.func_216046_a(RandomValueRange.func_215837_a(1, 2))
			// empty-stack item: weighted chance that a roll yields nothing
			.func_216045_a(ItemLootEntry.func_216168_a(ItemStack.field_190927_a.func_77973_b()).func_216086_a(20))
			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151121_aF).func_216086_a(5).func_212841_b_(SetFruitClueFunction.builder()))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.DEVIL_FRUIT_ENCYCLOPEDIA.get()).func_216086_a(4).func_212841_b_(EncyclopediaCompletionFunction.builder()))
			.func_212840_b_(RandomizedFruitsCondition.builder())
			;

}
