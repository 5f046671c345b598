/*
 * Loads per-fruit mastery JSON files from the devil_fruit_mastery data folder on each data-pack
 * reload. It builds three lookup tables: fruit to definition, ability to required mastery, and
 * ability to owning fruit. parseDefinition parses and validates each file, and a file that fails
 * is logged and skipped while the others still load. The tables are filled in local maps and
 * assigned only after every file is processed. When fruit or ability IDs repeat, the file handled
 * later in iteration order wins, with a warning.
 */
package net.talsario.cartaddon.data.devilfruitmastery;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.resources.JsonReloadListener;
import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Loads and stores Devil Fruit mastery definitions from data packs.
 *
 * <p>It only answers questions like:</p>
 * <ul>
 *     <li>What mastery does this ability require?</li>
 *     <li>Which Devil Fruit owns this ability requirement?</li>
 *     <li>What awakening requirement does this Devil Fruit have?</li>
 *     <li>Does this ability have a mastery requirement at all?</li>
 * </ul>
 *
 * <p>It does not directly unlock abilities, show messages, or modify player
 * ability lists.</p>
 */
public class DevilFruitMasteryManager extends JsonReloadListener
{
    private static final Logger LOGGER = LogManager.getLogger("DevilFruitMastery");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /**
     * JsonReloadListener scans this folder in every namespace, so
     * data/<ns>/devil_fruit_mastery/x.json arrives with the id <ns>:x.
     */
    private static final String DIRECTORY = "devil_fruit_mastery";

    /**
     * Until a reload runs apply, all three tables below are empty, so every lookup returns null or
     * false.
     */
    public static final DevilFruitMasteryManager INSTANCE = new DevilFruitMasteryManager();

    private Map<ResourceLocation, DevilFruitMasteryDefinition> fruitDefinitions = Collections.emptyMap();
    /**
     * Flattened from all definitions, so an unlock check needs one lookup by ability ID without
     * knowing the fruit.
     */
    private Map<ResourceLocation, Float> abilityRequirements = Collections.emptyMap();
    /**
     * Gets exactly the same keys as abilityRequirements, because apply writes both in the same
     * step.
     */
    private Map<ResourceLocation, ResourceLocation> abilityOwners = Collections.emptyMap();

    private DevilFruitMasteryManager()
    {
        super(GSON, DIRECTORY);
    }

    protected void apply(Map<ResourceLocation, JsonElement> jsonMap, IResourceManager resourceManager, IProfiler profiler)
    {
        // Local maps, so the live tables are untouched while files are still being parsed.
        Map<ResourceLocation, DevilFruitMasteryDefinition> loadedFruits = new HashMap<>();
        Map<ResourceLocation, Float> loadedAbilities = new HashMap<>();
        Map<ResourceLocation, ResourceLocation> loadedAbilityOwners = new HashMap<>();

        LOGGER.info("Loading Devil Fruit mastery JSONs. Found {} files.", jsonMap.size());

        for (Map.Entry<ResourceLocation, JsonElement> entry : jsonMap.entrySet())
        {
            ResourceLocation fileId = entry.getKey();
            JsonElement jsonElement = entry.getValue();

            try
            {
                DevilFruitMasteryDefinition definition = this.parseDefinition(fileId, jsonElement);

                ResourceLocation fruitId = definition.getFruitId();

                // Abilities listed only in the replaced definition stay in the ability tables and
                // still point at this fruit ID.
                if (loadedFruits.containsKey(fruitId))
                {
                    LOGGER.warn(
                            "Duplicate Devil Fruit mastery definition for {}. Definition {} will replace the previous definition.",
                            fruitId, fileId);
                }

                loadedFruits.put(fruitId, definition);

                for (Map.Entry<ResourceLocation, Float> abilityEntry : definition.getAbilityRequirements().entrySet())
                {
                    ResourceLocation abilityId = abilityEntry.getKey();
                    float masteryRequirement = abilityEntry.getValue();

                    // If fruit A lists an ability at 20 and fruit B lists it at 50, the file
                    // handled last sets both the requirement and the owner, while A's own
                    // definition map still contains the ability.
                    if (loadedAbilities.containsKey(abilityId))
                    {
                        LOGGER.warn(
                                "Ability {} appears in multiple Devil Fruit mastery definitions. Old fruit={}, new fruit={}. The new definition will replace the old one.",
                                abilityId, loadedAbilityOwners.get(abilityId), fruitId);
                    }

                    // Written together with the owner, so getFruitForAbility finds an owner for
                    // every ability that has a requirement.
                    loadedAbilities.put(abilityId, masteryRequirement);
                    loadedAbilityOwners.put(abilityId, fruitId);
                }

                LOGGER.info(
                        "Loaded mastery definition: fruit={}, abilities={}, awakening={}",
                        fruitId,
                        definition.getAbilityRequirements().size(),
                        definition.hasAwakeningRequirement() ? definition.getAwakeningRequirement() : "none");
            }
            catch (Exception exception)
            {
                // Parsing finishes before anything is put into the maps, so a failing file adds
                // nothing and only that file is dropped.
                LOGGER.error("Failed to load Devil Fruit mastery definition {}", fileId, exception);
            }
        }

        // Wrapped unmodifiable so the getters can return these maps directly.
        this.fruitDefinitions = Collections.unmodifiableMap(loadedFruits);
        this.abilityRequirements = Collections.unmodifiableMap(loadedAbilities);
        this.abilityOwners = Collections.unmodifiableMap(loadedAbilityOwners);

        LOGGER.info(
                "Devil Fruit mastery system loaded {} fruits and {} ability requirements.",
                this.fruitDefinitions.size(),
                this.abilityRequirements.size());

        // The per-ability listing goes to debug level, so it is hidden unless that logger level is
        // enabled.
        this.logLoadedRequirements();
    }

