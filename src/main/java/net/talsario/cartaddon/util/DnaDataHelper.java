/*
 * Reads a player's race, devil fruit and doriki by reflection from capability classes looked up by
 * name, then maps the results onto this addon's DNA and lineage string constants. Raw values flow
 * readFromCapability, then tryCall, then objectToName, then cleanName; getRaceDnaType and
 * getLineageTypeFromFruitName then classify the cleaned names by substring match. The lineage
 * constants are the shared keys linking fruit names, the six lineage factor items and cartaddon
 * ResourceLocation ids. Lookup failures end as "Unknown", 0.0, "", null or an empty stack rather
 * than an exception.
 */
package net.talsario.cartaddon.util;

import java.lang.reflect.Method;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.init.CartItems;

public class DnaDataHelper {
    /**
     * DNA type values returned by getRaceDnaType; UNKNOWN covers null input and any name matching
     * no rule.
     */
    public static final String HUMAN = "human";
    public static final String FISHMAN = "fishman";
    public static final String MINK = "mink";
    public static final String LUNARIAN = "lunarian";
    public static final String SKYFOLK = "skyfolk";
    public static final String MODIFIED_HUMAN = "modified_human";
    public static final String ONI = "oni";
    public static final String UNKNOWN = "unknown";

    /**
     * Lineage keys; they double as the path of the ids built by getLineageId.
     */
    public static final String LINEAGE_SEIRYU = "seiryu";
    public static final String LINEAGE_SUPA = "supa";
    public static final String LINEAGE_MERO = "mero";
    public static final String LINEAGE_PIKA = "pika";
    public static final String LINEAGE_NIKYU = "nikyu";
    public static final String LINEAGE_SUI = "sui";

    public static String getRaceName(PlayerEntity player) {
        // The getter names are tried in order and the first one returning non-null wins.
        String race = readFromCapability(
                "xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability",
                player,
                "getRace",
                "getRaceName",
                "getHumanRace"
        );

        return cleanName(race);
    }

    public static String getDevilFruitName(PlayerEntity player) {
        String fruit = readFromCapability(
                "xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability",
                player,
                "getDevilFruit",
                "getDevilFruitName",
                "getFruit",
                "getFruitName"
        );

        // "Unknown" is the sentinel readFromCapability returns when the class, its data or every
        // getter fails, so the second capability is consulted only in that case.
        if (fruit.equals("Unknown")) {
            fruit = readFromCapability(
                    "xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability",
                    player,
                    "getDevilFruit",
                    "getDevilFruitName",
                    "getFruit",
                    "getFruitName"
            );
        }

        return cleanName(fruit);
    }

    public static double getDoriki(PlayerEntity player) {
        try {
            Class<?> capabilityClass = Class.forName(
                    "xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability"
            );

            Method getMethod = capabilityClass.getMethod("get", LivingEntity.class);
            // get is invoked with a null receiver because it is called as a static method taking
            // the entity.
            Object data = getMethod.invoke(null, player);

            if (data == null) {
                return 0.0D;
            }

            // The three getter names are tried in order; a result that is not a Number is skipped,
            // not converted.
            Object value = tryCall(data, "getDoriki");

            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }

            value = tryCall(data, "getDorikiValue");

            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }

            value = tryCall(data, "getDorikiPoints");

            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
        } catch (Exception ignored) {
        }

        // Reached on a missing class, any reflection failure, or when no getter yields a Number.
        return 0.0D;
    }

    public static String getRaceDnaType(String raceName) {
        if (raceName == null) {
            return UNKNOWN;
        }

        // Normalising first lets one check cover several spellings, e.g. "Fish-Man" becomes "fish
        // man" and matches the fishman rule.
        String race = raceName.toLowerCase();
        race = race.replace("_", " ");
        race = race.replace("-", " ");

        // Order matters: "Modified_Human" becomes "modified human" and is caught by the modified
        // human rule before the plain human rule, which is checked last.
        if (race.contains("fishman") || race.contains("fish man") || race.contains("fish-man")) {
            return FISHMAN;
        }

        if (race.contains("mink")) {
            return MINK;
        }

        if (race.contains("lunarian")) {
            return LUNARIAN;
        }

        if (race.contains("skyfolk") || race.contains("sky folk") || race.contains("skypiean") || race.contains("skypeian")) {
            return SKYFOLK;
        }

        if (race.contains("modified human") || race.contains("modifiedhuman") || race.contains("cyborg") || race.contains("germa")) {
            return MODIFIED_HUMAN;
        }

        if (race.contains("oni")) {
            return ONI;
        }

        if (race.contains("human")) {
            return HUMAN;
        }

        return UNKNOWN;
    }

    public static String getLineageTypeFromFruitName(String fruitName) {
        if (fruitName == null || fruitName.isEmpty()) {
            return "";
        }

        // Same normalising as races, e.g. "Uo_Uo" becomes "uo uo" and maps to seiryu.
        String fruit = fruitName.toLowerCase();
        fruit = fruit.replace("_", " ");
        fruit = fruit.replace("-", " ");

        if (fruit.contains("seiryu") || fruit.contains("uo uo") || fruit.contains("azure dragon")) {
            return LINEAGE_SEIRYU;
        }

        if (fruit.contains("supa")) {
            return LINEAGE_SUPA;
        }

        if (fruit.contains("mero")) {
            return LINEAGE_MERO;
        }

        if (fruit.contains("pika")) {
            return LINEAGE_PIKA;
        }

        if (fruit.contains("nikyu")) {
            return LINEAGE_NIKYU;
        }

        // Checked last, so a name containing any earlier key maps to that key instead.
        if (fruit.contains("sui")) {
            return LINEAGE_SUI;
        }

        return "";
    }

    public static boolean isSeiryuFruit(String fruitName) {
        return LINEAGE_SEIRYU.equals(getLineageTypeFromFruitName(fruitName));
    }

    public static boolean isLineageFactor(ItemStack stack) {
        // True only for the six factor items, since getLineageTypeFromFactor returns null for
        // anything else.
        return !stack.func_190926_b() && getLineageTypeFromFactor(stack) != null;
    }

    public static boolean isCloneUsableLineageFactor(ItemStack stack) {
        return isCloneUsableLineageType(getLineageTypeFromFactor(stack));
    }

    public static boolean isCloneUsableLineageType(String type) {
        // Only four of the six lineages count; seiryu, pika and null (empty or non-factor stacks)
        // give false.
        return LINEAGE_MERO.equals(type) || LINEAGE_SUPA.equals(type) || LINEAGE_NIKYU.equals(type) || LINEAGE_SUI.equals(type);
    }

    public static String getLineageTypeFromFactor(ItemStack stack) {
        // Unlike the fruit-name mapping, unrecognised input here gives null rather than "".
        if (stack.func_190926_b()) {
            return null;
        }

        if (stack.func_77973_b() == CartItems.SEIRYU_LINEAGE_FACTOR.get()) {
            return LINEAGE_SEIRYU;
        }

        if (stack.func_77973_b() == CartItems.SUPA_LINEAGE_FACTOR.get()) {
            return LINEAGE_SUPA;
        }

        if (stack.func_77973_b() == CartItems.MERO_LINEAGE_FACTOR.get()) {
            return LINEAGE_MERO;
        }

        if (stack.func_77973_b() == CartItems.PIKA_LINEAGE_FACTOR.get()) {
            return LINEAGE_PIKA;
        }

        if (stack.func_77973_b() == CartItems.NIKYU_LINEAGE_FACTOR.get()) {
            return LINEAGE_NIKYU;
        }

        if (stack.func_77973_b() == CartItems.SUI_LINEAGE_FACTOR.get()) {
            return LINEAGE_SUI;
        }

        return null;
    }

    public static ItemStack getLineageFactorStack(String type) {
        Item item = getLineageFactorItem(type);

        if (item == null) {
            // A null or unknown type yields the empty stack, so callers test for emptiness instead
            // of null.
            return ItemStack.field_190927_a;
        }

        return new ItemStack(item);
    }

    public static Item getLineageFactorItem(String type) {
        if (LINEAGE_SEIRYU.equals(type)) {
            return CartItems.SEIRYU_LINEAGE_FACTOR.get();
        }

        if (LINEAGE_SUPA.equals(type)) {
            return CartItems.SUPA_LINEAGE_FACTOR.get();
        }

        if (LINEAGE_MERO.equals(type)) {
            return CartItems.MERO_LINEAGE_FACTOR.get();
        }

        if (LINEAGE_PIKA.equals(type)) {
            return CartItems.PIKA_LINEAGE_FACTOR.get();
        }

        if (LINEAGE_NIKYU.equals(type)) {
            return CartItems.NIKYU_LINEAGE_FACTOR.get();
        }

        if (LINEAGE_SUI.equals(type)) {
            return CartItems.SUI_LINEAGE_FACTOR.get();
        }

        return null;
    }

    public static ResourceLocation getLineageId(String type) {
        if (type == null || type.isEmpty()) {
            return null;
        }

        // For example "supa" becomes the id cartaddon:supa.
        return new ResourceLocation("cartaddon", type);
    }

    public static String getLineageTypeFromId(ResourceLocation id) {
        if (id == null) {
            return "";
        }

        // Only the path is returned and the namespace is not checked, so any id whose path is
        // "supa" gives "supa".
        return id.func_110623_a();
    }

    private static String readFromCapability(String className, PlayerEntity player, String... methodNames) {
        try {
            Class<?> capabilityClass = Class.forName(className);

            Method getMethod = capabilityClass.getMethod("get", LivingEntity.class);
            Object data = getMethod.invoke(null, player);

            if (data == null) {
                return "Unknown";
            }

            // A getter returning null is treated like a missing one and the next name is tried.
            for (String methodName : methodNames) {
                Object value = tryCall(data, methodName);

                if (value != null) {
                    return objectToName(value);
                }
            }
        } catch (Exception ignored) {
        }

        return "Unknown";
    }

    private static Object tryCall(Object target, String methodName) {
        try {
            // getMethod finds only public no-argument methods, inherited ones included; a missing
            // method or an exception thrown by the getter both give null.
            Method method = target.getClass().getMethod(methodName);
            return method.invoke(target);
        } catch (Exception ignored) {
        }

        return null;
    }

    private static String objectToName(Object object) {
        if (object == null) {
            return "Unknown";
        }

        // A registry id is preferred; cleanName later strips its namespace.
        Object registryName = tryCall(object, "getRegistryName");

        if (registryName != null) {
            return registryName.toString();
        }

        Object name = tryCall(object, "getName");

        if (name != null) {
            return name.toString();
        }

        Object displayName = tryCall(object, "getDisplayName");

        if (displayName != null) {
            return displayName.toString();
        }

        return object.toString();
    }

    private static String cleanName(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "Unknown";
        }

        String cleaned = value;

        // Drops everything up to the first colon, e.g. "mod:modified_human" ends as "modified
        // human".
        if (cleaned.contains(":")) {
            cleaned = cleaned.substring(cleaned.indexOf(':') + 1);
        }

        cleaned = cleaned.replace("_", " ");
        // Unwraps text such as "Optional[fishman]" to "fishman"; every "]" is removed, not just a
        // trailing one.
        cleaned = cleaned.replace("Optional[", "");
        cleaned = cleaned.replace("]", "");

        return cleaned.trim();
    }
}
