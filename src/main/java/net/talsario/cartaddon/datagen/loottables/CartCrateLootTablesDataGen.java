/*
 * Generates one loot table for each of eight box items, and each table holds a single weighted
 * pool taken from a static field. Class initialisation builds all eight pool builders and resolves
 * every registry entry they name, and the weapon and equipment pools take their weights from the
 * two private tier enums. A call to func_200398_a first maps each box item to a fresh table
 * builder through addLootTable. It then builds each table, stores it under the item's namespace
 * with a boxesdatagen/ path prefix, and passes the finished map to writeTables in one call. The
 * only mutable state is the instance map lootTables, which addLootTable fills and the conversion
 * loop reads.
 */
package net.talsario.cartaddon.datagen.loottables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DirectoryCache;
import net.minecraft.item.Items;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.conditions.RandomChance;
import net.minecraft.loot.functions.SetCount;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.talsario.cartaddon.data.functions.SetDorikiInPouchFunction;
import net.talsario.cartaddon.data.functions.SetHakiExpInPouchFunction;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartWeapons;
import net.talsario.cartaddon.items.CartBoxItem;

import xyz.pixelatedw.mineminenomi.data.functions.SetBellyInPouchFunction;
import xyz.pixelatedw.mineminenomi.data.functions.SetExtolInPouchFunction;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.LootTablesDataGen;

/**
 * Data provider that builds one loot table per box item and hands them all over in a single pass.
 * Every pool below picks its entries by relative weight, so a weight only means something next to
 * the other weights in the same pool.
 */
public class CartCrateLootTablesDataGen extends LootTablesDataGen{

    /**
     * One builder per box item. A second addLootTable call for the same item replaces the earlier
     * builder and does not merge its pools. The map lives on the instance, so running the provider
     * again re-puts the same keys rather than adding new ones.
     */
    private final Map<CartBoxItem, LootTable.Builder> lootTables = new HashMap<>();

    /**
     * Creating an instance initialises the class, which builds every static pool below and calls
     * get() on each registry entry they name. Every one of those entries has to be registered by
     * that point.
     */
    public CartCrateLootTablesDataGen(DataGenerator dataGenerator){
        // The constructor adds nothing of its own beyond handing the generator to
        // LootTablesDataGen. No table builder exists until func_200398_a runs, and lootTables
        // starts empty for every new instance.
        super(dataGenerator);
    }

    /**
     * Runs the generation. The order is fixed: every box is registered into lootTables first, then
     * the whole map is converted and handed over once. A table added after the forEach would not
     * be written in this run.
     */
    @Override
    public void func_200398_a(DirectoryCache cache) {

        // Each cast throws ClassCastException if the registered item is not a CartBoxItem, which
        // stops the whole run before anything is handed over. Each box gets a single pool here.
        // Passing more pools would add them to the same table in argument order.
        this.addLootTable((CartBoxItem) CartItems.MUSIC_DISC_BOX.get(), MUSIC_DISC);
        // CONSUMABLES has 45 entries whose weights total 3785. An entry at 100 comes up in about
        // 2.6% of rolls (100 / 3785), and RUMBLE_BALL or ENERGY_STEROID at 25 each in about 0.66%.
        // Adding or removing any entry changes that denominator and so shifts every other entry's
        // odds.
        this.addLootTable((CartBoxItem) CartItems.CONSUMABLES_BOX.get(), CONSUMABLES);
        // SUPPLIES has 63 entries with weights totalling 4670. The belly pouch at 100 comes up in
        // about 2.1% of rolls, and the single entry at 15 in about 0.32%. The eight dial blocks at
        // 90 each add up to 720, so one of them appears in about 15.4% of rolls.
        this.addLootTable((CartBoxItem) CartItems.SUPPLIES_BOX.get(), SUPPLIES);
        // MISC totals 1715. The five charms together hold 500 of that, about 29% of rolls, and the
        // five raid flags hold 430, about 25%. Raising one flag's weight takes share from the
        // charms as well, because every entry shares the same denominator.
        this.addLootTable((CartBoxItem) CartItems.MISC_BOX.get(), MISC);
        // This is the only box whose pool has a condition. With rolls spread evenly over 1 to 5,
        // an opening that passes the 0.95 check averages 3 rolls. That gives about 0.95 × 3 = 2.85
        // blueprints per opening, or about 1.43 of each kind.
        this.addLootTable((CartBoxItem) CartItems.BLUEPRINT_BOX.get(), BLUEPRINT);
        // The five SUPREME_GRADE-tier weights total 110 of 5630, about 1.95% per roll. Over the
        // full 5 rolls, the chance of at least one supreme weapon is 1 − (5520 / 5630)^5, about
        // 9.4%. On a 1-roll opening it stays at about 1.95%.
        this.addLootTable((CartBoxItem) CartItems.WEAPONS_BOX.get(), WEAPON);
        // Every EQUIPMENT weight is read from ClothesTier while the class initialises. Each added
        // NAMED piece raises the pool total by 30, and each added CAPE piece by 50, which lowers
        // the per-roll chance of every other piece.
        this.addLootTable((CartBoxItem) CartItems.EQUIPMENT_BOX.get(), EQUIPMENT);
        // BOSS_ESSENCE totals 585. The two entries at 5 together cover 10 / 585, about 1.7% per
        // roll, so over 5 rolls at least one of them appears about 8.3% of the time. The entry at
        // 100 appears at least once in about 61% of 5-roll openings, since 1 − (485 / 585)^5 ≈
        // 0.61.
        this.addLootTable((CartBoxItem) CartItems.BOSS_BOX.get(), BOSS_ESSENCE);
        

        // Fresh map for each run, keyed by the final table id rather than by the item.
        Map<ResourceLocation, LootTable> tables = new HashMap<>();
        // HashMap iteration order is unspecified, but each table is stored under its own id, so
        // the order only affects the sequence of puts.
        lootTables.forEach((item, builder) -> {
            // The table id follows whatever registry name the box item has, so renaming the item
            // moves its table.
            ResourceLocation resourcelocation = ForgeRegistries.ITEMS.getKey(item);
            // Keeps the item's namespace and prefixes only the path. For an item registered as
            // ns:foo_box, the table id becomes ns:boxesdatagen/foo_box. Distinct items have
            // distinct registry names, so no two boxes end up under the same id here.
            ResourceLocation key = new ResourceLocation(resourcelocation.func_110624_b(), "boxesdatagen/" + resourcelocation.func_110623_a());
            // A table is built from the stored builder on every run. Nothing is cached between
            // runs.
            tables.put(key, builder.func_216038_b());
        });
        // Every table is handed over in one call, and only after the loop has converted all of
        // them.
        this.writeTables(cache, tables);
    }

