/*
 * Builds priced trade-stock loot tables for four trader entities and writes them out through the
 * inherited writeTables. Each table is assembled from static LootPool.Builder constants. Every
 * entry carries a SetPriceFunction over a random range, and some also add SetCount,
 * SetInfiniteStockFunction or FakeWeaponFunction. func_200398_a first calls addLootTable once per
 * trader to fill the instance map lootTables. It then turns each stored builder into a LootTable
 * at a location beneath entities/tradersdatagen/ and passes the whole map on. Weapon and clothing
 * entries take their weight and price range from three private tier enums through three small
 * static helpers, so retuning a tier reprices every item that names it.
 */
package net.talsario.cartaddon.datagen.loottables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DirectoryCache;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.functions.SetCount;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartWeapons;

import xyz.pixelatedw.mineminenomi.data.functions.FakeWeaponFunction;
import xyz.pixelatedw.mineminenomi.data.functions.SetInfiniteStockFunction;
import xyz.pixelatedw.mineminenomi.data.functions.SetPriceFunction;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.LootTablesDataGen;

/**
 * Subclass of LootTablesDataGen that overrides func_200398_a and func_200397_b. The pool constants
 * are static and final, so they are built once when the class initializes, before any instance
 * exists. The same pool builder object goes into several traders' tables:
 * GENERIC_EQUIPMENT_BUILDER and CART_CRATES_BUILDER into all four, and MARINE_CLOTHES_BUILDER and
 * PIRATE_CLOTHES_BUILDER into two each. Editing a shared pool therefore changes every trader that
 * lists it. To change one trader only, add a separate pool constant and pass that in its
 * addLootTable call.
 */
public class CartTraderLootTablesDataGen extends LootTablesDataGen {

	/**
	 * Per-instance staging map from trader entity type to its table builder, filled only by
	 * addLootTable and read by the loop in func_200398_a. A HashMap gives no iteration order,
	 * which does no harm here because each entry is written under its own output location. Keys
	 * are unique, so a second addLootTable for the same entity type replaces the first table
	 * rather than merging pools into it. The map is never cleared, so calling func_200398_a again
	 * re-puts the same four keys and still leaves one entry for each.
	 */
	private final Map<EntityType, LootTable.Builder> lootTables = new HashMap();

	/**
	 * Takes the DataGenerator this provider is registered with and passes it straight to
	 * LootTablesDataGen. Nothing else is set up here, because the pools are static and the tables
	 * are only assembled when func_200398_a runs.
	 */
	public CartTraderLootTablesDataGen(DataGenerator dataGeneratorIn) {
		super(dataGeneratorIn);
	}

	/**
	 * Entry point the data generator invokes with its DirectoryCache. It works in two phases that
	 * must stay in this order: the addLootTable calls populate lootTables, and only then does the
	 * forEach read that map. A registration moved below the loop would leave that trader without a
	 * written table. The cache itself is not touched until the final writeTables call.
	 */
	@Override
	public void func_200398_a(DirectoryCache cache) {
		// Marine trader, with nine pools added to its table in argument order. It shares the first
		// seven pools and CART_CRATES_BUILDER with the pirate trader. The two differ only in the
		// clothing pool, MARINE_CLOTHES_BUILDER here against PIRATE_CLOTHES_BUILDER below. Its
		// ammo, gun, melee, material and dial pools are the regular-priced ones, not the cheaper
		// or fake variants defined further down.
		addLootTable(ModEntities.MARINE_TRADER.get(), INFINITE_AMMO_BUILDER, FINITE_AMMO_BUILDER, GUNS_BUILDER,
				MELEE_WEAPONS_BUILDER, MATERIALS_BUILDER, BELLY_DIALS_BUILDER, GENERIC_EQUIPMENT_BUILDER,
				MARINE_CLOTHES_BUILDER, CART_CRATES_BUILDER);
		// Pirate trader, with its entity type taken from ModEntities like the marine trader. Its
		// pool list matches the marine one position for position except the eighth,
		// PIRATE_CLOTHES_BUILDER. Any change to a regular pool therefore shows up for both traders
		// at once.
		addLootTable(ModEntities.PIRATE_TRADER.get(), INFINITE_AMMO_BUILDER, FINITE_AMMO_BUILDER, GUNS_BUILDER,
				MELEE_WEAPONS_BUILDER, MATERIALS_BUILDER, BELLY_DIALS_BUILDER, GENERIC_EQUIPMENT_BUILDER,
				PIRATE_CLOTHES_BUILDER, CART_CRATES_BUILDER);
		// Black market trader, from CartEntities. Seven of its nine positions use this class's
		// alternative pools: the two cheaper ammo pools, FAKE_GUNS_BUILDER and
		// FAKE_MELEE_WEAPONS_BUILDER (whose weapons go through setupFakeWeaponPrice),
		// IMPROVED_MATERIALS_BUILDER, CHEAPER_BELLY_DIALS_BUILDER and MISC_CLOTHES_BUILDER.
		// GENERIC_EQUIPMENT_BUILDER and CART_CRATES_BUILDER are the same objects the marine and
		// pirate traders use, so those two pools are priced identically for all three.
		addLootTable(CartEntities.BLACK_MARKET_TRADER.get(), CHEAPER_INFINITE_AMMO_BUILDER, CHEAPER_FINITE_AMMO_BUILDER, FAKE_GUNS_BUILDER,
				FAKE_MELEE_WEAPONS_BUILDER, IMPROVED_MATERIALS_BUILDER, CHEAPER_BELLY_DIALS_BUILDER, GENERIC_EQUIPMENT_BUILDER,
				MISC_CLOTHES_BUILDER, CART_CRATES_BUILDER);
		// Underworld broker, from CartEntities, with seven pools and no guns, melee weapons,
		// materials or dials. It combines the cheaper ammo pools with both faction clothing pools,
		// so marine and pirate clothing entries sit in one table, each pool keeping its own 0-to-5
		// range. It is also the only trader given RAID_FLAG, whose entries are the highest-priced
		// in this file.
		addLootTable(CartEntities.UNDERWORLD_BROKER.get(), CHEAPER_INFINITE_AMMO_BUILDER, CHEAPER_FINITE_AMMO_BUILDER,
				MARINE_CLOTHES_BUILDER, PIRATE_CLOTHES_BUILDER, GENERIC_EQUIPMENT_BUILDER, CART_CRATES_BUILDER, RAID_FLAG);

		// Output map keyed by the final file location rather than by entity type, which is the
		// form writeTables takes. It is local, so each run of this method builds it afresh from
		// lootTables.
		Map<ResourceLocation, LootTable> tables = new HashMap<>();
		// Visits every registered trader. The map's order is unspecified, but each distinct entity
		// type yields a distinct location, so the final contents do not depend on the visiting
		// order.
		lootTables.forEach((entityType, table) -> {
			// Looks up the registry key of the entity type in ForgeRegistries.ENTITIES. The entity
			// types come from the .get() calls in the addLootTable lines, so the output path
			// relies on each of them having a registry entry.
			ResourceLocation key = ForgeRegistries.ENTITIES.getKey(entityType);
			// Keeps the key's func_110624_b part unchanged and rebuilds the other part as
			// entities/tradersdatagen/ followed by the key's func_110623_a. For example, a key
			// whose two parts are x and y gives a location with parts x and
			// entities/tradersdatagen/y. All four tables therefore land under the same prefix, and
			// editing the prefix string here moves every one of them.
			ResourceLocation res = new ResourceLocation(key.func_110624_b(),
					"entities/tradersdatagen/" + key.func_110623_a());
			// Stores what func_216038_b returns for the builder, a LootTable, under the new
			// location. The builder becomes a table only here, after addLootTable has attached
			// every pool to it.
			tables.put(res, table.func_216038_b());
		});

		// Hands the finished map and the cache to the inherited writeTables in a single call.
		// Nothing is written before this point, so an exception in the loop above stops the method
		// before any of its tables are passed on.
		writeTables(cache, tables);
	}

