// Stand-in for xyz.pixelatedw.mineminenomi.init.ModItems (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModItems
{
    public static final RegistryObject<Item> BELLY_POUCH = register("Belly Pouch");
    public static final RegistryObject<Item> BON_CHARI = register("Bon Chari");
    public static final RegistryObject<Item> BOTTLE_OF_RUM = register("Bottle Of Rum");
    public static final RegistryObject<Item> BUBBLY_CORAL = register("Bubbly Coral");
    public static final RegistryObject<Item> BULLET = register("Bullet");
    public static final RegistryObject<Item> CANNON_BALL = register("Cannon Ball");
    public static final RegistryObject<Item> CIGAR = register("Cigar");
    public static final RegistryObject<Item> CIGARETTE = register("Cigarette");
    public static final RegistryObject<Item> COLA = register("Cola");
    public static final RegistryObject<Item> COLOR_PALETTE = register("Color Palette");
    public static final RegistryObject<Item> COOKED_SEA_KING_MEAT = register("Cooked Sea King Meat");
    public static final RegistryObject<Item> DENSE_KAIROSEKI = register("Dense Kairoseki");
    public static final RegistryObject<Item> DEVIL_FRUIT_ENCYCLOPEDIA = register("Devil Fruit Encyclopedia");
    public static final RegistryObject<Item> EMPTY_COLA = register("Empty Cola");
    public static final RegistryObject<Item> EMPTY_ULTRA_COLA = register("Empty Ultra Cola");
    public static final RegistryObject<Item> EXPLOSIVE_HANDCUFFS = register("Explosive Handcuffs");
    public static final RegistryObject<Item> EXTOL_POUCH = register("Extol Pouch");
    public static final RegistryObject<Item> GOLD_DEN_DEN_MUSHI = register("Gold Den Den Mushi");
    public static final RegistryObject<Item> KAIROSEKI = register("Kairoseki");
    public static final RegistryObject<Item> KAIROSEKI_BULLET = register("Kairoseki Bullet");
    public static final RegistryObject<Item> KAIROSEKI_HANDCUFFS = register("Kairoseki Handcuffs");
    public static final RegistryObject<Item> KAIROSEKI_NET = register("Kairoseki Net");
    public static final RegistryObject<Item> KEY = register("Key");
    public static final RegistryObject<Item> KUJA_ARROW = register("Kuja Arrow");
    public static final RegistryObject<Item> NORMAL_HANDCUFFS = register("Normal Handcuffs");
    public static final RegistryObject<Item> POP_GREEN = register("Pop Green");
    public static final RegistryObject<Item> ROPE_NET = register("Rope Net");
    public static final RegistryObject<Item> SAKE_BOTTLE = register("Sake Bottle");
    public static final RegistryObject<Item> SAKE_CUP = register("Sake Cup");
    public static final RegistryObject<Item> SEA_KING_MEAT = register("Sea King Meat");
    public static final RegistryObject<Item> SHADOW = register("Shadow");
    public static final RegistryObject<Item> SMOKING_PIPE = register("Smoking Pipe");
    public static final RegistryObject<Item> STRAW_DOLL = register("Straw Doll");
    public static final RegistryObject<Item> STRIKER = register("Striker");
    public static final RegistryObject<Item> TANGERINE = register("Tangerine");
    public static final RegistryObject<Item> THREE_CIGARS = register("Three Cigars");
    public static final RegistryObject<Item> TIER_1_BOX = register("Tier 1 Box");
    public static final RegistryObject<Item> TIER_2_BOX = register("Tier 2 Box");
    public static final RegistryObject<Item> TIER_3_BOX = register("Tier 3 Box");
    public static final RegistryObject<Item> ULTRA_COLA = register("Ultra Cola");
    public static final RegistryObject<Item> UNICYCLE = register("Unicycle");
    public static final RegistryObject<Item> WATERING_CAN = register("Watering Can");

    private static RegistryObject<Item> register(String name)
    {
        // Every item in this stub is a plain Item with default properties that does nothing when
        // used. In the host mod, items such as the colas and the tangerine are food.
        return WyRegistry.registerItem(name, () -> new Item(new Item.Properties()));
    }
}
