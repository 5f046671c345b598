/*
 * Declares the addon's items as static RegistryObject fields, each made from a name and a supplier
 * handed to CartRegistry.registerItem, and attaches CartRegistry.ITEMS to the mod bus through
 * register. The suppliers are constructor references or lambdas, so no item object is built when
 * the class loads; each runs only when invoked. Most items have a class of their own, while the
 * boxes, boss essences and raid flags are families sharing one class and told apart by the
 * argument given to it. The antenna is the one entry built straight from the vanilla ArmorItem.
 */
package net.talsario.cartaddon.init;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.items.BisuItem;
import net.talsario.cartaddon.items.BossEssenceItem;
import net.talsario.cartaddon.items.CartAkumaNoMiBoxItem;
import net.talsario.cartaddon.items.CartBoxItem;
import net.talsario.cartaddon.items.DNA.FishmanDNAItem;
import net.talsario.cartaddon.items.DNA.HumanDNAItem;
import net.talsario.cartaddon.items.DNA.LunarianDNAItem;
import net.talsario.cartaddon.items.DNA.MeroLineageFactorItem;
import net.talsario.cartaddon.items.DNA.MinkDNAItem;
import net.talsario.cartaddon.items.DNA.ModifiedHumanDNAItem;
import net.talsario.cartaddon.items.DNA.NikyuLineageFactorItem;
import net.talsario.cartaddon.items.DNA.OniDNAItem;
import net.talsario.cartaddon.items.DNA.PikaLineageFactorItem;
import net.talsario.cartaddon.items.DNA.SeiryuLineageFactorItem;
import net.talsario.cartaddon.items.DNA.SkyfolkDNAItem;
import net.talsario.cartaddon.items.DNA.SuiLineageFactorItem;
import net.talsario.cartaddon.items.DNA.SupaLineageFactorItem;
import net.talsario.cartaddon.items.DarkRootItem;
import net.talsario.cartaddon.items.DenDenPhoneItem;
import net.talsario.cartaddon.items.EnergySteroidItem;
import net.talsario.cartaddon.items.GravestoneItem;
import net.talsario.cartaddon.items.LargeBisuItem;
import net.talsario.cartaddon.items.MilletDumplingItem;
import net.talsario.cartaddon.items.MiniMerryItem;
import net.talsario.cartaddon.items.MochiDonutItem;
import net.talsario.cartaddon.items.MochiItem;
import net.talsario.cartaddon.items.OnigiriItem;
import net.talsario.cartaddon.items.PirateRaidFlagItem;
import net.talsario.cartaddon.items.RawMochiDonutItem;
import net.talsario.cartaddon.items.RumbleBallItem;
import net.talsario.cartaddon.items.SoulItem;
import net.talsario.cartaddon.items.SuperUltraColaItem;
import net.talsario.cartaddon.items.SyringeItem;
import net.talsario.cartaddon.items.alcohol.BeerMugItem;
import net.talsario.cartaddon.items.alcohol.BottleOfAbsintheItem;
import net.talsario.cartaddon.items.alcohol.BottleOfBrandyItem;
import net.talsario.cartaddon.items.alcohol.BottleOfCognacItem;
import net.talsario.cartaddon.items.bananawani.BananawaniEyeItem;
import net.talsario.cartaddon.items.bananawani.BananawaniMeatItem;
import net.talsario.cartaddon.items.bananawani.BananawaniScuteItem;
import net.talsario.cartaddon.items.bananawani.BananawaniSnoutItem;
import net.talsario.cartaddon.items.bananawani.BananawaniToothItem;
import net.talsario.cartaddon.items.bananawani.CookedBananawaniMeatItem;
import net.talsario.cartaddon.items.dynastones.DynastoneCasedItem;
import net.talsario.cartaddon.items.dynastones.DynastoneIcedItem;
import net.talsario.cartaddon.items.dynastones.DynastoneItem;
import net.talsario.cartaddon.items.fightingfish.FightingFishFinItem;
import net.talsario.cartaddon.items.fightingfish.FightingFishHornItem;
import net.talsario.cartaddon.items.fightingfish.FightingFishScaleItem;
import net.talsario.cartaddon.items.fightingfish.FightingFishTailItem;
import net.talsario.cartaddon.items.fightingfish.FightingFishToothItem;
import net.talsario.cartaddon.items.fightingfish.SashimiItem;
import net.talsario.cartaddon.items.flyingfish.FlyingFishEyeItem;
import net.talsario.cartaddon.items.flyingfish.FlyingFishTailItem;
import net.talsario.cartaddon.items.flyingfish.FlyingFishWingItem;
import net.talsario.cartaddon.items.kagero.KageroBlueprintItem;
import net.talsario.cartaddon.items.lapahn.LapahnFurItem;
import net.talsario.cartaddon.items.nomi.AtlasSatelliteSpawnEggItem;
import net.talsario.cartaddon.items.nomi.EdisonSatelliteSpawnEggItem;
import net.talsario.cartaddon.items.nomi.LilithSatelliteSpawnEggItem;
import net.talsario.cartaddon.items.nomi.MotherFlameItem;
import net.talsario.cartaddon.items.nomi.PythagoreasSatelliteSpawnEggItem;
import net.talsario.cartaddon.items.nomi.ShakaSatelliteSpawnEggItem;
import net.talsario.cartaddon.items.nomi.YorkSatelliteSpawnEggItem;
import net.talsario.cartaddon.items.pandashark.CookedPandaSharkMeatItem;
import net.talsario.cartaddon.items.pandashark.PandaSharkEyeItem;
import net.talsario.cartaddon.items.pandashark.PandaSharkFinItem;
import net.talsario.cartaddon.items.pandashark.PandaSharkScaleItem;
import net.talsario.cartaddon.items.pandashark.PandaSharkTailItem;
import net.talsario.cartaddon.items.pandashark.RawPandaSharkMeatItem;
import net.talsario.cartaddon.items.pouch.BusoHakiExpPouchItem;
import net.talsario.cartaddon.items.pouch.DorikiPouchItem;
import net.talsario.cartaddon.items.pouch.KenHakiExpPouchItem;
import net.talsario.cartaddon.items.raidsuit.ElectricShockBlueCanisterItem;
import net.talsario.cartaddon.items.raidsuit.PoisonPinkCanisterItem;
import net.talsario.cartaddon.items.raidsuit.SparklingRedCanisterItem;
import net.talsario.cartaddon.items.raidsuit.StealthBlackCanisterItem;
import net.talsario.cartaddon.items.raidsuit.WinchGreenCanisterItem;
import net.talsario.cartaddon.items.trinkets.CentaurLegsUpgradeItem;
import net.talsario.cartaddon.items.trinkets.HealthCharmItem;
import net.talsario.cartaddon.items.trinkets.JumpCharmItem;
import net.talsario.cartaddon.items.trinkets.MeroUpgradeItem;
import net.talsario.cartaddon.items.trinkets.NikyuUpgradeItem;
import net.talsario.cartaddon.items.trinkets.PunchCharmItem;
import net.talsario.cartaddon.items.trinkets.SeraphimUpgradeItem;
import net.talsario.cartaddon.items.trinkets.SpeedCharmItem;
import net.talsario.cartaddon.items.trinkets.SuiUpgradeItem;
import net.talsario.cartaddon.items.trinkets.SupaUpgradeItem;
import net.talsario.cartaddon.items.trinkets.SuperFistUpgradeItem;
import net.talsario.cartaddon.items.trinkets.SwimCharmItem;
import net.talsario.cartaddon.items.trinkets.ToughnessCharmItem;
import net.talsario.cartaddon.items.trinkets.WapoMetalChestUpgradeItem;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ArmorMaterial;
import net.minecraft.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