    /**
     * Expects {"fruit": "ns:id", "awakening": number or null, "abilities": {"ns:ability":
     * number}}. Only "fruit" is required, and every error is raised as a JsonParseException that
     * names the file.
     */
    private DevilFruitMasteryDefinition parseDefinition(ResourceLocation fileId, JsonElement element)
    {
        if (element == null || !element.isJsonObject())
        {
            throw new JsonParseException(fileId + " must contain a JSON object.");
        }

        JsonObject json = element.getAsJsonObject();

        if (!json.has("fruit"))
        {
            throw new JsonParseException("Missing required 'fruit' field in " + fileId);
        }

        String fruitString = JSONUtils.func_151200_h(json, "fruit");
        ResourceLocation fruitId;

        try
        {
            // The ResourceLocation constructor rejects malformed IDs, and the catch rethrows the
            // error with the file name attached.
            fruitId = new ResourceLocation(fruitString);
        }
        catch (Exception exception)
        {
            throw new JsonParseException("Invalid fruit ID '" + fruitString + "' in " + fileId, exception);
        }

        Float awakeningRequirement = null;

        // An explicit null counts as absent, so the definition reports no awakening requirement.
        if (json.has("awakening") && !json.get("awakening").isJsonNull())
        {
            awakeningRequirement = JSONUtils.func_151217_k(json, "awakening");
            this.validateMastery(awakeningRequirement, "awakening", fileId);
        }

        Map<ResourceLocation, Float> abilities = new HashMap<>();

        if (json.has("abilities"))
        {
            JsonObject abilitiesJson = JSONUtils.func_152754_s(json, "abilities");

            for (Map.Entry<String, JsonElement> abilityEntry : abilitiesJson.entrySet())
            {
                String abilityString = abilityEntry.getKey();
                ResourceLocation abilityId;

                try
                {
                    abilityId = new ResourceLocation(abilityString);
                }
                catch (Exception exception)
                {
                    throw new JsonParseException("Invalid ability ID '" + abilityString + "' in " + fileId, exception);
                }

                JsonElement requirementElement = abilityEntry.getValue();

                // Requires a real JSON number. A string such as "25" is rejected here, although
                // getAsFloat on its own would parse it.
                if (requirementElement == null
                        || !requirementElement.isJsonPrimitive()
                        || !requirementElement.getAsJsonPrimitive().isNumber())
                {
                    throw new JsonParseException(
                            "Mastery requirement for ability '" + abilityString + "' in " + fileId + " must be a number.");
                }

                float requirement = requirementElement.getAsFloat();
                // The raw key string is used as the field name in the error message.
                this.validateMastery(requirement, abilityString, fileId);

                abilities.put(abilityId, requirement);
            }
        }

        // The definition copies this map, so it does not share state with the local map.
        return new DevilFruitMasteryDefinition(fruitId, awakeningRequirement, abilities);
    }

