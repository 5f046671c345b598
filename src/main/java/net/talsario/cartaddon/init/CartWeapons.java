/*
 * Declares the mod's weapons and ability-made tools as static RegistryObject fields, each created
 * by passing CartRegistry.registerItem a display name and a supplier that constructs the item. The
 * suppliers call constructors from the host library, such as ModSwordItem, ModSpearItem,
 * ClimaTactItem and AbilitySwordItem, and from the mod's own weapon classes, with fixed numbers
 * for each item. Items bound to an ability receive that ability's INSTANCE, and the tools also get
 * a CartItemTier. Registration happens as the field initialisers run in order when the class is
 * first initialised.
 */
package net.talsario.cartaddon.init;

import net.minecraft.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.talsario.cartaddon.abilities.bisu.PretzelAbility;
import net.talsario.cartaddon.abilities.goru.GoruGoruAxeAbility;
import net.talsario.cartaddon.abilities.hitoonyudo.NaginataAbility;
import net.talsario.cartaddon.abilities.inudanuki.LeafOfManyFormsAbility;
import net.talsario.cartaddon.abilities.peroextra.CandyToolsAbility;
import net.talsario.cartaddon.abilities.soru.SpecialHomieSwordAbility;
import net.talsario.cartaddon.api.abilities.CartItemTier;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.items.weapons.CartAxeItem;
import net.talsario.cartaddon.items.weapons.CartBowItem;
import net.talsario.cartaddon.items.weapons.CartDaggerItem;
import net.talsario.cartaddon.items.weapons.CartDyableAxeItem;
import net.talsario.cartaddon.items.weapons.CartDyeableDaggerItem;
import net.talsario.cartaddon.items.weapons.CartKunaiItem;
import net.talsario.cartaddon.items.weapons.CartGunItem;
import net.talsario.cartaddon.items.weapons.CartHoeItem;
import net.talsario.cartaddon.items.weapons.CartPickaxeItem;
import net.talsario.cartaddon.items.weapons.CartShieldItem;
import net.talsario.cartaddon.items.weapons.CartShovelItem;
import net.talsario.cartaddon.items.weapons.NonosamaStaffItem;
import net.talsario.cartaddon.items.weapons.SpecialHomieSwordItem;

import xyz.pixelatedw.mineminenomi.items.weapons.AbilitySwordItem;
import xyz.pixelatedw.mineminenomi.items.weapons.ClimaTactItem;
import xyz.pixelatedw.mineminenomi.items.weapons.ModSpearItem;
import xyz.pixelatedw.mineminenomi.items.weapons.ModSwordItem;

public class CartWeapons 
{
	/**
	 * GORU_AXE is the only field typed RegistryObject<AbilitySwordItem> rather than
	 * RegistryObject<Item>. The cast makes the result of the chained setIsSlownessInducing() call
	 * fit that type. Its 12 is above every sword's first argument, and its -1.8f is above every
	 * sword's second.
	 */
	public static final RegistryObject<AbilitySwordItem> GORU_AXE = CartRegistry.registerItem("Goru Goru Axe", () -> (AbilitySwordItem)new AbilitySwordItem(GoruGoruAxeAbility.INSTANCE, 12, -1.8f).setIsSlownessInducing());

	// Swords: damage, attack speed and durability rise with the grade the traders sell them at
	public static final RegistryObject<Item> SHIGURE = CartRegistry.registerItem("Shigure", () -> new ModSwordItem(7, -2.4F, 1500));
	public static final RegistryObject<Item> YUBASHIRI = CartRegistry.registerItem("Yubashiri", () -> new ModSwordItem(7, -2.4F, 1500));
	public static final RegistryObject<Item> SUKESAN = CartRegistry.registerItem("Sukesan", () -> new ModSwordItem(7, -2.4F, 1500));
	public static final RegistryObject<Item> KAKUSAN = CartRegistry.registerItem("Kakusan", () -> new ModSwordItem(7, -2.4F, 1500));
	public static final RegistryObject<Item> SHINKO_KITETSI = CartRegistry.registerItem("Shinko Kitetsu", () -> new ModSwordItem(7, -2.4F, 1500));
	public static final RegistryObject<Item> RAIU = CartRegistry.registerItem("Raiu", () -> new ModSwordItem(6, -2.4F, 1000));
	public static final RegistryObject<Item> SHODAI_KITETSU = CartRegistry.registerItem("Shodai Kitetsu", () -> new ModSwordItem(8, -2.4F, 2000));
	public static final RegistryObject<Item> SOTO_MUSO = CartRegistry.registerItem("Soto Muso", () -> new ModSwordItem(8, -2.4F, 2000));
	/**
	 * Of the three swords with first argument 8, only FALSE_YORU uses -2.8F. SCYTHE is the other
	 * sword at -2.8F, GOLDEN_TONFA is the only one at -2.0F, and the rest use -2.4F.
	 */
	public static final RegistryObject<Item> FALSE_YORU = CartRegistry.registerItem("False Yoru", () -> new ModSwordItem(8, -2.8F, 2000));
	public static final RegistryObject<Item> ROGERS_ACE = CartRegistry.registerItem("Roger's Ace", () -> new ModSwordItem(9, -2.4F, 2500));
	public static final RegistryObject<Item> YAKUZA_KASEN = CartRegistry.registerItem("Yakuza Kasen", () -> new ModSwordItem(9, -2.4F, 2500));
	public static final RegistryObject<Item> ECLIPSE = CartRegistry.registerItem("Eclipse", () -> new ModSwordItem(9, -2.4F, 2500));
	public static final RegistryObject<Item> CERBERUS = CartRegistry.registerItem("Cerberus", () -> new ModSwordItem(9, -2.4F, 2500));
	public static final RegistryObject<Item> SCYTHE = CartRegistry.registerItem("Scythe", () -> new ModSwordItem(5, -2.8F, 500));
	public static final RegistryObject<Item> GOLDEN_TONFA = CartRegistry.registerItem("Golden Tonfa", () -> new ModSwordItem(5, -2.0F, 500));