public class CartItems
{

    /**
     * The static item fields load with the class before this body runs, so every entry is queued
     * before ITEMS is attached.
     */
    public static void register(IEventBus bus)
    {
        // Attaches CartRegistry.ITEMS only. Static fields initialize in the order they appear, so
        // TIER_4_BOX, declared just below, is the first registration to run and ANTENNA the last.
        CartRegistry.ITEMS.register(bus);
    }
    
    /**
     * The box is built from CartAkumaNoMiBoxItem.TIER_4_FRUITS. Its registry name comes from
     * "Magical Box" through CartRegistry.
     */
    public static final RegistryObject<CartAkumaNoMiBoxItem> TIER_4_BOX = CartRegistry.registerItem("Magical Box", () -> new CartAkumaNoMiBoxItem(CartAkumaNoMiBoxItem.TIER_4_FRUITS));

    // Mochi
    public static final RegistryObject<Item> MOCHI = CartRegistry.registerItem("Mochi", MochiItem::new);
    /**
     * A constructor reference such as RawMochiDonutItem::new yields a new object each time the
     * supplier is called; the item kept in the registry is then read back with .get() on the
     * field, not rebuilt.
     */
    public static final RegistryObject<Item> RAW_MOCHI_DONUT = CartRegistry.registerItem("Raw Mochi Donut", RawMochiDonutItem::new);
    public static final RegistryObject<Item> MOCHI_DONUT = CartRegistry.registerItem("Mochi Donut", MochiDonutItem::new);

