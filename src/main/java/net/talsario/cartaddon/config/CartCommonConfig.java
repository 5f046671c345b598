/*
 * Builds the mod's common Forge config spec from options held in four holder classes, and exposes
 * getters that read each option's current value. The static block passes the constructor to
 * builder.configure, so every option is registered while the spec is being built; the finished
 * spec and the constructed instance are then published as SPEC and INSTANCE. Options are grouped
 * into named sections by push/pop pairs in the constructor. Getters cast each option's get()
 * result to the expected type, and a structure counts as spawnable whenever its integer chance is
 * above zero.
 */
package net.talsario.cartaddon.config;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.ModMain;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CartCommonConfig {

    public static final Path CONFIG_PATH = Paths.get("config", "cartaddon-common.toml");
    /**
     * Assigned exactly once, in the static block below, from the left half of the configure
     * result.
     */
    public static final CartCommonConfig INSTANCE;
    /**
     * The built spec, assigned in the static block together with INSTANCE.
     */
    public static final ForgeConfigSpec SPEC;

    public void clearCachedLists() {
    }

    public static void save() {
        ModMain.LOGGER.warn("save() method got accessed server side! This is bad!");
    }

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // configure calls the constructor with this builder and only then builds the spec, so
        // every option must be registered inside the constructor to appear in SPEC.
        Pair<CartCommonConfig, ForgeConfigSpec> pair = builder.configure(CartCommonConfig::new);
        SPEC = pair.getRight();
        INSTANCE = pair.getLeft();
    }

    public CartCommonConfig(ForgeConfigSpec.Builder builder) {
        // Each push opens a named section and the matching pop closes it, so the options
        // registered in between sit under that section's name in the TOML file.
        builder.push("General");
        CartGeneralConfig.ALLOW_CHEAPPO.createValue(builder);
        CartGeneralConfig.ALLOW_RAIDS.createValue(builder);
        CartGeneralConfig.CAN_USE_FRUTILESS_ABILITIES.createValue(builder);
        CartGeneralConfig.ENABLE_DORIKI_POUCHES.createValue(builder);
        CartGeneralConfig.ENABLE_HAKI_POUCHES.createValue(builder);
        CartGeneralConfig.AUTO_POUCHES.createValue(builder);
        CartGeneralConfig.INFINITE_DEN_DEN_PHONE.createValue(builder);
        builder.pop();
        builder.push("World Features");
        CartWorldFeaturesConfig.SPAWN_GRAVE_ONE.createValue(builder);
        CartWorldFeaturesConfig.SPAWN_REV_HOUSE_ONE.createValue(builder);
        CartWorldFeaturesConfig.SPAWN_SIMPLE_BAR.createValue(builder);
        CartWorldFeaturesConfig.SPAWN_FACTORY.createValue(builder);
        CartWorldFeaturesConfig.SPAWN_DRAGON.createValue(builder);
        CartWorldFeaturesConfig.SPAWN_FISHMAN_VILLAGE.createValue(builder);
        builder.pop();
        builder.push("Spawn Chances");
        CartWorldEventsConfig.REV_GRUNT_SPAWN_CHANCE.createValue(builder);
        CartWorldEventsConfig.REV_OFFICER_SPAWN_CHANCE.createValue(builder);
        CartWorldEventsConfig.REV_COMMANDER_SPAWN_CHANCE.createValue(builder);
        CartWorldEventsConfig.PX_II_SPAWN_CHANCE.createValue(builder);
        CartWorldEventsConfig.RIFLEMAN_SPAWN_CHANCE.createValue(builder);
        CartWorldEventsConfig.RUFFIAN_SPAWN_CHANCE.createValue(builder);
        CartWorldEventsConfig.SCOUT_SPAWN_CHANCE.createValue(builder);
        builder.pop();
        // The faction options are registered under this section after the three sections above
        // have been popped.
        builder.push("Factions");
        CartFactionsConfig.DISABLE_FACTION_TITLE_BUFFS.createValue(builder);
        CartFactionsConfig.EMPEROR_BOUNTY_REQUIREMENT.createValue(builder);
        CartFactionsConfig.ENABLE_LOYALTY_LOSS_FROM_STRUCTURES.createValue(builder);
    }

    /**
     * The option holds an integer percentage bounded to 0–100 by its declaration, widened here to
     * double; the default of 15 reads as 15.0.
     */
    public double getChanceForGraveOneSpawn() {
        return (Integer)CartWorldFeaturesConfig.SPAWN_GRAVE_ONE.get();
    }

    public boolean canSpawnGraveOneStructures() {
        // True for any value from 1 to 100; a stored 0 turns the structure off.
        return this.getChanceForGraveOneSpawn() > 0.0D;
    }

    public double getChanceForRevHouseOneSpawn() {
        return (Integer)CartWorldFeaturesConfig.SPAWN_REV_HOUSE_ONE.get();
    }

    public boolean canSpawnRevHouseOneStructure() {
        return this.getChanceForRevHouseOneSpawn() > 0.0D;
    }

    public double getChanceForSimpleBarSpawn() {
        return (Integer)CartWorldFeaturesConfig.SPAWN_SIMPLE_BAR.get();
    }

    public boolean canSpawnSimpleBarStructure() {
        return this.getChanceForSimpleBarSpawn() > 0.0D;
    }

    public double getChanceForFactorySpawn() {
        return (Integer)CartWorldFeaturesConfig.SPAWN_FACTORY.get();
    }

    public boolean canSpawnFactoryStructure() {
        return this.getChanceForFactorySpawn() > 0.0D;
    }

    public double getChanceForDragonSpawn() {
        return (Integer)CartWorldFeaturesConfig.SPAWN_DRAGON.get();
    }

    public boolean canSpawnDragonSpawnStructure() {
        return this.getChanceForDragonSpawn() > 0.0D;
    }

    public double getChanceForFishmanVillageSpawn() {
        return (Integer)CartWorldFeaturesConfig.SPAWN_FISHMAN_VILLAGE.get();
    }

    /**
     * The fishman village defaults to 0, so this returns false until the value is raised in the
     * config.
     */
    public boolean canSpawnFishmanVillage() {
        return this.getChanceForFishmanVillageSpawn() > 0.0D;
    }

    public boolean canUseFruitlessAbilitiesWithFruit() {
        return (Boolean)CartGeneralConfig.CAN_USE_FRUTILESS_ABILITIES.get();
    }

    public boolean cheappoEnabled() {
        return (Boolean)CartGeneralConfig.ALLOW_CHEAPPO.get();
    }

    public boolean raidsEnabled() {
        return (Boolean)CartGeneralConfig.ALLOW_RAIDS.get();
    }

    public boolean dorikiPouchEnabled() {
        return (Boolean)CartGeneralConfig.ENABLE_DORIKI_POUCHES.get();
    }

    public boolean hakiPouchEnabled() {
        return (Boolean)CartGeneralConfig.ENABLE_HAKI_POUCHES.get();
    }

    public boolean autoPouchEnabled() {
        return (Boolean)CartGeneralConfig.AUTO_POUCHES.get();
    }

    public boolean canUseDenDenPhoneInfinitely() {
        return (Boolean)CartGeneralConfig.INFINITE_DEN_DEN_PHONE.get();
    }

    /**
     * These chances are doubles bounded to 0–100 by their DoubleOption declarations; the cast
     * unboxes the stored value.
     */
    public double getRiflemanSpawnChance() {
        return (double)CartWorldEventsConfig.RIFLEMAN_SPAWN_CHANCE.get();
    }

    public double getPXIISpawnChance() {
        return (double)CartWorldEventsConfig.PX_II_SPAWN_CHANCE.get();
    }

    public double getRevCommanderSpawnChance() {
        return (double)CartWorldEventsConfig.REV_COMMANDER_SPAWN_CHANCE.get();
    }

    public double getRevOfficerSpawnChance() {
        return (double)CartWorldEventsConfig.REV_OFFICER_SPAWN_CHANCE.get();
    }

    public double getRevGruntSpawnChance() {
        return (double)CartWorldEventsConfig.REV_GRUNT_SPAWN_CHANCE.get();
    }

    public double getRuffianSpawnChance() {
        return (double)CartWorldEventsConfig.RUFFIAN_SPAWN_CHANCE.get();
    }

    public double getScoutSpawnChance() {
        return (double)CartWorldEventsConfig.SCOUT_SPAWN_CHANCE.get();
    }

    public boolean isFactionBuffsDisabled() {
        return (Boolean)CartFactionsConfig.DISABLE_FACTION_TITLE_BUFFS.get();
    }

    /**
     * The range allows -1, which the option text describes as disabling the natural unlock; the
     * value is returned unchanged, so callers must treat -1.0 specially.
     */
    public double getEmperorBountyRequirement() {
        return (double)CartFactionsConfig.EMPEROR_BOUNTY_REQUIREMENT.get();
    }

    public boolean canLoseLoyaltyFromStructures() {
        return (Boolean)CartFactionsConfig.ENABLE_LOYALTY_LOSS_FROM_STRUCTURES.get();
    }
}
