/*
 * Declares a Size attribute (default 1, clamped between 0.05 and 10) and queues it in a deferred
 * attribute register, which register(bus) attaches to the mod bus; a mod-bus listener then adds
 * the attribute to players.
 */
package net.talsario.cartaddon.init;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.talsario.cartaddon.api.helpers.LangHelper;

import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CartAttributes 
{
	// Register the deferred register
	public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "cartaddon");
	// Create and register the attributes
	public static final Attribute SIZE = registerAttribute(new RangedAttribute("Size", 1D, 0.05D, 10D).func_233753_a_(true));
	
	/**
	 * Called from the SIZE initializer, so ATTRIBUTES must stay declared above SIZE or it is still
	 * null here. The supplier hands back this already built instance.
	 */
	private static <A extends Attribute> A registerAttribute(A attribute) 
	{
		String registryName = WyHelper.getResourceName(attribute.func_233754_c_());
		ATTRIBUTES.register(registryName, () -> attribute);
		// Adds a language line keyed by the registry name so the attribute gets a display name.
		LangHelper.registerLine("attribute.generic.cartaddon." + registryName, attribute.func_233754_c_());
		return attribute;
	}
	/**
	 * Allows the deferred register to function in the mod bus.
	 */
	public static void register(IEventBus bus)
	{
		ATTRIBUTES.register(bus);
	}
	
	/**
	 * Uses the mod event bus to add the size attribute to players.
	 *
	 */
	@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Setup 
	{        
        @SubscribeEvent
        public static void onEntityConstruct(EntityAttributeModificationEvent event) 
        {
            // Gives the player entity type the SIZE attribute, starting at its default of 1.
            event.add(EntityType.field_200729_aH, SIZE);
        }
    }
}
