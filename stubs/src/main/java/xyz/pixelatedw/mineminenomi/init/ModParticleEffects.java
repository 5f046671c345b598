// Stand-in for xyz.pixelatedw.mineminenomi.init.ModParticleEffects (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class ModParticleEffects
{
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static final DeferredRegister<ParticleEffect<?>> PARTICLE_EFFECTS = DeferredRegister.create((Class) ParticleEffect.class, "mineminenomi");

    public static void register(IEventBus bus)
    {
        PARTICLE_EFFECTS.register(bus);
    }

    public static final RegistryObject<ParticleEffect<?>> BIG_GASTILLE = register("big_gastille");
    public static final RegistryObject<ParticleEffect<?>> BLUE_FLAMES = register("blue_flames");
    public static final RegistryObject<ParticleEffect<?>> BREAKING_BLOCKS = register("breaking_blocks");
    public static final RegistryObject<ParticleEffect<?>> CHARGED_WEATHER_CLOUD = register("charged_weather_cloud");
    public static final RegistryObject<ParticleEffect<?>> CHARGE_RADICAL_BEAM = register("charge_radical_beam");
    public static final RegistryObject<ParticleEffect<?>> CHLORO_BALL_CLOUD = register("chloro_ball_cloud");
    public static final RegistryObject<ParticleEffect<?>> DARK_MATTER_CHARGING = register("dark_matter_charging");
    public static final RegistryObject<ParticleEffect<?>> DESERT_SPADA = register("desert_spada");
    public static final RegistryObject<ParticleEffect<?>> DIABLE_JAMBE = register("diable_jambe");
    public static final RegistryObject<ParticleEffect<?>> ELECTRICAL_LUNA = register("electrical_luna");
    public static final RegistryObject<ParticleEffect<?>> EMISSION_BURST = register("emission_burst");
    public static final RegistryObject<ParticleEffect<?>> FUBUKI = register("fubuki");
    public static final RegistryObject<ParticleEffect<?>> GENERIC_LIGHTNING_USE = register("generic_lightning_use");
    public static final RegistryObject<ParticleEffect<?>> GEPPO = register("geppo");
    public static final RegistryObject<ParticleEffect<?>> GOLDEN_HOUR = register("golden_hour");
    public static final RegistryObject<ParticleEffect<?>> GORO_LOGIA = register("goro_logia");
    public static final RegistryObject<ParticleEffect<?>> GREAT_STOMP = register("great_stomp");
    public static final RegistryObject<ParticleEffect<?>> HEAT_DASH = register("heat_dash");
    public static final RegistryObject<ParticleEffect<?>> HIE_LOGIA = register("hie_logia");
    public static final RegistryObject<ParticleEffect<?>> ICE_AGE = register("ice_age");
    public static final RegistryObject<ParticleEffect<?>> ICE_BLOCK_AVALANCHE = register("ice_block_avalanche");
    public static final RegistryObject<ParticleEffect<?>> KARI = register("kari");
    public static final RegistryObject<ParticleEffect<?>> KASURIUTA_FUBUKI_GIRI = register("kasuriuta_fubuki_giri");
    public static final RegistryObject<ParticleEffect<?>> KUMO_NO_SUGAKI = register("kumo_no_sugaki");
    public static final RegistryObject<ParticleEffect<?>> KUROUZU = register("kurouzu");
    public static final RegistryObject<ParticleEffect<?>> MERA_LOGIA = register("mera_logia");
    public static final RegistryObject<ParticleEffect<?>> MOKU_FLY = register("moku_fly");
    public static final RegistryObject<ParticleEffect<?>> MOKU_LOGIA = register("moku_logia");
    public static final RegistryObject<ParticleEffect<?>> O_TATSUMAKI = register("o_tatsumaki");
    public static final RegistryObject<ParticleEffect<?>> PARTY_TABLE_KICK = register("party_table_kick");
    public static final RegistryObject<ParticleEffect<?>> SANGO = register("sango");
    public static final RegistryObject<ParticleEffect<?>> SMOKE_DEBUFF = register("smoke_debuff");
    public static final RegistryObject<ParticleEffect<?>> SOUL_PARADE = register("soul_parade");
    public static final RegistryObject<ParticleEffect<?>> TENSEI_NO_SOEN_2 = register("tensei_no_soen_2");
    public static final RegistryObject<ParticleEffect<?>> THUNDER_LANCE = register("thunder_lance");
    public static final RegistryObject<ParticleEffect<?>> WEATHER_CLOUD = register("weather_cloud");

    private static RegistryObject<ParticleEffect<?>> register(String name)
    {
        return PARTICLE_EFFECTS.register(name, HostParticleEffect::new);
    }

    private static class HostParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
    {
    }
}
