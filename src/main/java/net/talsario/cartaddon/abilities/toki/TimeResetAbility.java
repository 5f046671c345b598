/*
 * Implements an ability that, when used on the server side, clears the cooldowns of the other
 * abilities it can reach on the user and then puts itself on cooldown. The use event runs onUse.
 * onUse gathers abilities by reflectively walking the user's ability data into an identity set: it
 * tries known getters, then fields, and descends into Optionals, maps, collections and arrays. For
 * each gathered ability, and any cooldown component found on it, every matching stop or reset
 * method is called, setCooldown and startCooldown are called with zero, and cooldown-named number
 * fields are zeroed. Reflection failures are swallowed throughout, so an ability that exposes none
 * of these shapes is just not counted.
 */
package net.talsario.cartaddon.abilities.toki;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class TimeResetAbility extends Ability {

    /**
     * Registers one description line under the "cartaddon"/"time_reset" keys. It must be
     * initialised before INSTANCE, which is declared lower and reads it during static
     * initialisation.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "time_reset", new Pair[]{ImmutablePair.of("Resets all of the user's ability cooldowns, then places Time Reset itself on a long cooldown.", null)});
    /**
     * Used both for the ability's own startCooldown call and for the tooltip built in INSTANCE, so
     * the two always match.
     */
    public static final int COOLDOWN = 3600;

    public TimeResetAbility(AbilityCore<TimeResetAbility> core) {
        super(core);
        this.isNew = true;
        // onUse is the only behaviour this ability registers; nothing happens between uses.
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability) {
        // Returns early when user.field_70170_p.field_72995_K is true, so the sweep and the
        // cooldown run only where that flag is false.
        if (user.field_70170_p.field_72995_K) {
            return;
        }

        int resetCount = this.resetUserAbilityCooldowns(user);
        // The own cooldown starts after the sweep. The sweep skips this ability anyway, so Time
        // Reset never clears its own cooldown.
        this.cooldownComponent.startCooldown(user, COOLDOWN);

        // Only player users get feedback. The count is the number of abilities on which at least
        // one reset step succeeded, not the number that were actually cooling down.
        if (user instanceof PlayerEntity) {
            ((PlayerEntity) user).func_146105_b(new StringTextComponent("Time Reset cleared " + resetCount + " ability cooldowns."), true);
        }
    }

    /**
     * Returns 0 when there is no ability data. Otherwise it counts the abilities for which
     * resetCooldown reported a change.
     */
    private int resetUserAbilityCooldowns(LivingEntity user) {
        IAbilityData abilityData = AbilityDataCapability.get(user);

        if (abilityData == null) {
            return 0;
        }

        // An identity-based set means an ability reached through several getters or fields (say,
        // both an equipped list and an unlocked list) is reset and counted once. Abilities that
        // are distinct instances but equal by equals() stay separate.
        Set<IAbility> abilities = Collections.newSetFromMap(new IdentityHashMap<>());
        collectAbilitiesFromObject(abilityData, abilities);

        int resetCount = 0;

        for (IAbility targetAbility : abilities) {
            if (targetAbility == null) {
                continue;
            }

            if (this.isTimeReset(targetAbility)) {
                continue;
            }

            if (resetCooldown(user, targetAbility)) {
                resetCount++;
            }
        }

        return resetCount;
    }

    /**
     * Matches this exact instance, or any ability whose core is the INSTANCE core, so another Time
     * Reset copy is skipped too.
     */
    private boolean isTimeReset(IAbility ability) {
        if (ability == this) {
            return true;
        }

        try {
            AbilityCore<?> core = ability.getCore();
            return core == INSTANCE || INSTANCE.equals(core);
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Recursive collector. Abilities are added directly. Optionals contribute their content, maps
     * only their values (never keys), and collections and arrays each element. Any other object is
     * probed through the getter list and then through all of its declared fields.
     */
    private static void collectAbilitiesFromObject(Object object, Set<IAbility> abilities) {
        if (object == null) {
            return;
        }

        if (object instanceof IAbility) {
            abilities.add((IAbility) object);
            return;
        }

        if (object instanceof Optional) {
            Optional<?> optional = (Optional<?>) object;

            if (optional.isPresent()) {
                collectAbilitiesFromObject(optional.get(), abilities);
            }

            return;
        }

        if (object instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) object;

            for (Object value : map.values()) {
                collectAbilitiesFromObject(value, abilities);
            }

            return;
        }

        if (object instanceof Collection) {
            Collection<?> collection = (Collection<?>) object;

            for (Object value : collection) {
                collectAbilitiesFromObject(value, abilities);
            }

            return;
        }

        Class<?> objectClass = object.getClass();

        if (objectClass.isArray()) {
            int length = Array.getLength(object);

            for (int i = 0; i < length; i++) {
                collectAbilitiesFromObject(Array.get(object, i), abilities);
            }

            return;
        }

        // Each getter that exists on the object is invoked, so one ability can show up through
        // several of them. The identity set removes the duplicates.
        String[] getterNames = {"getEquippedAbilities", "getUnlockedAbilities", "getAbilities", "getAllAbilities", "getKnownAbilities", "getLearnedAbilities", "getPassiveAbilities"};

        for (String getterName : getterNames) {
            invokeGetterAndCollect(object, getterName, abilities);
        }

        // Walks declared fields from the runtime class up through every superclass, so private and
        // inherited fields are also read.
        Class<?> current = objectClass;

        while (current != null) {
            for (Field field : current.getDeclaredFields()) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(object);
                    // Field values are descended into only when they are abilities or containers.
                    // Plain objects held in fields are not probed.
                    collectAbilityContainersOnly(value, abilities);
                } catch (Throwable ignored) {
                }
            }

            current = current.getSuperclass();
        }
    }

    /**
     * Gate used for field values. An Optional, map, collection or array is handed back to
     * collectAbilitiesFromObject, which then probes any plain element inside it fully.
     */
    private static void collectAbilityContainersOnly(Object value, Set<IAbility> abilities) {
        if (value == null) {
            return;
        }

        if (value instanceof IAbility
                || value instanceof Optional
                || value instanceof Map
                || value instanceof Collection
                || value.getClass().isArray()) {
            collectAbilitiesFromObject(value, abilities);
        }
    }

    /**
     * A missing getter, or a getter that throws, adds nothing and does not stop the other getters
     * from being tried.
     */
    private static void invokeGetterAndCollect(Object object, String getterName, Set<IAbility> abilities) {
        Method method = findNoArgMethod(object.getClass(), getterName);

        if (method == null) {
            return;
        }

        try {
            method.setAccessible(true);
            Object value = method.invoke(object);
            collectAbilitiesFromObject(value, abilities);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Searches subclass first, so the most specific declaration with that name and no parameters
     * wins, including private ones.
     */
    private static Method findNoArgMethod(Class<?> type, String name) {
        Class<?> current = type;

        while (current != null) {
            for (Method method : current.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == 0) {
                    return method;
                }
            }

            current = current.getSuperclass();
        }

        return null;
    }

    /**
     * Runs the reset steps on the ability itself and then on its cooldown component. The result is
     * true if either target reported a change.
     */
    private static boolean resetCooldown(LivingEntity user, IAbility ability) {
        boolean changed = false;

        changed |= invokeCooldownResetMethods(ability, user);

        Object cooldownComponent = findCooldownComponent(ability);

        if (cooldownComponent != null) {
            changed |= invokeCooldownResetMethods(cooldownComponent, user);
        }

        return changed;
    }

    /**
     * Lookup order: a field literally named cooldownComponent, then the component registered under
     * the mod's COOLDOWN key, then the first field whose value's class name contains "cooldown" in
     * any case.
     */
    private static Object findCooldownComponent(IAbility ability) {
        if (ability == null) {
            return null;
        }

        Object byFieldName = getFieldValue(ability, "cooldownComponent");

        // getFieldValue returns the first declared field of that name even if it holds null. In
        // that case the search falls through to the key lookup.
        if (byFieldName != null) {
            return byFieldName;
        }

        Object byKey = getCooldownComponentByKey(ability);

        if (byKey != null) {
            return byKey;
        }

        Class<?> current = ability.getClass();

        while (current != null) {
            for (Field field : current.getDeclaredFields()) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(ability);

                    if (value != null && value.getClass().getName().toLowerCase().contains("cooldown")) {
                        return value;
                    }
                } catch (Throwable ignored) {
                }
            }

            current = current.getSuperclass();
        }

        return null;
    }

    /**
     * Reads the static COOLDOWN key from the mod's key class and passes it to a one-argument
     * getComponent. An Optional result is unwrapped to its value or null. An overload that throws
     * is skipped and the next candidate is tried. If the key class or field cannot be loaded, the
     * result is null.
     */
    private static Object getCooldownComponentByKey(IAbility ability) {
        try {
            Class<?> keysClass = Class.forName("xyz.pixelatedw.mineminenomi.init.ModAbilityKeys");
            Field cooldownKeyField = keysClass.getDeclaredField("COOLDOWN");
            cooldownKeyField.setAccessible(true);
            Object cooldownKey = cooldownKeyField.get(null);

            if (cooldownKey == null) {
                return null;
            }

            Class<?> current = ability.getClass();

            while (current != null) {
                for (Method method : current.getDeclaredMethods()) {
                    if (method.getName().equals("getComponent") && method.getParameterTypes().length == 1) {
                        try {
                            method.setAccessible(true);
                            Object value = method.invoke(ability, cooldownKey);

                            if (value instanceof Optional) {
                                Optional<?> optional = (Optional<?>) value;
                                return optional.orElse(null);
                            }

                            return value;
                        } catch (Throwable ignored) {
                        }
                    }
                }

                current = current.getSuperclass();
            }
        } catch (Throwable ignored) {
        }

        return null;
    }

    /**
     * Walks up the hierarchy until a class declares the field. A class without it throws, and the
     * search moves on to the superclass.
     */
    private static Object getFieldValue(Object object, String fieldName) {
        Class<?> current = object.getClass();

        while (current != null) {
            try {
                Field field = current.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (Throwable ignored) {
                current = current.getSuperclass();
            }
        }

        return null;
    }

    /**
     * Uses |= rather than ||, so every step runs even after an earlier one succeeds. The six clear
     * methods are tried only with no-argument or user-argument overloads, and only setCooldown and
     * startCooldown may receive a numeric zero.
     */
    private static boolean invokeCooldownResetMethods(Object target, LivingEntity user) {
        if (target == null) {
            return false;
        }

        boolean changed = false;

        String[] clearMethodNames = {"stopCooldown", "resetCooldown", "clearCooldown", "removeCooldown", "endCooldown", "cancelCooldown"};

        for (String methodName : clearMethodNames) {
            changed |= invokeCooldownMethod(target, methodName, user, false);
        }

        changed |= invokeCooldownMethod(target, "setCooldown", user, true);
        changed |= invokeCooldownMethod(target, "startCooldown", user, true);
        changed |= zeroCooldownFields(target);

        return changed;
    }

    /**
     * Invokes every overload with this name in every class of the hierarchy. Method.invoke
     * dispatches virtually, so a method overridden at several levels can run more than once. True
     * means at least one call completed without throwing.
     */
    private static boolean invokeCooldownMethod(Object target, String methodName, LivingEntity user, boolean passZero) {
        boolean invoked = false;
        Class<?> current = target.getClass();

        while (current != null) {
            for (Method method : current.getDeclaredMethods()) {
                if (!method.getName().equals(methodName)) {
                    continue;
                }

                Object[] args = buildCooldownArgs(method.getParameterTypes(), user, passZero);

                if (args == null) {
                    continue;
                }

                try {
                    method.setAccessible(true);
                    method.invoke(target, args);
                    invoked = true;
                } catch (Throwable ignored) {
                }
            }

            current = current.getSuperclass();
        }

        return invoked;
    }

    /**
     * Builds arguments from the parameter types. A user parameter matches when its type is a
     * supertype of the user's runtime class (for example, LivingEntity accepts a PlayerEntity).
     * (LivingEntity, int) with passZero gives {user, 0}; (float, LivingEntity) gives {0.0F, user}.
     * A single user parameter gets {user} whatever passZero is. Three or more parameters, or
     * unmatched shapes, give null and the overload is skipped.
     */
    private static Object[] buildCooldownArgs(Class<?>[] params, LivingEntity user, boolean passZero) {
        if (params.length == 0) {
            return new Object[0];
        }

        if (params.length == 1) {
            if (params[0].isAssignableFrom(user.getClass())) {
                return new Object[] {user};
            }

            if (passZero && isNumberType(params[0])) {
                return new Object[] {zeroFor(params[0])};
            }

            return null;
        }

        if (params.length == 2) {
            if (params[0].isAssignableFrom(user.getClass()) && passZero && isNumberType(params[1])) {
                return new Object[] {user, zeroFor(params[1])};
            }

            if (passZero && isNumberType(params[0]) && params[1].isAssignableFrom(user.getClass())) {
                return new Object[] {zeroFor(params[0]), user};
            }

            return null;
        }

        return null;
    }

    /**
     * Any field whose name contains "cool" is set to zero. Primitives get their own zero; a boxed
     * Number field is given a zero of its own boxed type. Each write that succeeds marks the target as changed.
     */
    private static boolean zeroCooldownFields(Object target) {
        boolean changed = false;
        Class<?> current = target.getClass();

        while (current != null) {
            for (Field field : current.getDeclaredFields()) {
                // Lower-casing lets "coolDown" and "COOLDOWN" match alike. Since "cooldown"
                // contains "cool", the "cool" check alone decides.
                String name = field.getName().toLowerCase();

                if (!name.contains("cooldown") && !name.contains("cool")) {
                    continue;
                }

                try {
                    field.setAccessible(true);
                    Class<?> type = field.getType();

                    if (type == int.class) {
                        field.setInt(target, 0);
                        changed = true;
                        continue;
                    }

                    if (type == float.class) {
                        field.setFloat(target, 0.0F);
                        changed = true;
                        continue;
                    }

                    if (type == double.class) {
                        field.setDouble(target, 0.0D);
                        changed = true;
                        continue;
                    }

                    if (type == long.class) {
                        field.setLong(target, 0L);
                        changed = true;
                        continue;
                    }

                    // Non-numeric fields that match by name, such as booleans or objects, fall
                    // through and are left unchanged without marking a change.
                    if (Number.class.isAssignableFrom(type)) {
                        field.set(target, zeroFor(type));
                        changed = true;
                    }
                } catch (Throwable ignored) {
                }
            }

            current = current.getSuperclass();
        }

        return changed;
    }

    /**
     * Only int, float, double and long, primitive or boxed, count. A short or byte parameter
     * therefore never receives a zero from buildCooldownArgs.
     */
    private static boolean isNumberType(Class<?> type) {
        return type == int.class
                || type == float.class
                || type == double.class
                || type == long.class
                || type == Integer.class
                || type == Float.class
                || type == Double.class
                || type == Long.class;
    }

    /**
     * Returns a boxed zero of the exact matching type, so reflective calls and Field.set accept
     * it. For example, a Float parameter gets 0.0F rather than Integer 0.
     */
    private static Object zeroFor(Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return 0;
        }

        if (type == float.class || type == Float.class) {
            return 0.0F;
        }

        if (type == double.class || type == Double.class) {
            return 0.0D;
        }

        if (type == long.class || type == Long.class) {
            return 0L;
        }

        // Other Number types (e.g. Short) get the Integer 0, which their field refuses.
        return 0;
    }

    /**
     * Declared after DESCRIPTION and COOLDOWN so both are set when the builder runs. isTimeReset
     * compares ability cores against this instance.
     */
    public static final AbilityCore<TimeResetAbility> INSTANCE = (new AbilityCore.Builder(
            "Time Reset",
            AbilityCategory.DEVIL_FRUITS,
            TimeResetAbility::new
    )).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(
            AbilityDescriptionLine.NEW_LINE,
            CooldownComponent.getTooltip((float) TimeResetAbility.COOLDOWN)
    ).build();
}