	// Axes and heavy blunt weapons. The double axe is dyeable: CartRenderers tints it
	public static final RegistryObject<Item> DOUBLE_AXE = CartRegistry.registerItem("Double Axe", () -> new CartDyableAxeItem(6, -3.0F, 1000));
	public static final RegistryObject<Item> SENTOMARU_AXE = CartRegistry.registerItem("Sentomaru Axe", () -> new CartAxeItem(6, -3.0F, 1000));
	public static final RegistryObject<Item> AXE_HAND = CartRegistry.registerItem("Axe Hand", () -> new CartAxeItem(6, -3.0F, 1000));
	public static final RegistryObject<Item> WARASHI_AXE = CartRegistry.registerItem("Warashi Axe", () -> new CartAxeItem(6, -3.0F, 1000));
	public static final RegistryObject<Item> WETTON_AXE = CartRegistry.registerItem("Wetton Axe", () -> new CartAxeItem(6, -3.0F, 1000));
	public static final RegistryObject<Item> MEADOW_AXE = CartRegistry.registerItem("Meadow Axe", () -> new CartAxeItem(6, -3.0F, 1000));
	public static final RegistryObject<Item> X_DRAKE_AXE = CartRegistry.registerItem("X Drake Axe", () -> new CartAxeItem(6, -3.0F, 1000));
	public static final RegistryObject<Item> BROGGY_AXE = CartRegistry.registerItem("Broggy Axe", () -> new CartAxeItem(7, -3.0F, 1500));
	public static final RegistryObject<Item> MORNING_STAR = CartRegistry.registerItem("Morning Star", () -> new CartAxeItem(8, -3.0F, 2000));
	public static final RegistryObject<Item> GABAN_AXE = CartRegistry.registerItem("Gaban Axe", () -> new CartAxeItem(9, -3.0F, 2500));
	public static final RegistryObject<Item> RAGNIR = CartRegistry.registerItem("Ragnir", () -> new CartAxeItem(9, -3.2F, 2500));

	// Daggers: a point of damage under the swords of the same trader grade, with the dagger's
	// faster swing. The tanto is dyeable (CartRenderers tints it); the kunai is thrown
	public static final RegistryObject<Item> TANTO = CartRegistry.registerItem("Tanto", () -> new CartDyeableDaggerItem(4, 500));
	public static final RegistryObject<Item> KUNAI = CartRegistry.registerItem("Kunai", () -> new CartKunaiItem(4, -2.0F, 500));
	public static final RegistryObject<Item> BARTOLOMEO_TANTO = CartRegistry.registerItem("Bartolomeo Tanto", () -> new CartDaggerItem(5, 1000));
	public static final RegistryObject<Item> BURGESS_DAGGER = CartRegistry.registerItem("Burgess Dagger", () -> new CartDaggerItem(5, 1000));
	public static final RegistryObject<Item> EUSTASS_KID_DAGGER = CartRegistry.registerItem("Eustass Kid Dagger", () -> new CartDaggerItem(5, 1000));
	public static final RegistryObject<Item> WHOS_WHO_DAGGER = CartRegistry.registerItem("Who's Who Dagger", () -> new CartDaggerItem(5, 1000));
	public static final RegistryObject<Item> BUGGY_DAGGER = CartRegistry.registerItem("Buggy Dagger", () -> new CartDaggerItem(6, 1500));

	// Polearms and staffs
	public static final RegistryObject<Item> HOLY_SPEAR = CartRegistry.registerItem("Holy Spear", () -> new ModSpearItem(8, -2.8F, 2000));
	public static final RegistryObject<Item> NONOSAMA_STAFF = CartRegistry.registerItem("Nonosama Staff", NonosamaStaffItem::new);
	public static final RegistryObject<Item> ZEUS_CLIMA_TACT = CartRegistry.registerItem("Zeus Clima Tact", () -> new ClimaTactItem(3));

