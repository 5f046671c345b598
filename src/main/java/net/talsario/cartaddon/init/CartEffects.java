/*
 * Declares the addon's status effects as static RegistryObject fields, one
 * CartRegistry.registerEffect call per field, each given a display-style name and a supplier of
 * the Effect. Most suppliers are constructor references to effect classes of their own. The eight
 * from BUTTER to MOCHI_COVERED are built inline as anonymous ModEffect subclasses given only a
 * type and a colour value. Every field is initialised in declaration order when the class loads,
 * register then attaches CartRegistry.EFFECTS to the given bus, and callers read an effect through
 * get() on its field.
 */
package net.talsario.cartaddon.init;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.effects.AbsintheEffect;
import net.talsario.cartaddon.effects.AdrenelineOveruseDiseaseEffect;
import net.talsario.cartaddon.effects.AgedEffect;
import net.talsario.cartaddon.effects.AmiCaughtInNetEffect;
import net.talsario.cartaddon.effects.AntiBodyAdrenelineOveruseDiseaseEffect;
import net.talsario.cartaddon.effects.AntiBodyNewPlagueEffect;
import net.talsario.cartaddon.effects.AntiBodyOnnaNiNaruByoEffect;
import net.talsario.cartaddon.effects.AntiBodyPestilenceDiseaseEffect;
import net.talsario.cartaddon.effects.AntiBodyRegenerationDiseaseEffect;
import net.talsario.cartaddon.effects.ArrowViceEffect;
import net.talsario.cartaddon.effects.ArrowWrapEffect;
import net.talsario.cartaddon.effects.BeerEffect;
import net.talsario.cartaddon.effects.BrandyEffect;
import net.talsario.cartaddon.effects.BurntEffect;
import net.talsario.cartaddon.effects.CognacEffect;
import net.talsario.cartaddon.effects.ContagionCureEffect;
import net.talsario.cartaddon.effects.DisabledAbilityEffect;
import net.talsario.cartaddon.effects.DisorientedEffect;
import net.talsario.cartaddon.effects.DisruptionDiseaseEffect;
import net.talsario.cartaddon.effects.DivineBlessingEffect;
import net.talsario.cartaddon.effects.EnergySteroidEffect;
import net.talsario.cartaddon.effects.GoldenStatueEffect;
import net.talsario.cartaddon.effects.HardenedGutsEffect;
import net.talsario.cartaddon.effects.HeavyBleedingEffect;
import net.talsario.cartaddon.effects.HebiVenomEffect;
import net.talsario.cartaddon.effects.HellPressureTimerEffect;
import net.talsario.cartaddon.effects.HighAltitudeAcclimatizationEffect;
import net.talsario.cartaddon.effects.JogoEffect;
import net.talsario.cartaddon.effects.LightFootedEffect;
import net.talsario.cartaddon.effects.MarkedEffect;
import net.talsario.cartaddon.effects.NewPlagueEffect;
import net.talsario.cartaddon.effects.NoteRestraintEffect;
import net.talsario.cartaddon.effects.OnnaNiNaruByoEffect;
import net.talsario.cartaddon.effects.OrochiHeadlessEffect;
import net.talsario.cartaddon.effects.OrochiHeadsEffect;
import net.talsario.cartaddon.effects.OshizumariaEffect;
import net.talsario.cartaddon.effects.OvergrownEffect;
import net.talsario.cartaddon.effects.ParalysisPoisonEffect;
import net.talsario.cartaddon.effects.PassiveCooldownEffect;
import net.talsario.cartaddon.effects.PegasusBlessingEffect;
import net.talsario.cartaddon.effects.PerennialYouthEffect;
import net.talsario.cartaddon.effects.PestilenceDiseaseEffect;
import net.talsario.cartaddon.effects.PoisonPinkEffect;
import net.talsario.cartaddon.effects.RegenerationDiseaseEffect;
import net.talsario.cartaddon.effects.RumbleEffect;
import net.talsario.cartaddon.effects.SharpshooterTimerEffect;
import net.talsario.cartaddon.effects.SporeToxinEffect;
import net.talsario.cartaddon.effects.StarstepGrooveEffect;
import net.talsario.cartaddon.effects.StealthEffect;
import net.talsario.cartaddon.effects.StitchedEffect;
import net.talsario.cartaddon.effects.StolenLifeEffect;
import net.talsario.cartaddon.effects.SuzumebachiToxinEffect;
import net.talsario.cartaddon.effects.SwampyEffect;
import net.talsario.cartaddon.effects.TempHealthEffect;
import net.talsario.cartaddon.effects.VineTrappedEffect;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;

