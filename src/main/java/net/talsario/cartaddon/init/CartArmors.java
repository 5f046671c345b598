/*
 * Gathers the add-on's wearable items into one holder class. Each field keeps what
 * CartRegistry.registerItem returns when given a display-name string and a Supplier that builds
 * the item. The suppliers take four shapes: a bare constructor reference, a constructor that takes
 * only a slot, a cape constructor that takes a name string and a flag, and a four-argument
 * constructor that takes a material, a name string, a slot and that same flag. Items are grouped
 * by outfit under short header comments. Reinforced variants come either from a separate
 * Reinforced class or from switching the material to NETHERITE.
 */
package net.talsario.cartaddon.init;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorMaterial;
import net.minecraft.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.items.armors.CP0.CP0ArmorItem;
import net.talsario.cartaddon.items.armors.SuperColaBackpackItem;
import net.talsario.cartaddon.items.armors.ace.AceArmorItem;
import net.talsario.cartaddon.items.armors.afro.AfroItem;
import net.talsario.cartaddon.items.armors.bartolomeo.BartolomeoArmorItem;
import net.talsario.cartaddon.items.armors.bellamy.BellamyArmorItem;
import net.talsario.cartaddon.items.armors.brook.BrooksArmorItem;
import net.talsario.cartaddon.items.armors.bullet.BulletArmorItem;
import net.talsario.cartaddon.items.armors.burgessoutfititem.Burgessoutfititem;
import net.talsario.cartaddon.items.armors.cape.JollyRogerlessCape;
import net.talsario.cartaddon.items.armors.cape.ReinforcedJollyRogerlessCape;
import net.talsario.cartaddon.items.armors.cape.ReinforcedRoyaltyCapeItem;
import net.talsario.cartaddon.items.armors.cape.RoyaltyCapeItem;
import net.talsario.cartaddon.items.armors.celestialfit.celestialfititem;
import net.talsario.cartaddon.items.armors.cipherpol.CipherpolArmorItem;
import net.talsario.cartaddon.items.armors.cracker.CrackerArmorItem;
import net.talsario.cartaddon.items.armors.cracker.CrackerCapeItem;
import net.talsario.cartaddon.items.armors.crocodile.CrocodileCapeItem;
import net.talsario.cartaddon.items.armors.crocodile.ReinforcedCrocodileCapeItem;
import net.talsario.cartaddon.items.armors.cyborg.ReinforcedColaBackpackItem;
import net.talsario.cartaddon.items.armors.daisukirope.OdensDasukiropeItem;
import net.talsario.cartaddon.items.armors.daisukirope.ReinforcedOdensDasukiropeItem;
import net.talsario.cartaddon.items.armors.daisukirope.ReinforcedYamatosDasukiropeItem;
import net.talsario.cartaddon.items.armors.daisukirope.YamatosDasukiropeItem;
import net.talsario.cartaddon.items.armors.doflamingo.DoflamingoArmorItem;
import net.talsario.cartaddon.items.armors.drakeoutfit.DrakeCapeItem;
import net.talsario.cartaddon.items.armors.drakeoutfit.drakeoutfititem;
import net.talsario.cartaddon.items.armors.drumzoro.DrumZoroArmorItem;
import net.talsario.cartaddon.items.armors.elder.ElderArmorItem;
import net.talsario.cartaddon.items.armors.elder.ElderTwoArmorItem;
import net.talsario.cartaddon.items.armors.elizabello.ElizabellosCrownItem;
import net.talsario.cartaddon.items.armors.elizabello.ReinforcedElizabellosCrownItem;
import net.talsario.cartaddon.items.armors.enel.EnelArmorItem;
import net.talsario.cartaddon.items.armors.eustassoutfit.eustassoutfititem;
import net.talsario.cartaddon.items.armors.feather.FeatherCapeItem;
import net.talsario.cartaddon.items.armors.fujitora.FujitoraArmorItem;
import net.talsario.cartaddon.items.armors.gaban.GabanArmorItem;
import net.talsario.cartaddon.items.armors.gaban.GabanGlassesItem;
import net.talsario.cartaddon.items.armors.ganfall.GanfallArmorItem;
import net.talsario.cartaddon.items.armors.garp.GarpArmorItem;
import net.talsario.cartaddon.items.armors.garp.GarpShirtItem;
import net.talsario.cartaddon.items.armors.giantwarrior.GiantWarriorCapeItem;
import net.talsario.cartaddon.items.armors.headjailer.HeadJailerHatItem;
import net.talsario.cartaddon.items.armors.holyknight.HolyKnightArmorItem;
import net.talsario.cartaddon.items.armors.hordy.hordy;
import net.talsario.cartaddon.items.armors.impelguard.ImpelGuardArmorItem;
import net.talsario.cartaddon.items.armors.imu.ImuArmorItem;
import net.talsario.cartaddon.items.armors.imu.ImuCapeItem;
import net.talsario.cartaddon.items.armors.issacfit.Issaccapeitem;
import net.talsario.cartaddon.items.armors.issacfit.issacfititem;
import net.talsario.cartaddon.items.armors.izou.IzouArmorItem;
import net.talsario.cartaddon.items.armors.jack.JackArmorItem;
import net.talsario.cartaddon.items.armors.jack.JackieArmorItem;
import net.talsario.cartaddon.items.armors.kagerogauntlet.kagerogauntlet;
import net.talsario.cartaddon.items.armors.katakuri.KatakuriArmorItem;
import net.talsario.cartaddon.items.armors.katakuri.KatakuriCapeItem;
import net.talsario.cartaddon.items.armors.katakuri.KatakuriScarfItem;
import net.talsario.cartaddon.items.armors.king.KingArmorItemClosed;
import net.talsario.cartaddon.items.armors.king.KingArmorItemOpen;
import net.talsario.cartaddon.items.armors.koala.KoalasHatItem;
import net.talsario.cartaddon.items.armors.koala.ReinforcedKoalasHatItem;
import net.talsario.cartaddon.items.armors.koby.KobyArmorItem;
import net.talsario.cartaddon.items.armors.koby.TsKobyArmorItem;
import net.talsario.cartaddon.items.armors.law.DrippyCapeArmorItem;
import net.talsario.cartaddon.items.armors.law.LawArmorItem;
import net.talsario.cartaddon.items.armors.law.LawsCapItem;
import net.talsario.cartaddon.items.armors.law.ReinforcedDrippyCapeArmorItem;
import net.talsario.cartaddon.items.armors.law.ReinforcedLawsCapItem;
import net.talsario.cartaddon.items.armors.lucy.LucyArmorItem;
import net.talsario.cartaddon.items.armors.magellan.MagellanArmorItem;
import net.talsario.cartaddon.items.armors.marine.InvertedCaptainCapeItem;
import net.talsario.cartaddon.items.armors.marine.OfficerHatItem;
import net.talsario.cartaddon.items.armors.marine.ReinforcedCaptainCapeItem;
import net.talsario.cartaddon.items.armors.marine.ReinforcedInvertedCaptainCapeItem;
import net.talsario.cartaddon.items.armors.marine.ReinforcedOfficerHatItem;
import net.talsario.cartaddon.items.armors.marinefit.MarineFitArmorItem;
import net.talsario.cartaddon.items.armors.marinesignal.MarineSignalArmorItem;
import net.talsario.cartaddon.items.armors.mihawk.MihawkArmorItem;
import net.talsario.cartaddon.items.armors.oden.OdenArmorItem;
import net.talsario.cartaddon.items.armors.pageone.PageOneArmorItem;
import net.talsario.cartaddon.items.armors.pedro.PedroArmorItem;
import net.talsario.cartaddon.items.armors.prisoner.PrisonerArmorItem;
import net.talsario.cartaddon.items.armors.rayleigh.RayleighArmorItem;
import net.talsario.cartaddon.items.armors.roger.RogerArmorItem;
import net.talsario.cartaddon.items.armors.roger.RogerCapeItem;
import net.talsario.cartaddon.items.armors.royalguard.RoyalGuardItem;
import net.talsario.cartaddon.items.armors.ryuma.RyumaArmorItem;
import net.talsario.cartaddon.items.armors.sabo.SaboArmorItem;
import net.talsario.cartaddon.items.armors.scientistfit.scientistfititem;
import net.talsario.cartaddon.items.armors.scientistfit.vegapunkbootsitem;
import net.talsario.cartaddon.items.armors.seaking.SeakingCapeItem;
import net.talsario.cartaddon.items.armors.shanks.ShanksArmorItem;
import net.talsario.cartaddon.items.armors.shanks.ShanksCapeItem;
import net.talsario.cartaddon.items.armors.shawk.ShawkArmorItem;
import net.talsario.cartaddon.items.armors.spamdam.SpamdamArmorItem;
import net.talsario.cartaddon.items.armors.ssnake.SsnakeArmorItem;
import net.talsario.cartaddon.items.armors.tashigi.TashigiArmorItem;
import net.talsario.cartaddon.items.armors.teacuphat.TeacupHatItem;
import net.talsario.cartaddon.items.armors.wapometal.WapoArmorItem;
import net.talsario.cartaddon.items.armors.wapometal.WapoArmorMaterial;
import net.talsario.cartaddon.items.armors.whitebeard.WhitebeardArmorItem;
import net.talsario.cartaddon.items.armors.whitebeard.WhitebeardStacheItem;
import net.talsario.cartaddon.items.armors.xebec.XebecArmorItem;
import net.talsario.cartaddon.items.armors.zeff.ReinforcedZeffsHatItem;
import net.talsario.cartaddon.items.armors.zeff.ZeffsHatItem;
import net.talsario.cartaddon.items.armors.zephyr.BattleSmasherItem;
import net.talsario.cartaddon.items.armors.zephyr.ZephyrArmorItem;
import net.talsario.cartaddon.items.armors.zephyr.ZephyrCapeItem;
import net.talsario.cartaddon.items.armors.zoro.ZoroArmorItem;