    // Bisu
    public static final RegistryObject<Item> BISU = CartRegistry.registerItem("Bisu", BisuItem::new);
    public static final RegistryObject<Item> LARGE_BISU = CartRegistry.registerItem("Large Bisu", LargeBisuItem::new);
    /**
     * BAKED_LARGE_BISU is made by LargeBisuItem::new just as LARGE_BISU is, so the two are
     * separate registry entries whose behaviour comes from the same class; only the names "Large
     * Bisu" and "Baked Large Bisu" tell them apart.
     */
    public static final RegistryObject<Item> BAKED_LARGE_BISU = CartRegistry.registerItem("Baked Large Bisu", LargeBisuItem::new);

    // Boxes
    public static final RegistryObject<Item> MUSIC_DISC_BOX = CartRegistry.registerItem("Music Disc Box", () -> new CartBoxItem(CartBoxItem.MUSIC_PACK));
    /**
     * All eight boxes share CartBoxItem and differ only in the pack constant passed in. A lambda
     * is used because the constructor takes that argument, which a plain CartBoxItem::new
     * reference could not supply; a new box needs a new pack constant in CartBoxItem and a field
     * here.
     */
    public static final RegistryObject<Item> CONSUMABLES_BOX = CartRegistry.registerItem("Consumables Box", () -> new CartBoxItem(CartBoxItem.CONSUMABLES_PACK));
    public static final RegistryObject<Item> SUPPLIES_BOX = CartRegistry.registerItem("Supplies Box", () -> new CartBoxItem(CartBoxItem.SUPPLIES_PACK));
    public static final RegistryObject<Item> MISC_BOX = CartRegistry.registerItem("Misc Box", () -> new CartBoxItem(CartBoxItem.MISC_PACK));
    public static final RegistryObject<Item> EQUIPMENT_BOX = CartRegistry.registerItem("Equipment Box", () -> new CartBoxItem(CartBoxItem.EQUIPMENT_PACK));
    public static final RegistryObject<Item> WEAPONS_BOX = CartRegistry.registerItem("Weapons Box", () -> new CartBoxItem(CartBoxItem.WEAPONS_PACK));
    public static final RegistryObject<Item> BLUEPRINT_BOX = CartRegistry.registerItem("Blueprint Box", () -> new CartBoxItem(CartBoxItem.BLUEPRINTS_PACK));
    public static final RegistryObject<Item> BOSS_BOX = CartRegistry.registerItem("Boss Box", () -> new CartBoxItem(CartBoxItem.BOSS_PACK));