	// Shields
	public static final RegistryObject<Item> GLADIATOR_SHIELD = CartRegistry.registerItem("Gladiator Shield", () -> new CartShieldItem(3, -3.0F, 500));
	public static final RegistryObject<Item> DORRY_SHIELD = CartRegistry.registerItem("Dorry Shield", () -> new CartShieldItem(5, -3.0F, 2000));
	public static final RegistryObject<Item> BROGY_SHIELD = CartRegistry.registerItem("Brogy Shield", () -> new CartShieldItem(5, -3.0F, 2000));

	// Guns; CartGunItem picks their shooting sound by comparing itself with these fields
	public static final RegistryObject<Item> REINFORCED_FLINTLOCK = CartRegistry.registerItem("Reinforced Flintlock", () -> new CartGunItem(800));
	public static final RegistryObject<Item> REINFORCED_SENRIKU = CartRegistry.registerItem("Reinforced Senriku", () -> new CartGunItem(1000));
	/**
	 * BURN_BAZOOKA is also a field name in CartParticleTypes and CartParticleEffects; this one
	 * holds the item, so qualify it with CartWeapons.
	 */
	public static final RegistryObject<Item> BURN_BAZOOKA = CartRegistry.registerItem("Burn Bazooka", () -> new CartGunItem(500));
	public static final RegistryObject<Item> RIFLE = CartRegistry.registerItem("Rifle", () -> new CartGunItem(600));
	public static final RegistryObject<Item> SCOPED_SNIPER = CartRegistry.registerItem("Scoped Sniper", () -> new CartGunItem(800));

	// Items made by abilities: each belongs to the ability that hands it out
	public static final RegistryObject<Item> SPECIAL_HOMIE_SWORD = CartRegistry.registerItem("Special Homie Sword", () -> new SpecialHomieSwordItem(SpecialHomieSwordAbility.INSTANCE, 8, -2.4F));
	public static final RegistryObject<Item> NAGINATA = CartRegistry.registerItem("Naginata", () -> new AbilitySwordItem(NaginataAbility.INSTANCE, 8, -2.8F));
	public static final RegistryObject<Item> PRETZEL = CartRegistry.registerItem("Pretzel", () -> new AbilitySwordItem(PretzelAbility.INSTANCE, 7, -2.4F));

	// Candy Tools: the staff is the default form (CandyToolsAbility names it "Candy Staff")
	public static final RegistryObject<Item> CANDY_SWORD = CartRegistry.registerItem("Candy Staff", () -> new AbilitySwordItem(CandyToolsAbility.INSTANCE, 7, -2.4F));
	/**
	 * CANDY_AXE and CANDY_PICKAXE take the ability, the CANDY tier and two numbers. These are the
	 * same 5 with -3.0F and 1 with -2.8F as LEAF_AXE and LEAF_PICKAXE below. CANDY_BOW takes only
	 * the ability and 900.
	 */
	public static final RegistryObject<Item> CANDY_AXE = CartRegistry.registerItem("Candy Axe", () -> new CartAxeItem(CandyToolsAbility.INSTANCE, CartItemTier.CANDY, 5, -3.0F));
	public static final RegistryObject<Item> CANDY_PICKAXE = CartRegistry.registerItem("Candy Pickaxe", () -> new CartPickaxeItem(CandyToolsAbility.INSTANCE, CartItemTier.CANDY, 1, -2.8F));
	public static final RegistryObject<Item> CANDY_BOW = CartRegistry.registerItem("Candy Bow", () -> new CartBowItem(CandyToolsAbility.INSTANCE, 900));

	// Leaf of Many Forms
	public static final RegistryObject<Item> LEAF_SWORD = CartRegistry.registerItem("Leaf Sword", () -> new AbilitySwordItem(LeafOfManyFormsAbility.INSTANCE, 6, -2.4F));
	public static final RegistryObject<Item> LEAF_AXE = CartRegistry.registerItem("Leaf Axe", () -> new CartAxeItem(LeafOfManyFormsAbility.INSTANCE, CartItemTier.LEAF, 5, -3.0F));
	/**
	 * LEAF_HOE is the only tool here with 0 and -1.0F; the other Leaf tools use 1 or 5 with -2.8F
	 * or -3.0F.
	 */
	public static final RegistryObject<Item> LEAF_HOE = CartRegistry.registerItem("Leaf Hoe", () -> new CartHoeItem(LeafOfManyFormsAbility.INSTANCE, CartItemTier.LEAF, 0, -1.0F));
	public static final RegistryObject<Item> LEAF_PICKAXE = CartRegistry.registerItem("Leaf Pickaxe", () -> new CartPickaxeItem(LeafOfManyFormsAbility.INSTANCE, CartItemTier.LEAF, 1, -2.8F));
	public static final RegistryObject<Item> LEAF_SHOVEL = CartRegistry.registerItem("Leaf Shovel", () -> new CartShovelItem(LeafOfManyFormsAbility.INSTANCE, CartItemTier.LEAF, 1, -3.0F));
	
	/**
	 * Even with an empty body, calling this loads the class, which runs the registerItem calls of
	 * the fields above.
	 */
	public static void register(IEventBus eventBus)
	{
	}

}
