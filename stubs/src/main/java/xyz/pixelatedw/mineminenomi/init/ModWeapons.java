// Stand-in for xyz.pixelatedw.mineminenomi.init.ModWeapons (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModWeapons
{
    public static final RegistryObject<Item> ACE = register("Ace");
    public static final RegistryObject<Item> ACES_KNIFE = register("Aces Knife");
    public static final RegistryObject<Item> AME_NO_HABAKIRI = register("Ame No Habakiri");
    public static final RegistryObject<Item> AXE = register("Axe");
    public static final RegistryObject<Item> BANDIT_KNIFE = register("Bandit Knife");
    public static final RegistryObject<Item> BAZOOKA = register("Bazooka");
    public static final RegistryObject<Item> BISENTO = register("Bisento");
    public static final RegistryObject<Item> BLACK_KABUTO = register("Black Kabuto");
    public static final RegistryObject<Item> BROADSWORD = register("Broadsword");
    public static final RegistryObject<Item> CAT_CLAWS = register("Cat Claws");
    public static final RegistryObject<Item> CHAKRAM = register("Chakram");
    public static final RegistryObject<Item> CLEAVER = register("Cleaver");
    public static final RegistryObject<Item> CLIMA_TACT = register("Clima Tact");
    public static final RegistryObject<Item> CUTLASS = register("Cutlass");
    public static final RegistryObject<Item> DAGGER = register("Dagger");
    public static final RegistryObject<Item> DAISENSO = register("Daisenso");
    public static final RegistryObject<Item> DALTONS_SPADE = register("Daltons Spade");
    public static final RegistryObject<Item> DURANDAL = register("Durandal");
    public static final RegistryObject<Item> ENMA = register("Enma");
    public static final RegistryObject<Item> FLINTLOCK = register("Flintlock");
    public static final RegistryObject<Item> GINGA_PACHINKO = register("Ginga Pachinko");
    public static final RegistryObject<Item> GREEN_KUJA_BOW = register("Green Kuja Bow");
    public static final RegistryObject<Item> GRYPHON = register("Gryphon");
    public static final RegistryObject<Item> HAMMER_5T = register("Hammer 5t");
    public static final RegistryObject<Item> HASSAIKAI = register("Hassaikai");
    public static final RegistryObject<Item> HOOK = register("Hook");
    public static final RegistryObject<Item> JITTE = register("Jitte");
    public static final RegistryObject<Item> KABUTO = register("Kabuto");
    public static final RegistryObject<Item> KATANA = register("Katana");
    public static final RegistryObject<Item> KIKOKU = register("Kikoku");
    public static final RegistryObject<Item> KIRIBACHI = register("Kiribachi");
    public static final RegistryObject<Item> MACE = register("Mace");
    public static final RegistryObject<Item> MARINE_SWORD = register("Marine Sword");
    public static final RegistryObject<Item> MIHAWKS_KNIFE = register("Mihawks Knife");
    public static final RegistryObject<Item> MOGURA = register("Mogura");
    public static final RegistryObject<Item> MURAKUMOGIRI = register("Murakumogiri");
    public static final RegistryObject<Item> NIDAI_KITETSU = register("Nidai Kitetsu");
    public static final RegistryObject<Item> NONOSAMA_STAFF = register("Nonosama Staff");
    public static final RegistryObject<Item> NONOSAMA_TRIDENT = register("Nonosama Trident");
    public static final RegistryObject<Item> PERFECT_CLIMA_TACT = register("Perfect Clima Tact");
    public static final RegistryObject<Item> PIPE = register("Pipe");
    public static final RegistryObject<Item> PIRATE_CUTLASS = register("Pirate Cutlass");
    public static final RegistryObject<Item> SAMEKIRI_BOCHO = register("Samekiri Bocho");
    public static final RegistryObject<Item> SANDAI_KITETSU = register("Sandai Kitetsu");
    public static final RegistryObject<Item> SCISSORS = register("Scissors");
    public static final RegistryObject<Item> SENRIKU = register("Senriku");
    public static final RegistryObject<Item> SHUSUI = register("Shusui");
    public static final RegistryObject<Item> SORCERY_CLIMA_TACT = register("Sorcery Clima Tact");
    public static final RegistryObject<Item> SOUL_SOLID = register("Soul Solid");
    public static final RegistryObject<Item> SPEAR = register("Spear");
    public static final RegistryObject<Item> TONFA = register("Tonfa");
    public static final RegistryObject<Item> UMBRELLA = register("Umbrella");
    public static final RegistryObject<Item> WADO_ICHIMONJI = register("Wado Ichimonji");
    public static final RegistryObject<Item> WALKER = register("Walker");
    public static final RegistryObject<Item> YORU = register("Yoru");

    private static RegistryObject<Item> register(String name)
    {
        return WyRegistry.registerItem(name, () -> new Item(new Item.Properties()));
    }
}