    // Boss essences: the name passed is the boss CartBossEvent starts
    public static final RegistryObject<Item> WHITEBEARD_BOSS_ESSENCE = CartRegistry.registerItem("Whitebeard Boss Essence", () -> new BossEssenceItem("Whitebeard"));
    /**
     * Seventeen essences share BossEssenceItem, each fixed by its lambda to one boss name; the
     * string, not the field name, is what the item carries, so renaming a field changes nothing
     * the item sees.
     */
    public static final RegistryObject<Item> GARP_BOSS_ESSENCE = CartRegistry.registerItem("Garp Boss Essence", () -> new BossEssenceItem("Garp"));
    public static final RegistryObject<Item> MIHAWK_BOSS_ESSENCE = CartRegistry.registerItem("Mihawk Boss Essence", () -> new BossEssenceItem("Mihawk"));
    public static final RegistryObject<Item> PERONA_BOSS_ESSENCE = CartRegistry.registerItem("Perona Boss Essence", () -> new BossEssenceItem("Perona"));
    /**
     * The S-series strings carry a hyphen, as in "S-Bear", while the entity names in CartEntities
     * are written "SBear" and the like, so these strings do not follow the entity names and must
     * be kept in step with CartBossEvent instead.
     */
    public static final RegistryObject<Item> S_BEAR_BOSS_ESSENCE = CartRegistry.registerItem("S-Bear Boss Essence", () -> new BossEssenceItem("S-Bear"));
    public static final RegistryObject<Item> S_SNAKE_BOSS_ESSENCE = CartRegistry.registerItem("S-Snake Boss Essence", () -> new BossEssenceItem("S-Snake"));
    public static final RegistryObject<Item> S_HAWK_BOSS_ESSENCE = CartRegistry.registerItem("S-Hawk Boss Essence", () -> new BossEssenceItem("S-Hawk"));
    public static final RegistryObject<Item> S_SHARK_BOSS_ESSENCE = CartRegistry.registerItem("S-Shark Boss Essence", () -> new BossEssenceItem("S-Shark"));
    public static final RegistryObject<Item> GECKO_MORIA_BOSS_ESSENCE = CartRegistry.registerItem("Gecko Moria Boss Essence", () -> new BossEssenceItem("Gecko Moria"));
    public static final RegistryObject<Item> CROCODILE_BOSS_ESSENCE = CartRegistry.registerItem("Crocodile Boss Essence", () -> new BossEssenceItem("Crocodile"));
    public static final RegistryObject<Item> TASHIGI_BOSS_ESSENCE = CartRegistry.registerItem("Tashigi Boss Essence", () -> new BossEssenceItem("Tashigi"));
    public static final RegistryObject<Item> SMOKER_BOSS_ESSENCE = CartRegistry.registerItem("Smoker Boss Essence", () -> new BossEssenceItem("Smoker"));
    public static final RegistryObject<Item> SABO_BOSS_ESSENCE = CartRegistry.registerItem("Sabo Boss Essence", () -> new BossEssenceItem("Sabo"));
    public static final RegistryObject<Item> RYUMA_BOSS_ESSENCE = CartRegistry.registerItem("Ryuma Boss Essence", () -> new BossEssenceItem("Ryuma"));
    public static final RegistryObject<Item> BOA_BOSS_ESSENCE = CartRegistry.registerItem("Boa Boss Essence", () -> new BossEssenceItem("Boa"));
    public static final RegistryObject<Item> CAPONE_BEGE_BOSS_ESSENCE = CartRegistry.registerItem("Capone Bege Boss Essence", () -> new BossEssenceItem("Capone Bege"));
    /**
     * Of the seventeen names, every one but Whitebeard matches a world-boss type in CartEntities;
     * Whitebeard matches only the plain WHITEBEARD boss there.
     */
    public static final RegistryObject<Item> ENEL_BOSS_ESSENCE = CartRegistry.registerItem("Enel Boss Essence", () -> new BossEssenceItem("Enel"));

    // Raid flags, by difficulty
    public static final RegistryObject<Item> RAID_FLAG1 = CartRegistry.registerItem("Raid Flag One", () -> new PirateRaidFlagItem(1));
    /**
     * The int is the flag's difficulty, 1 to 5 in step with the field suffix; RAID_FLAG3, for
     * example, builds new PirateRaidFlagItem(3). Nothing here checks the range, so a value outside
     * it depends entirely on PirateRaidFlagItem.
     */
    public static final RegistryObject<Item> RAID_FLAG2 = CartRegistry.registerItem("Raid Flag Two", () -> new PirateRaidFlagItem(2));
    public static final RegistryObject<Item> RAID_FLAG3 = CartRegistry.registerItem("Raid Flag Three", () -> new PirateRaidFlagItem(3));
    public static final RegistryObject<Item> RAID_FLAG4 = CartRegistry.registerItem("Raid Flag Four", () -> new PirateRaidFlagItem(4));
    public static final RegistryObject<Item> RAID_FLAG5 = CartRegistry.registerItem("Raid Flag Five", () -> new PirateRaidFlagItem(5));

