/*
 * Declares the addon's menu container types through a Forge DeferredRegister in the cartaddon
 * namespace, one for the DNA splicing machine and one for the cloning machine.
 */
package net.talsario.cartaddon.init;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.talsario.cartaddon.container.CloningMachineContainer;
import net.talsario.cartaddon.container.DnaSplicingMachineContainer;

public class CartContainers
{
    public static final DeferredRegister<ContainerType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.CONTAINERS, "cartaddon");
    
	/**
	 * Must receive the mod event bus during setup so the deferred entries get added when Forge
	 * fires the container registry event.
	 */
	public static void register(IEventBus eventBus)
	{
        CONTAINERS.register(eventBus);
	}
	
    /**
     * IForgeContainerType.create lets the constructor also read a PacketBuffer of extra data the
     * server sends when the menu opens.
     */
    public static final RegistryObject<ContainerType<DnaSplicingMachineContainer>> DNA_SPLICING_MACHINE = CONTAINERS.register("dna_splicing_machine",
	() -> IForgeContainerType.create(DnaSplicingMachineContainer::new));
    
    public static final RegistryObject<ContainerType<CloningMachineContainer>> CLONING_MACHINE = CONTAINERS.register("cloning_machine",
	() -> IForgeContainerType.create(CloningMachineContainer::new));
}