	/**
	 * Makes one weighted, priced entry for a clothing item. The tier fixes both numbers: its
	 * weight goes to func_216086_a, and its min and max prices form the RandomValueRange given to
	 * SetPriceFunction. Example: ClothesTier.NAMED yields weight 30 and a price range of 2000 to
	 * 3000. The entry builder is returned unattached, so each call produces a separate entry and
	 * the caller's func_216045_a decides which pool it joins.
	 */
	private static LootEntry.Builder<?> setupClothingPrice(ClothesTier tier, Item item) {
		// Clothing entries carry the price function alone, with no SetCount, infinite-stock or
		// fake-weapon function attached.
		return ItemLootEntry.func_216168_a(item)
				.func_216086_a(tier.getWeight())
				.func_212841_b_(SetPriceFunction.builder(net.minecraft.loot.RandomValueRange.func_215837_a(
						tier.getMinPrice(),
						tier.getMaxPrice())));
	}

	/**
	 * Same construction as setupClothingPrice, but typed to NormalWeaponTier, so only a weapon
	 * tier compiles here. It is used by GUNS_BUILDER and MELEE_WEAPONS_BUILDER. Example:
	 * NormalWeaponTier.SUPREME_GRADE gives weight 10 and a price range of 8000 to 12000, while
	 * TRASH gives 100 and 500 to 1000. The cheapest tier's weight number is thus ten times the top
	 * tier's.
	 */
	private static LootEntry.Builder<?> setupNormalWeaponPrice(
			NormalWeaponTier tier, Item item) {
		// The returned builder carries a price only. The missing FakeWeaponFunction is what
		// separates these entries from the setupFakeWeaponPrice entries for the same item.
		return ItemLootEntry.func_216168_a(item)
				.func_216086_a(tier.getWeight())
				.func_212841_b_(SetPriceFunction.builder(net.minecraft.loot.RandomValueRange.func_215837_a(
						tier.getMinPrice(),
						tier.getMaxPrice())));
	}

	/**
	 * Variant for FAKE_GUNS_BUILDER and FAKE_MELEE_WEAPONS_BUILDER: the same weight-and-price
	 * pattern, taken from FakeWeaponTier, plus a FakeWeaponFunction. For a given tier name the
	 * fake price range sits below the regular one. For example, GRADE is 750 to 2500 here against
	 * 1000 to 3000 in NormalWeaponTier, and its weight is 70 against 60.
	 */
	private static LootEntry.Builder<?> setupFakeWeaponPrice(
			FakeWeaponTier tier, Item item) {
		// FakeWeaponFunction is attached ahead of SetPriceFunction, so it comes first in the
		// entry's function list. Swapping the two chained calls would reverse that order.
		return ItemLootEntry.func_216168_a(item)
				.func_216086_a(tier.getWeight())
				.func_212841_b_(FakeWeaponFunction.builder())
				.func_212841_b_(SetPriceFunction.builder(net.minecraft.loot.RandomValueRange.func_215837_a(
						tier.getMinPrice(),
						tier.getMaxPrice())));
	}

	/**
	 * Collects the given pools into a fresh table builder and records it for entityType. Pools are
	 * attached in argument order. With no pools the loop is skipped and an empty table builder is
	 * still stored. A call for an entity type already in lootTables replaces the earlier builder.
	 * It is protected, so a subclass can register further traders the same way, but only calls
	 * made before the forEach in func_200398_a are written.
	 */
	protected void addLootTable(EntityType entityType, LootPool.Builder... pools) {
		// A new builder per call keeps the tables separate, even though the pools they receive may
		// be the same shared static objects.
		LootTable.Builder builder = LootTable.func_216119_b();

		// A null array, as opposed to a null element, makes this for-each throw a
		// NullPointerException before anything is stored in lootTables.
		for (LootPool.Builder pool : pools) {
			// Attaches the pool builder object itself. A static pool passed to several traders is
			// therefore referenced by each of their table builders rather than copied.
			builder.func_216040_a(pool);
		}

		this.lootTables.put(entityType, builder);
	}

	/**
	 * Override of the base class's func_200397_b. It returns a fixed label for this provider that
	 * does not depend on which traders are registered.
	 */
	@Override
	public String func_200397_b() {
		return "Cart Traders Loot Pools";
	}