    // Pouches
    public static final RegistryObject<Item> DORIKI_POUCH = CartRegistry.registerItem("Doriki Pouch", DorikiPouchItem::new);
    /**
     * The three pouches are separate classes with no arguments, so whatever each hands out is set
     * inside its class rather than here.
     */
    public static final RegistryObject<Item> BUSO_HAKI_EXP_POUCH = CartRegistry.registerItem("Buso Haki Exp Pouch", BusoHakiExpPouchItem::new);
    public static final RegistryObject<Item> KEN_HAKI_EXP_POUCH = CartRegistry.registerItem("Ken Haki Exp Pouch", KenHakiExpPouchItem::new);

    // Consumables
    public static final RegistryObject<Item> ONIGIRI = CartRegistry.registerItem("Onigiri", OnigiriItem::new);
    public static final RegistryObject<Item> MILLET_DUMPLING = CartRegistry.registerItem("Millet Dumpling", MilletDumplingItem::new);
    public static final RegistryObject<Item> RUMBLE_BALL = CartRegistry.registerItem("Rumble Ball", RumbleBallItem::new);
    public static final RegistryObject<Item> ENERGY_STEROID = CartRegistry.registerItem("Energy Steroid", EnergySteroidItem::new);
    public static final RegistryObject<Item> DARK_ROOT = CartRegistry.registerItem("Dark Root", DarkRootItem::new);
    public static final RegistryObject<Item> SUPER_ULTRA_COLA = CartRegistry.registerItem("Super Ultra Cola", SuperUltraColaItem::new);
    /**
     * The bananawani and panda shark meats sit with the consumables while the other parts of those
     * animals are under the parts heading below; the grouping is only by position in this file and
     * has no effect on registration.
     */
    public static final RegistryObject<Item> BANANAWANI_MEAT = CartRegistry.registerItem("Bananawani Meat", BananawaniMeatItem::new);
    public static final RegistryObject<Item> COOKED_BANANAWANI_MEAT = CartRegistry.registerItem("Cooked Bananawani Meat", CookedBananawaniMeatItem::new);
    public static final RegistryObject<Item> RAW_PANDA_SHARK_MEAT = CartRegistry.registerItem("Raw Panda Shark Meat", RawPandaSharkMeatItem::new);
    public static final RegistryObject<Item> COOKED_PANDA_SHARK_MEAT = CartRegistry.registerItem("Cooked Panda Shark Meat", CookedPandaSharkMeatItem::new);
    public static final RegistryObject<Item> SASHIMI = CartRegistry.registerItem("Sashimi", SashimiItem::new);

    // Alcohol
    public static final RegistryObject<Item> BEER_MUG = CartRegistry.registerItem("Beer Mug", BeerMugItem::new);
    /**
     * The field names drop the "Bottle of" part of the registered names, so COGNAC is registered
     * as "Bottle of Cognac" and its id follows that name rather than the field.
     */
    public static final RegistryObject<Item> COGNAC = CartRegistry.registerItem("Bottle of Cognac", BottleOfCognacItem::new);
    public static final RegistryObject<Item> BRANDY = CartRegistry.registerItem("Bottle of Brandy", BottleOfBrandyItem::new);
    public static final RegistryObject<Item> ABSINTHE = CartRegistry.registerItem("Bottle of Absinthe", BottleOfAbsintheItem::new);

