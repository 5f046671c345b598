// Stand-in for xyz.pixelatedw.mineminenomi.init.ModWeapons (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.items.weapons.ModSwordItem;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModWeapons
{
    public static final RegistryObject<Item> ACE = registerSword("Ace");
    public static final RegistryObject<Item> ACES_KNIFE = registerSword("Aces Knife");
    public static final RegistryObject<Item> AME_NO_HABAKIRI = registerSword("Ame No Habakiri");
    public static final RegistryObject<Item> AXE = registerSword("Axe");
    public static final RegistryObject<Item> BANDIT_KNIFE = registerSword("Bandit Knife");
    public static final RegistryObject<Item> BAZOOKA = registerItem("Bazooka");
    public static final RegistryObject<Item> BISENTO = registerSword("Bisento");
    public static final RegistryObject<Item> BLACK_KABUTO = registerItem("Black Kabuto");
    public static final RegistryObject<Item> BROADSWORD = registerSword("Broadsword");
    public static final RegistryObject<Item> CAT_CLAWS = registerSword("Cat Claws");
    public static final RegistryObject<Item> CHAKRAM = registerItem("Chakram");
    public static final RegistryObject<Item> CLEAVER = registerSword("Cleaver");
    public static final RegistryObject<Item> CLIMA_TACT = registerItem("Clima Tact");
    public static final RegistryObject<Item> CUTLASS = registerSword("Cutlass");
    public static final RegistryObject<Item> DAGGER = registerSword("Dagger");
    public static final RegistryObject<Item> DAISENSO = registerSword("Daisenso");
    public static final RegistryObject<Item> DALTONS_SPADE = registerSword("Daltons Spade");
    public static final RegistryObject<Item> DURANDAL = registerSword("Durandal");
    public static final RegistryObject<Item> ENMA = registerSword("Enma");
    public static final RegistryObject<Item> FLINTLOCK = registerItem("Flintlock");
    public static final RegistryObject<Item> GINGA_PACHINKO = registerItem("Ginga Pachinko");
    public static final RegistryObject<Item> GREEN_KUJA_BOW = registerItem("Green Kuja Bow");
    public static final RegistryObject<Item> GRYPHON = registerSword("Gryphon");
    public static final RegistryObject<Item> HAMMER_5T = registerSword("Hammer 5t");
    public static final RegistryObject<Item> HASSAIKAI = registerSword("Hassaikai");
    public static final RegistryObject<Item> HOOK = registerSword("Hook");
    public static final RegistryObject<Item> JITTE = registerSword("Jitte");
    public static final RegistryObject<Item> KABUTO = registerItem("Kabuto");
    public static final RegistryObject<Item> KATANA = registerSword("Katana");
    public static final RegistryObject<Item> KIKOKU = registerSword("Kikoku");
    public static final RegistryObject<Item> KIRIBACHI = registerSword("Kiribachi");
    public static final RegistryObject<Item> MACE = registerSword("Mace");
    public static final RegistryObject<Item> MARINE_SWORD = registerSword("Marine Sword");
    public static final RegistryObject<Item> MIHAWKS_KNIFE = registerSword("Mihawks Knife");
    public static final RegistryObject<Item> MOGURA = registerSword("Mogura");
    public static final RegistryObject<Item> MURAKUMOGIRI = registerSword("Murakumogiri");
    public static final RegistryObject<Item> NIDAI_KITETSU = registerSword("Nidai Kitetsu");
    public static final RegistryObject<Item> NONOSAMA_STAFF = registerSword("Nonosama Staff");
    public static final RegistryObject<Item> NONOSAMA_TRIDENT = registerSword("Nonosama Trident");
    public static final RegistryObject<Item> PERFECT_CLIMA_TACT = registerItem("Perfect Clima Tact");
    public static final RegistryObject<Item> PIPE = registerSword("Pipe");
    public static final RegistryObject<Item> PIRATE_CUTLASS = registerSword("Pirate Cutlass");
    public static final RegistryObject<Item> SAMEKIRI_BOCHO = registerSword("Samekiri Bocho");
    public static final RegistryObject<Item> SANDAI_KITETSU = registerSword("Sandai Kitetsu");
    public static final RegistryObject<Item> SCISSORS = registerSword("Scissors");
    public static final RegistryObject<Item> SENRIKU = registerSword("Senriku");
    public static final RegistryObject<Item> SHUSUI = registerSword("Shusui");
    public static final RegistryObject<Item> SORCERY_CLIMA_TACT = registerItem("Sorcery Clima Tact");
    public static final RegistryObject<Item> SOUL_SOLID = registerSword("Soul Solid");
    public static final RegistryObject<Item> SPEAR = registerSword("Spear");
    public static final RegistryObject<Item> TONFA = registerSword("Tonfa");
    public static final RegistryObject<Item> UMBRELLA = registerItem("Umbrella");
    public static final RegistryObject<Item> WADO_ICHIMONJI = registerSword("Wado Ichimonji");
    public static final RegistryObject<Item> WALKER = registerItem("Walker");
    public static final RegistryObject<Item> YORU = registerSword("Yoru");

    private static RegistryObject<Item> registerItem(String name)
    {
        return WyRegistry.registerItem(name, () -> new Item(new Item.Properties()));
    }

    private static RegistryObject<Item> registerSword(String name)
    {
        return WyRegistry.registerItem(name, () -> new ModSwordItem(5, -2.4F, 500));
    }
}