/**
 * Holds every wearable item as a static final RegistryObject<Item>. Java runs these field
 * initializers once, in the order they are written, when the class is first initialized. Calling
 * register forces that, which is why its body can stay empty. Any earlier access to one of these
 * fields does the same. Each registerItem call gets a name string and a Supplier. The item
 * constructor inside that supplier runs only when the supplier is called, not while the field is
 * being set. Callers see every field as Item, so they must cast to use methods of the concrete
 * class.
 */
public class CartArmors
{
	// Registration happens when this class is loaded by the static initializers below
	public static void register (IEventBus bus)
	{
	};

	//DRIPPY_CAPE
	public static final RegistryObject<Item> DRIPPY_CAPE = CartRegistry.registerItem("Drippy Cape", () -> new DrippyCapeArmorItem("drippy_cape", true));
	/**
	 * Plain and reinforced capes pass the same "drippy_cape" string and the same true flag. They
	 * differ only by class. If the name string changes, change it on both lines, or the pair will
	 * stop matching.
	 */
	public static final RegistryObject<Item> R_DRIPPY_CAPE = CartRegistry.registerItem("Reinforced Drippy Cape", () -> new ReinforcedDrippyCapeArmorItem("drippy_cape", true));
	/**
	 * A method reference to a no-argument constructor, equal to () -> new ZeffsHatItem(). No slot
	 * or name is passed from here, so the class fixes both.
	 */
	public static final RegistryObject<Item> ZEFF_HAT = CartRegistry.registerItem("Zeff's Hat", ZeffsHatItem::new);
	/**
	 * The reinforced hat names its own class, so any slot, material or model it has is set inside
	 * ReinforcedZeffsHatItem. Edits to ZeffsHatItem reach this item only if the two classes share
	 * code.
	 */
	public static final RegistryObject<Item> R_ZEFF_HAT = CartRegistry.registerItem("Reinforced Zeff's Hat", ReinforcedZeffsHatItem::new);
	/**
	 * This cap is a separate entry from LAWS_HAT in the Law set further down. The strings ("Law's
	 * Cap" and "Law Hat") and the classes (LawsCapItem and LawArmorItem) both differ, so editing
	 * one leaves the other unchanged.
	 */
	public static final RegistryObject<Item> LAW_HAT = CartRegistry.registerItem("Law's Cap", LawsCapItem::new);
	/**
	 * The plain and reinforced caps each use their own no-argument class. This line adds no shared
	 * arguments of its own.
	 */
	public static final RegistryObject<Item> R_LAW_HAT = CartRegistry.registerItem("Reinforced Law's Cap", ReinforcedLawsCapItem::new);
	/**
	 * In the two-argument cape form the call site gives only a name string and a flag. No material
	 * or slot is passed, so JollyRogerlessCape has to supply both itself.
	 */
	public static final RegistryObject<Item> JOLLY_ROGERLESS_CAPE = CartRegistry.registerItem("Jolly Rogerless Cape", () -> new JollyRogerlessCape("jolly_rogerless_cape", true));
	/**
	 * The plain and reinforced capes both pass "jolly_rogerless_cape" and true. Keep the two lines
	 * matching.
	 */
	public static final RegistryObject<Item> R_JOLLY_ROGERLESS_CAPE = CartRegistry.registerItem("Reinforced Jolly Rogerless Cape", () -> new ReinforcedJollyRogerlessCape("jolly_rogerless_cape", true));
	/**
	 * The Koala hat pair follows the Zeff pattern: two no-argument classes, one plain and one
	 * Reinforced, whose display strings differ only by the "Reinforced " prefix.
	 */
	public static final RegistryObject<Item> KOALA_HAT = CartRegistry.registerItem("Koala's Hat", KoalasHatItem::new);
	/**
	 * As with the other Reinforced hats, nothing at this call site picks a material, so whatever
	 * makes this hat stronger lives in ReinforcedKoalasHatItem.
	 */
	public static final RegistryObject<Item> R_KOALA_HAT = CartRegistry.registerItem("Reinforced Koala's Hat", ReinforcedKoalasHatItem::new);
	/**
	 * OfficerHatItem comes from the marine package, the same package as the captain cape classes
	 * registered further down.
	 */
	public static final RegistryObject<Item> OFFICER_HAT = CartRegistry.registerItem("Officer Hat", OfficerHatItem::new);
	/**
	 * Its display string is the plain one with "Reinforced " in front, the naming that every plain
	 * and reinforced pair in this class follows.
	 */
	public static final RegistryObject<Item> R_OFFICER_HAT = CartRegistry.registerItem("Reinforced Officer Hat", ReinforcedOfficerHatItem::new);
	/**
	 * Like the other hat pairs, the crown pair takes no constructor arguments here, so its slot
	 * comes from ElizabellosCrownItem.
	 */
	public static final RegistryObject<Item> ELIZABELLO_CROWN = CartRegistry.registerItem("Elizabello's Crown", ElizabellosCrownItem::new);
	/**
	 * The reinforced crown is a separate class from the plain crown. A change meant for both
	 * crowns must be made in both classes, or in code they share.
	 */
	public static final RegistryObject<Item> R_ELIZABELLO_CROWN = CartRegistry.registerItem("Reinforced Elizabello's Crown", ReinforcedElizabellosCrownItem::new);
	/**
	 * The class names spell "Dasukirope", while the field names and display strings spell
	 * "Daisukirope". Search for both spellings when tracing these items.
	 */
	public static final RegistryObject<Item> YAMATO_DAISUKIROPE = CartRegistry.registerItem("Yamato's Daisukirope", YamatosDasukiropeItem::new);
	/**
	 * The reinforced rope has its own class, like the reinforced hats, rather than a material
	 * argument as in the reinforced Brooks set.
	 */
	public static final RegistryObject<Item> R_YAMATO_DAISUKIROPE = CartRegistry.registerItem("Reinforced Yamato's Daisukirope", ReinforcedYamatosDasukiropeItem::new);
	/**
	 * This rope has no link in code to the Oden armor set near the end, which uses OdenArmorItem
	 * with slot arguments.
	 */
	public static final RegistryObject<Item> ODEN_DAISUKIROPE = CartRegistry.registerItem("Oden's Daisukirope", OdensDasukiropeItem::new);
	/**
	 * This line completes the second rope pair. It mirrors the Yamato pair line for line, with
	 * Oden's classes swapped in.
	 */
	public static final RegistryObject<Item> R_ODEN_DAISUKIROPE = CartRegistry.registerItem("Reinforced Oden's Daisukirope", ReinforcedOdensDasukiropeItem::new);
	/**
	 * The Royalty cape uses the same two-argument cape form as the Drippy and Jolly Rogerless
	 * capes, and passes true like them.
	 */
	public static final RegistryObject<Item> ROYALTY_CAPE = CartRegistry.registerItem("Royalty Cape", () -> new RoyaltyCapeItem("royalty_cape", true));
	/**
	 * The plain and reinforced Royalty capes both pass "royalty_cape" and true. Keep the two lines
	 * matching.
	 */
	public static final RegistryObject<Item> R_ROYALTY_CAPE = CartRegistry.registerItem("Reinforced Royalty Cape", () -> new ReinforcedRoyaltyCapeItem("royalty_cape", true));

	// Brooks
	public static final RegistryObject<Item> BROOKS_HAT = CartRegistry.registerItem("Brooks Hat", () -> new BrooksArmorItem(ArmorMaterial.IRON, "brook", EquipmentSlotType.HEAD, true));
	/**
	 * This is the four-argument form: material, name string, slot and flag. Every piece of a set
	 * passes the same string and flag, and only the slot changes.
	 */
	public static final RegistryObject<Item> BROOKS_SCARF = CartRegistry.registerItem("Brooks Scarf", () -> new BrooksArmorItem(ArmorMaterial.IRON, "brook", EquipmentSlotType.CHEST, true));
	/**
	 * Each supplier builds a new BrooksArmorItem when called, so the Brooks pieces are separate
	 * item objects even though their arguments match apart from the slot.
	 */
	public static final RegistryObject<Item> BROOKS_PANTS = CartRegistry.registerItem("Brooks Pants", () -> new BrooksArmorItem(ArmorMaterial.IRON, "brook", EquipmentSlotType.LEGS, true));
	/**
	 * FEET completes the IRON Brooks set, so HEAD, CHEST, LEGS and FEET each appear once in it.
	 */
	public static final RegistryObject<Item> BROOKS_SHOES = CartRegistry.registerItem("Brooks Shoes", () -> new BrooksArmorItem(ArmorMaterial.IRON, "brook", EquipmentSlotType.FEET, true));
	/**
	 * The reinforced Brooks pieces reuse BrooksArmorItem and the "brook" string. Only
	 * ArmorMaterial changes, from IRON to NETHERITE. This set is reinforced through its material,
	 * while the hats and capes above use separate Reinforced classes.
	 */
	public static final RegistryObject<Item> R_BROOKS_HAT = CartRegistry.registerItem("Reinforced Brooks Hat", () -> new BrooksArmorItem(ArmorMaterial.NETHERITE, "brook", EquipmentSlotType.HEAD, true));
	/**
	 * The reinforced scarf mirrors BROOKS_SCARF with the same CHEST slot. The only argument that
	 * differs is the material.
	 */
	public static final RegistryObject<Item> R_BROOKS_SCARF = CartRegistry.registerItem("Reinforced Brooks Scarf", () -> new BrooksArmorItem(ArmorMaterial.NETHERITE, "brook", EquipmentSlotType.CHEST, true));
	/**
	 * The reinforced pants keep LEGS and the "brook" string, so they pair one to one with
	 * BROOKS_PANTS.
	 */
	public static final RegistryObject<Item> R_BROOKS_PANTS = CartRegistry.registerItem("Reinforced Brooks Pants", () -> new BrooksArmorItem(ArmorMaterial.NETHERITE, "brook", EquipmentSlotType.LEGS, true));
	/**
	 * With this line the NETHERITE Brooks set also covers all four slots, matching the IRON set
	 * piece for piece.
	 */
	public static final RegistryObject<Item> R_BROOKS_SHOES = CartRegistry.registerItem("Reinforced Brooks Shoes", () -> new BrooksArmorItem(ArmorMaterial.NETHERITE, "brook", EquipmentSlotType.FEET, true));