    // Sea beast and animal parts
    public static final RegistryObject<Item> BANANAWANI_EYE = CartRegistry.registerItem("Bananawani Eye", BananawaniEyeItem::new);
    public static final RegistryObject<Item> BANANAWANI_SCUTE = CartRegistry.registerItem("Bananawani Scute", BananawaniScuteItem::new);
    public static final RegistryObject<Item> BANANAWANI_SNOUT = CartRegistry.registerItem("Bananawani Snout", BananawaniSnoutItem::new);
    public static final RegistryObject<Item> BANANAWANI_TOOTH = CartRegistry.registerItem("Bananawani Tooth", BananawaniToothItem::new);
    /**
     * Each part item has its own class and takes no arguments, so its registry entry depends only
     * on the name string passed with it.
     */
    public static final RegistryObject<Item> FIGHTING_FISH_FIN = CartRegistry.registerItem("Fighting Fish Fin", FightingFishFinItem::new);
    public static final RegistryObject<Item> FIGHTING_FISH_HORN = CartRegistry.registerItem("Fighting Fish Horn", FightingFishHornItem::new);
    public static final RegistryObject<Item> FIGHTING_FISH_SCALE = CartRegistry.registerItem("Fighting Fish Scale", FightingFishScaleItem::new);
    public static final RegistryObject<Item> FIGHTING_FISH_TAIL = CartRegistry.registerItem("Fighting Fish Tail", FightingFishTailItem::new);
    public static final RegistryObject<Item> FIGHTING_FISH_TOOTH = CartRegistry.registerItem("Fighting Fish Tooth", FightingFishToothItem::new);
    public static final RegistryObject<Item> FLYING_FISH_EYE = CartRegistry.registerItem("Flying Fish Eye", FlyingFishEyeItem::new);
    public static final RegistryObject<Item> FLYING_FISH_TAIL = CartRegistry.registerItem("Flying Fish Tail", FlyingFishTailItem::new);
    public static final RegistryObject<Item> FLYING_FISH_WING = CartRegistry.registerItem("Flying Fish Wing", FlyingFishWingItem::new);
    public static final RegistryObject<Item> PANDA_SHARK_EYE = CartRegistry.registerItem("Panda Shark Eye", PandaSharkEyeItem::new);
    public static final RegistryObject<Item> PANDA_SHARK_FIN = CartRegistry.registerItem("Panda Shark Fin", PandaSharkFinItem::new);
    public static final RegistryObject<Item> PANDA_SHARK_SCALE = CartRegistry.registerItem("Panda Shark Scale", PandaSharkScaleItem::new);
    public static final RegistryObject<Item> PANDA_SHARK_TAIL = CartRegistry.registerItem("Panda Shark Tail", PandaSharkTailItem::new);
    public static final RegistryObject<Item> LAPAHN_FUR = CartRegistry.registerItem("Lapahn Fur", LapahnFurItem::new);

    // Kagero blueprints
    public static final RegistryObject<Item> KAGERO_ARM_BLUEPRINT = CartRegistry.registerItem("Kagero Arm Blueprint", KageroBlueprintItem::new);
    /**
     * KAGERO_BOOT_BLUEPRINT is made by KageroBlueprintItem::new like the arm blueprint, so the two
     * share one class and differ only by their names.
     */
    public static final RegistryObject<Item> KAGERO_BOOT_BLUEPRINT = CartRegistry.registerItem("Kagero Boot Blueprint", KageroBlueprintItem::new);

    // Raid suit canisters; the poison pink one keeps the id Harmonic Dreams names, "posion_pink_canister"
    public static final RegistryObject<Item> POISON_PINK_CANISTER = CartRegistry.registerItem("Posion Pink Canister", PoisonPinkCanisterItem::new);
    /**
     * Each canister has a class of its own; the five colours match the five suit forms registered
     * in CartMorphs under "electric_shock_blue", "poison_pink", "sparkling_red", "stealth_black"
     * and "winch_green".
     */
    public static final RegistryObject<Item> SPARKLING_RED_CANISTER = CartRegistry.registerItem("Sparkling Red Canister", SparklingRedCanisterItem::new);
    public static final RegistryObject<Item> ELECTRIC_SHOCK_BLUE_CANISTER = CartRegistry.registerItem("Electric Shock Blue Canister", ElectricShockBlueCanisterItem::new);
    public static final RegistryObject<Item> STEALTH_BLACK_CANISTER = CartRegistry.registerItem("Stealth Black Canister", StealthBlackCanisterItem::new);
    public static final RegistryObject<Item> WINCH_GREEN_CANISTER = CartRegistry.registerItem("Winch Green Canister", WinchGreenCanisterItem::new);

