// Stand-in for net.minecraftforge.event.RegistryEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent<T> extends GenericEvent<T>
{
    RegistryEvent(Class<T> clazz)
    {
        super(clazz);
    }

    /**
     * Posted on each mod bus once per registry while mods load; attached DeferredRegisters fill
     * their registry when they see it.
     */
    public static class Register<T> extends RegistryEvent<T>
    {
        private final IForgeRegistry<T> registry;
        private final ResourceLocation name;

        public Register(ResourceLocation name, Class<T> type, IForgeRegistry<T> registry)
        {
            super(type);
            this.name = name;
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry()
        {
            return this.registry;
        }

        public ResourceLocation getName()
        {
            return this.name;
        }
    }
}
