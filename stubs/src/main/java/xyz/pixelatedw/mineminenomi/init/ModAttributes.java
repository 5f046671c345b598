// Stand-in for xyz.pixelatedw.mineminenomi.init.ModAttributes (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModAttributes
{
    public static final RegistryObject<Attribute> ATTACK_RANGE = register("Attack Range");
    public static final RegistryObject<Attribute> DAMAGE_REDUCTION = register("Damage Reduction");
    public static final RegistryObject<Attribute> FALL_RESISTANCE = register("Fall Resistance");
    public static final RegistryObject<Attribute> FAUX_PROTECTION = register("Faux Protection");
    public static final RegistryObject<Attribute> GCD = register("Gcd");
    public static final RegistryObject<Attribute> JUMP_HEIGHT = register("Jump Height");
    public static final RegistryObject<Attribute> MINING_SPEED = register("Mining Speed");
    public static final RegistryObject<Attribute> PUNCH_DAMAGE = register("Punch Damage");
    public static final RegistryObject<Attribute> REGEN_RATE = register("Regen Rate");
    public static final RegistryObject<Attribute> STEP_HEIGHT = register("Step Height");
    public static final RegistryObject<Attribute> TOUGHNESS = register("Toughness");

    private static RegistryObject<Attribute> register(String name)
    {
        String key = "attribute.name.generic.mineminenomi." + WyHelper.getResourceName(name);
        return WyRegistry.registerAttribute(name, () -> new RangedAttribute(key, 0.0D, -1024.0D, 1024.0D));
    }
}