    // DNA and lineage factors
    public static final RegistryObject<Item> HUMAN_DNA = CartRegistry.registerItem("Human DNA", HumanDNAItem::new);
    /**
     * Seven DNA items and six lineage factors, each a class of its own with no arguments; SYRINGE
     * closes the group.
     */
    public static final RegistryObject<Item> FISHMAN_DNA = CartRegistry.registerItem("Fishman DNA", FishmanDNAItem::new);
    public static final RegistryObject<Item> MINK_DNA = CartRegistry.registerItem("Mink DNA", MinkDNAItem::new);
    public static final RegistryObject<Item> SKYFOLK_DNA = CartRegistry.registerItem("Skyfolk DNA", SkyfolkDNAItem::new);
    public static final RegistryObject<Item> LUNARIAN_DNA = CartRegistry.registerItem("Lunarian DNA", LunarianDNAItem::new);
    public static final RegistryObject<Item> ONI_DNA = CartRegistry.registerItem("Oni DNA", OniDNAItem::new);
    public static final RegistryObject<Item> MODIFIED_HUMAN_DNA = CartRegistry.registerItem("Modified Human DNA", ModifiedHumanDNAItem::new);
    public static final RegistryObject<Item> MERO_LINEAGE_FACTOR = CartRegistry.registerItem("Mero Lineage Factor", MeroLineageFactorItem::new);
    /**
     * The Mero, Nikyu, Sui and Supa lineage factors share their prefixes with MERO_UPGRADE,
     * NIKYU_UPGRADE, SUI_UPGRADE and SUPA_UPGRADE below, but each is a separate item with its own
     * class.
     */
    public static final RegistryObject<Item> NIKYU_LINEAGE_FACTOR = CartRegistry.registerItem("Nikyu Lineage Factor", NikyuLineageFactorItem::new);
    public static final RegistryObject<Item> PIKA_LINEAGE_FACTOR = CartRegistry.registerItem("Pika Lineage Factor", PikaLineageFactorItem::new);
    public static final RegistryObject<Item> SEIRYU_LINEAGE_FACTOR = CartRegistry.registerItem("Seiryu Lineage Factor", SeiryuLineageFactorItem::new);
    public static final RegistryObject<Item> SUI_LINEAGE_FACTOR = CartRegistry.registerItem("Sui Lineage Factor", SuiLineageFactorItem::new);
    public static final RegistryObject<Item> SUPA_LINEAGE_FACTOR = CartRegistry.registerItem("Supa Lineage Factor", SupaLineageFactorItem::new);
    public static final RegistryObject<Item> SYRINGE = CartRegistry.registerItem("Syringe", SyringeItem::new);

    // Trinkets: charms and cyborg upgrades
    public static final RegistryObject<Item> HEALTH_CHARM = CartRegistry.registerItem("Health Charm", HealthCharmItem::new);
    /**
     * Six charms and eight upgrades, each a class of its own with no arguments.
     */
    public static final RegistryObject<Item> JUMP_CHARM = CartRegistry.registerItem("Jump Charm", JumpCharmItem::new);
    public static final RegistryObject<Item> PUNCH_CHARM = CartRegistry.registerItem("Punch Charm", PunchCharmItem::new);
    public static final RegistryObject<Item> SPEED_CHARM = CartRegistry.registerItem("Speed Charm", SpeedCharmItem::new);
    public static final RegistryObject<Item> SWIM_CHARM = CartRegistry.registerItem("Swim Charm", SwimCharmItem::new);
    public static final RegistryObject<Item> TOUGHNESS_CHARM = CartRegistry.registerItem("Toughness Charm", ToughnessCharmItem::new);
    public static final RegistryObject<Item> CENTAUR_LEGS_UPGRADE = CartRegistry.registerItem("Centaur Legs Upgrade", CentaurLegsUpgradeItem::new);
    public static final RegistryObject<Item> MERO_UPGRADE = CartRegistry.registerItem("Mero Upgrade", MeroUpgradeItem::new);
    public static final RegistryObject<Item> NIKYU_UPGRADE = CartRegistry.registerItem("Nikyu Upgrade", NikyuUpgradeItem::new);
    public static final RegistryObject<Item> SERAPHIM_UPGRADE = CartRegistry.registerItem("Seraphim Upgrade", SeraphimUpgradeItem::new);
    public static final RegistryObject<Item> SUI_UPGRADE = CartRegistry.registerItem("Sui Upgrade", SuiUpgradeItem::new);
    public static final RegistryObject<Item> SUPA_UPGRADE = CartRegistry.registerItem("Supa Upgrade", SupaUpgradeItem::new);
    public static final RegistryObject<Item> SUPER_FIST_UPGRADE = CartRegistry.registerItem("Super Fist Upgrade", SuperFistUpgradeItem::new);
    /**
     * The field is WAPO_CHEST_UPGRADE, the class WapoMetalChestUpgradeItem and the name "Wapo
     * Chest Upgrade"; the registry id follows the name string, not the class or the field.
     */
    public static final RegistryObject<Item> WAPO_CHEST_UPGRADE = CartRegistry.registerItem("Wapo Chest Upgrade", WapoMetalChestUpgradeItem::new);

