// Stand-in for xyz.pixelatedw.mineminenomi.init.ModSounds (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModSounds
{
    public static final RegistryObject<SoundEvent> CHARGE_CYBORG_BEAM_SFX = register("charge_cyborg_beam_sfx");
    public static final RegistryObject<SoundEvent> CYBORG_BEAM_SFX = register("cyborg_beam_sfx");
    public static final RegistryObject<SoundEvent> DASH_ABILITY_SWOOSH_SFX = register("dash_ability_swoosh_sfx");
    public static final RegistryObject<SoundEvent> DESERT_SPADA_SFX = register("desert_spada_sfx");
    public static final RegistryObject<SoundEvent> DODGE_1 = register("dodge_1");
    public static final RegistryObject<SoundEvent> DODGE_2 = register("dodge_2");
    public static final RegistryObject<SoundEvent> EL_THOR_SFX = register("el_thor_sfx");
    public static final RegistryObject<SoundEvent> GENERIC_EXPLOSION = register("generic_explosion");
    public static final RegistryObject<SoundEvent> GENERIC_EXPLOSION_SHORT = register("generic_explosion_short");
    public static final RegistryObject<SoundEvent> GEPPO_SFX = register("geppo_sfx");
    public static final RegistryObject<SoundEvent> GUARD = register("guard");
    public static final RegistryObject<SoundEvent> GUN_LOAD = register("gun_load");
    public static final RegistryObject<SoundEvent> GURA_SFX = register("gura_sfx");
    public static final RegistryObject<SoundEvent> HAKI_GUARD = register("haki_guard");
    public static final RegistryObject<SoundEvent> HAKI_RELEASE_SFX = register("haki_release_sfx");
    public static final RegistryObject<SoundEvent> KENBUNSHOKU_HAKI_OFF = register("kenbunshoku_haki_off");
    public static final RegistryObject<SoundEvent> KENBUNSHOKU_HAKI_ON_SFX = register("kenbunshoku_haki_on_sfx");
    public static final RegistryObject<SoundEvent> LIGHTNING_TELEPORT = register("lightning_teleport");
    public static final RegistryObject<SoundEvent> MERA_SFX = register("mera_sfx");
    public static final RegistryObject<SoundEvent> NORO_SFX = register("noro_sfx");
    public static final RegistryObject<SoundEvent> PAD_HO_SFX = register("pad_ho_sfx");
    public static final RegistryObject<SoundEvent> PIKA_SFX = register("pika_sfx");
    public static final RegistryObject<SoundEvent> PISTOL_SHOOT = register("pistol_shoot");
    public static final RegistryObject<SoundEvent> PRE_CYBORG_BEAM_SFX = register("pre_cyborg_beam_sfx");
    public static final RegistryObject<SoundEvent> ROKUOGAN = register("rokuogan");
    public static final RegistryObject<SoundEvent> ROOM_CHARGE_SFX = register("room_charge_sfx");
    public static final RegistryObject<SoundEvent> ROOM_CREATE_SFX = register("room_create_sfx");
    public static final RegistryObject<SoundEvent> ROOM_EXPAND_SFX = register("room_expand_sfx");
    public static final RegistryObject<SoundEvent> SHIGAN_SFX = register("shigan_sfx");
    public static final RegistryObject<SoundEvent> SNAP_SFX = register("snap_sfx");
    public static final RegistryObject<SoundEvent> SNIPER_SHOOT = register("sniper_shoot");
    public static final RegistryObject<SoundEvent> SPIN = register("spin");
    public static final RegistryObject<SoundEvent> SPRING_SFX = register("spring_sfx");
    public static final RegistryObject<SoundEvent> TELEPORT_SFX = register("teleport_sfx");

    private static RegistryObject<SoundEvent> register(String name)
    {
        return WyRegistry.registerSoundEvent(name, () -> new SoundEvent(new ResourceLocation("mineminenomi", name)));
    }
}
