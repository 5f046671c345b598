// Stand-in for xyz.pixelatedw.mineminenomi.init.ModMorphs (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class ModMorphs
{
    private static final DeferredRegister<MorphInfo> MORPHS = DeferredRegister.create(MorphInfo.class, "mineminenomi");

    public static void register(IEventBus bus)
    {
        MORPHS.register(bus);
    }

    public static final RegistryObject<MorphInfo> ALLOSAURUS_HEAVY = register("allosaurus_heavy");
    public static final RegistryObject<MorphInfo> ALLOSAURUS_WALK = register("allosaurus_walk");
    public static final RegistryObject<MorphInfo> AXOLOTL_WALK = register("axolotl_walk");
    public static final RegistryObject<MorphInfo> CANDLE_CHAMPION = register("candle_champion");
    public static final RegistryObject<MorphInfo> DEKA = register("deka");
    public static final RegistryObject<MorphInfo> PTERANODON_ASSAULT = register("pteranodon_assault");
    public static final RegistryObject<MorphInfo> PTERANODON_FLY = register("pteranodon_fly");
    public static final RegistryObject<MorphInfo> SHINOKUNI = register("shinokuni");
    public static final RegistryObject<MorphInfo> VOLT_AMARU = register("volt_amaru");
    public static final RegistryObject<MorphInfo> YOMI_SKELETON = register("yomi_skeleton");

    private static RegistryObject<MorphInfo> register(String form)
    {
        return MORPHS.register(form, () -> new HostMorphInfo(form));
    }

    private static class HostMorphInfo extends MorphInfo
    {
        private final String form;

        HostMorphInfo(String form)
        {
            this.form = form;
        }

        @Override
        public String getForm()
        {
            return this.form;
        }
    }
}