    /**
     * Registers the table for one box. Pools are added in argument order. With no pools the table
     * is built empty and the box yields nothing.
     */
    protected void addLootTable(CartBoxItem item, LootPool.Builder... pools){
        // A new table builder on each call, so two boxes never share a table builder, even when
        // they are given the same pool.
        LootTable.Builder builder = LootTable.func_216119_b();

        // Every pool given is added. A box with several pools rolls each of them separately.
        for (LootPool.Builder pool : pools){
            // A null array passed as pools throws NullPointerException here, before the put below.
            // In that case the box keeps whatever builder it had in lootTables from an earlier
            // call. An empty array skips the loop and still stores the empty builder.
            builder.func_216040_a(pool);
        }

        // This is a put, not a merge. Calling it again for the same item discards the earlier
        // pools.
        this.lootTables.put(item, builder);
    }

    /**
     * Name shown for this provider when the data generator runs. The table ids built above do not
     * use it.
     */
    @Override
    public String func_200397_b() {
        // This is plain display text and not a ResourceLocation, so spaces and capitals are fine.
        // Nothing in this class parses it or folds it into a table id.
        return "Cart Crate Boxes Loot Pools";
    }

    /**
     * Music disc pool. It rolls 1 to 5 times with one disc per roll, and the same disc can come up
     * on several rolls. The weights total 1190: eleven entries at 100, one at 80 and one at 10.
     * Each entry at 100 has about an 8.4% chance per roll, the one at 80 about 6.7% and the one at
     * 10 about 0.84%.
     */
    private static final LootPool.Builder MUSIC_DISC = LootPool.func_216096_a()
        .name("cartaddon:music_disc")
        .func_216046_a(RandomValueRange.func_215837_a(1, 5))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196189_ec).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196156_dS).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196170_dZ).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196160_dU).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196164_dW).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196166_dX).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196168_dY).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196158_dT).func_216086_a(80))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196162_dV).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_234775_qK_).func_216086_a(10))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196190_ed).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196188_eb).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196187_ea).func_216086_a(100));


    /**
     * Consumables pool, rolled 1 to 5 times. Each roll gives one stack whose size is drawn from
     * that entry's SetCount range, such as 4 to 16. Most entries sit at 100 or 90. An entry at 25
     * is a quarter as likely per roll as one at 100. Some ranges differ: 4 to 24, 6 to 24 and 16
     * to 32 are wider, and 1 to 4 and 2 to 6 are narrower. Changing a range alters the quantity,
     * never the chance of that entry being picked.
     */
    private static final LootPool.Builder CONSUMABLES = LootPool.func_216096_a()
        .name("cartaddon:consumables")
        .func_216046_a(RandomValueRange.func_215837_a(1, 5))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151034_e).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.TANGERINE.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151025_P).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151147_al).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151157_am).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151082_bd).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151083_be).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151076_bf).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151077_bg).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_179561_bm).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_179557_bn).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_179558_bo).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_179559_bp).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196086_aW).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196102_ba).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196087_aX).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196104_bb).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151174_bG).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151168_bH).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 24))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151172_bF).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 24))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151150_bK).func_216086_a(65).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151158_bO).func_216086_a(85).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(6, 24))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151153_ao).func_216086_a(45).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        //Sea King Meats
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.SEA_KING_MEAT.get()).func_216086_a(35).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 4))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.COOKED_SEA_KING_MEAT.get()).func_216086_a(25).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 4))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.RAW_PANDA_SHARK_MEAT.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.COOKED_PANDA_SHARK_MEAT.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.BANANAWANI_MEAT.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.COOKED_BANANAWANI_MEAT.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.RUMBLE_BALL.get()).func_216086_a(25).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.ENERGY_STEROID.get()).func_216086_a(25).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.SASHIMI.get()).func_216086_a(85).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        //Alcohol
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.BRANDY.get()).func_216086_a(85).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2, 6))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.ABSINTHE.get()).func_216086_a(85).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2, 6))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.COGNAC.get()).func_216086_a(85).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2, 6))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.BEER_MUG.get()).func_216086_a(85).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2, 6))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.SAKE_BOTTLE.get()).func_216086_a(85).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2, 6))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.DARK_ROOT.get()).func_216086_a(55).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 4))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.MOCHI.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16, 32))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.RAW_MOCHI_DONUT.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.MOCHI_DONUT.get()).func_216086_a(85).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.BISU.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16, 32))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.LARGE_BISU.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.BAKED_LARGE_BISU.get()).func_216086_a(85).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.ONIGIRI.get()).func_216086_a(65).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))));


    /**
     * Supplies pool, rolled 1 to 5 times. Entries without SetCount give a single item. The two
     * currency pouches and the three pouches under Haki Pouches carry their amounts through their
     * own set-functions instead of SetCount. The ranges are 250 to 1000 for belly, 10000 to 50000
     * for extol, 25 to 250 for the doriki pouch (SetDorikiInPouchFunction), and 3 to 6 and 1 to 5
     * for the Ken and Buso haki pouches (SetHakiExpInPouchFunction).
     * Some counts reach past 64, for example 32 to 128, so one roll can produce more than 64 of an
     * item.
     */
    private static final LootPool.Builder SUPPLIES = LootPool.func_216096_a()
        .name("cartaddon:supplies")
        .func_216046_a(RandomValueRange.func_215837_a(1, 5))
        //Mining Resources
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.KAIROSEKI.get()).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.DENSE_KAIROSEKI.get()).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.KEY.get()).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 4))))
        //Bag
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(100).func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(250f, 1000f))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.EXTOL_POUCH.get()).func_216086_a(100).func_212841_b_(SetExtolInPouchFunction.builder(RandomValueRange.func_215837_a(10000f, 50000f))))
        //Cola
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.COLA.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(8, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.ULTRA_COLA.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(8, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.SUPER_ULTRA_COLA.get()).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        //Ammo
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BULLET.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(8, 64))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.KAIROSEKI_BULLET.get()).func_216086_a(65).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(8, 64))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.CANNON_BALL.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16, 64))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.NORMAL_HANDCUFFS.get()).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.EXPLOSIVE_HANDCUFFS.get()).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.KAIROSEKI_HANDCUFFS.get()).func_216086_a(55).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.POP_GREEN.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(32, 64))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.KUJA_ARROW.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(32, 64))))
        //Pirate Supplies
        .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.KAIROSEKI.get()).func_216086_a(25).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2, 4))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.IMPACT_DIAL.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.BREATH_DIAL.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.EISEN_DIAL.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.AXE_DIAL.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.FLASH_DIAL.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.FLAME_DIAL.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.MILKY_DIAL.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.REJECT_DIAL.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        //Haki Pouches
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.DORIKI_POUCH.get()).func_216086_a(50).func_212841_b_(SetDorikiInPouchFunction.builder(RandomValueRange.func_215837_a(25, 250))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.KEN_HAKI_EXP_POUCH.get()).func_216086_a(25).func_212841_b_(SetHakiExpInPouchFunction.builder(RandomValueRange.func_215837_a(3, 6))))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.BUSO_HAKI_EXP_POUCH.get()).func_216086_a(25).func_212841_b_(SetHakiExpInPouchFunction.builder(RandomValueRange.func_215837_a(1, 5))))
        //Vanilla Items
        //----Fossil
        .func_216045_a(ItemLootEntry.func_216168_a(Blocks.field_150402_ci).func_216086_a(55).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151044_h).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16, 64))))
        .func_216045_a(ItemLootEntry.func_216168_a(Blocks.field_150339_S).func_216086_a(55).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2, 12))))
        //----Mining
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151042_j).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(12, 32))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151043_k).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(8, 32))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151045_i).func_216086_a(65).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Blocks.field_235398_nh_).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 4))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_234759_km_).func_216086_a(40).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151137_ax).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(32, 64))))
        .func_216045_a(ItemLootEntry.func_216168_a(Blocks.field_150451_bX).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 24))))
        .func_216045_a(ItemLootEntry.func_216168_a(Blocks.field_150335_W).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16, 32))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151016_H).func_216086_a(75).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(32, 128))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_205158_fa).func_216086_a(35))
        .func_216045_a(ItemLootEntry.func_216168_a(Blocks.field_205165_jY).func_216086_a(35))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151156_bN).func_216086_a(15))
        //----Forage
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_205157_eZ).func_216086_a(95).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151116_aA).func_216086_a(95).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16, 48))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_221824_dv).func_216086_a(50))
        .func_216045_a(ItemLootEntry.func_216168_a(Blocks.field_150342_X).func_216086_a(75).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(8, 24))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_179556_br).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_179555_bs).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16, 32))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_221592_t).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_221594_v).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_221597_y).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_221593_u).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_221595_w).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_221596_x).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.MANGROVE_SAPLING.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151103_aS).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16, 48))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151070_bp).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16, 48))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_221694_bi).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16, 48))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_221692_bh).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16, 48))))
        .func_216045_a(ItemLootEntry.func_216168_a(Blocks.field_196705_eO).func_216086_a(25).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 5))))
        .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151062_by).func_216086_a(55).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(32, 128))))
        .func_216045_a(ItemLootEntry.func_216168_a(Blocks.field_150360_v).func_216086_a(35).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(3, 8))));
     

    
    /**
     * Misc pool, rolled 1 to 5 times. Each roll gives one item, except wanted posters at 1 to 8.
     * The weights total 1715. Each canister at 10 comes up in about 0.58% of rolls, and the five
     * canisters together in about 2.9%. Each charm at 100 comes up in about 5.8%.
     */
    private static final LootPool.Builder MISC = LootPool.func_216096_a()
        .name("cartaddon:misc")
        .func_216046_a(RandomValueRange.func_215837_a(1, 5))
        //Charms
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.HEALTH_CHARM.get()).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.PUNCH_CHARM.get()).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.SPEED_CHARM.get()).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.JUMP_CHARM.get()).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.SWIM_CHARM.get()).func_216086_a(100))
        //Others
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.STRIKER.get()).func_216086_a(50))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BON_CHARI.get()).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.UNICYCLE.get()).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.DEN_DEN_PHONE.get()).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.MINI_MERRY.get()).func_216086_a(100))
        //Flags
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.RAID_FLAG1.get()).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.RAID_FLAG2.get()).func_216086_a(90))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.RAID_FLAG3.get()).func_216086_a(85))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.RAID_FLAG4.get()).func_216086_a(80))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.RAID_FLAG5.get()).func_216086_a(75))
        //Canisters
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.POISON_PINK_CANISTER.get()).func_216086_a(10))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.SPARKLING_RED_CANISTER.get()).func_216086_a(10))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.ELECTRIC_SHOCK_BLUE_CANISTER.get()).func_216086_a(10))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.STEALTH_BLACK_CANISTER.get()).func_216086_a(10))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.WINCH_GREEN_CANISTER.get()).func_216086_a(10))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BUBBLY_CORAL.get()).func_216086_a(75))
        //Nets
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.ROPE_NET.get()).func_216086_a(75))
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.KAIROSEKI_NET.get()).func_216086_a(45))
        //Others
        .func_216045_a(ItemLootEntry.func_216168_a(ModItems.GOLD_DEN_DEN_MUSHI.get()).func_216086_a(25))
        .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.WANTED_POSTER.get()).func_216086_a(65).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 8))));

    
    /**
     * Weapon pool, rolled 1 to 5 times, one item per roll, with weights taken from WeaponTier.
     * There are 24 TRASH, 34 GRADE, 12 SKILLFUL_GRADE, 18 GREAT_GRADE and 11 SUPREME_GRADE
     * entries. That gives a total of 2400 + 2040 + 540 + 540 + 110 = 5630. A single SUPREME_GRADE
     * weapon has about 0.18% per roll and the whole tier about 2%, while TRASH as a group takes
     * about 43%. Adding an entry to any tier dilutes every other entry.
     */
    private static final LootPool.Builder WEAPON = LootPool.func_216096_a()
		.name("cartaddon:weapon")
		.func_216046_a(RandomValueRange.func_215837_a(1, 5))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.SCISSORS.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.KIKOKU.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.KIRIBACHI.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.YORU.get()).func_216086_a(WeaponTier.SUPREME_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.MURAKUMOGIRI.get()).func_216086_a(WeaponTier.SUPREME_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.HOOK.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.UMBRELLA.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.NONOSAMA_STAFF.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.NONOSAMA_TRIDENT.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.HAMMER_5T.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.ACES_KNIFE.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.MIHAWKS_KNIFE.get()).func_216086_a(WeaponTier.SKILLFUL_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.SANDAI_KITETSU.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.WADO_ICHIMONJI.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.NIDAI_KITETSU.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.SHUSUI.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.ENMA.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.AME_NO_HABAKIRI.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.SOUL_SOLID.get()).func_216086_a(WeaponTier.SKILLFUL_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.DURANDAL.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.DAISENSO.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.ACE.get()).func_216086_a(WeaponTier.SUPREME_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.MOGURA.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.DALTONS_SPADE.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.SAMEKIRI_BOCHO.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.CAT_CLAWS.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.HASSAIKAI.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.GRYPHON.get()).func_216086_a(WeaponTier.SUPREME_GRADE.getWeight()))
        
        //Marine Basic Fighters
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.MARINE_SWORD.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        //Pirates Fighters
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.PIRATE_CUTLASS.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.BANDIT_KNIFE.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        //Martial Arts 
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.PIPE.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.TONFA.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.JITTE.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.KATANA.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.CUTLASS.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.BROADSWORD.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.BISENTO.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.DAGGER.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.AXE.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.SPEAR.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.CLEAVER.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.MACE.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.CHAKRAM.get()).func_216086_a(WeaponTier.TRASH.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.CLIMA_TACT.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.PERFECT_CLIMA_TACT.get()).func_216086_a(WeaponTier.SKILLFUL_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.SORCERY_CLIMA_TACT.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        //Others
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.FLINTLOCK.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.SENRIKU.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.BAZOOKA.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.WALKER.get()).func_216086_a(WeaponTier.SKILLFUL_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.GREEN_KUJA_BOW.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.KABUTO.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.BLACK_KABUTO.get()).func_216086_a(WeaponTier.SKILLFUL_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.GINGA_PACHINKO.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        
        //Stronger Senriku
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.REINFORCED_SENRIKU.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.RIFLE.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.BURN_BAZOOKA.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.GOLDEN_TONFA.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.SHIGURE.get()).func_216086_a(WeaponTier.SKILLFUL_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.SHINKO_KITETSI.get()).func_216086_a(WeaponTier.SKILLFUL_GRADE.getWeight()))
        //Rogers
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.ROGERS_ACE.get()).func_216086_a(WeaponTier.SUPREME_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.FALSE_YORU.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.YUBASHIRI.get()).func_216086_a(WeaponTier.SKILLFUL_GRADE.getWeight()))
        
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.YAKUZA_KASEN.get()).func_216086_a(WeaponTier.SUPREME_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.SUKESAN.get()).func_216086_a(WeaponTier.SKILLFUL_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.KAKUSAN.get()).func_216086_a(WeaponTier.SKILLFUL_GRADE.getWeight()))
        
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.RAIU.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.SHODAI_KITETSU.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.SOTO_MUSO.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.REINFORCED_FLINTLOCK.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        //Barthlomeo
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.BARTOLOMEO_TANTO.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        //Bugy
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.BUGGY_DAGGER.get()).func_216086_a(WeaponTier.SKILLFUL_GRADE.getWeight()))
        //Bourgous
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.BURGESS_DAGGER.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        //Kidd
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.EUSTASS_KID_DAGGER.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.TANTO.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.WHOS_WHO_DAGGER.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.KUNAI.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.DOUBLE_AXE.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.SENTOMARU_AXE.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        //Gaban
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.GABAN_AXE.get()).func_216086_a(WeaponTier.SUPREME_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.AXE_HAND.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.WARASHI_AXE.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        //Broggy
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.BROGGY_AXE.get()).func_216086_a(WeaponTier.SKILLFUL_GRADE.getWeight()))
        //Wetton
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.WETTON_AXE.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.MEADOW_AXE.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        //X Drake
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.X_DRAKE_AXE.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.RAGNIR.get()).func_216086_a(WeaponTier.SUPREME_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.HOLY_SPEAR.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.NONOSAMA_STAFF.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.ZEUS_CLIMA_TACT.get()).func_216086_a(WeaponTier.SUPREME_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.MORNING_STAR.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        //Dorry
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.DORRY_SHIELD.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        //Brogy
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.BROGY_SHIELD.get()).func_216086_a(WeaponTier.GREAT_GRADE.getWeight()))
        //Arena Swordsmen
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.GLADIATOR_SHIELD.get()).func_216086_a(WeaponTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.ECLIPSE.get()).func_216086_a(WeaponTier.SUPREME_GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.CERBERUS.get()).func_216086_a(WeaponTier.SUPREME_GRADE.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.SCOPED_SNIPER.get()).func_216086_a(WeaponTier.GRADE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.SCYTHE.get()).func_216086_a(WeaponTier.TRASH.getWeight()));

        
    
    /**
     * Equipment pool, rolled 1 to 5 times, one piece per roll, with weights taken from
     * ClothesTier. A TRASH piece is twenty times as likely per roll as an UNFINDABLE one, 100
     * against 5. Each entry carries its own weight, so an item listed twice in this pool is picked
     * with the sum of both weights.
     */
    private static final LootPool.Builder EQUIPMENT = LootPool.func_216096_a()
		.name("cartaddon:equipment")
		.func_216046_a(RandomValueRange.func_215837_a(1, 5))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.PIRATE_CHEST.get()).func_216086_a(ClothesTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.PIRATE_FEET.get()).func_216086_a(ClothesTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.PIRATE_LEGS.get()).func_216086_a(ClothesTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.PIRATE_CAPTAIN_CAPE.get()).func_216086_a(ClothesTier.CAPE.getWeight()))
        //Luffy 
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.LUFFY_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.LUFFY_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.LUFFY_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        //Zoro 
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.ZORO_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.ZORO_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.ZORO_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        //Sanji 
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.SANJI_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.SANJI_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.SANJI_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        //Franky 
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.FRANKY_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.FRANKY_GLASSES.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        //Pink
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.SENOR_PINK_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.SENOR_PINK_HEAD.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        //Usopp 
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.USOPP_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.USOPP_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.USOPP_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        //Kuma 
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.KUMA_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.KUMA_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.KUMA_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        //Ace
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.ACES_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        //Chopper
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.CHOPPERS_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        //Cabaji
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.CABAJI_SCARF.get()).func_216086_a(ClothesTier.CAPE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.JOLLY_ROGERLESS_CAPE.get()).func_216086_a(ClothesTier.CAPE.getWeight()))
        //Law 
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.LAW_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.KILLER_MASK.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.TRICORNE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.PLUME_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MIHAWK_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.DOFFY_GLASSES.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.BICORNE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.WIDE_BRIM_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.FLUFFY_CAPE.get()).func_216086_a(ClothesTier.CAPE.getWeight()))
        //Law 
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.LAW_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ODEN_DAISUKIROPE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.YAMATO_DAISUKIROPE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        //Brooks
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BROOKS_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BROOKS_SCARF.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BROOKS_PANTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BROOKS_SHOES.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KATAKURI_CAPE.get()).func_216086_a(ClothesTier.CAPE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KATAKURI_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KATAKURI_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KATAKURI_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KATAKURI_SCARF.get()).func_216086_a(ClothesTier.CAPE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.TEACUP_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        //Lucy
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.LUCY_HELM.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.LUCY_SHIRT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.LUCY_SHORTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.AFRO.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        //Crocodile
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CROCODILE_CAPE.get()).func_216086_a(ClothesTier.CAPE.getWeight()))
        //Zoro
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ZORO_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ZORO_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ZORO_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ZORO_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        //Izou
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.IZOU_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.IZOU_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.IZOU_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ENEL_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ENEL_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ENEL_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ENEL_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BELLAMY_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BELLAMY_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BELLAMY_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.PEDRO_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.PEDRO_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.PEDRO_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ROGER_CAPE.get()).func_216086_a(ClothesTier.CAPE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ROGER_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ROGER_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ROGER_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ROGER_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KING_HELM.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KING_CHEST_CLOSED.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KING_CHEST_OPEN.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KING_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KING_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))


        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.RAYLEIGH_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.RAYLEIGH_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.RAYLEIGH_GLASSES.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.RAYLEIGH_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.GIANT_WARRIOR_CAPE.get()).func_216086_a(ClothesTier.CAPE.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.XEBEC_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.XEBEC_EARRINGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.XEBEC_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.XEBEC_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.WHITEBEARD_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.WHITEBEARD_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.WHITEBEARD_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.WHITEBEARD_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.WHITEBEARD_STACHE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.HORDYCOSMETICHAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SHANKS_CAPE.get()).func_216086_a(ClothesTier.CAPE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SHANKS_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SHANKS_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SHANKS_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.MIHAWK_OUTFIT_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.MIHAWK_OUTFIT_CHESTPLATE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.MIHAWK_OUTFIT_PANTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.MIHAWK_OUTFIT_BOOTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KID_GOGGLES.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KID_CHESTPLATE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KID_PANTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KID_BOOTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BURGESS_CLOTH.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BURGESS_MASK.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BURGESS_GAUNTLET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CRACKER_CAPE.get()).func_216086_a(ClothesTier.CAPE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CRACKER_LEGGINGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CRACKER_BOOTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ACE_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ACE_BOOTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ACE_BEADS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ACE_SHORTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SABO_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SABO_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SABO_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.GABAN_GLASSES.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.GABAN_HEAD.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.GABAN_BOOTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.GABAN_CHESTPLATE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.GABAN_LEGGINGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.PAGEONE_BOOTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.PAGEONE_PANTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.PAGEONE_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.PAGEONE_SHIRT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BULLET_BOOTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BULLET_CHESTPLATE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BULLET_HEADPHONES.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BULLET_LEGGINGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.LAWS_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.LAWS_BOOTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.LAWS_CHESTPLATE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.LAWS_LEGGINGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.DOFLAMINGO_BOOTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.DOFLAMINGO_CHESTPLATE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.DOFLAMINGO_LEGGINGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BARTOLOMEO_BOOTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BARTOLOMEO_CHESTPLATE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BARTOLOMEO_HELMET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.BARTOLOMEO_LEGGINGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ODEN_CHESTPLATE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ODEN_LEGGINGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ODEN_BOOTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.DRUMZORO_BOOTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.DRUMZORO_CHESTPLATE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.DRUMZORO_LEGGINGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.KURO_GLASSES.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.KURO_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.KURO_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.KURO_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.ARLONG_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.ARLONG_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.ARLONG_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.ARLONG_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.PEARL_ARMOR.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.PEARL_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.PEARL_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.CHEW_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.CHEW_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.CHEW_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.KUROOBI_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.KUROOBI_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.KUROOBI_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.CROCODILE_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.CROCODILE_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.CROCODILE_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MR1_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MR1_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MR1_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MR3_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MR3_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MR3_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MR5_GLASSES.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MR5_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MR5_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MR5_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.WOOTZ_STEEL_ARMOR.get()).func_216086_a(ClothesTier.CAPE.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.FEATHER_CAPE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        
        //Marine Piece
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MARINE_HEAD.get()).func_216086_a(ClothesTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MARINE_CHEST.get()).func_216086_a(ClothesTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MARINE_FEET.get()).func_216086_a(ClothesTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MARINE_LEGS.get()).func_216086_a(ClothesTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MARINE_CAPTAIN_CAPE.get()).func_216086_a(ClothesTier.CAPE.getWeight()))
        
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.INVERTED_MARINE_CAPTAIN_CAPE.get()).func_216086_a(ClothesTier.CAPE.getWeight()))
        
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.DRAKE_CAPE.get()).func_216086_a(ClothesTier.CAPE.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.KIZARU_GLASSES.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.SMOKER_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.SMOKER_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.SMOKER_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.HEART_GLASSES.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.OFFICER_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.IMPEL_GUARD_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.IMPEL_GUARD_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.IMPEL_GUARD_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.IMPEL_GUARD_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.MAGELLAN_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.MAGELLAN_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.MAGELLAN_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.MAGELLAN_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.HEAD_JAILER_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        //Garp
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.GARP_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.GARP_SHIRT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.GARP_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.GARP_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SHAWK_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SHAWK_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SSNAKE_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SSNAKE_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.TASHIGI_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.TASHIGI_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.TASHIGI_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.TASHIGI_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KOBY_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KOBY_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KOBY_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KOBY_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.TS_KOBY_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.TS_KOBY_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.TS_KOBY_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.TS_KOBY_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.MARINE_FIT_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.MARINE_FIT_BOOTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.MARINE_FIT_CHESTPLATE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.MARINE_FIT_PANTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        
        
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.MARINESIGNAL_HELMET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.MARINESIGNAL_CHESTPLATE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.MARINE_FIT_PANTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.MARINE_FIT_BOOTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.FUJITORA_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.FUJITORA_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.FUJITORA_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.DRAKE_BOOTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.DRAKE_CHESTPLATE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.DRAKE_PANTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.DRAKE_EYECLOTH.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.VICE_ADMIRAL_CHEST.get()).func_216086_a(ClothesTier.RARE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.VICE_ADMIRAL_FEET.get()).func_216086_a(ClothesTier.RARE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.VICE_ADMIRAL_LEGS.get()).func_216086_a(ClothesTier.RARE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.FLEET_ADMIRAL_HAT.get()).func_216086_a(ClothesTier.UNFINDABLE.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.JACKIE_HELMET.get()).func_216086_a(ClothesTier.UNFINDABLE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.JACKIE_CHESTPLATE.get()).func_216086_a(ClothesTier.UNFINDABLE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.JACKIE_LEGGINGS.get()).func_216086_a(ClothesTier.UNFINDABLE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.JACKIE_BOOTS.get()).func_216086_a(ClothesTier.UNFINDABLE.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.JACK_CHESTPLATE.get()).func_216086_a(ClothesTier.UNFINDABLE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.JACK_HELMET.get()).func_216086_a(ClothesTier.UNFINDABLE.getWeight()))
        
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.IMU_BOOTS.get()).func_216086_a(ClothesTier.UNFINDABLE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.IMU_CAPE.get()).func_216086_a(ClothesTier.UNFINDABLE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.IMU_CHESTPLATE.get()).func_216086_a(ClothesTier.UNFINDABLE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.IMU_LEGGINGS.get()).func_216086_a(ClothesTier.UNFINDABLE.getWeight()))
        
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ELDER_BOOTS.get()).func_216086_a(ClothesTier.VERY_RARE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ELDER_LEGGINGS.get()).func_216086_a(ClothesTier.VERY_RARE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ELDERTWO_CHESTPLATE.get()).func_216086_a(ClothesTier.VERY_RARE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ELDER_CHESTPLATE.get()).func_216086_a(ClothesTier.VERY_RARE.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SPAMDAM_HELMET.get()).func_216086_a(ClothesTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SPAMDAM_CHESTPLATE.get()).func_216086_a(ClothesTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SPAMDAM_LEGGINGS.get()).func_216086_a(ClothesTier.TRASH.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SPAMDAM_BOOTS.get()).func_216086_a(ClothesTier.TRASH.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ZEPHYR_CAPE.get()).func_216086_a(ClothesTier.CAPE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ISSAC_CAPE.get()).func_216086_a(ClothesTier.CAPE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SCIENTIST_COAT.get()).func_216086_a(ClothesTier.CAPE.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CIPHERPOL_BOOTS.get()).func_216086_a(ClothesTier.RARE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CIPHERPOL_LEGGINGS.get()).func_216086_a(ClothesTier.RARE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CIPHERPOL_CHESTPLATE.get()).func_216086_a(ClothesTier.RARE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CIPHERPOL_HELMET.get()).func_216086_a(ClothesTier.RARE.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CP0_CHEST.get()).func_216086_a(ClothesTier.RARE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CP0_LEGS.get()).func_216086_a(ClothesTier.RARE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CP0_FEET.get()).func_216086_a(ClothesTier.RARE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CP0_HAT.get()).func_216086_a(ClothesTier.RARE.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CPZERO_BOOTS.get()).func_216086_a(ClothesTier.RARE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CPZERO_CHESTPLATE.get()).func_216086_a(ClothesTier.RARE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CPZERO_LEGGINGS.get()).func_216086_a(ClothesTier.RARE.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.HOLY_KNIGHT_CHEST.get()).func_216086_a(ClothesTier.RARE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.HOLY_KNIGHT_FEET.get()).func_216086_a(ClothesTier.RARE.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.HOLY_KNIGHT_LEGS.get()).func_216086_a(ClothesTier.RARE.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.CELESTIAL_DRAGON_BUBBLE.get()).func_216086_a(ClothesTier.RARE.getWeight()))

       
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SABO_HATV2.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SABO_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SABO_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SABO_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.PRISONER_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.PRISONER_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.KOALA_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MH5_GAS_MASK.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ROYAL_GUARD_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ROYAL_GUARD_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ROYAL_GUARD_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ROYAL_GUARD_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ELIZABELLO_CROWN.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.DRIPPY_CAPE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.CP9_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.CP9_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.CP9_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.RYUMA_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.RYUMA_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.RYUMA_FEET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ZEPHYR_HAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ZEPHYR_CHEST.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ZEPHYR_LEGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SCIENTIST_GOGGLES.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SCIENTIST_PANTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CELESTIAL_BUBBLEHAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CELESTIAL_COAT.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CELESTIAL_PANTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CELESTIAL_SHOES.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.GANFALL_HELMET.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.GANFALL_CHESTPLATE.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.GANFALL_BOOTS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))
        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.GANFALL_LEGGINGS.get()).func_216086_a(ClothesTier.NAMED.getWeight()))

        .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SUPER_COLA_BACKPACK.get()).func_216086_a(ClothesTier.RARE.getWeight()));
            
    

    /**
     * Blueprint pool. The RandomChance applies to the pool as a whole and is checked before any
     * roll. In 5% of openings the box yields nothing at all; otherwise it rolls 1 to 5 times. With
     * two entries at 20 each, every roll is a 50/50 split. The value 20 only matters once other
     * entries are added here.
     */
    private static final LootPool.Builder BLUEPRINT = LootPool.func_216096_a()
        .name("cartaddon:blueprints")
        .func_216046_a(RandomValueRange.func_215837_a(1, 5))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.KAGERO_ARM_BLUEPRINT.get()).func_216086_a(20))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.KAGERO_BOOT_BLUEPRINT.get()).func_216086_a(20))
        .func_212840_b_(RandomChance.func_216004_a(0.95F));

 
    /**
     * Boss essence pool, rolled 1 to 5 times, one essence per roll. The weights total 585. Each of
     * the two entries at 5 comes up in about 0.85% of rolls, and the entry at 100 in about 17%.
     */
    private static final LootPool.Builder BOSS_ESSENCE = LootPool.func_216096_a()
        .name("cartaddon:boss_essence")
        .func_216046_a(RandomValueRange.func_215837_a(1, 5))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.WHITEBEARD_BOSS_ESSENCE.get()).func_216086_a(5))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.GECKO_MORIA_BOSS_ESSENCE.get()).func_216086_a(5))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.GARP_BOSS_ESSENCE.get()).func_216086_a(10))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.MIHAWK_BOSS_ESSENCE.get()).func_216086_a(10))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.CROCODILE_BOSS_ESSENCE.get()).func_216086_a(35))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.S_SNAKE_BOSS_ESSENCE.get()).func_216086_a(15))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.S_SHARK_BOSS_ESSENCE.get()).func_216086_a(15))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.S_HAWK_BOSS_ESSENCE.get()).func_216086_a(15))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.S_BEAR_BOSS_ESSENCE.get()).func_216086_a(15))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.TASHIGI_BOSS_ESSENCE.get()).func_216086_a(40))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.SMOKER_BOSS_ESSENCE.get()).func_216086_a(40))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.CAPONE_BEGE_BOSS_ESSENCE.get()).func_216086_a(100))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.BOA_BOSS_ESSENCE.get()).func_216086_a(65))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.SABO_BOSS_ESSENCE.get()).func_216086_a(35))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.RYUMA_BOSS_ESSENCE.get()).func_216086_a(35))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.PERONA_BOSS_ESSENCE.get()).func_216086_a(90))
        .func_216045_a(ItemLootEntry.func_216168_a(CartItems.ENEL_BOSS_ESSENCE.get()).func_216086_a(55));

    /**
     * Shared weight scale for the weapon pool. Only the ratio between tiers matters. TRASH at 100
     * is ten times as likely per entry as SUPREME_GRADE at 10. Changing a value here shifts the
     * odds of every weapon in the pool, not just the ones in that tier.
     */
    private enum WeaponTier{
        //Quality weight
        TRASH(100),
        /**
         * GRADE has the most weapon entries, 34. As a group it gets 34 × 60 = 2040 of the 5630
         * total, about 36% of rolls, even though each single GRADE weapon comes up in only about
         * 1.07% of rolls.
         */
        GRADE(60),
        /**
         * SKILLFUL_GRADE has 12 entries, so 12 × 45 = 540, about 9.6% of rolls as a group. A
         * single entry comes up in about 0.80% of rolls (45 / 5630).
         */
        SKILLFUL_GRADE(45),
        /**
         * GREAT_GRADE has 18 entries, and 18 × 30 = 540 ties it with SKILLFUL_GRADE as a group at
         * about 9.6%. A single entry is still less likely, about 0.53% per roll. Raising this
         * value to 45 would lift the group to 810 and the pool total to 5900.
         */
        GREAT_GRADE(30),
        /**
         * Lowering SUPREME_GRADE to 5 would cut the group from 110 to 55 and the total from 5630
         * to 5575. Each supreme entry would then fall to about 0.09% per roll.
         */
        SUPREME_GRADE(10);

        /**
         * Set only by the constructor and read through getWeight.
         */
        private int weight;

        /**
         * The constructor runs once per constant when WeaponTier is first used. That first use
         * happens inside the WEAPON field initialiser, because each getWeight call there touches
         * the enum.
         */
        private WeaponTier(int weight){
            // The value is stored without a range check, so whatever int a constant declares
            // reaches func_216086_a unchanged.
            this.weight = weight;
        }

        /**
         * The loot entry builders take this value as a primitive int while the class initialises.
         * Changing the field afterwards would not alter the entries that were already built.
         */
        public int getWeight(){
            // The same number comes back on every call for a given constant. Each WEAPON entry
            // therefore carries exactly its tier's declared weight and no other value.
            return this.weight;
        }

    }

    /**
     * Shared weight scale for the equipment pool: TRASH 100, CAPE 50, NAMED 30, RARE 20, VERY_RARE
     * 10, UNFINDABLE 5. A CAPE piece is ten times as likely per entry as an UNFINDABLE one.
     */
    private enum ClothesTier{
        //Quality weight
        TRASH(100),
        /**
         * Declaration order is not rarity order. NAMED (30) is declared before CAPE (50) but is
         * the rarer of the two. When ranking tiers, compare getWeight values, not ordinal() or
         * compareTo.
         */
        NAMED(30),
        /**
         * Eighteen equipment entries use CAPE, giving 18 × 50 = 900 as a group. A single CAPE
         * entry is 5/3 as likely per roll as a NAMED one (50 against 30).
         */
        CAPE(50),
        /**
         * Nineteen equipment entries use RARE, for 19 × 20 = 380 as a group. A single RARE entry
         * is two-thirds as likely per roll as a NAMED one.
         */
        RARE(20),
        /**
         * Four entries use VERY_RARE, so the tier adds only 4 × 10 = 40 to the pool total, less
         * than a single TRASH entry at 100.
         */
        VERY_RARE(10),
        /**
         * The weight is 5, not zero, so UNFINDABLE pieces still drop. Eleven entries use it,
         * giving 11 × 5 = 55 as a group, and each one is a sixth as likely per roll as a NAMED
         * piece.
         */
        UNFINDABLE(5);

        /**
         * Set only by the constructor and read through getWeight.
         */
        private int weight;

        /**
         * The constructor runs once per constant, the first time ClothesTier is touched, which
         * happens inside the EQUIPMENT field initialiser.
         */
        private ClothesTier(int weight){
            // The value is stored without a range check. The tier values are given only by the
            // numbers in the constant declarations above.
            this.weight = weight;
        }

        /**
         * The returned int is read while the class initialises and passed as a primitive into each
         * entry's weight. Later changes to the field would not reach entries that were already
         * built.
         */
        public int getWeight(){
            // The same number comes back for a given constant on every call, so two entries with
            // the same tier always start with equal weights.
            return this.weight;
        }

    }

}
