// Stand-in for xyz.pixelatedw.mineminenomi.init.ModArmors (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModArmors
{
    public static final RegistryObject<Item> ACES_HAT = register("Aces Hat");
    public static final RegistryObject<Item> ARLONG_CHEST = register("Arlong Chest");
    public static final RegistryObject<Item> ARLONG_FEET = register("Arlong Feet");
    public static final RegistryObject<Item> ARLONG_HAT = register("Arlong Hat");
    public static final RegistryObject<Item> ARLONG_LEGS = register("Arlong Legs");
    public static final RegistryObject<Item> BANDANA = register("Bandana");
    public static final RegistryObject<Item> BICORNE = register("Bicorne");
    public static final RegistryObject<Item> CABAJI_SCARF = register("Cabaji Scarf");
    public static final RegistryObject<Item> CELESTIAL_DRAGON_BUBBLE = register("Celestial Dragon Bubble");
    public static final RegistryObject<Item> CHEW_CHEST = register("Chew Chest");
    public static final RegistryObject<Item> CHEW_FEET = register("Chew Feet");
    public static final RegistryObject<Item> CHEW_LEGS = register("Chew Legs");
    public static final RegistryObject<Item> CHOPPERS_HAT = register("Choppers Hat");
    public static final RegistryObject<Item> COLA_BACKPACK = register("Cola Backpack");
    public static final RegistryObject<Item> CP9_CHEST = register("Cp9 Chest");
    public static final RegistryObject<Item> CP9_FEET = register("Cp9 Feet");
    public static final RegistryObject<Item> CP9_LEGS = register("Cp9 Legs");
    public static final RegistryObject<Item> CROCODILE_CHEST = register("Crocodile Chest");
    public static final RegistryObject<Item> CROCODILE_FEET = register("Crocodile Feet");
    public static final RegistryObject<Item> CROCODILE_LEGS = register("Crocodile Legs");
    public static final RegistryObject<Item> DOFFY_GLASSES = register("Doffy Glasses");
    public static final RegistryObject<Item> FLEET_ADMIRAL_HAT = register("Fleet Admiral Hat");
    public static final RegistryObject<Item> FLUFFY_CAPE = register("Fluffy Cape");
    public static final RegistryObject<Item> FRANKY_CHEST = register("Franky Chest");
    public static final RegistryObject<Item> FRANKY_GLASSES = register("Franky Glasses");
    public static final RegistryObject<Item> HEART_GLASSES = register("Heart Glasses");
    public static final RegistryObject<Item> KILLER_MASK = register("Killer Mask");
    public static final RegistryObject<Item> KIZARU_GLASSES = register("Kizaru Glasses");
    public static final RegistryObject<Item> KUMA_CHEST = register("Kuma Chest");
    public static final RegistryObject<Item> KUMA_FEET = register("Kuma Feet");
    public static final RegistryObject<Item> KUMA_LEGS = register("Kuma Legs");
    public static final RegistryObject<Item> KUROOBI_CHEST = register("Kuroobi Chest");
    public static final RegistryObject<Item> KUROOBI_FEET = register("Kuroobi Feet");
    public static final RegistryObject<Item> KUROOBI_LEGS = register("Kuroobi Legs");
    public static final RegistryObject<Item> KURO_CHEST = register("Kuro Chest");
    public static final RegistryObject<Item> KURO_FEET = register("Kuro Feet");
    public static final RegistryObject<Item> KURO_GLASSES = register("Kuro Glasses");
    public static final RegistryObject<Item> KURO_LEGS = register("Kuro Legs");
    public static final RegistryObject<Item> LAW_HAT = register("Law Hat");
    public static final RegistryObject<Item> LUFFY_CHEST = register("Luffy Chest");
    public static final RegistryObject<Item> LUFFY_FEET = register("Luffy Feet");
    public static final RegistryObject<Item> LUFFY_LEGS = register("Luffy Legs");
    public static final RegistryObject<Item> MARINE_CAPTAIN_CAPE = register("Marine Captain Cape");
    public static final RegistryObject<Item> MARINE_CHEST = register("Marine Chest");
    public static final RegistryObject<Item> MARINE_FEET = register("Marine Feet");
    public static final RegistryObject<Item> MARINE_HEAD = register("Marine Head");
    public static final RegistryObject<Item> MARINE_LEGS = register("Marine Legs");
    public static final RegistryObject<Item> MEDIC_BAG = register("Medic Bag");
    public static final RegistryObject<Item> MH5_GAS_MASK = register("Mh5 Gas Mask");
    public static final RegistryObject<Item> MIHAWK_HAT = register("Mihawk Hat");
    public static final RegistryObject<Item> MR1_CHEST = register("Mr1 Chest");
    public static final RegistryObject<Item> MR1_FEET = register("Mr1 Feet");
    public static final RegistryObject<Item> MR1_LEGS = register("Mr1 Legs");
    public static final RegistryObject<Item> MR3_CHEST = register("Mr3 Chest");
    public static final RegistryObject<Item> MR3_FEET = register("Mr3 Feet");
    public static final RegistryObject<Item> MR3_LEGS = register("Mr3 Legs");
    public static final RegistryObject<Item> MR5_CHEST = register("Mr5 Chest");
    public static final RegistryObject<Item> MR5_FEET = register("Mr5 Feet");
    public static final RegistryObject<Item> MR5_GLASSES = register("Mr5 Glasses");
    public static final RegistryObject<Item> MR5_LEGS = register("Mr5 Legs");
    public static final RegistryObject<Item> PEARL_ARMOR = register("Pearl Armor");
    public static final RegistryObject<Item> PEARL_HAT = register("Pearl Hat");
    public static final RegistryObject<Item> PIRATE_CAPTAIN_CAPE = register("Pirate Captain Cape");
    public static final RegistryObject<Item> PIRATE_CHEST = register("Pirate Chest");
    public static final RegistryObject<Item> PIRATE_FEET = register("Pirate Feet");
    public static final RegistryObject<Item> PIRATE_LEGS = register("Pirate Legs");
    public static final RegistryObject<Item> PLUME_HAT = register("Plume Hat");
    public static final RegistryObject<Item> SANJI_CHEST = register("Sanji Chest");
    public static final RegistryObject<Item> SANJI_FEET = register("Sanji Feet");
    public static final RegistryObject<Item> SANJI_LEGS = register("Sanji Legs");
    public static final RegistryObject<Item> SENOR_PINK_CHEST = register("Senor Pink Chest");
    public static final RegistryObject<Item> SENOR_PINK_HEAD = register("Senor Pink Head");
    public static final RegistryObject<Item> SMOKER_CHEST = register("Smoker Chest");
    public static final RegistryObject<Item> SMOKER_FEET = register("Smoker Feet");
    public static final RegistryObject<Item> SMOKER_LEGS = register("Smoker Legs");
    public static final RegistryObject<Item> SNIPER_GOGGLES = register("Sniper Goggles");
    public static final RegistryObject<Item> STRAW_HAT = register("Straw Hat");
    public static final RegistryObject<Item> TOMOE_DRUMS = register("Tomoe Drums");
    public static final RegistryObject<Item> TRICORNE = register("Tricorne");
    public static final RegistryObject<Item> USOPP_CHEST = register("Usopp Chest");
    public static final RegistryObject<Item> USOPP_FEET = register("Usopp Feet");
    public static final RegistryObject<Item> USOPP_LEGS = register("Usopp Legs");
    public static final RegistryObject<Item> VICE_ADMIRAL_CHEST = register("Vice Admiral Chest");
    public static final RegistryObject<Item> VICE_ADMIRAL_FEET = register("Vice Admiral Feet");
    public static final RegistryObject<Item> VICE_ADMIRAL_LEGS = register("Vice Admiral Legs");
    public static final RegistryObject<Item> WIDE_BRIM_HAT = register("Wide Brim Hat");
    public static final RegistryObject<Item> WOOTZ_STEEL_ARMOR = register("Wootz Steel Armor");
    public static final RegistryObject<Item> ZORO_CHEST = register("Zoro Chest");
    public static final RegistryObject<Item> ZORO_FEET = register("Zoro Feet");
    public static final RegistryObject<Item> ZORO_LEGS = register("Zoro Legs");

    public static final IArmorMaterial COLA_BACKPACK_MATERIAL = new HostArmorMaterial("cola_backpack");

    private static RegistryObject<Item> register(String name)
    {
        // Every entry here is a bare Item with default properties that does nothing when worn,
        // unlike the host mod, whose armor entries are wearable equipment.
        return WyRegistry.registerItem(name, () -> new Item(new Item.Properties()));
    }

    private static class HostArmorMaterial implements IArmorMaterial
    {
        private final String name;

        HostArmorMaterial(String name)
        {
            this.name = name;
        }

        @Override
        public String func_200897_d()
        {
            return this.name;
        }
    }
}