	// Royal Guard
	public static final RegistryObject<Item> ROYAL_GUARD_HAT = CartRegistry.registerItem("Royal Guard Helmet", () -> new RoyalGuardItem(EquipmentSlotType.HEAD));
	/**
	 * Single-argument constructors take only the slot. Material and any name string are fixed
	 * inside RoyalGuardItem, so changing them happens there, not on these lines.
	 */
	public static final RegistryObject<Item> ROYAL_GUARD_CHEST = CartRegistry.registerItem("Royal Guard Chestplate", () -> new RoyalGuardItem(EquipmentSlotType.CHEST));
	/**
	 * Royal Guard leggings pass LEGS to the same class as the helmet and chestplate. The
	 * constructor's slot alone sets which piece each field holds.
	 */
	public static final RegistryObject<Item> ROYAL_GUARD_LEGS = CartRegistry.registerItem("Royal Guard Leggings", () -> new RoyalGuardItem(EquipmentSlotType.LEGS));
	/**
	 * The boots complete a four-slot Royal Guard set built from a single class.
	 */
	public static final RegistryObject<Item> ROYAL_GUARD_FEET = CartRegistry.registerItem("Royal Guard Boots", () -> new RoyalGuardItem(EquipmentSlotType.FEET));

	// Katakuri
	public static final RegistryObject<Item> KATAKURI_CHEST = CartRegistry.registerItem("Katakuri Chestplate", () -> new KatakuriArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Katakuri fields run CHEST, FEET, LEGS rather than in slot order. Field order sets only
	 * the order of the registerItem calls, not which slot a piece fills.
	 */
	public static final RegistryObject<Item> KATAKURI_FEET = CartRegistry.registerItem("Katakuri Boots", () -> new KatakuriArmorItem(EquipmentSlotType.FEET));
	/**
	 * The leggings are the third slot-only Katakuri piece. This set has no HEAD piece.
	 */
	public static final RegistryObject<Item> KATAKURI_LEGS = CartRegistry.registerItem("Katakuri Leggings", () -> new KatakuriArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The scarf passes CHEST, as does the Katakuri chestplate above and the cape below. That makes
	 * three items with the same slot value in this set.
	 */
	public static final RegistryObject<Item> KATAKURI_SCARF = CartRegistry.registerItem("Katakuri Scarf", () -> new KatakuriScarfItem(EquipmentSlotType.CHEST));
	/**
	 * The cape uses the four-argument form with IRON and "katakuri_cape". The other Katakuri
	 * pieces take only a slot, so their material is chosen inside their classes.
	 */
	public static final RegistryObject<Item> KATAKURI_CAPE = CartRegistry.registerItem("Katakuri Cape", () -> new KatakuriCapeItem(ArmorMaterial.IRON, "katakuri_cape", EquipmentSlotType.CHEST, true));
	/**
	 * The teacup hat is a standalone no-argument item placed after the Katakuri group, and it
	 * takes no slot argument like those pieces do.
	 */
	public static final RegistryObject<Item> TEACUP_HAT = CartRegistry.registerItem("Teacup Hat", TeacupHatItem::new);

	// Lucy
	public static final RegistryObject<Item> LUCY_HELM = CartRegistry.registerItem("Lucy Helmet", () -> new LucyArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Lucy chest piece uses the same slot-only LucyArmorItem as the helmet.
	 */
	public static final RegistryObject<Item> LUCY_SHIRT = CartRegistry.registerItem("Lucy Chestplate", () -> new LucyArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Lucy set stops at LEGS. No FEET piece is registered for it here.
	 */
	public static final RegistryObject<Item> LUCY_SHORTS = CartRegistry.registerItem("Lucy Pants", () -> new LucyArmorItem(EquipmentSlotType.LEGS));

	//Afro
	public static final RegistryObject<Item> AFRO = CartRegistry.registerItem("Afro", AfroItem::new);

	// Fujitora
	public static final RegistryObject<Item> FUJITORA_CHEST = CartRegistry.registerItem("Fujitora Chestplate", () -> new FujitoraArmorItem(ArmorMaterial.IRON, "fujitora", EquipmentSlotType.CHEST, true));
	/**
	 * All Fujitora pieces pass IRON, "fujitora" and true. Only the slot differs between these
	 * lines.
	 */
	public static final RegistryObject<Item> FUJITORA_LEGS = CartRegistry.registerItem("Fujitora Leggings", () -> new FujitoraArmorItem(ArmorMaterial.IRON, "fujitora", EquipmentSlotType.LEGS, true));
	/**
	 * Fujitora has CHEST, LEGS and FEET but no HEAD piece in this class.
	 */
	public static final RegistryObject<Item> FUJITORA_FEET = CartRegistry.registerItem("Fujitora Boots", () -> new FujitoraArmorItem(ArmorMaterial.IRON, "fujitora", EquipmentSlotType.FEET, true));

	/**
	 * Only a reinforced class is registered for this cape. It passes "marine_captain_cape" with
	 * true.
	 */
	public static final RegistryObject<Item> R_MARINE_CAPTAIN_CAPE = CartRegistry.registerItem("Reinforced Marine Captain Cape", () -> new ReinforcedCaptainCapeItem("marine_captain_cape", true));

	// Cola Backpack
	public static final RegistryObject<Item> R_COLA_BACKPACK = CartRegistry.registerItem("Reinforced Cola Backpack", ReinforcedColaBackpackItem::new);

	// Holy Knight
	public static final RegistryObject<Item> HOLY_KNIGHT_CHEST = CartRegistry.registerItem("Holy Knight Chestplate", () -> new HolyKnightArmorItem(ArmorMaterial.NETHERITE, "holy_knight", EquipmentSlotType.CHEST, true));
	/**
	 * Every Holy Knight piece is NETHERITE. No IRON set for it is registered in this class.
	 */
	public static final RegistryObject<Item> HOLY_KNIGHT_LEGS = CartRegistry.registerItem("Holy Knight Leggings", () -> new HolyKnightArmorItem(ArmorMaterial.NETHERITE, "holy_knight", EquipmentSlotType.LEGS, true));
	/**
	 * The Holy Knight boots complete three slots. No HEAD piece is registered for this set.
	 */
	public static final RegistryObject<Item> HOLY_KNIGHT_FEET = CartRegistry.registerItem("Holy Knight Boots", () -> new HolyKnightArmorItem(ArmorMaterial.NETHERITE, "holy_knight", EquipmentSlotType.FEET, true));

	// Crocodile
	public static final RegistryObject<Item> CROCODILE_CAPE = CartRegistry.registerItem("Crocodile Cape", () -> new CrocodileCapeItem("crocodile_cape", false));
	/**
	 * Both Crocodile capes pass false, where most capes in this class pass true. Keep the plain
	 * and reinforced versions matching each other.
	 */
	public static final RegistryObject<Item> R_CROCODILE_CAPE = CartRegistry.registerItem("Reinforced Crocodile Cape", () -> new ReinforcedCrocodileCapeItem("crocodile_cape", false));

	// Impel Guard
	public static final RegistryObject<Item> IMPEL_GUARD_HAT = CartRegistry.registerItem("Impel Guard Helmet", () -> new ImpelGuardArmorItem(EquipmentSlotType.HEAD));
	/**
	 * Impel Guard pieces all go through ImpelGuardArmorItem with only a slot, so material and
	 * textures are chosen inside that class.
	 */
	public static final RegistryObject<Item> IMPEL_GUARD_CHEST = CartRegistry.registerItem("Impel Guard Chestplate", () -> new ImpelGuardArmorItem(EquipmentSlotType.CHEST));
	/**
	 * Leggings in the Impel Guard set follow the same single-class pattern as the Royal Guard set
	 * above.
	 */
	public static final RegistryObject<Item> IMPEL_GUARD_LEGS = CartRegistry.registerItem("Impel Guard Leggings", () -> new ImpelGuardArmorItem(EquipmentSlotType.LEGS));
	/**
	 * Boots complete the Impel Guard set, covering all four slots.
	 */
	public static final RegistryObject<Item> IMPEL_GUARD_FEET = CartRegistry.registerItem("Impel Guard Boots", () -> new ImpelGuardArmorItem(EquipmentSlotType.FEET));

	// Magellan
	public static final RegistryObject<Item> MAGELLAN_HAT = CartRegistry.registerItem("Magellan Helmet", () -> new MagellanArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Magellan chestplate shares MagellanArmorItem with the helmet. Only the slot argument
	 * differs.
	 */
	public static final RegistryObject<Item> MAGELLAN_CHEST = CartRegistry.registerItem("Magellan Chestplate", () -> new MagellanArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Magellan leggings use LEGS on the same class.
	 */
	public static final RegistryObject<Item> MAGELLAN_LEGS = CartRegistry.registerItem("Magellan Leggings", () -> new MagellanArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Magellan boots complete a full four-slot set.
	 */
	public static final RegistryObject<Item> MAGELLAN_FEET = CartRegistry.registerItem("Magellan Boots", () -> new MagellanArmorItem(EquipmentSlotType.FEET));

	// Head Jailer
	public static final RegistryObject<Item> HEAD_JAILER_HAT = CartRegistry.registerItem("Head Jailer Helmet", HeadJailerHatItem::new);

	// Prisoner
	public static final RegistryObject<Item> PRISONER_CHEST = CartRegistry.registerItem("Prisoner Chestplate", () -> new PrisonerArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Prisoner set registers only CHEST and LEGS, with no HEAD or FEET piece.
	 */
	public static final RegistryObject<Item> PRISONER_LEGS = CartRegistry.registerItem("Prisoner Leggings", () -> new PrisonerArmorItem(EquipmentSlotType.LEGS));

	// Inverted Marine Captain Cape
	public static final RegistryObject<Item> INVERTED_MARINE_CAPTAIN_CAPE = CartRegistry.registerItem("Inverted Marine Captain Cape", () -> new InvertedCaptainCapeItem("inverted_marine_captain_cape", true));
	/**
	 * The inverted pair uses "inverted_marine_captain_cape", a different string from the
	 * "marine_captain_cape" passed by the reinforced captain cape above. Each pair keeps its own
	 * shared string.
	 */
	public static final RegistryObject<Item> R_INVERTED_MARINE_CAPTAIN_CAPE = CartRegistry.registerItem("Reinforced Inverted Marine Captain Cape", () -> new ReinforcedInvertedCaptainCapeItem("inverted_marine_captain_cape", true));

	// Zoro
	public static final RegistryObject<Item> ZORO_HAT = CartRegistry.registerItem("Zoro Helmet", () -> new ZoroArmorItem(ArmorMaterial.IRON, "zoro", EquipmentSlotType.HEAD, true));
	/**
	 * The Zoro set shares IRON, "zoro" and true across all four slots.
	 */
	public static final RegistryObject<Item> ZORO_CHEST = CartRegistry.registerItem("Zoro Chestplate", () -> new ZoroArmorItem(ArmorMaterial.IRON, "zoro", EquipmentSlotType.CHEST, true));
	/**
	 * The Zoro leggings share every argument with the other Zoro lines except the LEGS slot.
	 */
	public static final RegistryObject<Item> ZORO_LEGS = CartRegistry.registerItem("Zoro Leggings", () -> new ZoroArmorItem(ArmorMaterial.IRON, "zoro", EquipmentSlotType.LEGS, true));
	/**
	 * The Zoro boots complete the set. DrumZoroArmorItem near the end is a separate class and does
	 * not share these arguments.
	 */
	public static final RegistryObject<Item> ZORO_FEET = CartRegistry.registerItem("Zoro Boots", () -> new ZoroArmorItem(ArmorMaterial.IRON, "zoro", EquipmentSlotType.FEET, true));

	// Ryuma
	public static final RegistryObject<Item> RYUMA_HAT = CartRegistry.registerItem("Ryuma Helmet", () -> new RyumaArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Ryuma chestplate uses the slot-only RyumaArmorItem.
	 */
	public static final RegistryObject<Item> RYUMA_CHEST = CartRegistry.registerItem("Ryuma Chestplate", () -> new RyumaArmorItem(EquipmentSlotType.CHEST));
	/**
	 * Ryuma goes straight from CHEST to FEET, so this set has no LEGS piece.
	 */
	public static final RegistryObject<Item> RYUMA_FEET = CartRegistry.registerItem("Ryuma Boots", () -> new RyumaArmorItem(EquipmentSlotType.FEET));

	// Izou
	public static final RegistryObject<Item> IZOU_CHEST = CartRegistry.registerItem("Izou Chestplate", () -> new IzouArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Izou leggings use the slot-only IzouArmorItem. This set has no HEAD piece.
	 */
	public static final RegistryObject<Item> IZOU_LEGS = CartRegistry.registerItem("Izou Leggings", () -> new IzouArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Izou boots end a three-piece set covering CHEST, LEGS and FEET.
	 */
	public static final RegistryObject<Item> IZOU_FEET = CartRegistry.registerItem("Izou Boots", () -> new IzouArmorItem(EquipmentSlotType.FEET));

	// Tashigi
	public static final RegistryObject<Item> TASHIGI_HAT = CartRegistry.registerItem("Tashigi Helmet", () -> new TashigiArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Tashigi chestplate shares TashigiArmorItem with the helmet.
	 */
	public static final RegistryObject<Item> TASHIGI_CHEST = CartRegistry.registerItem("Tashigi Chestplate", () -> new TashigiArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Tashigi leggings pass LEGS to the same class.
	 */
	public static final RegistryObject<Item> TASHIGI_LEGS = CartRegistry.registerItem("Tashigi Leggings", () -> new TashigiArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Tashigi boots complete a full four-slot set.
	 */
	public static final RegistryObject<Item> TASHIGI_FEET = CartRegistry.registerItem("Tashigi Boots", () -> new TashigiArmorItem(EquipmentSlotType.FEET));

	// Enel
	public static final RegistryObject<Item> ENEL_HAT = CartRegistry.registerItem("Enel Helmet", () -> new EnelArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Enel chestplate is built by the same EnelArmorItem as the helmet.
	 */
	public static final RegistryObject<Item> ENEL_CHEST = CartRegistry.registerItem("Enel Chestplate", () -> new EnelArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Enel leggings pass LEGS to EnelArmorItem.
	 */
	public static final RegistryObject<Item> ENEL_LEGS = CartRegistry.registerItem("Enel Leggings", () -> new EnelArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Enel boots complete the four-slot Enel set.
	 */
	public static final RegistryObject<Item> ENEL_FEET = CartRegistry.registerItem("Enel Boots", () -> new EnelArmorItem(EquipmentSlotType.FEET));

	// Bellamy
	public static final RegistryObject<Item> BELLAMY_CHEST = CartRegistry.registerItem("Bellamy Chestplate", () -> new BellamyArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Bellamy leggings share BellamyArmorItem with the chestplate. This set has no HEAD piece.
	 */
	public static final RegistryObject<Item> BELLAMY_LEGS = CartRegistry.registerItem("Bellamy Leggings", () -> new BellamyArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Bellamy boots end a three-piece set.
	 */
	public static final RegistryObject<Item> BELLAMY_FEET = CartRegistry.registerItem("Bellamy Boots", () -> new BellamyArmorItem(EquipmentSlotType.FEET));

	// Garp
	public static final RegistryObject<Item> GARP_CHEST = CartRegistry.registerItem("Garp Chestplate", () -> new GarpArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The shirt is built with a no-argument constructor, while the other Garp pieces pass a slot
	 * to GarpArmorItem.
	 */
	public static final RegistryObject<Item> GARP_SHIRT = CartRegistry.registerItem("Garp Shirt", GarpShirtItem::new);
	/**
	 * The Garp leggings return to GarpArmorItem after the shirt's separate class.
	 */
	public static final RegistryObject<Item> GARP_LEGS = CartRegistry.registerItem("Garp Leggings", () -> new GarpArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Garp boots close the set, which has two CHEST items: GARP_CHEST and GARP_SHIRT.
	 */
	public static final RegistryObject<Item> GARP_FEET = CartRegistry.registerItem("Garp Boots", () -> new GarpArmorItem(EquipmentSlotType.FEET));

	// Pedro
	public static final RegistryObject<Item> PEDRO_FEET = CartRegistry.registerItem("Pedro Boots", () -> new PedroArmorItem(EquipmentSlotType.FEET));
	/**
	 * The Pedro fields begin with FEET, then CHEST. As elsewhere, declaration order changes only
	 * the order of the registration calls.
	 */
	public static final RegistryObject<Item> PEDRO_CHEST = CartRegistry.registerItem("Pedro Chestplate", () -> new PedroArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Pedro leggings complete a set of CHEST, LEGS and FEET.
	 */
	public static final RegistryObject<Item> PEDRO_LEGS = CartRegistry.registerItem("Pedro Leggings", () -> new PedroArmorItem(EquipmentSlotType.LEGS));

	//Shawk
	public static final RegistryObject<Item> SHAWK_LEGS = CartRegistry.registerItem("Shawk Chestplate", () -> new ShawkArmorItem(EquipmentSlotType.CHEST));
	public static final RegistryObject<Item> SHAWK_CHEST = CartRegistry.registerItem("Shawk Leggings", () -> new ShawkArmorItem(EquipmentSlotType.LEGS));

	// Ssnake
	public static final RegistryObject<Item> SSNAKE_CHEST = CartRegistry.registerItem("Ssnake Chestplate", () -> new SsnakeArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Ssnake leggings pair with the Ssnake chestplate. Both go through SsnakeArmorItem with
	 * only a slot.
	 */
	public static final RegistryObject<Item> SSNAKE_LEGS = CartRegistry.registerItem("Ssnake Leggings", () -> new SsnakeArmorItem(EquipmentSlotType.LEGS));

	//Sabo
	public static final RegistryObject<Item> SABO_HATV2 = CartRegistry.registerItem("Sabo Hat", () -> new SaboArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The field name SABO_HATV2 and the string "Sabo Hat" differ. Only the string reaches
	 * registerItem.
	 */
	public static final RegistryObject<Item> SABO_CHEST = CartRegistry.registerItem("Sabo Chestplate", () -> new SaboArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Sabo leggings use SaboArmorItem with LEGS.
	 */
	public static final RegistryObject<Item> SABO_LEGS = CartRegistry.registerItem("Sabo Leggings", () -> new SaboArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Sabo boots complete a four-slot set.
	 */
	public static final RegistryObject<Item> SABO_FEET = CartRegistry.registerItem("Sabo Boots", () -> new SaboArmorItem(EquipmentSlotType.FEET));

	// Roger
	public static final RegistryObject<Item> ROGER_HAT = CartRegistry.registerItem("Roger Hat", () -> new RogerArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Roger chestplate is the CHEST piece of RogerArmorItem, separate from the cape registered
	 * below it.
	 */
	public static final RegistryObject<Item> ROGER_CHEST = CartRegistry.registerItem("Roger Chestplate", () -> new RogerArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Roger leggings pass LEGS to RogerArmorItem.
	 */
	public static final RegistryObject<Item> ROGER_LEGS = CartRegistry.registerItem("Roger Leggings", () -> new RogerArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Roger boots complete the four slots of the RogerArmorItem set.
	 */
	public static final RegistryObject<Item> ROGER_FEET = CartRegistry.registerItem("Roger Boots", () -> new RogerArmorItem(EquipmentSlotType.FEET));
	/**
	 * The Roger cape takes a slot, unlike the capes at the top, which take a name string and a
	 * flag.
	 */
	public static final RegistryObject<Item> ROGER_CAPE = CartRegistry.registerItem("Roger Cape", () -> new RogerCapeItem(EquipmentSlotType.CHEST));

	//King
	public static final RegistryObject<Item> KING_HELM = CartRegistry.registerItem("King Helmet", () -> new KingArmorItemClosed(EquipmentSlotType.HEAD));
	/**
	 * The helmet and the closed chestplate use KingArmorItemClosed. The open chestplate, leggings
	 * and boots use KingArmorItemOpen. That gives two chest items, one from each class.
	 */
	public static final RegistryObject<Item> KING_CHEST_CLOSED = CartRegistry.registerItem("King Chestplate Closed", () -> new KingArmorItemClosed(EquipmentSlotType.CHEST));
	/**
	 * The open chestplate is the one CHEST piece built by KingArmorItemOpen. KING_CHEST_CLOSED
	 * above holds the other.
	 */
	public static final RegistryObject<Item> KING_CHEST_OPEN = CartRegistry.registerItem("King Chestplate Open", () -> new KingArmorItemOpen(EquipmentSlotType.CHEST));
	/**
	 * The leggings and boots exist only in the Open class. There is no Closed version of either
	 * here.
	 */
	public static final RegistryObject<Item> KING_LEGS = CartRegistry.registerItem("King Leggings", () -> new KingArmorItemOpen(EquipmentSlotType.LEGS));
	/**
	 * The King boots use the Open class, as the leggings do.
	 */
	public static final RegistryObject<Item> KING_FEET = CartRegistry.registerItem("King Boots", () -> new KingArmorItemOpen(EquipmentSlotType.FEET));

	// Rayleigh
	public static final RegistryObject<Item> RAYLEIGH_GLASSES = CartRegistry.registerItem("Rayleigh Glasses", () -> new RayleighArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Rayleigh glasses pass HEAD, so they fill the helmet slot of the Rayleigh set.
	 */
	public static final RegistryObject<Item> RAYLEIGH_CHEST = CartRegistry.registerItem("Rayleigh Chestplate", () -> new RayleighArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Rayleigh leggings use RayleighArmorItem with LEGS.
	 */
	public static final RegistryObject<Item> RAYLEIGH_LEGS = CartRegistry.registerItem("Rayleigh Leggings", () -> new RayleighArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Rayleigh boots complete a four-slot set.
	 */
	public static final RegistryObject<Item> RAYLEIGH_FEET = CartRegistry.registerItem("Rayleigh Boots", () -> new RayleighArmorItem(EquipmentSlotType.FEET));

	//Cape stuff
	public static final RegistryObject<Item> SEAKING_CAPE = CartRegistry.registerItem("Sea King Cape", () -> new SeakingCapeItem("sea_king_cape", true));
	/**
	 * The giant warrior cape passes false, like the Crocodile capes. The sea king cape just above
	 * passes true.
	 */
	public static final RegistryObject<Item> GIANT_WARRIOR_CAPE = CartRegistry.registerItem("Giant Warrior Cape", () -> new GiantWarriorCapeItem("giant_warrior_cape", false));

	// CP0
	public static final RegistryObject<Item> CP0_HAT = CartRegistry.registerItem("CP0 Hat", () -> new CP0ArmorItem(ArmorMaterial.IRON, "cp0", EquipmentSlotType.HEAD, true));
	/**
	 * The CP0 set shares IRON, "cp0" and true across all four slots.
	 */
	public static final RegistryObject<Item> CP0_CHEST = CartRegistry.registerItem("CP0 Chestplate", () -> new CP0ArmorItem(ArmorMaterial.IRON, "cp0", EquipmentSlotType.CHEST, true));
	/**
	 * The CP0 leggings share the "cp0" string with the hat and chest. The CP Zero lines at the end
	 * use "cpzero" on the same class.
	 */
	public static final RegistryObject<Item> CP0_LEGS = CartRegistry.registerItem("CP0 Leggings", () -> new CP0ArmorItem(ArmorMaterial.IRON, "cp0", EquipmentSlotType.LEGS, true));
	/**
	 * The CP0 boots complete the "cp0" set across all four slots.
	 */
	public static final RegistryObject<Item> CP0_FEET = CartRegistry.registerItem("CP0 Boots", () -> new CP0ArmorItem(ArmorMaterial.IRON, "cp0", EquipmentSlotType.FEET, true));

	// Koby
	public static final RegistryObject<Item> KOBY_HAT = CartRegistry.registerItem("Koby Hat", () -> new KobyArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Koby chestplate uses the slot-only KobyArmorItem, unrelated in arguments to
	 * TsKobyArmorItem below.
	 */
	public static final RegistryObject<Item> KOBY_CHEST = CartRegistry.registerItem("Koby Chestplate", () -> new KobyArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Koby leggings pass LEGS to KobyArmorItem.
	 */
	public static final RegistryObject<Item> KOBY_LEGS = CartRegistry.registerItem("Koby Leggings", () -> new KobyArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Koby boots complete the four-slot Koby set.
	 */
	public static final RegistryObject<Item> KOBY_FEET = CartRegistry.registerItem("Koby Boots", () -> new KobyArmorItem(EquipmentSlotType.FEET));

	//TS Koby
	public static final RegistryObject<Item> TS_KOBY_HAT = CartRegistry.registerItem("TS Koby Hat", () -> new TsKobyArmorItem(ArmorMaterial.IRON, "ts_koby_armor", EquipmentSlotType.HEAD, true));
	/**
	 * TS Koby uses its own class and the "ts_koby_armor" string in the four-argument form. The
	 * Koby set above uses a single-argument class, so the two sets share no constructor arguments.
	 */
	public static final RegistryObject<Item> TS_KOBY_CHEST = CartRegistry.registerItem("TS Koby Chestplate", () -> new TsKobyArmorItem(ArmorMaterial.IRON, "ts_koby_armor", EquipmentSlotType.CHEST, true));
	/**
	 * The TS Koby leggings keep IRON, "ts_koby_armor" and true, like the other three TS Koby
	 * pieces.
	 */
	public static final RegistryObject<Item> TS_KOBY_LEGS = CartRegistry.registerItem("TS Koby Leggings", () -> new TsKobyArmorItem(ArmorMaterial.IRON, "ts_koby_armor", EquipmentSlotType.LEGS, true));
	/**
	 * The TS Koby boots complete the four-argument TS Koby set.
	 */
	public static final RegistryObject<Item> TS_KOBY_FEET = CartRegistry.registerItem("TS Koby Boots", () -> new TsKobyArmorItem(ArmorMaterial.IRON, "ts_koby_armor", EquipmentSlotType.FEET, true));

	//XEBEC
	public static final RegistryObject<Item> XEBEC_EARRINGS = CartRegistry.registerItem("Xebec Earrings", () -> new XebecArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Xebec chestplate shares XebecArmorItem with the earrings.
	 */
	public static final RegistryObject<Item> XEBEC_CHEST = CartRegistry.registerItem("Xebec Chestplate", () -> new XebecArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Xebec leggings pass LEGS to the same class.
	 */
	public static final RegistryObject<Item> XEBEC_LEGS = CartRegistry.registerItem("Xebec Leggings", () -> new XebecArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Xebec boots complete the set. The earrings above take the HEAD slot in place of a
	 * helmet.
	 */
	public static final RegistryObject<Item> XEBEC_FEET = CartRegistry.registerItem("Xebec Boots", () -> new XebecArmorItem(EquipmentSlotType.FEET));

	//WHITEBEARD
	public static final RegistryObject<Item> WHITEBEARD_HAT = CartRegistry.registerItem("Whitebeard Hat", () -> new WhitebeardArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The stache passes HEAD, the same slot value as the Whitebeard hat. It uses its own class,
	 * not WhitebeardArmorItem.
	 */
	public static final RegistryObject<Item> WHITEBEARD_STACHE = CartRegistry.registerItem("Whitebeard Stache", () -> new WhitebeardStacheItem(EquipmentSlotType.HEAD));
	/**
	 * The display string here is "Whitebeard Cloth" though the field is WHITEBEARD_CHEST. Edits to
	 * one do not change the other.
	 */
	public static final RegistryObject<Item> WHITEBEARD_CHEST = CartRegistry.registerItem("Whitebeard Cloth", () -> new WhitebeardArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Whitebeard leggings return to WhitebeardArmorItem after the separate stache class.
	 */
	public static final RegistryObject<Item> WHITEBEARD_LEGS = CartRegistry.registerItem("Whitebeard Pants", () -> new WhitebeardArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Whitebeard boots complete the WhitebeardArmorItem set. With the stache, two items in
	 * this group pass HEAD.
	 */
	public static final RegistryObject<Item> WHITEBEARD_FEET = CartRegistry.registerItem("Whitebeard Boots", () -> new WhitebeardArmorItem(EquipmentSlotType.FEET));

	//Shanks
	public static final RegistryObject<Item> SHANKS_CHEST = CartRegistry.registerItem("Shanks Shirt", () -> new ShanksArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Shanks pants pass LEGS to ShanksArmorItem. This set has no HEAD piece.
	 */
	public static final RegistryObject<Item> SHANKS_LEGS = CartRegistry.registerItem("Shanks Pants", () -> new ShanksArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Shanks sandals use FEET, closing the three slot-only Shanks pieces before the cape.
	 */
	public static final RegistryObject<Item> SHANKS_FEET = CartRegistry.registerItem("Shanks Sandals", () -> new ShanksArmorItem(EquipmentSlotType.FEET));
	/**
	 * This cape takes a name and a flag, like the capes at the top of the class. The other Shanks
	 * pieces take only a slot.
	 */
	public static final RegistryObject<Item> SHANKS_CAPE = CartRegistry.registerItem("Shanks Cape", () -> new ShanksCapeItem("shanks_cape", true));

	//ZEPHYR
	public static final RegistryObject<Item> ZEPHYR_CHEST = CartRegistry.registerItem("Z Arm", () -> new ZephyrArmorItem(EquipmentSlotType.CHEST));
	/**
	 * Field names and name strings differ here; for example, ZEPHYR_CHEST is "Z Arm". Only the
	 * string reaches registerItem, so renaming the field leaves the registered name unchanged, and
	 * editing the string leaves the field name unchanged.
	 */
	public static final RegistryObject<Item> ZEPHYR_LEGS = CartRegistry.registerItem("Z Pants", () -> new ZephyrArmorItem(EquipmentSlotType.LEGS));
	/**
	 * "Z Glasses" passes HEAD, so the glasses fill the helmet slot of the Zephyr set. They are
	 * declared after the chest and legs.
	 */
	public static final RegistryObject<Item> ZEPHYR_HAT = CartRegistry.registerItem("Z Glasses", () -> new ZephyrArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The cape and the battle smasher both pass CHEST, like the "Z Arm" piece. That makes three
	 * Zephyr items with the same slot value.
	 */
	public static final RegistryObject<Item> ZEPHYR_CAPE = CartRegistry.registerItem("Z Cape", () -> new ZephyrCapeItem(EquipmentSlotType.CHEST));
	/**
	 * The battle smasher passes CHEST, alongside the Zephyr chest and cape.
	 */
	public static final RegistryObject<Item> BATTLESMASHER = CartRegistry.registerItem("Battle Smasher", () -> new BattleSmasherItem(EquipmentSlotType.CHEST));

	//Marine Fit
	public static final RegistryObject<Item> MARINE_FIT_HAT = CartRegistry.registerItem("Marine Fit Hat", () -> new MarineFitArmorItem(ArmorMaterial.IRON, "marine_armor", EquipmentSlotType.HEAD, true));
	/**
	 * The Marine Fit set shares IRON, "marine_armor" and true across all four slots.
	 */
	public static final RegistryObject<Item> MARINE_FIT_CHESTPLATE = CartRegistry.registerItem("Marine Fit Chestplate", () -> new MarineFitArmorItem(ArmorMaterial.IRON, "marine_armor", EquipmentSlotType.CHEST, true));
	/**
	 * The Marine Fit pants pass LEGS with the same three shared arguments.
	 */
	public static final RegistryObject<Item> MARINE_FIT_PANTS = CartRegistry.registerItem("Marine Fit Pants", () -> new MarineFitArmorItem(ArmorMaterial.IRON, "marine_armor", EquipmentSlotType.LEGS, true));
	/**
	 * The Marine Fit boots complete the four-argument set across all four slots.
	 */
	public static final RegistryObject<Item> MARINE_FIT_BOOTS = CartRegistry.registerItem("Marine Fit Boots", () -> new MarineFitArmorItem(ArmorMaterial.IRON, "marine_armor", EquipmentSlotType.FEET, true));

	//MIHAWK
	public static final RegistryObject<Item> MIHAWK_OUTFIT_HAT = CartRegistry.registerItem("Mihawk Outfit Hat", () -> new MihawkArmorItem(ArmorMaterial.IRON, "mihawk_outfit", EquipmentSlotType.HEAD, true));
	/**
	 * The Mihawk set shares IRON, "mihawk_outfit" and true across all four slots.
	 */
	public static final RegistryObject<Item> MIHAWK_OUTFIT_CHESTPLATE = CartRegistry.registerItem("Mihawk Outfit Chestplate", () -> new MihawkArmorItem(ArmorMaterial.IRON, "mihawk_outfit", EquipmentSlotType.CHEST, true));
	/**
	 * The Mihawk pants keep IRON, "mihawk_outfit" and true.
	 */
	public static final RegistryObject<Item> MIHAWK_OUTFIT_PANTS = CartRegistry.registerItem("Mihawk Outfit Pants", () -> new MihawkArmorItem(ArmorMaterial.IRON, "mihawk_outfit", EquipmentSlotType.LEGS, true));
	/**
	 * The Mihawk boots complete the four-slot Mihawk set.
	 */
	public static final RegistryObject<Item> MIHAWK_OUTFIT_BOOTS = CartRegistry.registerItem("Mihawk Outfit Boots", () -> new MihawkArmorItem(ArmorMaterial.IRON, "mihawk_outfit", EquipmentSlotType.FEET, true));

	/**
	 * Built through a no-argument constructor reference, so the class decides its slot.
	 */
	public static final RegistryObject<Item> HORDYCOSMETICHAT = CartRegistry.registerItem("Hordy's Hat", hordy::new);

	// Issac
	public static final RegistryObject<Item> ISSAC_GLASSES = CartRegistry.registerItem("Issac glasses", () -> new issacfititem(EquipmentSlotType.HEAD));
	/**
	 * The Issac coat passes CHEST to issacfititem, the same class as the glasses.
	 */
	public static final RegistryObject<Item> ISSAC_COAT = CartRegistry.registerItem("Issac Chestplate", () -> new issacfititem(EquipmentSlotType.CHEST));
	/**
	 * The Issac pants pass LEGS to issacfititem.
	 */
	public static final RegistryObject<Item> ISSAC_PANTS = CartRegistry.registerItem("Issac Leggings", () -> new issacfititem(EquipmentSlotType.LEGS));
	/**
	 * The Issac boots pass FEET, completing four slots from one class before the kagero items.
	 */
	public static final RegistryObject<Item> ISSAC_BOOTS = CartRegistry.registerItem("Issac Boots", () -> new issacfititem(EquipmentSlotType.FEET));
	/**
	 * One kagerogauntlet class serves both the gauntlets (CHEST) and the boots (FEET). The slot
	 * argument alone tells the two items apart.
	 */
	public static final RegistryObject<Item> KAGERO_GAUNTLETS  = CartRegistry.registerItem("kagero gauntlets", () -> new kagerogauntlet(EquipmentSlotType.CHEST));
	/**
	 * The kagero boots pass FEET to kagerogauntlet, so a FEET item comes from the gauntlet class.
	 */
	public static final RegistryObject<Item> KAGERO_BOOTS  = CartRegistry.registerItem("kagero boots", () -> new kagerogauntlet(EquipmentSlotType.FEET));
	/**
	 * The Issac cape uses its own class with CHEST, the same slot value as the Issac coat above.
	 */
	public static final RegistryObject<Item> ISSAC_CAPE = CartRegistry.registerItem("Issac Cape", () -> new Issaccapeitem(EquipmentSlotType.CHEST));

	// Scientist
	public static final RegistryObject<Item> SCIENTIST_GOGGLES = CartRegistry.registerItem("Scientist Goggles", () -> new scientistfititem(ArmorMaterial.IRON, "scientistoutfit", EquipmentSlotType.HEAD, true));
	/**
	 * The three scientist pieces share "scientistoutfit" and IRON. The DOM boots below use a
	 * different class, the "vegapunkboots" string and NETHERITE, so editing this set does not
	 * touch them.
	 */
	public static final RegistryObject<Item> SCIENTIST_COAT = CartRegistry.registerItem("Scientist Coat", () -> new scientistfititem(ArmorMaterial.IRON, "scientistoutfit", EquipmentSlotType.CHEST, true));
	/**
	 * The scientist pants close the scientistfititem set at LEGS. FEET comes from the separate DOM
	 * boots line.
	 */
	public static final RegistryObject<Item> SCIENTIST_PANTS = CartRegistry.registerItem("Scientist pants", () -> new scientistfititem(ArmorMaterial.IRON, "scientistoutfit", EquipmentSlotType.LEGS, true));
	// DoM Shoes
	public static final RegistryObject<Item> DOM_SHOES = CartRegistry.registerItem("DOM Boots", () -> new vegapunkbootsitem(ArmorMaterial.NETHERITE, "vegapunkboots", EquipmentSlotType.FEET, true));

	//Celestial
	public static final RegistryObject<Item> CELESTIAL_BUBBLEHAT = CartRegistry.registerItem("Celestial Dragon Bubble", () -> new celestialfititem(ArmorMaterial.IRON, "celestialoutfit", EquipmentSlotType.HEAD, true));
	/**
	 * The Celestial coat uses IRON with "celestialoutfit", like the bubble hat.
	 */
	public static final RegistryObject<Item> CELESTIAL_COAT = CartRegistry.registerItem("Celestial Dragon Coat", () -> new celestialfititem(ArmorMaterial.IRON, "celestialoutfit", EquipmentSlotType.CHEST, true));
	/**
	 * The Celestial pants also use IRON, so the shoes are the only NETHERITE piece of the set.
	 */
	public static final RegistryObject<Item> CELESTIAL_PANTS = CartRegistry.registerItem("Celestial Dragon Pants", () -> new celestialfititem(ArmorMaterial.IRON, "celestialoutfit", EquipmentSlotType.LEGS, true));
	/**
	 * The shoes use NETHERITE, but the hat, coat and pants use IRON, all under the same
	 * "celestialoutfit" string. Only this line changes if the shoes' material changes.
	 */
	public static final RegistryObject<Item> CELESTIAL_SHOES = CartRegistry.registerItem("Celestial Dragon Shoes", () -> new celestialfititem(ArmorMaterial.NETHERITE, "celestialoutfit", EquipmentSlotType.FEET, true));

	// Drake
	public static final RegistryObject<Item> DRAKE_EYECLOTH = CartRegistry.registerItem("Drake Mask", () -> new drakeoutfititem(EquipmentSlotType.HEAD));
	/**
	 * The coat passes CHEST to the same drakeoutfititem class the mask, pants and boots use.
	 */
	public static final RegistryObject<Item> DRAKE_CHESTPLATE = CartRegistry.registerItem("Drake Coat", () -> new drakeoutfititem(EquipmentSlotType.CHEST));
	/**
	 * The Drake pants pass LEGS to drakeoutfititem.
	 */
	public static final RegistryObject<Item> DRAKE_PANTS = CartRegistry.registerItem("Drake pants", () -> new drakeoutfititem(EquipmentSlotType.LEGS));
	/**
	 * The Drake boots complete four slots. The Drake Cape near the end uses a different class,
	 * DrakeCapeItem.
	 */
	public static final RegistryObject<Item> DRAKE_BOOTS = CartRegistry.registerItem("Drake Boots", () -> new drakeoutfititem(EquipmentSlotType.FEET));

	// Kid
	public static final RegistryObject<Item> KID_GOGGLES = CartRegistry.registerItem("Eustass Kids Goggles", () -> new eustassoutfititem(EquipmentSlotType.HEAD));
	/**
	 * All four Eustass pieces share eustassoutfititem, and only the slot differs.
	 */
	public static final RegistryObject<Item> KID_CHESTPLATE = CartRegistry.registerItem("Eustass Kids Coat", () -> new eustassoutfititem(EquipmentSlotType.CHEST));
	/**
	 * The Eustass pants pass LEGS to eustassoutfititem.
	 */
	public static final RegistryObject<Item> KID_PANTS = CartRegistry.registerItem("Eustass Kids pants", () -> new eustassoutfititem(EquipmentSlotType.LEGS));
	/**
	 * The Eustass boots complete the four-slot Eustass set.
	 */
	public static final RegistryObject<Item> KID_BOOTS = CartRegistry.registerItem("Eustass Kids Boots", () -> new eustassoutfititem(EquipmentSlotType.FEET));

	// Burgess
	public static final RegistryObject<Item> BURGESS_MASK = CartRegistry.registerItem("Burgess Mask ", () -> new Burgessoutfititem(EquipmentSlotType.HEAD));
	/**
	 * The gauntlet passes CHEST, so the three Burgess pieces cover HEAD, CHEST and LEGS.
	 */
	public static final RegistryObject<Item> BURGESS_GAUNTLET= CartRegistry.registerItem("Burgess Gauntlet", () -> new Burgessoutfititem(EquipmentSlotType.CHEST));
	/**
	 * The Burgess loincloth passes LEGS, the last of three Burgess pieces. No FEET piece is
	 * registered for this set.
	 */
	public static final RegistryObject<Item> BURGESS_CLOTH = CartRegistry.registerItem("Burgess Loincloth", () -> new Burgessoutfititem(EquipmentSlotType.LEGS));

	// Super Cola
	public static final RegistryObject<Item> SUPER_COLA_BACKPACK = CartRegistry.registerItem("Super Cola Backpack", () -> new SuperColaBackpackItem(EquipmentSlotType.CHEST));

	//Wapometal
	public static final RegistryObject<Item> WAPOMETAL_HELMET = CartRegistry.registerItem("Wapometal Helmet", () -> new WapoArmorItem(WapoArmorMaterial.WAPOMETAL, "wapo", EquipmentSlotType.HEAD, true));
	/**
	 * These pieces use WapoArmorMaterial.WAPOMETAL, not a vanilla ArmorMaterial. All four share
	 * that material and the "wapo" string, so change them together.
	 */
	public static final RegistryObject<Item> WAPOMETAL_CHEST = CartRegistry.registerItem("Wapometal Chestplate", () -> new WapoArmorItem(WapoArmorMaterial.WAPOMETAL, "wapo", EquipmentSlotType.CHEST, true));
	/**
	 * The Wapometal leggings keep WAPOMETAL and "wapo", so the material from WapoArmorMaterial
	 * reaches every piece.
	 */
	public static final RegistryObject<Item> WAPOMETAL_LEGS = CartRegistry.registerItem("Wapometal Leggings", () -> new WapoArmorItem(WapoArmorMaterial.WAPOMETAL, "wapo", EquipmentSlotType.LEGS, true));
	/**
	 * The Wapometal boots complete four slots on the custom material.
	 */
	public static final RegistryObject<Item> WAPOMETAL_FEET = CartRegistry.registerItem("Wapometal Boots", () -> new WapoArmorItem(WapoArmorMaterial.WAPOMETAL, "wapo", EquipmentSlotType.FEET, true));

	// Ace
	public static final RegistryObject<Item> ACE_HAT = CartRegistry.registerItem("Ace Hat", () -> new AceArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Ace beads pass CHEST, so they fill the chestplate slot of the Ace set.
	 */
	public static final RegistryObject<Item> ACE_BEADS = CartRegistry.registerItem("Ace Beads", () -> new AceArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Ace shorts pass LEGS to AceArmorItem.
	 */
	public static final RegistryObject<Item> ACE_SHORTS = CartRegistry.registerItem("Ace Shorts", () -> new AceArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Ace boots complete a four-slot set.
	 */
	public static final RegistryObject<Item> ACE_BOOTS = CartRegistry.registerItem("Ace Boots", () -> new AceArmorItem(EquipmentSlotType.FEET));

	// Bartolomeo
	public static final RegistryObject<Item> BARTOLOMEO_HELMET = CartRegistry.registerItem("Bartolomeo Helmet", () -> new BartolomeoArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Bartolomeo chestplate uses BartolomeoArmorItem with CHEST.
	 */
	public static final RegistryObject<Item> BARTOLOMEO_CHESTPLATE = CartRegistry.registerItem("Bartolomeo Chestplate", () -> new BartolomeoArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Bartolomeo leggings pass LEGS to the same class.
	 */
	public static final RegistryObject<Item> BARTOLOMEO_LEGGINGS = CartRegistry.registerItem("Bartolomeo Leggings", () -> new BartolomeoArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Bartolomeo boots complete a four-slot set.
	 */
	public static final RegistryObject<Item> BARTOLOMEO_BOOTS = CartRegistry.registerItem("Bartolomeo Boots", () -> new BartolomeoArmorItem(EquipmentSlotType.FEET));

	// Bullet
	public static final RegistryObject<Item> BULLET_HEADPHONES = CartRegistry.registerItem("Bullet Headphones", () -> new BulletArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Bullet chestplate shares BulletArmorItem with the headphones, which take HEAD.
	 */
	public static final RegistryObject<Item> BULLET_CHESTPLATE = CartRegistry.registerItem("Bullet Chestplate", () -> new BulletArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Bullet leggings pass LEGS.
	 */
	public static final RegistryObject<Item> BULLET_LEGGINGS = CartRegistry.registerItem("Bullet Leggings", () -> new BulletArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Bullet boots complete the Bullet set.
	 */
	public static final RegistryObject<Item> BULLET_BOOTS = CartRegistry.registerItem("Bullet Boots", () -> new BulletArmorItem(EquipmentSlotType.FEET));

	// Cipher Pol
	public static final RegistryObject<Item> CIPHERPOL_HELMET = CartRegistry.registerItem("Cipher Pol Helmet", () -> new CipherpolArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Cipher Pol pieces use the slot-only CipherpolArmorItem, a different class from
	 * CP0ArmorItem with its four arguments.
	 */
	public static final RegistryObject<Item> CIPHERPOL_CHESTPLATE = CartRegistry.registerItem("Cipher Pol Chestplate", () -> new CipherpolArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Cipher Pol leggings pass LEGS to CipherpolArmorItem.
	 */
	public static final RegistryObject<Item> CIPHERPOL_LEGGINGS = CartRegistry.registerItem("Cipher Pol Leggings", () -> new CipherpolArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Cipher Pol boots complete the four-slot set.
	 */
	public static final RegistryObject<Item> CIPHERPOL_BOOTS = CartRegistry.registerItem("Cipher Pol Boots", () -> new CipherpolArmorItem(EquipmentSlotType.FEET));

	// Cracker
	public static final RegistryObject<Item> CRACKER_LEGGINGS = CartRegistry.registerItem("Cracker Leggings", () -> new CrackerArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Cracker boots pass FEET. The Cracker group has no HEAD piece.
	 */
	public static final RegistryObject<Item> CRACKER_BOOTS = CartRegistry.registerItem("Cracker Boots", () -> new CrackerArmorItem(EquipmentSlotType.FEET));
	/**
	 * The Cracker cape uses its own class with CHEST and is the only CHEST item in the Cracker
	 * group.
	 */
	public static final RegistryObject<Item> CRACKER_CAPE = CartRegistry.registerItem("Cracker Cape", () -> new CrackerCapeItem(EquipmentSlotType.CHEST));

	// Doflamingo
	public static final RegistryObject<Item> DOFLAMINGO_CHESTPLATE = CartRegistry.registerItem("Doflamingo Chestplate", () -> new DoflamingoArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Doflamingo leggings pass LEGS. This set starts at CHEST and has no HEAD piece.
	 */
	public static final RegistryObject<Item> DOFLAMINGO_LEGGINGS = CartRegistry.registerItem("Doflamingo Leggings", () -> new DoflamingoArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Doflamingo boots end a three-piece set.
	 */
	public static final RegistryObject<Item> DOFLAMINGO_BOOTS = CartRegistry.registerItem("Doflamingo Boots", () -> new DoflamingoArmorItem(EquipmentSlotType.FEET));

	// Drake Cape
	public static final RegistryObject<Item> DRAKE_CAPE = CartRegistry.registerItem("Drake Cape", () -> new DrakeCapeItem(EquipmentSlotType.CHEST));

	// Drum Zoro
	public static final RegistryObject<Item> DRUMZORO_CHESTPLATE = CartRegistry.registerItem("Drum Zoro Chestplate", () -> new DrumZoroArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Drum Zoro leggings use DrumZoroArmorItem, not ZoroArmorItem, so the two Zoro sets change
	 * independently.
	 */
	public static final RegistryObject<Item> DRUMZORO_LEGGINGS = CartRegistry.registerItem("Drum Zoro Leggings", () -> new DrumZoroArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Drum Zoro boots end a three-piece set covering CHEST, LEGS and FEET.
	 */
	public static final RegistryObject<Item> DRUMZORO_BOOTS = CartRegistry.registerItem("Drum Zoro Boots", () -> new DrumZoroArmorItem(EquipmentSlotType.FEET));

	// Elder
	public static final RegistryObject<Item> ELDER_CHESTPLATE = CartRegistry.registerItem("Elder Chestplate", () -> new ElderArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Elder leggings pass LEGS to ElderArmorItem.
	 */
	public static final RegistryObject<Item> ELDER_LEGGINGS = CartRegistry.registerItem("Elder Leggings", () -> new ElderArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Elder boots end the ElderArmorItem set of CHEST, LEGS and FEET.
	 */
	public static final RegistryObject<Item> ELDER_BOOTS = CartRegistry.registerItem("Elder Boots", () -> new ElderArmorItem(EquipmentSlotType.FEET));
	/**
	 * ElderTwoArmorItem registers only a chestplate. It is a second CHEST item in the Elder group,
	 * built by its own class.
	 */
	public static final RegistryObject<Item> ELDERTWO_CHESTPLATE = CartRegistry.registerItem("Elder Two Chestplate", () -> new ElderTwoArmorItem(EquipmentSlotType.CHEST));

	// Feather Cape
	public static final RegistryObject<Item> FEATHER_CAPE = CartRegistry.registerItem("Feather Cape", () -> new FeatherCapeItem(EquipmentSlotType.CHEST));

	// Gaban
	public static final RegistryObject<Item> GABAN_HEAD = CartRegistry.registerItem("Gaban Head", () -> new GabanArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Gaban chestplate shares GabanArmorItem with GABAN_HEAD.
	 */
	public static final RegistryObject<Item> GABAN_CHESTPLATE = CartRegistry.registerItem("Gaban Chestplate", () -> new GabanArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Gaban leggings pass LEGS.
	 */
	public static final RegistryObject<Item> GABAN_LEGGINGS = CartRegistry.registerItem("Gaban Leggings", () -> new GabanArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Gaban boots complete the four GabanArmorItem slots.
	 */
	public static final RegistryObject<Item> GABAN_BOOTS = CartRegistry.registerItem("Gaban Boots", () -> new GabanArmorItem(EquipmentSlotType.FEET));
	/**
	 * The Gaban glasses pass HEAD through GabanGlassesItem, so two Gaban items pass HEAD: this one
	 * and GABAN_HEAD.
	 */
	public static final RegistryObject<Item> GABAN_GLASSES = CartRegistry.registerItem("Gaban Glasses", () -> new GabanGlassesItem(EquipmentSlotType.HEAD));

	// Ganfall
	public static final RegistryObject<Item> GANFALL_HELMET = CartRegistry.registerItem("Ganfall Helmet", () -> new GanfallArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Ganfall chestplate shares GanfallArmorItem with the helmet.
	 */
	public static final RegistryObject<Item> GANFALL_CHESTPLATE = CartRegistry.registerItem("Ganfall Chestplate", () -> new GanfallArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Ganfall leggings pass LEGS.
	 */
	public static final RegistryObject<Item> GANFALL_LEGGINGS = CartRegistry.registerItem("Ganfall Leggings", () -> new GanfallArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Ganfall boots complete a four-slot set.
	 */
	public static final RegistryObject<Item> GANFALL_BOOTS = CartRegistry.registerItem("Ganfall Boots", () -> new GanfallArmorItem(EquipmentSlotType.FEET));

	// Imu
	public static final RegistryObject<Item> IMU_CHESTPLATE = CartRegistry.registerItem("Imu Chestplate", () -> new ImuArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Imu leggings pass LEGS to ImuArmorItem. This set has no HEAD piece.
	 */
	public static final RegistryObject<Item> IMU_LEGGINGS = CartRegistry.registerItem("Imu Leggings", () -> new ImuArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Imu boots end the three ImuArmorItem pieces.
	 */
	public static final RegistryObject<Item> IMU_BOOTS = CartRegistry.registerItem("Imu Boots", () -> new ImuArmorItem(EquipmentSlotType.FEET));
	/**
	 * The Imu cape passes CHEST through ImuCapeItem, a second CHEST item next to the Imu
	 * chestplate.
	 */
	public static final RegistryObject<Item> IMU_CAPE = CartRegistry.registerItem("Imu Cape", () -> new ImuCapeItem(EquipmentSlotType.CHEST));

	// Jack
	public static final RegistryObject<Item> JACK_HELMET = CartRegistry.registerItem("Jack Helmet", () -> new JackArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Jack set stops at CHEST, while the Jackie set below it covers all four slots with its
	 * own class.
	 */
	public static final RegistryObject<Item> JACK_CHESTPLATE = CartRegistry.registerItem("Jack Chestplate", () -> new JackArmorItem(EquipmentSlotType.CHEST));

	// Jackie
	public static final RegistryObject<Item> JACKIE_HELMET = CartRegistry.registerItem("Jackie Helmet", () -> new JackieArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Jackie chestplate uses JackieArmorItem, imported from the same jack package as
	 * JackArmorItem.
	 */
	public static final RegistryObject<Item> JACKIE_CHESTPLATE = CartRegistry.registerItem("Jackie Chestplate", () -> new JackieArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Jackie leggings pass LEGS.
	 */
	public static final RegistryObject<Item> JACKIE_LEGGINGS = CartRegistry.registerItem("Jackie Leggings", () -> new JackieArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Jackie boots complete the four-slot Jackie set.
	 */
	public static final RegistryObject<Item> JACKIE_BOOTS = CartRegistry.registerItem("Jackie Boots", () -> new JackieArmorItem(EquipmentSlotType.FEET));

	// Law
	public static final RegistryObject<Item> LAWS_HAT = CartRegistry.registerItem("Law Hat", () -> new LawArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Law chestplate shares LawArmorItem with "Law Hat". That is a separate class from the
	 * Drippy Cape and Law's Cap classes at the top.
	 */
	public static final RegistryObject<Item> LAWS_CHESTPLATE = CartRegistry.registerItem("Law Chestplate", () -> new LawArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Law leggings pass LEGS to LawArmorItem.
	 */
	public static final RegistryObject<Item> LAWS_LEGGINGS = CartRegistry.registerItem("Law Leggings", () -> new LawArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Law boots complete a four-slot set.
	 */
	public static final RegistryObject<Item> LAWS_BOOTS = CartRegistry.registerItem("Law Boots", () -> new LawArmorItem(EquipmentSlotType.FEET));

	// Marine Signal
	public static final RegistryObject<Item> MARINESIGNAL_HELMET = CartRegistry.registerItem("Marine Signal Helmet", () -> new MarineSignalArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Marine Signal set registers only HEAD and CHEST.
	 */
	public static final RegistryObject<Item> MARINESIGNAL_CHESTPLATE = CartRegistry.registerItem("Marine Signal Chestplate", () -> new MarineSignalArmorItem(EquipmentSlotType.CHEST));

	// Oden
	public static final RegistryObject<Item> ODEN_CHESTPLATE = CartRegistry.registerItem("Oden Chestplate", () -> new OdenArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Oden leggings pass LEGS to OdenArmorItem.
	 */
	public static final RegistryObject<Item> ODEN_LEGGINGS = CartRegistry.registerItem("Oden Leggings", () -> new OdenArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Oden boots end a three-piece set with no HEAD piece.
	 */
	public static final RegistryObject<Item> ODEN_BOOTS = CartRegistry.registerItem("Oden Boots", () -> new OdenArmorItem(EquipmentSlotType.FEET));

	// Page One
	public static final RegistryObject<Item> PAGEONE_HAT = CartRegistry.registerItem("Page One Hat", () -> new PageOneArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The Page One shirt passes CHEST to PageOneArmorItem.
	 */
	public static final RegistryObject<Item> PAGEONE_SHIRT = CartRegistry.registerItem("Page One Shirt", () -> new PageOneArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Page One pants pass LEGS.
	 */
	public static final RegistryObject<Item> PAGEONE_PANTS = CartRegistry.registerItem("Page One Pants", () -> new PageOneArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Page One boots complete a four-slot set.
	 */
	public static final RegistryObject<Item> PAGEONE_BOOTS = CartRegistry.registerItem("Page One Boots", () -> new PageOneArmorItem(EquipmentSlotType.FEET));

	// Spandam
	public static final RegistryObject<Item> SPAMDAM_HELMET = CartRegistry.registerItem("Spandam Helmet", () -> new SpamdamArmorItem(EquipmentSlotType.HEAD));
	/**
	 * The display strings say "Spandam" while the class and fields say "Spamdam". Search for both
	 * when tracing these items.
	 */
	public static final RegistryObject<Item> SPAMDAM_CHESTPLATE = CartRegistry.registerItem("Spandam Chestplate", () -> new SpamdamArmorItem(EquipmentSlotType.CHEST));
	/**
	 * The Spandam leggings pass LEGS to SpamdamArmorItem.
	 */
	public static final RegistryObject<Item> SPAMDAM_LEGGINGS = CartRegistry.registerItem("Spandam Leggings", () -> new SpamdamArmorItem(EquipmentSlotType.LEGS));
	/**
	 * The Spandam boots complete a four-slot set.
	 */
	public static final RegistryObject<Item> SPAMDAM_BOOTS = CartRegistry.registerItem("Spandam Boots", () -> new SpamdamArmorItem(EquipmentSlotType.FEET));

	// CP Zero
	/**
	 * A second CP0 look on the same CP0ArmorItem class, told apart by its "cpzero" texture string.
	 */
	public static final RegistryObject<Item> CPZERO_CHESTPLATE = CartRegistry.registerItem("CP Zero Chestplate", () -> new CP0ArmorItem(ArmorMaterial.IRON, "cpzero", EquipmentSlotType.CHEST, true));
	/**
	 * The CP Zero leggings keep "cpzero", so they stay apart from CP0_LEGS, which passes "cp0".
	 */
	public static final RegistryObject<Item> CPZERO_LEGGINGS = CartRegistry.registerItem("CP Zero Leggings", () -> new CP0ArmorItem(ArmorMaterial.IRON, "cpzero", EquipmentSlotType.LEGS, true));
	/**
	 * The CP Zero boots end a three-piece "cpzero" set with no HEAD piece, while the "cp0" set has
	 * all four.
	 */
	public static final RegistryObject<Item> CPZERO_BOOTS = CartRegistry.registerItem("CP Zero Boots", () -> new CP0ArmorItem(ArmorMaterial.IRON, "cpzero", EquipmentSlotType.FEET, true));
}
