// Stand-in for xyz.pixelatedw.mineminenomi.init.ModParticleTypes (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.particles.ParticleType;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModParticleTypes
{
    public static final RegistryObject<ParticleType<SimpleParticleData>> BLUE_FLAME = register("blue_flame");
    public static final RegistryObject<ParticleType<SimpleParticleData>> CHIYU = register("chiyu");
    public static final RegistryObject<ParticleType<SimpleParticleData>> DARKNESS = register("darkness");
    public static final RegistryObject<ParticleType<SimpleParticleData>> DOKU = register("doku");
    public static final RegistryObject<ParticleType<SimpleParticleData>> DOKU_PINK = register("doku_pink");
    public static final RegistryObject<ParticleType<SimpleParticleData>> GASU = register("gasu");
    public static final RegistryObject<ParticleType<SimpleParticleData>> GORO = register("goro");
    public static final RegistryObject<ParticleType<SimpleParticleData>> GORO2 = register("goro2");
    public static final RegistryObject<ParticleType<SimpleParticleData>> GORO2_YELLOW = register("goro2_yellow");
    public static final RegistryObject<ParticleType<SimpleParticleData>> GORO_YELLOW = register("goro_yellow");
    public static final RegistryObject<ParticleType<SimpleParticleData>> HIE = register("hie");
    public static final RegistryObject<ParticleType<SimpleParticleData>> ITO = register("ito");
    public static final RegistryObject<ParticleType<SimpleParticleData>> MAGNET = register("magnet");
    public static final RegistryObject<ParticleType<SimpleParticleData>> MAGU = register("magu");
    public static final RegistryObject<ParticleType<SimpleParticleData>> MERA = register("mera");
    public static final RegistryObject<ParticleType<SimpleParticleData>> MERA2 = register("mera2");
    public static final RegistryObject<ParticleType<SimpleParticleData>> MOKU = register("moku");
    public static final RegistryObject<ParticleType<SimpleParticleData>> MOKU2 = register("moku2");
    public static final RegistryObject<ParticleType<SimpleParticleData>> PIKA = register("pika");
    public static final RegistryObject<ParticleType<SimpleParticleData>> SUNA2 = register("suna2");
    public static final RegistryObject<ParticleType<SimpleParticleData>> YUKI = register("yuki");
    public static final RegistryObject<ParticleType<SimpleParticleData>> YUKI2 = register("yuki2");
    public static final RegistryObject<ParticleType<SimpleParticleData>> YUKI3 = register("yuki3");

    private static RegistryObject<ParticleType<SimpleParticleData>> register(String name)
    {
        return WyRegistry.registerParticleType(name, HostParticleType::new);
    }

    private static class HostParticleType extends ParticleType<SimpleParticleData>
    {
        HostParticleType()
        {
            super(false);
        }
    }
}