/**
 * Nothing here is instance state; all access goes through the static fields and the one static
 * method.
 */
public class CartEffects 
{
	
    /**
     * The string is handed over as written: "GoldenStatue" is the only multi-word name here
     * without a space, so anything keyed on the registered name must use that spelling.
     */
    public static final RegistryObject<Effect> GOLDEN_STATUE = CartRegistry.registerEffect("GoldenStatue", GoldenStatueEffect::new);
    /**
     * Constructor references like this one are passed to CartRegistry, not invoked on this line,
     * so the field initialiser itself builds no Effect object.
     */
    public static final RegistryObject<Effect> OVERGROWN = CartRegistry.registerEffect("Overgrown", OvergrownEffect::new);
    /**
     * Statuses that only mark the entity: their users apply, test and remove them, and nothing
     * else is tied to them.
     */
    public static final RegistryObject<Effect> BUTTER = CartRegistry.registerEffect("Butter", () -> new ModEffect(EffectType.HARMFUL, 0xF3E5AB) {});
    /**
     * Like BUTTER, each inline entry builds an anonymous ModEffect subclass with no overrides; the
     * first argument sets whether the status counts as harmful or beneficial, and the second is a
     * hex colour value.
     */
    public static final RegistryObject<Effect> FLASH_FREEZE = CartRegistry.registerEffect("Flash Freeze", () -> new ModEffect(EffectType.HARMFUL, 0xA5F2F3) {});
    /**
     * LIQUID_BODY is the only inline entry typed BENEFICIAL; the other seven are HARMFUL.
     */
    public static final RegistryObject<Effect> LIQUID_BODY = CartRegistry.registerEffect("Liquid Body", () -> new ModEffect(EffectType.BENEFICIAL, 0x3F76E4) {});
    /**
     * Colours are plain int literals, so two inline effects could share one without any check
     * here.
     */
    public static final RegistryObject<Effect> PETRIFIED = CartRegistry.registerEffect("Petrified", () -> new ModEffect(EffectType.HARMFUL, 0x808080) {});
    public static final RegistryObject<Effect> SLEEPY = CartRegistry.registerEffect("Sleepy", () -> new ModEffect(EffectType.HARMFUL, 0xC8A2C8) {});
    public static final RegistryObject<Effect> SOAKED = CartRegistry.registerEffect("Soaked", () -> new ModEffect(EffectType.HARMFUL, 0x2E5D9F) {});
    public static final RegistryObject<Effect> SOOT = CartRegistry.registerEffect("Soot", () -> new ModEffect(EffectType.HARMFUL, 0x1C1C1C) {});
    /**
     * Every inline entry keeps the trailing {}, so each supplier call yields an anonymous subclass
     * rather than a plain ModEffect.
     */
    public static final RegistryObject<Effect> MOCHI_COVERED = CartRegistry.registerEffect("Mochi Covered", () -> new ModEffect(EffectType.HARMFUL, 0xFFFFFF) {});

