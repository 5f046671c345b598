/*
 * Declares the addon's enchantments as registry handles and attaches their registry to an event
 * bus. Each field passes a name and a supplier to CartRegistry and gets back a RegistryObject.
 * Because a supplier is passed, no enchantment is built when its field is initialized; it is built
 * only when the supplier is called. Registration only takes effect once register has been called
 * with the bus the registry should listen on.
 */
package net.talsario.cartaddon.init;

import net.minecraft.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.enchantment.ArmorPiercingRoundsEnchantment;
import net.talsario.cartaddon.enchantment.BleedOutEnchantment;
import net.talsario.cartaddon.enchantment.FrostEnchantment;
import net.talsario.cartaddon.enchantment.FrostbiteAspectEnchantment;
import net.talsario.cartaddon.enchantment.HeadHunterEnchantment;
import net.talsario.cartaddon.enchantment.HighCaliberEnchantment;
import net.talsario.cartaddon.enchantment.PoisonousTipEnchantment;
import net.talsario.cartaddon.enchantment.PunctureEnchantment;
import net.talsario.cartaddon.enchantment.SteadyHandsEnchantment;

public class CartEnchantments
{
    /**
     * The names here contain spaces and capitals. How they become registry ids is decided inside
     * CartRegistry.registerEnchantment.
     */
    public static final RegistryObject<Enchantment> STEADY_HANDS = CartRegistry.registerEnchantment("Steady Hands", () -> new SteadyHandsEnchantment());
    public static final RegistryObject<Enchantment> FROSTBITE_ASPECT = CartRegistry.registerEnchantment("Frostbite Aspect", () -> new FrostbiteAspectEnchantment());
    public static final RegistryObject<Enchantment> FROST = CartRegistry.registerEnchantment("Frost", () -> new FrostEnchantment());

    public static final RegistryObject<Enchantment> HEAD_HUNTER = CartRegistry.registerEnchantment("Head Hunter", () -> new HeadHunterEnchantment());
    public static final RegistryObject<Enchantment> BLEED_OUT = CartRegistry.registerEnchantment("Bleed Out", () -> new BleedOutEnchantment());
    public static final RegistryObject<Enchantment> PUNCTURE = CartRegistry.registerEnchantment("Puncture", () -> new PunctureEnchantment());
    public static final RegistryObject<Enchantment> POISONOUS_TIP = CartRegistry.registerEnchantment("Poisonous Tip", () -> new PoisonousTipEnchantment());
    public static final RegistryObject<Enchantment> HIGH_CALIBER = CartRegistry.registerEnchantment("High Caliber", () -> new HighCaliberEnchantment());
    public static final RegistryObject<Enchantment> ARMOR_PIERCING_ROUNDS = CartRegistry.registerEnchantment("Armor Piercing Rounds", () -> new ArmorPiercingRoundsEnchantment());

    /**
     * Calling this static method loads the class first, so every registerEnchantment call above
     * runs before ENCHANTMENTS is attached to the bus. If this class were never touched, none of
     * those calls would run.
     */
    public static void register(IEventBus eventBus)
    {
        CartRegistry.ENCHANTMENTS.register(eventBus);
    }
}
