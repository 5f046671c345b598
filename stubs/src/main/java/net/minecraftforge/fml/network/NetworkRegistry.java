// Stand-in for net.minecraftforge.fml.network.NetworkRegistry (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry
{
    /**
     * Both sides run the same code in the stand-in, so the protocol versions always agree and are
     * not compared.
     */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions)
    {
        return new SimpleChannel(name);
    }
}
