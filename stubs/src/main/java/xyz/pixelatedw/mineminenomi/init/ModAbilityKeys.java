// Stand-in for xyz.pixelatedw.mineminenomi.init.ModAbilityKeys (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BowTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireAbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SwingTriggerComponent;

/**
 * Each field is a component key typed by its component class, built by key() under the
 * mineminenomi namespace. For example, "cooldown" becomes mineminenomi:cooldown.
 */
public class ModAbilityKeys
{
    public static final AbilityComponentKey<CooldownComponent> COOLDOWN = key("cooldown");
    public static final AbilityComponentKey<ContinuousComponent> CONTINUOUS = key("continuous");
    public static final AbilityComponentKey<ChargeComponent> CHARGE = key("charge");
    public static final AbilityComponentKey<RepeaterComponent> REPEATER = key("repeater");
    public static final AbilityComponentKey<ProjectileComponent> PROJECTILE = key("projectile");
    public static final AbilityComponentKey<DealDamageComponent> DEAL_DAMAGE = key("deal_damage");
    public static final AbilityComponentKey<RangeComponent> RANGE = key("range");
    public static final AbilityComponentKey<HitTrackerComponent> HIT_TRACKER = key("hit_tracker");
    public static final AbilityComponentKey<HitTriggerComponent> HIT_TRIGGER = key("hit_trigger");
    public static final AbilityComponentKey<SwingTriggerComponent> SWING_TRIGGER = key("swing_trigger");
    public static final AbilityComponentKey<BowTriggerComponent> BOW_TRIGGER = key("bow_trigger");
    public static final AbilityComponentKey<ChangeStatsComponent> CHANGE_STATS = key("change_stats");
    public static final AbilityComponentKey<MorphComponent> MORPH = key("morph");
    public static final AbilityComponentKey<RequireMorphComponent> REQUIRE_MORPH = key("require_morph");
    public static final AbilityComponentKey<RequireAbilityComponent> REQUIRE_ABILITY = key("require_ability");
    public static final AbilityComponentKey<AnimationComponent> ANIMATION = key("animation");
    public static final AbilityComponentKey<SkinOverlayComponent> SKIN_OVERLAY = key("skin_overlay");
    public static final AbilityComponentKey<GaugeComponent> GAUGE = key("gauge");
    public static final AbilityComponentKey<AltModeComponent> ALT_MODE = key("alt_mode");
    public static final AbilityComponentKey<StackComponent> STACK = key("stack");
    public static final AbilityComponentKey<GrabEntityComponent> GRAB = key("grab");
    public static final AbilityComponentKey<HealComponent> HEAL = key("heal");
    public static final AbilityComponentKey<DamageTakenComponent> DAMAGE_TAKEN = key("damage_taken");
    public static final AbilityComponentKey<PoolComponent> POOL = key("pool");
    public static final AbilityComponentKey<ItemSpawnComponent> ITEM_SPAWN = key("item_spawn");

    /**
     * C is inferred only from the field being assigned, because just the id reaches
     * AbilityComponentKey.key. An id paired with the wrong component class still compiles.
     */
    private static <C> AbilityComponentKey<C> key(String id)
    {
        return AbilityComponentKey.key(new ResourceLocation("mineminenomi", id));
    }
}