    /**
     * From here on every effect has its own class, so its behaviour is set there and this file
     * fixes only its field and registered name.
     */
    public static final RegistryObject<Effect> POISON_PINK = CartRegistry.registerEffect("Poison Pink", PoisonPinkEffect::new);
    public static final RegistryObject<Effect> HEAVYBLEEDING = CartRegistry.registerEffect("Heavy Bleeding", HeavyBleedingEffect::new);
    public static final RegistryObject<Effect> ENERGY_STEROID = CartRegistry.registerEffect("Energy Steroid", EnergySteroidEffect::new);
    public static final RegistryObject<Effect> HELL_PRESSURE_TIMER = CartRegistry.registerEffect("Hell Pressure Timer", HellPressureTimerEffect::new);
    public static final RegistryObject<Effect> SHARPSHOOTER_TIMER = CartRegistry.registerEffect("Sharpshooter Timer", SharpshooterTimerEffect::new);
    public static final RegistryObject<Effect> SUZUMEBACHI_TOXIN = CartRegistry.registerEffect("Suzumebachi Toxin", SuzumebachiToxinEffect::new);
    public static final RegistryObject<Effect> SPORE_TOXIN = CartRegistry.registerEffect("Spore Toxin", SporeToxinEffect::new);
    public static final RegistryObject<Effect> HEBI_VENOM = CartRegistry.registerEffect("Hebi Venom", HebiVenomEffect::new);
    public static final RegistryObject<Effect> PARALYSISPOISON = CartRegistry.registerEffect("Paralysis Poison", ParalysisPoisonEffect::new);
    /**
     * NEW_PLAGUE, ADRENELINE_OVERUSE_DISEASE, PESTILENCE_DISEASE, ONNA_NI_NARU_BYO and
     * REGENERATION_DISEASE each have a field below named with ANTI_BODY_ in front; renaming one
     * side leaves the other unchanged.
     */
    public static final RegistryObject<Effect> NEW_PLAGUE = CartRegistry.registerEffect("New Plague", NewPlagueEffect::new);
    public static final RegistryObject<Effect> DISRUPTION_DISEASE = CartRegistry.registerEffect("Disruption Disease", DisruptionDiseaseEffect::new);
    /**
     * Field, string and class all spell the word as Adreneline, so a search by that spelling finds
     * all three.
     */
    public static final RegistryObject<Effect> ADRENELINE_OVERUSE_DISEASE = CartRegistry.registerEffect("Adreneline Overuse Disease", AdrenelineOveruseDiseaseEffect::new);
    public static final RegistryObject<Effect> PESTILENCE_DISEASE = CartRegistry.registerEffect("Pestilence Disease", PestilenceDiseaseEffect::new);
    public static final RegistryObject<Effect> ONNA_NI_NARU_BYO = CartRegistry.registerEffect("Onna Ni Naru Byo", OnnaNiNaruByoEffect::new);
    public static final RegistryObject<Effect> REGENERATION_DISEASE = CartRegistry.registerEffect("Regeneration Disease", RegenerationDiseaseEffect::new);
    /**
     * No field here ties CONTAGION_CURE to the disease fields around it; its place in the list
     * sets only its initialisation order.
     */
    public static final RegistryObject<Effect> CONTAGION_CURE = CartRegistry.registerEffect("Contagion Cure", ContagionCureEffect::new);
    /**
     * The five ANTI_BODY_ fields are each registered under a name that puts "Anti Body" in front
     * of the matching disease's registered name.
     */
    public static final RegistryObject<Effect> ANTI_BODY_REGENERATION_DISEASE = CartRegistry.registerEffect("Anti Body Regeneration Disease", AntiBodyRegenerationDiseaseEffect::new);
    public static final RegistryObject<Effect> ANTI_BODY_PESTILENCE_DISEASE = CartRegistry.registerEffect("Anti Body Pestilence Disease", AntiBodyPestilenceDiseaseEffect::new);
    public static final RegistryObject<Effect> ANTI_BODY_NEW_PLAGUE = CartRegistry.registerEffect("Anti Body New Plague", AntiBodyNewPlagueEffect::new);
    public static final RegistryObject<Effect> ANTI_BODY_ADRENELINE_OVERUSE_DISEASE = CartRegistry.registerEffect("Anti Body Adreneline Overuse Disease", AntiBodyAdrenelineOveruseDiseaseEffect::new);
    public static final RegistryObject<Effect> ANTI_BODY_ONNA_NI_NARU_BYO = CartRegistry.registerEffect("Anti Body Onna Ni Naru Byo", AntiBodyOnnaNiNaruByoEffect::new);
    public static final RegistryObject<Effect> AMI_CAUGHT_IN_NET = CartRegistry.registerEffect("Ami Caught In Net", AmiCaughtInNetEffect::new);
    public static final RegistryObject<Effect> VINE_TRAPPED = CartRegistry.registerEffect("Vine Trapped", VineTrappedEffect::new);
    public static final RegistryObject<Effect> STITCHED = CartRegistry.registerEffect("Stitched", StitchedEffect::new);
    public static final RegistryObject<Effect> TEMP_HEALTH = CartRegistry.registerEffect("Temp Health", TempHealthEffect::new);
    public static final RegistryObject<Effect> PASSIVE_COOLDOWN = CartRegistry.registerEffect("Passive Cooldown", PassiveCooldownEffect::new);
    public static final RegistryObject<Effect> LIGHT_FOOTED = CartRegistry.registerEffect("Light Footed", LightFootedEffect::new);
    public static final RegistryObject<Effect> AGED = CartRegistry.registerEffect("Aged", AgedEffect::new);
    /**
     * OROCHI_HEADS and OROCHI_HEADLESS are separate registrations with separate classes; nothing
     * in this file links them.
     */
    public static final RegistryObject<Effect> OROCHI_HEADS = CartRegistry.registerEffect("Orochi Heads", OrochiHeadsEffect::new);
    public static final RegistryObject<Effect> OROCHI_HEADLESS = CartRegistry.registerEffect("Orochi Headless", OrochiHeadlessEffect::new);
    public static final RegistryObject<Effect> SWAMPY = CartRegistry.registerEffect("Swampy", SwampyEffect::new);
    public static final RegistryObject<Effect> ARROW_VICE = CartRegistry.registerEffect("Arrow Vice", ArrowViceEffect::new);
    public static final RegistryObject<Effect> ARROW_WRAP = CartRegistry.registerEffect("Arrow Wrap", ArrowWrapEffect::new);
    /**
     * BEER, COGNAC, ABSINTHE and BRANDY are four separate effects, one class each, not levels of
     * one effect.
     */
    public static final RegistryObject<Effect> BEER = CartRegistry.registerEffect("Beer", BeerEffect::new);
    public static final RegistryObject<Effect> COGNAC = CartRegistry.registerEffect("Cognac", CognacEffect::new);
    public static final RegistryObject<Effect> ABSINTHE = CartRegistry.registerEffect("Absinthe", AbsintheEffect::new);
    public static final RegistryObject<Effect> BRANDY = CartRegistry.registerEffect("Brandy", BrandyEffect::new);
    public static final RegistryObject<Effect> MARKED = CartRegistry.registerEffect("Marked", MarkedEffect::new);
    public static final RegistryObject<Effect> BURNT = CartRegistry.registerEffect("Burnt", BurntEffect::new);
    /**
     * DIVINE_BLESSING and PEGASUS_BLESSING are independent entries; sharing the Blessing word
     * gives them nothing in common here.
     */
    public static final RegistryObject<Effect> DIVINE_BLESSING = CartRegistry.registerEffect("Divine Blessing", DivineBlessingEffect::new);
    public static final RegistryObject<Effect> DISORIENTED = CartRegistry.registerEffect("Disoriented", DisorientedEffect::new);
    public static final RegistryObject<Effect> STARSTEP_GROOVE = CartRegistry.registerEffect("Starstep Groove", StarstepGrooveEffect::new);
    public static final RegistryObject<Effect> OSHIZUMARIA = CartRegistry.registerEffect("Oshizumaria", OshizumariaEffect::new);
    /**
     * The field is plural while the class is DisabledAbilityEffect; the registered name "Disabled
     * Abilities" follows the field.
     */
    public static final RegistryObject<Effect> DISABLED_ABILITIES = CartRegistry.registerEffect("Disabled Abilities", DisabledAbilityEffect::new);
    public static final RegistryObject<Effect> PERENNIAL_YOUTH = CartRegistry.registerEffect("Perennial Youth", PerennialYouthEffect::new);
    public static final RegistryObject<Effect> PEGASUS_BLESSING = CartRegistry.registerEffect("Pegasus Blessing", PegasusBlessingEffect::new);
    public static final RegistryObject<Effect> STEALTH = CartRegistry.registerEffect("Stealth", StealthEffect::new);
    public static final RegistryObject<Effect> RUMBLE = CartRegistry.registerEffect("Rumble", RumbleEffect::new);
    /**
     * The field name is shortened to HIGH_ALTITUDE, while the registered string and the class
     * carry the full Acclimatization wording, so match the registered name by the string, not the
     * field.
     */
    public static final RegistryObject<Effect> HIGH_ALTITUDE = CartRegistry.registerEffect("High Altitude Acclimatization", HighAltitudeAcclimatizationEffect::new);
    public static final RegistryObject<Effect> NOTE_RESTRAINT = CartRegistry.registerEffect("Note Restraint", NoteRestraintEffect::new);
    public static final RegistryObject<Effect> STOLEN_LIFE = CartRegistry.registerEffect("Stolen Life", StolenLifeEffect::new);
    public static final RegistryObject<Effect> HARDENED_GUTS = CartRegistry.registerEffect("Hardened Guts", HardenedGutsEffect::new);
    /**
     * JOGO is declared last, so it is the last field initialised when the class loads.
     */
    public static final RegistryObject<Effect> JOGO = CartRegistry.registerEffect("Jogo", JogoEffect::new);
    
    /**
     * Calling this loads the class first, so every effect above is queued before EFFECTS joins
     * the bus.
     */
    public static void register(IEventBus bus)
    {
        // Only EFFECTS is attached here; blocks go through CartBlocks.register, which attaches
        // BLOCKS the same way.
        CartRegistry.EFFECTS.register(bus);
    }
}