    // Nomi: the Mother Flame and the satellite eggs
    public static final RegistryObject<Item> MOTHER_FLAME = CartRegistry.registerItem("Mother Flame", MotherFlameItem::new);
    /**
     * Six satellite eggs, each a class with no arguments, so which satellite an egg produces is
     * fixed inside its class rather than here.
     */
    public static final RegistryObject<Item> SHAKA_SATELLITE_SPAWN_EGG = CartRegistry.registerItem("Shaka Satellite Spawn Egg", ShakaSatelliteSpawnEggItem::new);
    public static final RegistryObject<Item> LILITH_SATELLITE_SPAWN_EGG = CartRegistry.registerItem("Lilith Satellite Spawn Egg", LilithSatelliteSpawnEggItem::new);
    public static final RegistryObject<Item> EDISON_SATELLITE_SPAWN_EGG = CartRegistry.registerItem("Edison Satellite Spawn Egg", EdisonSatelliteSpawnEggItem::new);
    public static final RegistryObject<Item> PYTHAGOREAS_SATELLITE_SPAWN_EGG = CartRegistry.registerItem("Pythagoreas Satellite Spawn Egg", PythagoreasSatelliteSpawnEggItem::new);
    public static final RegistryObject<Item> ATLAS_SATELLITE_SPAWN_EGG = CartRegistry.registerItem("Atlas Satellite Spawn Egg", AtlasSatelliteSpawnEggItem::new);
    public static final RegistryObject<Item> YORK_SATELLITE_SPAWN_EGG = CartRegistry.registerItem("York Satellite Spawn Egg", YorkSatelliteSpawnEggItem::new);

    // Dynastones
    public static final RegistryObject<Item> DYNASTONE = CartRegistry.registerItem("Dynastone", DynastoneItem::new);
    /**
     * The three dynastone forms are separate classes, so the plain, cased and iced stones are
     * three unrelated registry entries as far as this class is concerned.
     */
    public static final RegistryObject<Item> CASED_DYNASTONE = CartRegistry.registerItem("Cased Dynastone", DynastoneCasedItem::new);
    public static final RegistryObject<Item> ICED_DYNASTONE = CartRegistry.registerItem("Iced Dynastone", DynastoneIcedItem::new);

    // Other
    public static final RegistryObject<Item> MINI_MERRY = CartRegistry.registerItem("Mini Merry", MiniMerryItem::new);
    public static final RegistryObject<Item> DEN_DEN_PHONE = CartRegistry.registerItem("Den Den Phone", DenDenPhoneItem::new);
    /**
     * GRAVESTONE and SOUL are plain no-argument entries like the rest; only ANTENNA, after them,
     * is built inline with its own properties.
     */
    public static final RegistryObject<Item> GRAVESTONE = CartRegistry.registerItem("Gravestone", GravestoneItem::new);
    public static final RegistryObject<Item> SOUL = CartRegistry.registerItem("Soul", SoulItem::new);
    /**
     * The antenna worn on the head: Stella Split checks the helmet slot for it. No class of its
     * own exists, so it is a plain iron-strength helmet.
     */
    public static final RegistryObject<Item> ANTENNA = CartRegistry.registerItem("Antenna", () -> new ArmorItem(ArmorMaterial.IRON, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ModCreativeTabs.EQUIPMENT)));
}
