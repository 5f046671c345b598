package net.talsario.cartaddon.init;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.effects.GoldenStatueEffect;
import net.talsario.cartaddon.effects.OvergrownEffect;
import net.minecraft.potion.Effect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class CartEffects 
{
	
    public static final RegistryObject<Effect> GOLDEN_STATUE = CartRegistry.registerEffect("GoldenStatue", GoldenStatueEffect::new);
    public static final RegistryObject<Effect> OVERGROWN = CartRegistry.registerEffect("Overgrown", OvergrownEffect::new);
    
    /**
     * Calling this loads the class first, so both effects above are queued before EFFECTS joins
     * the bus.
     */
    public static void register(IEventBus bus)
    {
        CartRegistry.EFFECTS.register(bus);
    }
}
