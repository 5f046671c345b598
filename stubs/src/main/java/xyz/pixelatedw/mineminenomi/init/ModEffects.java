// Stand-in for xyz.pixelatedw.mineminenomi.init.ModEffects (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModEffects
{
    public static final RegistryObject<Effect> ABILITY_OFF = register("Ability Off");
    public static final RegistryObject<Effect> ANTI_KNOCKBACK = register("Anti Knockback");
    public static final RegistryObject<Effect> BLEEDING = register("Bleeding");
    public static final RegistryObject<Effect> BUBBLY_CORAL = register("Bubbly Coral");
    public static final RegistryObject<Effect> CANDY_STUCK = register("Candy Stuck");
    public static final RegistryObject<Effect> CYCLONE_TEMPO = register("Cyclone Tempo");
    public static final RegistryObject<Effect> DEHYDRATION = register("Dehydration");
    public static final RegistryObject<Effect> DIZZY = register("Dizzy");
    public static final RegistryObject<Effect> DOKU_POISON = register("Doku Poison");
    public static final RegistryObject<Effect> DRUNK = register("Drunk");
    public static final RegistryObject<Effect> FATIGUE_EFFECT = register("Fatigue Effect");
    public static final RegistryObject<Effect> FRAGILE = register("Fragile");
    public static final RegistryObject<Effect> FROSTBITE = register("Frostbite");
    public static final RegistryObject<Effect> FROZEN = register("Frozen");
    public static final RegistryObject<Effect> GRABBED = register("Grabbed");
    public static final RegistryObject<Effect> GUARDING = register("Guarding");
    public static final RegistryObject<Effect> HEAT_EGG_TEMPO = register("Heat Egg Tempo");
    public static final RegistryObject<Effect> HUNGER = register("Hunger");
    public static final RegistryObject<Effect> ICE_ONI = register("Ice Oni");
    public static final RegistryObject<Effect> IMPACT_FRAME = register("Impact Frame");
    public static final RegistryObject<Effect> IN_EVENT = register("In Event");
    public static final RegistryObject<Effect> LAUNCHED = register("Launched");
    public static final RegistryObject<Effect> LOVESTRUCK = register("Lovestruck");
    public static final RegistryObject<Effect> MOVEMENT_BLOCKED = register("Movement Blocked");
    public static final RegistryObject<Effect> MUMMY_VIRUS = register("Mummy Virus");
    public static final RegistryObject<Effect> NEGATIVE = register("Negative");
    public static final RegistryObject<Effect> NO_HANDS = register("No Hands");
    public static final RegistryObject<Effect> PARALYSIS = register("Paralysis");
    public static final RegistryObject<Effect> PHYSICAL_MOVING_GUARD = register("Physical Moving Guard");
    public static final RegistryObject<Effect> SCALING_FROSTBITE = register("Scaling Frostbite");
    public static final RegistryObject<Effect> SMOKE = register("Smoke");
    public static final RegistryObject<Effect> STICKY = register("Sticky");
    public static final RegistryObject<Effect> TENSION_HORMONE = register("Tension Hormone");
    public static final RegistryObject<Effect> TOKUDAI_CANDLE_POISON = register("Tokudai Candle Poison");
    public static final RegistryObject<Effect> UNCONSCIOUS = register("Unconscious");
    public static final RegistryObject<Effect> VANISH = register("Vanish");
    public static final RegistryObject<Effect> WASHED = register("Washed");
    public static final RegistryObject<Effect> WATER_WEAKNESS = register("Water Weakness");
    public static final RegistryObject<Effect> WET = register("Wet");

    private static RegistryObject<Effect> register(String name)
    {
        return WyRegistry.registerEffect(name, HostEffect::new);
    }

    private static class HostEffect extends Effect
    {
        HostEffect()
        {
            // Every effect here is neutral, has colour 0 and does nothing on its own, unlike the
            // host mod, whose effects such as bleeding or poison carry their own type, colour and
            // per-tick behaviour.
            super(EffectType.NEUTRAL, 0);
        }
    }
}
