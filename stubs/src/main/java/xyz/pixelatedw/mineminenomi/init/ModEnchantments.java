// Stand-in for xyz.pixelatedw.mineminenomi.init.ModEnchantments (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModEnchantments
{
    public static final RegistryObject<Enchantment> DIAL_FLASH = register("Dial Flash");
    public static final RegistryObject<Enchantment> DIAL_IMPACT = register("Dial Impact");
    public static final RegistryObject<Enchantment> KAIROSEKI = register("Kairoseki");

    private static RegistryObject<Enchantment> register(String name)
    {
        return WyRegistry.registerEnchantment(name, HostEnchantment::new);
    }

    private static class HostEnchantment extends Enchantment
    {
        HostEnchantment()
        {
            super(Enchantment.Rarity.COMMON, EnchantmentType.WEAPON, new EquipmentSlotType[] { EquipmentSlotType.MAINHAND });
        }
    }
}