	// **CONSUMABLES**
	private static final LootPool.Builder INFINITE_AMMO_BUILDER = LootPool.func_216096_a()
			.name("mineminenomi:infinite_ammo")
			.func_216046_a(RandomValueRange.func_215837_a(0.0F, 1.0F))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BULLET.get())
					.func_216086_a(100)
					.func_212841_b_(SetInfiniteStockFunction.builder())
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(10.00F, 20.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.KAIROSEKI_BULLET.get())
					.func_216086_a(50)
					.func_212841_b_(SetInfiniteStockFunction.builder())
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(20.00F, 50.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151032_g)
					.func_216086_a(90)
					.func_212841_b_(SetInfiniteStockFunction.builder())
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(3.00F, 8.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.POP_GREEN.get())
					.func_216086_a(50)
					.func_212841_b_(SetInfiniteStockFunction.builder())
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(15.00F, 20.00F))));

	/**
	 * Copy of INFINITE_AMMO_BUILDER with the same four items, weights, SetInfiniteStockFunction
	 * and 0-to-1 range for func_216046_a, but with lower prices. BULLET costs 8 to 16 instead of
	 * 10 to 20, KAIROSEKI_BULLET 15 to 40 instead of 20 to 50, the Items entry 2 to 6 instead of 3
	 * to 8, and POP_GREEN 5 to 10 instead of 15 to 20. It is used by the black market trader and
	 * the underworld broker. Nothing links the two pools, so new ammo must be added to both by
	 * hand.
	 */
	private static final LootPool.Builder CHEAPER_INFINITE_AMMO_BUILDER = LootPool.func_216096_a()
			.name("cartaddon:cheaper_infinite_ammo")
			.func_216046_a(RandomValueRange.func_215837_a(0.0F, 1.0F))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BULLET.get())
					.func_216086_a(100)
					.func_212841_b_(SetInfiniteStockFunction.builder())
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(8.00F, 16.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.KAIROSEKI_BULLET.get())
					.func_216086_a(50)
					.func_212841_b_(SetInfiniteStockFunction.builder())
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(15.00F, 40.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151032_g)
					.func_216086_a(90)
					.func_212841_b_(SetInfiniteStockFunction.builder())
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(2.00F, 6.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.POP_GREEN.get())
					.func_216086_a(50)
					.func_212841_b_(SetInfiniteStockFunction.builder())
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(5.00F, 10.00F))));

	// **CONSUMABLES**
	private static final LootPool.Builder FINITE_AMMO_BUILDER = LootPool.func_216096_a()
			.name("mineminenomi:finite_ammo")
			.func_216046_a(RandomValueRange.func_215837_a(1.0F, 2.0F))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151016_H)
					.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(10.00F, 64.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(8.00F, 12.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.CANNON_BALL.get())
					.func_216086_a(70)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5.00F, 30.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(20.00F, 30.00F))));

	/**
	 * Counterpart of FINITE_AMMO_BUILDER, with the same two items, weights 100 and 70, and the
	 * same 1-to-2 range for func_216046_a. Prices are lower and SetCount ranges wider. The Items
	 * entry's count goes up to 128 instead of 64 and costs 6 to 10 rather than 8 to 12.
	 * CANNON_BALL goes up to 64 instead of 30 and costs 15 to 26 rather than 20 to 30. These
	 * entries carry count and price only, with no SetInfiniteStockFunction.
	 */
	private static final LootPool.Builder CHEAPER_FINITE_AMMO_BUILDER = LootPool.func_216096_a()
			.name("cartaddon:cheaper_finite_ammo")
			.func_216046_a(RandomValueRange.func_215837_a(1.0F, 2.0F))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151016_H)
					.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(10.00F, 128.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(6.00F, 10.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.CANNON_BALL.get())
					.func_216086_a(70)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5.00F, 64.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(15.00F, 26.00F))));

	// **GUNS**
	private static final LootPool.Builder GUNS_BUILDER = LootPool.func_216096_a()
			.name("mineminenomi:guns")
			.func_216046_a(RandomValueRange.func_215837_a(0.0F, 2.0F))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, Items.field_151031_f))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.FLINTLOCK.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.SENRIKU.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.BAZOOKA.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SKILLFUL_GRADE, ModWeapons.WALKER.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.GREEN_KUJA_BOW.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.KABUTO.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SKILLFUL_GRADE, ModWeapons.BLACK_KABUTO.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.GINGA_PACHINKO.get()))

			// custom

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, CartWeapons.REINFORCED_SENRIKU.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, CartWeapons.RIFLE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, CartWeapons.BURN_BAZOOKA.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, CartWeapons.SCOPED_SNIPER.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, CartWeapons.REINFORCED_FLINTLOCK.get()));

	/**
	 * Fake counterpart of GUNS_BUILDER, with the same 0-to-2 range. It holds the same ModWeapons
	 * and CartWeapons guns, each at the same-named tier. It leaves out the Items entry that
	 * GUNS_BUILDER lists first, so it has 13 entries against 14, and it moves SCOPED_SNIPER to the
	 * end. Every entry goes through setupFakeWeaponPrice, so each gun here carries
	 * FakeWeaponFunction and the lower FakeWeaponTier prices.
	 */
	private static final LootPool.Builder FAKE_GUNS_BUILDER = LootPool.func_216096_a()
			.name("cartaddon:fake_guns")
			.func_216046_a(RandomValueRange.func_215837_a(0.0F, 2.0F))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.FLINTLOCK.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.SENRIKU.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.BAZOOKA.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SKILLFUL_GRADE, ModWeapons.WALKER.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.GREEN_KUJA_BOW.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.KABUTO.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SKILLFUL_GRADE, ModWeapons.BLACK_KABUTO.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.GINGA_PACHINKO.get()))

			// custom

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, CartWeapons.REINFORCED_SENRIKU.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, CartWeapons.RIFLE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, CartWeapons.BURN_BAZOOKA.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, CartWeapons.REINFORCED_FLINTLOCK.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, CartWeapons.SCOPED_SNIPER.get()));

	// MELEE WEAPONS

	private static final LootPool.Builder MELEE_WEAPONS_BUILDER = LootPool.func_216096_a()
			.name("mineminenomi:melee_weapons")
			.func_216046_a(RandomValueRange.func_215837_a(0.0F, 5.0F))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.SCISSORS.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.KIKOKU.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.KIRIBACHI.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SUPREME_GRADE, ModWeapons.YORU.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SUPREME_GRADE, ModWeapons.MURAKUMOGIRI.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.HOOK.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.UMBRELLA.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.NONOSAMA_STAFF.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.NONOSAMA_TRIDENT.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.HAMMER_5T.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.ACES_KNIFE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SKILLFUL_GRADE, ModWeapons.MIHAWKS_KNIFE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, ModWeapons.SANDAI_KITETSU.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, ModWeapons.WADO_ICHIMONJI.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, ModWeapons.NIDAI_KITETSU.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, ModWeapons.SHUSUI.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, ModWeapons.ENMA.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, ModWeapons.AME_NO_HABAKIRI.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SKILLFUL_GRADE, ModWeapons.SOUL_SOLID.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.DURANDAL.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.DAISENSO.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SUPREME_GRADE, ModWeapons.ACE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, ModWeapons.MOGURA.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.DALTONS_SPADE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.SAMEKIRI_BOCHO.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.CAT_CLAWS.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, ModWeapons.HASSAIKAI.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SUPREME_GRADE, ModWeapons.GRYPHON.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.MARINE_SWORD.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.PIRATE_CUTLASS.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.BANDIT_KNIFE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.PIPE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.TONFA.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.JITTE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.KATANA.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.CUTLASS.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.BROADSWORD.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.BISENTO.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.DAGGER.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.AXE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.SPEAR.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.CLEAVER.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.MACE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, ModWeapons.CHAKRAM.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, ModWeapons.CLIMA_TACT.get()))

			.func_216045_a(
					setupNormalWeaponPrice(NormalWeaponTier.SKILLFUL_GRADE, ModWeapons.PERFECT_CLIMA_TACT.get()))

			.func_216045_a(
					setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, ModWeapons.SORCERY_CLIMA_TACT.get()))

			// custom

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, CartWeapons.GOLDEN_TONFA.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SKILLFUL_GRADE, CartWeapons.SHIGURE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SKILLFUL_GRADE, CartWeapons.SHINKO_KITETSI.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SUPREME_GRADE, CartWeapons.ROGERS_ACE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, CartWeapons.FALSE_YORU.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SKILLFUL_GRADE, CartWeapons.YUBASHIRI.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SUPREME_GRADE, CartWeapons.YAKUZA_KASEN.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SKILLFUL_GRADE, CartWeapons.SUKESAN.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SKILLFUL_GRADE, CartWeapons.KAKUSAN.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, CartWeapons.RAIU.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, CartWeapons.SHODAI_KITETSU.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, CartWeapons.SOTO_MUSO.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, CartWeapons.BARTOLOMEO_TANTO.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SKILLFUL_GRADE, CartWeapons.BUGGY_DAGGER.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, CartWeapons.BURGESS_DAGGER.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, CartWeapons.EUSTASS_KID_DAGGER.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, CartWeapons.TANTO.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, CartWeapons.WHOS_WHO_DAGGER.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, CartWeapons.KUNAI.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, CartWeapons.DOUBLE_AXE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, CartWeapons.SENTOMARU_AXE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SUPREME_GRADE, CartWeapons.GABAN_AXE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, CartWeapons.AXE_HAND.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, CartWeapons.WARASHI_AXE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SKILLFUL_GRADE, CartWeapons.BROGGY_AXE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, CartWeapons.WETTON_AXE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, CartWeapons.MEADOW_AXE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, CartWeapons.X_DRAKE_AXE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SUPREME_GRADE, CartWeapons.RAGNIR.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, CartWeapons.HOLY_SPEAR.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GRADE, CartWeapons.NONOSAMA_STAFF.get()))

			.func_216045_a(
					setupNormalWeaponPrice(NormalWeaponTier.SUPREME_GRADE, CartWeapons.ZEUS_CLIMA_TACT.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, CartWeapons.MORNING_STAR.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, CartWeapons.DORRY_SHIELD.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.GREAT_GRADE, CartWeapons.BROGY_SHIELD.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, CartWeapons.GLADIATOR_SHIELD.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SUPREME_GRADE, CartWeapons.ECLIPSE.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.SUPREME_GRADE, CartWeapons.CERBERUS.get()))

			.func_216045_a(setupNormalWeaponPrice(NormalWeaponTier.TRASH, CartWeapons.SCYTHE.get()));

	/**
	 * Fake counterpart of MELEE_WEAPONS_BUILDER: the same items in the same order and the same
	 * 0-to-5 range, with each item at the FakeWeaponTier named like its NormalWeaponTier there.
	 * Example: YORU is SUPREME_GRADE in both, giving weight 10 and 8000 to 12000 in the regular
	 * pool but weight 20 and 7000 to 10000 here. Adding a melee weapon to one pool does not add it
	 * to the other, so both lists must be edited together to keep the two stocks aligned.
	 */
	private static final LootPool.Builder FAKE_MELEE_WEAPONS_BUILDER = LootPool.func_216096_a()
			.name("cartaddon:fake_melee_weapons")
			.func_216046_a(RandomValueRange.func_215837_a(0.0F, 5.0F))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.SCISSORS.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.KIKOKU.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.KIRIBACHI.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SUPREME_GRADE, ModWeapons.YORU.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SUPREME_GRADE, ModWeapons.MURAKUMOGIRI.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.HOOK.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.UMBRELLA.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.NONOSAMA_STAFF.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.NONOSAMA_TRIDENT.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.HAMMER_5T.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.ACES_KNIFE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SKILLFUL_GRADE, ModWeapons.MIHAWKS_KNIFE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, ModWeapons.SANDAI_KITETSU.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, ModWeapons.WADO_ICHIMONJI.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, ModWeapons.NIDAI_KITETSU.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, ModWeapons.SHUSUI.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, ModWeapons.ENMA.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, ModWeapons.AME_NO_HABAKIRI.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SKILLFUL_GRADE, ModWeapons.SOUL_SOLID.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.DURANDAL.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.DAISENSO.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SUPREME_GRADE, ModWeapons.ACE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, ModWeapons.MOGURA.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.DALTONS_SPADE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.SAMEKIRI_BOCHO.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.CAT_CLAWS.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, ModWeapons.HASSAIKAI.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SUPREME_GRADE, ModWeapons.GRYPHON.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.MARINE_SWORD.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.PIRATE_CUTLASS.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.BANDIT_KNIFE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.PIPE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.TONFA.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.JITTE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.KATANA.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.CUTLASS.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.BROADSWORD.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.BISENTO.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.DAGGER.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.AXE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.SPEAR.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.CLEAVER.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.MACE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, ModWeapons.CHAKRAM.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, ModWeapons.CLIMA_TACT.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SKILLFUL_GRADE, ModWeapons.PERFECT_CLIMA_TACT.get()))

			.func_216045_a(
					setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, ModWeapons.SORCERY_CLIMA_TACT.get()))

			// custom

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, CartWeapons.GOLDEN_TONFA.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SKILLFUL_GRADE, CartWeapons.SHIGURE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SKILLFUL_GRADE, CartWeapons.SHINKO_KITETSI.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SUPREME_GRADE, CartWeapons.ROGERS_ACE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, CartWeapons.FALSE_YORU.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SKILLFUL_GRADE, CartWeapons.YUBASHIRI.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SUPREME_GRADE, CartWeapons.YAKUZA_KASEN.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SKILLFUL_GRADE, CartWeapons.SUKESAN.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SKILLFUL_GRADE, CartWeapons.KAKUSAN.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, CartWeapons.RAIU.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, CartWeapons.SHODAI_KITETSU.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, CartWeapons.SOTO_MUSO.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, CartWeapons.BARTOLOMEO_TANTO.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SKILLFUL_GRADE, CartWeapons.BUGGY_DAGGER.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, CartWeapons.BURGESS_DAGGER.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, CartWeapons.EUSTASS_KID_DAGGER.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, CartWeapons.TANTO.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, CartWeapons.WHOS_WHO_DAGGER.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, CartWeapons.KUNAI.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, CartWeapons.DOUBLE_AXE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, CartWeapons.SENTOMARU_AXE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SUPREME_GRADE, CartWeapons.GABAN_AXE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, CartWeapons.AXE_HAND.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, CartWeapons.WARASHI_AXE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SKILLFUL_GRADE, CartWeapons.BROGGY_AXE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, CartWeapons.WETTON_AXE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, CartWeapons.MEADOW_AXE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, CartWeapons.X_DRAKE_AXE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SUPREME_GRADE, CartWeapons.RAGNIR.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, CartWeapons.HOLY_SPEAR.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GRADE, CartWeapons.NONOSAMA_STAFF.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SUPREME_GRADE, CartWeapons.ZEUS_CLIMA_TACT.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, CartWeapons.MORNING_STAR.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, CartWeapons.DORRY_SHIELD.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.GREAT_GRADE, CartWeapons.BROGY_SHIELD.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, CartWeapons.GLADIATOR_SHIELD.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SUPREME_GRADE, CartWeapons.ECLIPSE.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.SUPREME_GRADE, CartWeapons.CERBERUS.get()))

			.func_216045_a(setupFakeWeaponPrice(FakeWeaponTier.TRASH, CartWeapons.SCYTHE.get()));

	// MATERIALS

	private static final LootPool.Builder MATERIALS_BUILDER = LootPool.func_216096_a()
			.name("mineminenomi:materials")
			.func_216046_a(RandomValueRange.func_215837_a(1.0F, 2.0F))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_196128_bn)
					.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(10.00F, 15.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(20.00F, 50.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151042_j)
					.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(10.00F, 40.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(30.00F, 70.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151065_br)
					.func_216086_a(80)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2.00F, 10.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(50.00F, 100.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.SEA_KING_MEAT.get())
					.func_216086_a(10)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(0.00F, 2.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(1500.00F, 3000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.SAKE_BOTTLE.get())
					.func_216086_a(30)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 5.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(200.00F, 500.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BOTTLE_OF_RUM.get())
					.func_216086_a(30)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 20.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(100.00F, 300.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_222070_lD)
					.func_216086_a(30)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(400.00F, 600.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.THREE_CIGARS.get())
					.func_216086_a(30)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(50.00F, 100.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.SMOKING_PIPE.get())
					.func_216086_a(20)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(300.00F, 400.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.CIGAR.get())
					.func_216086_a(30)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(150.00F, 300.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BUBBLY_CORAL.get())
					.func_216086_a(10)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(1000.00F, 2000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.COLOR_PALETTE.get())
					.func_216086_a(20)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(2000.00F, 4000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.WATERING_CAN.get())
					.func_216086_a(20)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(2000.00F, 4000.00F))));

	// BELLY DIALS

	private static final LootPool.Builder BELLY_DIALS_BUILDER = LootPool.func_216096_a()
			.name("mineminenomi:belly_dials")
			.func_216046_a(RandomValueRange.func_215837_a(0.0F, 3.0F))

			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.EISEN_DIAL.get().func_199767_j())
					.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 5.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(500.00F, 700.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.FLAME_DIAL.get().func_199767_j())
					.func_216086_a(80)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 5.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(700.00F, 1200.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.MILKY_DIAL.get().func_199767_j())
					.func_216086_a(20)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 3.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(1000.00F, 3000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.FLASH_DIAL.get().func_199767_j())
					.func_216086_a(30)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 3.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(1000.00F, 1500.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.BREATH_DIAL.get().func_199767_j())
					.func_216086_a(30)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 5.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(1000.00F, 1500.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.IMPACT_DIAL.get().func_199767_j())
					.func_216086_a(10)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 2.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(1000.00F, 3000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.AXE_DIAL.get().func_199767_j())
					.func_216086_a(10)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 2.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(1000.00F, 3000.00F))));

	// CHEAPER BELLY DIALS

	private static final LootPool.Builder CHEAPER_BELLY_DIALS_BUILDER = LootPool.func_216096_a()
			.name("cartaddon:cheaper_belly_dials")
			.func_216046_a(RandomValueRange.func_215837_a(0.0F, 3.0F))

			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.EISEN_DIAL.get().func_199767_j())
					.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 5.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(400.00F, 600.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.FLAME_DIAL.get().func_199767_j())
					.func_216086_a(80)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 5.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(600.00F, 1100.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.MILKY_DIAL.get().func_199767_j())
					.func_216086_a(20)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 3.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(900.00F, 2800.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.FLASH_DIAL.get().func_199767_j())
					.func_216086_a(30)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 3.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(900.00F, 1300.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.BREATH_DIAL.get().func_199767_j())
					.func_216086_a(30)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 5.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(900.00F, 1300.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.IMPACT_DIAL.get().func_199767_j())
					.func_216086_a(10)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 2.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(900.00F, 2800.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.AXE_DIAL.get().func_199767_j())
					.func_216086_a(10)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 2.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(900.00F, 2800.00F))));

	// EQUIPMENT

	private static final LootPool.Builder GENERIC_EQUIPMENT_BUILDER = LootPool.func_216096_a()
			.name("mineminenomi:generic_equipment")
			.func_216046_a(RandomValueRange.func_215837_a(0.0F, 2.0F))

			.func_216045_a(ItemLootEntry.func_216168_a(ModArmors.BANDANA.get())
					.func_216086_a(100)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(100.00F, 500.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModArmors.STRAW_HAT.get())
					.func_216086_a(100)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(100.00F, 500.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModArmors.SNIPER_GOGGLES.get())
					.func_216086_a(80)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(4000.00F, 5000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MEDIC_BAG.get())
					.func_216086_a(80)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(2000.00F, 4000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModArmors.COLA_BACKPACK.get())
					.func_216086_a(70)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(4000.00F, 6000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.COLOR_PALETTE.get())
					.func_216086_a(70)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(2000.00F, 4000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.WATERING_CAN.get())
					.func_216086_a(70)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(2000.00F, 4000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModArmors.TOMOE_DRUMS.get())
					.func_216086_a(5)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(25000.00F, 50000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151141_av)
					.func_216086_a(80)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 2.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(250.00F, 400.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.STRIKER.get())
					.func_216086_a(15)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(25000.00F, 50000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.MINI_MERRY.get())
					.func_216086_a(15)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(35000.00F, 50000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SUPER_COLA_BACKPACK.get())
					.func_216086_a(15)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(35000.00F, 50000.00F))));

	// MARINE CLOTHES

	private static final LootPool.Builder MARINE_CLOTHES_BUILDER = LootPool.func_216096_a()
			.name("mineminenomi:marine_clothes")
			.func_216046_a(RandomValueRange.func_215837_a(0.0F, 5.0F))

			.func_216045_a(setupClothingPrice(ClothesTier.TRASH, ModArmors.MARINE_HEAD.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.TRASH, ModArmors.MARINE_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.TRASH, ModArmors.MARINE_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.TRASH, ModArmors.MARINE_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, ModArmors.MARINE_CAPTAIN_CAPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.RARE, ModArmors.VICE_ADMIRAL_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.RARE, ModArmors.VICE_ADMIRAL_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.RARE, ModArmors.VICE_ADMIRAL_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.KIZARU_GLASSES.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.SMOKER_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.SMOKER_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.SMOKER_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.HEART_GLASSES.get()))

			// custom

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.OFFICER_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.IMPEL_GUARD_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.IMPEL_GUARD_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.IMPEL_GUARD_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.IMPEL_GUARD_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.MAGELLAN_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.MAGELLAN_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.MAGELLAN_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.MAGELLAN_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.HEAD_JAILER_HAT.get()))

			.func_216045_a(
					setupClothingPrice(ClothesTier.CAPE, CartArmors.INVERTED_MARINE_CAPTAIN_CAPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.GARP_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.GARP_SHIRT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.GARP_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.GARP_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.SHAWK_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.SHAWK_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.SSNAKE_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.SSNAKE_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.TASHIGI_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.TASHIGI_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.TASHIGI_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.TASHIGI_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KOBY_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KOBY_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KOBY_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KOBY_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.TS_KOBY_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.TS_KOBY_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.TS_KOBY_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.TS_KOBY_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.MARINE_FIT_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.MARINE_FIT_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.MARINE_FIT_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.MARINE_FIT_PANTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.MARINESIGNAL_HELMET.get()))

			.func_216045_a(
					setupClothingPrice(ClothesTier.NAMED, CartArmors.MARINESIGNAL_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.MARINE_FIT_PANTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.MARINE_FIT_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.UNFINDABLE, ModArmors.FLEET_ADMIRAL_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.FUJITORA_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.FUJITORA_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.FUJITORA_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, CartArmors.DRAKE_CAPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.DRAKE_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.DRAKE_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.DRAKE_PANTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.DRAKE_EYECLOTH.get()));

	// PIRATE CLOTHES

	private static final LootPool.Builder PIRATE_CLOTHES_BUILDER = LootPool.func_216096_a()
			.name("mineminenomi:pirate_clothes")
			.func_216046_a(RandomValueRange.func_215837_a(0.0F, 5.0F))

			.func_216045_a(setupClothingPrice(ClothesTier.TRASH, ModArmors.PIRATE_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.TRASH, ModArmors.PIRATE_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.TRASH, ModArmors.PIRATE_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, ModArmors.PIRATE_CAPTAIN_CAPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.LUFFY_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.LUFFY_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.LUFFY_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.ZORO_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.ZORO_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.ZORO_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.SANJI_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.SANJI_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.SANJI_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.FRANKY_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.FRANKY_GLASSES.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.SENOR_PINK_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.SENOR_PINK_HEAD.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.USOPP_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.USOPP_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.USOPP_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.KUMA_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.KUMA_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.KUMA_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.ACES_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.CHOPPERS_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.CABAJI_SCARF.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, CartArmors.JOLLY_ROGERLESS_CAPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.LAW_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.KILLER_MASK.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.TRICORNE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.PLUME_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.MIHAWK_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.DOFFY_GLASSES.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.BICORNE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.WIDE_BRIM_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.FLUFFY_CAPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.LAW_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ODEN_DAISUKIROPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.YAMATO_DAISUKIROPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BROOKS_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BROOKS_SCARF.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BROOKS_PANTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BROOKS_SHOES.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, CartArmors.KATAKURI_CAPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KATAKURI_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KATAKURI_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KATAKURI_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, CartArmors.KATAKURI_SCARF.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.TEACUP_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.LUCY_HELM.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.LUCY_SHIRT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.LUCY_SHORTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.AFRO.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, CartArmors.CROCODILE_CAPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ZORO_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ZORO_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ZORO_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ZORO_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.IZOU_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.IZOU_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.IZOU_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ENEL_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ENEL_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ENEL_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ENEL_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BELLAMY_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BELLAMY_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BELLAMY_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.PEDRO_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.PEDRO_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.PEDRO_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, CartArmors.ROGER_CAPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ROGER_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ROGER_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ROGER_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ROGER_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KING_HELM.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KING_CHEST_CLOSED.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KING_CHEST_OPEN.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KING_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KING_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.RAYLEIGH_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.RAYLEIGH_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.RAYLEIGH_GLASSES.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.RAYLEIGH_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, CartArmors.GIANT_WARRIOR_CAPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.XEBEC_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.XEBEC_EARRINGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.XEBEC_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.XEBEC_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.WHITEBEARD_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.WHITEBEARD_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.WHITEBEARD_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.WHITEBEARD_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.WHITEBEARD_STACHE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.HORDYCOSMETICHAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, CartArmors.SHANKS_CAPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.SHANKS_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.SHANKS_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.SHANKS_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.MIHAWK_OUTFIT_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.MIHAWK_OUTFIT_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.MIHAWK_OUTFIT_PANTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.MIHAWK_OUTFIT_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KID_GOGGLES.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KID_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KID_PANTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KID_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BURGESS_CLOTH.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BURGESS_MASK.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BURGESS_GAUNTLET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, CartArmors.CRACKER_CAPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.CRACKER_LEGGINGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.CRACKER_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ACE_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ACE_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ACE_BEADS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ACE_SHORTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.SABO_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.SABO_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.SABO_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.GABAN_GLASSES.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.GABAN_HEAD.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.GABAN_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.GABAN_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.GABAN_LEGGINGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.PAGEONE_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.PAGEONE_PANTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.PAGEONE_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.PAGEONE_SHIRT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BULLET_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BULLET_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BULLET_HEADPHONES.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BULLET_LEGGINGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.LAWS_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.LAWS_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.LAWS_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.LAWS_LEGGINGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.DOFLAMINGO_BOOTS.get()))

			.func_216045_a(
					setupClothingPrice(ClothesTier.NAMED, CartArmors.DOFLAMINGO_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.DOFLAMINGO_LEGGINGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BARTOLOMEO_BOOTS.get()))

			.func_216045_a(
					setupClothingPrice(ClothesTier.NAMED, CartArmors.BARTOLOMEO_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BARTOLOMEO_HELMET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.BARTOLOMEO_LEGGINGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ODEN_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ODEN_LEGGINGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ODEN_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.DRUMZORO_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.DRUMZORO_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.DRUMZORO_LEGGINGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.KURO_GLASSES.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.KURO_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.KURO_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.KURO_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.ARLONG_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.ARLONG_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.ARLONG_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.ARLONG_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.PEARL_ARMOR.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.PEARL_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.PEARL_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.CHEW_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.CHEW_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.CHEW_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.KUROOBI_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.KUROOBI_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.KUROOBI_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.CROCODILE_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.CROCODILE_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.CROCODILE_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.MR1_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.MR1_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.MR1_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.MR3_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.MR3_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.MR3_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.MR5_GLASSES.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.MR5_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.MR5_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.MR5_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, ModArmors.WOOTZ_STEEL_ARMOR.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, CartArmors.FEATHER_CAPE.get()));

	// MISC CLOTHES
	private static final LootPool.Builder MISC_CLOTHES_BUILDER = LootPool.func_216096_a()
			.name("cartaddon:misc_clothes")
			.func_216046_a(RandomValueRange.func_215837_a(0.0F, 5.0F))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.SABO_HATV2.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.SABO_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.SABO_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.SABO_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.PRISONER_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.PRISONER_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.KOALA_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.UNFINDABLE, CartArmors.JACKIE_HELMET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.UNFINDABLE, CartArmors.JACKIE_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.UNFINDABLE, CartArmors.JACKIE_LEGGINGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.UNFINDABLE, CartArmors.JACKIE_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.UNFINDABLE, CartArmors.JACK_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.UNFINDABLE, CartArmors.JACK_HELMET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.MH5_GAS_MASK.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.VERY_RARE, CartArmors.ELDER_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.VERY_RARE, CartArmors.ELDER_LEGGINGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.VERY_RARE, CartArmors.ELDERTWO_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.VERY_RARE, CartArmors.ELDER_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.UNFINDABLE, CartArmors.IMU_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.UNFINDABLE, CartArmors.IMU_CAPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.UNFINDABLE, CartArmors.IMU_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.UNFINDABLE, CartArmors.IMU_LEGGINGS.get()))
			
			.func_216045_a(setupClothingPrice(ClothesTier.RARE,
					CartArmors.CIPHERPOL_BOOTS.get()))
			
			.func_216045_a(setupClothingPrice(ClothesTier.RARE,
					CartArmors.CIPHERPOL_LEGGINGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.RARE,
					CartArmors.CIPHERPOL_CHESTPLATE.get()))
			
			.func_216045_a(setupClothingPrice(ClothesTier.RARE,
					CartArmors.CIPHERPOL_HELMET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.RARE, CartArmors.CP0_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.RARE, CartArmors.CP0_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.RARE, CartArmors.CP0_FEET.get()))
			
			.func_216045_a(setupClothingPrice(ClothesTier.RARE, CartArmors.CP0_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.RARE, CartArmors.CPZERO_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.RARE, CartArmors.CPZERO_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.RARE, CartArmors.CPZERO_LEGGINGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ROYAL_GUARD_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ROYAL_GUARD_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ROYAL_GUARD_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ROYAL_GUARD_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ELIZABELLO_CROWN.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, CartArmors.DRIPPY_CAPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.CP9_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.CP9_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, ModArmors.CP9_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.RARE, CartArmors.HOLY_KNIGHT_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.RARE, CartArmors.HOLY_KNIGHT_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.RARE, CartArmors.HOLY_KNIGHT_LEGS.get()))

			.func_216045_a(
					setupClothingPrice(ClothesTier.RARE, ModArmors.CELESTIAL_DRAGON_BUBBLE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.RYUMA_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.RYUMA_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.RYUMA_FEET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ZEPHYR_HAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ZEPHYR_CHEST.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, CartArmors.ZEPHYR_CAPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.ZEPHYR_LEGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, CartArmors.SCIENTIST_COAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.SCIENTIST_GOGGLES.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.SCIENTIST_PANTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.CAPE, CartArmors.ISSAC_CAPE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.CELESTIAL_BUBBLEHAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.CELESTIAL_COAT.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.CELESTIAL_PANTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.CELESTIAL_SHOES.get()))
			
			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.GANFALL_HELMET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.GANFALL_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.GANFALL_BOOTS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.NAMED, CartArmors.GANFALL_LEGGINGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.TRASH, CartArmors.SPAMDAM_HELMET.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.TRASH, CartArmors.SPAMDAM_CHESTPLATE.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.TRASH, CartArmors.SPAMDAM_LEGGINGS.get()))

			.func_216045_a(setupClothingPrice(ClothesTier.TRASH, CartArmors.SPAMDAM_BOOTS.get()));

	// CART CRATES
	private static final LootPool.Builder CART_CRATES_BUILDER = LootPool.func_216096_a()
			.name("cartaddon:crates")
			.func_216046_a(RandomValueRange.func_215837_a(0.0F, 3.0F))

			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.MUSIC_DISC_BOX.get())
					.func_216086_a(10)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 2.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(1500.00F, 3500.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.CONSUMABLES_BOX.get())
					.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 2.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(2500.00F, 4500.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.MISC_BOX.get())
					.func_216086_a(60)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 2.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(12500.00F, 25000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.SUPPLIES_BOX.get())
					.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 2.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(2500.00F, 4500.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.EQUIPMENT_BOX.get())
					.func_216086_a(90)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 2.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(5000.00F, 15000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.WEAPONS_BOX.get())
					.func_216086_a(90)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 2.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(10000.00F, 25000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.BLUEPRINT_BOX.get())
					.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 2.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(20000.00F, 35000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.BOSS_BOX.get())
					.func_216086_a(80)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 2.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(20000.00F, 40000.00F))));
					

	// IMPROVED MATERIALS

	private static final LootPool.Builder IMPROVED_MATERIALS_BUILDER = LootPool.func_216096_a()
			.name("cartaddon:improved_materials")
			.func_216046_a(RandomValueRange.func_215837_a(1.0F, 2.0F))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_196128_bn)
					.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(15.00F, 64.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(15.00F, 45.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151042_j)
					.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16.00F, 64.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(20.00F, 60.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151043_k)
					.func_216086_a(90)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16.00F, 64.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(40.00F, 120.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151166_bC)
					.func_216086_a(75)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(32.00F, 256.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(45.00F, 125.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151065_br)
					.func_216086_a(80)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5.00F, 16.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(40.00F, 90.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.SEA_KING_MEAT.get())
					.func_216086_a(15)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(0.00F, 8.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(1000.00F, 2500.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.SAKE_BOTTLE.get())
					.func_216086_a(25)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 5.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(150.00F, 450.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BOTTLE_OF_RUM.get())
					.func_216086_a(25)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 20.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(80.00F, 250.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_222070_lD)
					.func_216086_a(25)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(100.00F, 300.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.THREE_CIGARS.get())
					.func_216086_a(30)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(40.00F, 80.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.SMOKING_PIPE.get())
					.func_216086_a(20)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(200.00F, 300.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.CIGAR.get())
					.func_216086_a(30)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(130.00F, 250.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BUBBLY_CORAL.get())
					.func_216086_a(10)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.00F, 8.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(800.00F, 1500.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.COLOR_PALETTE.get())
					.func_216086_a(20)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(1500.00F, 3000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.WATERING_CAN.get())
					.func_216086_a(20)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(1500.00F, 3000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151062_by)
					.func_216086_a(70)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(32.00F, 256.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(250.00F, 500.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151168_bH)
					.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16.00F, 64.00F)))
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(100.00F, 150.00F))));

	/**
	 * Pool used only by the underworld broker, with a 0-to-3 range and five flag items. Weight
	 * falls by 10 and then by 5 per flag (100, 90, 85, 80, 75). The price window climbs by 25000
	 * per flag and is always 5000 wide: 50000 to 55000 for the first flag and 150000 to 155000 for
	 * the fifth. No SetCount is attached, unlike the crate and material pools.
	 */
	private static final LootPool.Builder RAID_FLAG = LootPool.func_216096_a()
			.name("cartaddon:raid_flag")
			.func_216046_a(RandomValueRange.func_215837_a(0.0F, 3.0F))

			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.RAID_FLAG1.get())
					.func_216086_a(100)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(50000.00F, 55000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.RAID_FLAG2.get())
					.func_216086_a(90)
					.func_212841_b_(SetPriceFunction.builder(RandomValueRange.func_215837_a(75000.00F, 80000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.RAID_FLAG3.get())
					.func_216086_a(85)
					.func_212841_b_(
							SetPriceFunction.builder(RandomValueRange.func_215837_a(100000.00F, 105000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.RAID_FLAG4.get())
					.func_216086_a(80)
					.func_212841_b_(
							SetPriceFunction.builder(RandomValueRange.func_215837_a(125000.00F, 130000.00F))))

			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.RAID_FLAG5.get())
					.func_216086_a(75)
					.func_212841_b_(
							SetPriceFunction.builder(RandomValueRange.func_215837_a(150000.00F, 155000.00F))));

	/**
	 * Weight and price range for every clothing entry made with setupClothingPrice in
	 * MARINE_CLOTHES_BUILDER, PIRATE_CLOTHES_BUILDER and MISC_CLOTHES_BUILDER. The constants are
	 * not sorted by weight: CAPE (50) has a higher weight number than NAMED (30) although its
	 * prices are higher. The fields are set once by the constructor and read only through the
	 * getters, so the constant list is the one place to retune a tier.
	 */
	private enum ClothesTier {
		/**
		 * Weight 100, price 50 to 100. It is used for the four plain marine pieces, the three
		 * plain pirate pieces and the SPAMDAM set in the misc pool.
		 */
		TRASH(100, 50.0F, 100.0F),
		/**
		 * Weight 30, price 2000 to 3000. It appears in all three clothing pools, for both
		 * ModArmors and CartArmors items.
		 */
		NAMED(30, 2000.0F, 3000.0F),
		/**
		 * Weight 50, price 4000 to 5000. Besides the cape entries it is also given to items such
		 * as SCIENTIST_COAT, KATAKURI_SCARF and WOOTZ_STEEL_ARMOR, so the tier does not follow
		 * item type.
		 */
		CAPE(50, 4000.0F, 5000.0F),
		/**
		 * Weight 20, price 5000 to 7000. It is used in the marine pool for the VICE_ADMIRAL pieces
		 * and in the misc pool for the CIPHERPOL, CP0, CPZERO and HOLY_KNIGHT sets and
		 * CELESTIAL_DRAGON_BUBBLE. It is not used in the pirate pool.
		 */
		RARE(20, 5000.0F, 7000.0F),
		/**
		 * Weight 10, price 15000 to 25000. It is referenced only by the four ELDER entries in
		 * MISC_CLOTHES_BUILDER, so only the black market trader offers this tier.
		 */
		VERY_RARE(10, 15000.0F, 25000.0F),
		/**
		 * Weight 5, the lowest of any tier in this file, and price 50000 to 75000. It is used for
		 * FLEET_ADMIRAL_HAT in the marine pool and for the JACKIE, JACK and IMU pieces in the misc
		 * pool.
		 */
		UNFINDABLE(5, 50000.0F, 75000.0F);

		/**
		 * Passed unchanged to func_216086_a for each entry of this tier.
		 */
		private int weight;
		/**
		 * Bounds of the RandomValueRange handed to SetPriceFunction. Every constant lists the
		 * lower bound first, and each one keeps it below the upper bound.
		 */
		private float minPrice, maxPrice;

		/**
		 * Called only by the constant list, with arguments in the order weight, minimum price,
		 * maximum price. Swapping the two floats in a constant would give SetPriceFunction a range
		 * whose first bound exceeds its second.
		 */
		private ClothesTier(int weight, float minPrice, float maxPrice) {
			this.weight = weight;
			this.minPrice = minPrice;
			this.maxPrice = maxPrice;
		}

		/**
		 * Read by setupClothingPrice for the entry weight; VERY_RARE, for example, returns 10.
		 */
		public int getWeight() {
			return this.weight;
		}

		/**
		 * First argument to the RandomValueRange in setupClothingPrice; RARE returns 5000.
		 */
		public float getMinPrice() {
			return this.minPrice;
		}

		/**
		 * Second argument to that range. RARE returns 7000, so RARE items are priced from 5000 to
		 * 7000.
		 */
		public float getMaxPrice() {
			return this.maxPrice;
		}
	}

	/**
	 * Weight and price range for entries made by setupNormalWeaponPrice in GUNS_BUILDER and
	 * MELEE_WEAPONS_BUILDER, so it reaches only the marine and pirate traders. Weight strictly
	 * falls as price rises, from 100 at TRASH to 10 at SUPREME_GRADE. The price windows touch from
	 * TRASH to GRADE and from SKILLFUL_GRADE upward, but no tier covers 3000 to 4000.
	 */
	private enum NormalWeaponTier {
		/**
		 * Weight 100, price 500 to 1000. It holds the Items entry at the head of GUNS_BUILDER, the
		 * basic ModWeapons blades and tools, and custom items such as GOLDEN_TONFA, KUNAI and
		 * SCYTHE.
		 */
		TRASH(100, 500.0F, 1000.0F),
		/**
		 * Weight 60, price 1000 to 3000. Its lower bound equals TRASH's upper bound, and it is the
		 * tier most of the gun entries use.
		 */
		GRADE(60, 1000.0F, 3000.0F),
		/**
		 * Weight 45, price 4000 to 6000, starting 1000 above GRADE's ceiling. WALKER and
		 * BLACK_KABUTO are the guns at this tier.
		 */
		SKILLFUL_GRADE(45, 4000.0F, 6000.0F),
		/**
		 * Weight 30, price 6000 to 8000. In the gun pool it covers REINFORCED_SENRIKU and
		 * REINFORCED_FLINTLOCK.
		 */
		GREAT_GRADE(30, 6000.0F, 8000.0F),
		/**
		 * Weight 10, price 8000 to 12000, the widest window in this enum at 4000. It is used only
		 * in MELEE_WEAPONS_BUILDER, since no gun entry is given this tier.
		 */
		SUPREME_GRADE(10, 8000.0F, 12000.0F);

		/**
		 * Passed unchanged to func_216086_a by setupNormalWeaponPrice.
		 */
		private int weight;
		/**
		 * Bounds of the price range for this tier, lower first. Each constant keeps the lower
		 * bound below the upper.
		 */
		private float minPrice, maxPrice;

		/**
		 * Called only by the constant list, in the same argument order as the other tier enums:
		 * weight, then minimum, then maximum price.
		 */
		private NormalWeaponTier(int weight, float minPrice, float maxPrice) {
			this.weight = weight;
			this.minPrice = minPrice;
			this.maxPrice = maxPrice;
		}

		/**
		 * Read by setupNormalWeaponPrice for the entry weight; GRADE returns 60.
		 */
		public int getWeight() {
			return this.weight;
		}

		/**
		 * Lower price bound; SKILLFUL_GRADE returns 4000.
		 */
		public float getMinPrice() {
			return this.minPrice;
		}

		/**
		 * Upper price bound. SUPREME_GRADE returns 12000, the highest weapon price in this file.
		 */
		public float getMaxPrice() {
			return this.maxPrice;
		}
	}

	/**
	 * Prices for setupFakeWeaponPrice entries in the black market trader's fake pools. The
	 * constant names match NormalWeaponTier one for one, and the fake pools give each item the
	 * same-named tier it has in the regular pools. Every tier's minimum and maximum are lower than
	 * the regular ones, and every weight except TRASH is higher: 70, 55, 40 and 20 against 60, 45,
	 * 30 and 10. Unlike the regular enum, the windows are contiguous, with each maximum equal to
	 * the next tier's minimum.
	 */
	private enum FakeWeaponTier {
		/**
		 * Weight 100, the same as the regular TRASH, but price 250 to 750. Its lower bound is half
		 * the regular 500.
		 */
		TRASH(100, 250.0F, 750.0F),
		/**
		 * Weight 70, price 750 to 2500. A fake KIKOKU draws from this window, while the regular
		 * one draws from 1000 to 3000.
		 */
		GRADE(70, 750.0F, 2500.0F),
		/**
		 * Weight 55, price 2500 to 5000. This window is 2500 wide, against 2000 for the regular
		 * SKILLFUL_GRADE.
		 */
		SKILLFUL_GRADE(55, 2500.0F, 5000.0F),
		/**
		 * Weight 40, price 5000 to 7000, starting exactly where SKILLFUL_GRADE ends.
		 */
		GREAT_GRADE(40, 5000.0F, 7000.0F),
		/**
		 * Weight 20, price 7000 to 10000. It tops out at 10000, where the regular SUPREME_GRADE
		 * reaches 12000.
		 */
		SUPREME_GRADE(20, 7000.0F, 10000.0F);

		/**
		 * Passed unchanged to func_216086_a by setupFakeWeaponPrice.
		 */
		private int weight;
		/**
		 * Bounds of the price range for this tier, lower first. Each constant keeps the lower
		 * bound below the upper.
		 */
		private float minPrice, maxPrice;

		/**
		 * Called only by the constant list, with arguments in the order weight, minimum, maximum.
		 */
		private FakeWeaponTier(int weight, float minPrice, float maxPrice) {
			this.weight = weight;
			this.minPrice = minPrice;
			this.maxPrice = maxPrice;
		}

		/**
		 * Read by setupFakeWeaponPrice for the entry weight; SUPREME_GRADE returns 20.
		 */
		public int getWeight() {
			return this.weight;
		}

		/**
		 * Lower price bound; GREAT_GRADE returns 5000.
		 */
		public float getMinPrice() {
			return this.minPrice;
		}

		/**
		 * Upper price bound. GREAT_GRADE returns 7000, so a fake SHUSUI is priced from 5000 to
		 * 7000.
		 */
		public float getMaxPrice() {
			return this.maxPrice;
		}
	}
}
