/*
 * Defines the mod's Forge config for Devil Fruit mastery and exposes typed getters over it. The
 * static initializer passes the constructor to ForgeConfigSpec.Builder.configure, which runs it
 * once. The constructor opens three TOML sections (General, Mastery Gain, Zoan Mastery) and keeps
 * a value handle for each entry. INSTANCE and SPEC come from that single build, so the handles
 * belong to SPEC. Each getter reads its live handle on every call, so results reflect the file
 * only after SPEC is registered and loaded.
 */
package net.talsario.cartaddon.config;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DevilFruitMasteryConfig {
    public static final DevilFruitMasteryConfig INSTANCE;
    public static final ForgeConfigSpec SPEC;
    /**
     * Relative path, so it resolves against the process working directory rather than an absolute
     * location.
     */
    public static final Path CONFIG_PATH = Paths.get("config", "cartaddon-devil-fruit-mastery.toml");

    static {
        // configure calls the constructor with the builder and then builds the spec, returning
        // both so the instance's handles and the spec stay paired.
        Pair<DevilFruitMasteryConfig, ForgeConfigSpec> pair =
                new ForgeConfigSpec.Builder().configure(DevilFruitMasteryConfig::new);
        INSTANCE = pair.getLeft();
        SPEC = pair.getRight();
    }

    public final ForgeConfigSpec.BooleanValue ENABLE_MASTERY_SYSTEM;
    public final ForgeConfigSpec.BooleanValue RESET_MASTERY_ON_DEATH;
    public final ForgeConfigSpec.BooleanValue ENABLE_ABILITY_UNLOCKS;
    public final ForgeConfigSpec.BooleanValue ENABLE_AWAKENING;
    public final ForgeConfigSpec.DoubleValue ABILITY_USE_MASTERY_GAIN;
    public final ForgeConfigSpec.DoubleValue ZOAN_MORPH_MASTERY_GAIN;
    public final ForgeConfigSpec.IntValue ZOAN_MORPH_MASTERY_INTERVAL;

    public DevilFruitMasteryConfig(ForgeConfigSpec.Builder builder) {

        // Each push opens a TOML table that holds the entries defined until the matching pop. An
        // unbalanced pop would nest the next section inside this one.
        builder.push("General");
        this.ENABLE_MASTERY_SYSTEM = builder
                .comment("Enables the Devil Fruit Mastery system.")
                .define("Enable Mastery System", false);
        this.RESET_MASTERY_ON_DEATH = builder
                .comment("If enabled, Devil Fruit mastery resets to 0 when the player dies.")
                .define("Reset Mastery On Death", true);
        this.ENABLE_ABILITY_UNLOCKS = builder
                .comment("If enabled, Devil Fruit abilities listed in mastery JSONs require their configured mastery value before unlocking.")
                .define("Enable Mastery Ability Unlocks", true);
        this.ENABLE_AWAKENING = builder
                .comment("If enabled, reaching the awakening threshold specified",
                        "in a Devil Fruit mastery JSON will awaken that fruit.")
                .define("Enable Mastery Awakening", true);
        builder.pop();

        builder.push("Mastery Gain");
        // The range check bounds the value to 0 through 100, so a zero gain is allowed and
        // effectively turns off gain from ability use.
        this.ABILITY_USE_MASTERY_GAIN = builder
                .comment("Amount of Devil Fruit mastery gained when a Devil Fruit ability is successfully used.")
                .defineInRange("Ability Use Mastery Gain", 0.05D, 0.0D, 100.0D);
        builder.pop();

        builder.push("Zoan Mastery");
        this.ZOAN_MORPH_MASTERY_GAIN = builder
                .comment("Amount of mastery gained each time the Zoan transformation mastery interval is reached.")
                .defineInRange("Zoan Morph Mastery Gain", 0.01D, 0.0D, 100.0D);
        this.ZOAN_MORPH_MASTERY_INTERVAL = builder
                .comment("How many ticks a player must remain transformed before receiving passive Zoan mastery. (20 ticks = 1 second.)",
                        "Default: 400 ticks = 20 seconds.")
                .defineInRange("Zoan Morph Mastery Interval", 400, 1, Integer.MAX_VALUE);
        builder.pop();
    }

    public boolean isMasterySystemEnabled() {
        return this.ENABLE_MASTERY_SYSTEM.get();
    }

    public boolean shouldResetMasteryOnDeath() {
        return this.RESET_MASTERY_ON_DEATH.get();
    }

    public boolean areMasteryAbilityUnlocksEnabled() {
        return this.ENABLE_ABILITY_UNLOCKS.get();
    }

    public boolean isMasteryAwakeningEnabled() {
        return this.ENABLE_AWAKENING.get();
    }

    /**
     * The value is stored as a double and narrowed here. The default 0.05 becomes the nearest
     * float, about 0.0500000007.
     */
    public float getAbilityUseMasteryGain() {
        return this.ABILITY_USE_MASTERY_GAIN.get().floatValue();
    }

    public float getZoanMorphMasteryGain() {
        return this.ZOAN_MORPH_MASTERY_GAIN.get().floatValue();
    }

    public int getZoanMorphMasteryInterval() {
        return this.ZOAN_MORPH_MASTERY_INTERVAL.get();
    }
}