    private void validateMastery(float value, String field, ResourceLocation fileId)
    {
        // The range is inclusive: 0 and 100 pass, while -1 or 100.5 throw. NaN needs its own check
        // because every comparison with NaN is false, so the range test alone would let it
        // through.
        if (Float.isNaN(value) || Float.isInfinite(value) || value < 0.0F || value > 100.0F)
        {
            throw new JsonParseException(
                    "Invalid mastery value for '" + field + "' in " + fileId + ": " + value + ". Mastery values must be between 0 and 100.");
        }
    }

    private void logLoadedRequirements()
    {
        for (Map.Entry<ResourceLocation, Float> ability : this.abilityRequirements.entrySet())
        {
            // Owner lookup cannot miss, because apply gives both tables the same keys.
            ResourceLocation owner = this.abilityOwners.get(ability.getKey());

            LOGGER.debug(
                    "Mastery ability: {} -> requirement={}, fruit={}",
                    ability.getKey(),
                    ability.getValue(),
                    owner);
        }
    }

    /**
     * Checks whether an ability has any mastery requirement defined.
     */
    public boolean hasAbilityRequirement(ResourceLocation abilityId)
    {
        if (abilityId == null)
        {
            return false;
        }

        return this.abilityRequirements.containsKey(abilityId);
    }

    /**
     * Gets the mastery required for an ability.
     *
     * <p>Returns null when no mastery requirement exists. This is important because
     * null means "not mastery controlled", while 0 means "available immediately".</p>
     */
    @Nullable
    public Float getAbilityRequirement(ResourceLocation abilityId)
    {
        if (abilityId == null)
        {
            return null;
        }

        // Reads the flattened table, so the result reflects the last file that listed the ability.
        return this.abilityRequirements.get(abilityId);
    }

    /**
     * Gets the Devil Fruit ID that owns the mastery requirement for an ability.
     */
    @Nullable
    public ResourceLocation getFruitForAbility(ResourceLocation abilityId)
    {
        if (abilityId == null)
        {
            return null;
        }

        // The owner comes from the same file as the requirement returned by getAbilityRequirement.
        return this.abilityOwners.get(abilityId);
    }

    /**
     * Gets a mastery definition for a Devil Fruit.
     */
    @Nullable
    public DevilFruitMasteryDefinition getDefinition(ResourceLocation fruitId)
    {
        if (fruitId == null)
        {
            return null;
        }

        // After a reload, this is the definition from the last file that named this fruit.
        return this.fruitDefinitions.get(fruitId);
    }

    public boolean hasDefinition(ResourceLocation fruitId)
    {
        if (fruitId == null)
        {
            return false;
        }

        return this.fruitDefinitions.containsKey(fruitId);
    }

    /**
     * Gets all loaded Devil Fruit mastery definitions.
     *
     * <p>The returned map is unmodifiable.</p>
     */
    public Map<ResourceLocation, DevilFruitMasteryDefinition> getDefinitions()
    {
        return this.fruitDefinitions;
    }

    /**
     * Gets all loaded ability mastery requirements.
     *
     * <p>The returned map is unmodifiable.</p>
     */
    public Map<ResourceLocation, Float> getAbilityRequirements()
    {
        return this.abilityRequirements;
    }

    /**
     * Gets all loaded ability owner mappings.
     *
     * <p>The returned map is unmodifiable.</p>
     */
    public Map<ResourceLocation, ResourceLocation> getAbilityOwners()
    {
        return this.abilityOwners;
    }

    /**
     * The listener's apply step runs after the files are read and forwards the map of file ID to
     * parsed JSON.
     */
    @Override
    protected void func_212853_a_(Map<ResourceLocation, JsonElement> jsonMap, IResourceManager manager, IProfiler profiler)
    {
        this.apply(jsonMap, manager, profiler);
    }
}
