/*
 * Implements a scissors punch that, when it lands, makes a random number of the target's non-Haki
 * abilities unusable for a short time. onHitEffect first lets two cases end the punch with no
 * effect: a Wara Wara no Mi player carrying a straw doll, and a blocking target the attacker
 * cannot overpower. Otherwise, on the server only, it gathers the target's abilities by probing
 * accessor methods reflectively and walking whatever they return. It then shuffles them and
 * disables the cores of the first few.
 */
package net.talsario.cartaddon.abilities.memo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class EditAbility extends PunchAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "edit",
            ImmutablePair.of("Allows the user to cut through an enemy's ability flow using a pair of Scissors.", null),
            ImmutablePair.of("On hit, disables 1 to 5 random non-Haki combat bar abilities for 3 seconds.", null));

    /**
     * Used both as the punch cooldown and in the cooldown tooltip of INSTANCE, so the two always
     * show the same value.
     */
    private static final float COOLDOWN = 400.0F;
    /**
     * Disable length passed to AbilityHelper.disableAbilities; at 20 ticks per second, 60 gives
     * the 3 seconds stated in the description.
     */
    private static final int DISABLE_DURATION = 60;

    public EditAbility(AbilityCore<EditAbility> core) {
        super(core);
    }

    @Override
    public float getPunchCooldown() {
        return COOLDOWN;
    }

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        IDevilFruit props = DevilFruitCapability.get(target);
        // A Wara Wara no Mi player with a straw doll anywhere in the main inventory ends the punch
        // without anything being disabled; the loop stops at the first doll found.
        if (props.hasDevilFruit(ModAbilities.WARA_WARA_NO_MI) && target instanceof PlayerEntity) {
            for (int i = 0; i < ((PlayerEntity) target).field_71071_by.field_70462_a.size(); i++) {
                if (((PlayerEntity) target).field_71071_by.field_70462_a.get(i).func_77973_b() == ModItems.STRAW_DOLL.get()) {
                    continuousComponent.stopContinuity(entity);
                    return true;
                }
            }
        }

        // A blocking or Haki-blocking target also ends the punch with no effect, unless the
        // attacker has more health than the target and the target's health is below the value
        // WyHelper.percentage derives from 1.0 and its maximum health.
        if (AbilityHelper.isTargetBlocking(entity, target) || AbilityHelper.isHakiBlocking(entity, target)) {
            boolean bypassHakiBlock = entity.func_110143_aJ() > target.func_110143_aJ()
                    && target.func_110143_aJ() < WyHelper.percentage(1.0, target.func_110138_aP());
            if (!bypassHakiBlock) {
                continuousComponent.stopContinuity(entity);
                return true;
            }
        }

        // Disabling runs only on the server; on the client the hit still reports success.
        if (!target.field_70170_p.field_72995_K) {
            disableRandomCombatBarAbilities(entity, target);
        }

        return true;
    }

    /**
     * Takes the first N shuffled candidates, where N is the attacker's roll capped by the
     * candidate count, so a roll of 4 against 2 candidates disables 2. The picked cores go into a
     * set used as a predicate, so every target ability with a picked core matches, not only the
     * picked instance.
     */
    private void disableRandomCombatBarAbilities(LivingEntity attacker, LivingEntity target) {
        List<IAbility> candidates = getRandomizableCombatBarAbilities(target);
        if (candidates.isEmpty()) {
            return;
        }

        Collections.shuffle(candidates, target.func_70681_au());

        int amountToDisable = Math.min(getRandomDisableAmount(attacker), candidates.size());
        Set<AbilityCore<?>> selectedCores = new HashSet<>();
        for (int i = 0; i < amountToDisable; i++) {
            IAbility picked = candidates.get(i);
            if (picked != null && picked.getCore() != null) {
                selectedCores.add(picked.getCore());
            }
        }

        if (selectedCores.isEmpty()) {
            return;
        }

        AbilityHelper.disableAbilities(target, DISABLE_DURATION,
                abl -> abl.getCore() != null && selectedCores.contains(abl.getCore()));
    }

    private List<IAbility> getRandomizableCombatBarAbilities(LivingEntity entity) {
        IAbilityData props = AbilityDataCapability.get(entity);
        // Keyed by core, so only one ability per core is kept: the first one met during the walk.
        Map<AbilityCore<?>, IAbility> unique = new LinkedHashMap<>();
        if (props == null) {
            return new ArrayList<>();
        }

        // Use the first of these accessors that exists and returns something
        Object equipped = firstNonNull(
                tryInvokeNoArgs(props, "getEquippedAbilities"),
                tryInvokeNoArgs(props, "getCombatBarAbilities"),
                tryInvokeNoArgs(props, "getBarAbilities"),
                tryInvokeNoArgs(props, "getAbilities")
        );

        // The found object may be a single ability, a map, a collection or an array, possibly
        // nested; collectAbilities flattens all of them.
        collectAbilities(unique, equipped);

        List<IAbility> out = new ArrayList<>();
        for (IAbility ability : unique.values()) {
            if (isValidDisableTarget(ability)) {
                out.add(ability);
            }
        }
        return out;
    }

    /**
     * Only a null ability, a null core or the HAKI category excludes an ability; every other
     * category can be disabled.
     */
    private boolean isValidDisableTarget(IAbility ability) {
        if (ability == null || ability.getCore() == null) {
            return false;
        }

        AbilityCategory category = ability.getCore().getCategory();
        if (category == AbilityCategory.HAKI) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void collectAbilities(Map<AbilityCore<?>, IAbility> out, Object value) {
        if (value == null) {
            return;
        }

        if (value instanceof IAbility) {
            IAbility ability = (IAbility) value;
            if (ability.getCore() != null && !out.containsKey(ability.getCore())) {
                out.put(ability.getCore(), ability);
            }
            return;
        }

        if (value instanceof Map<?, ?>) {
            for (Object nested : ((Map<?, ?>) value).values()) {
                collectAbilities(out, nested);
            }
            return;
        }

        if (value instanceof Iterable<?>) {
            for (Object nested : (Iterable<?>) value) {
                collectAbilities(out, nested);
            }
            return;
        }

        if (value instanceof Collection<?>) {
            for (Object nested : (Collection<?>) value) {
                collectAbilities(out, nested);
            }
            return;
        }

        Class<?> cls = value.getClass();
        if (cls.isArray()) {
            int len = java.lang.reflect.Array.getLength(value);
            for (int i = 0; i < len; i++) {
                collectAbilities(out, java.lang.reflect.Array.get(value, i));
            }
        }
    }

    /**
     * Returns the first non-null argument, or null when all are null. Java evaluates every
     * argument before the call, so the caller invokes all four accessors even when an earlier one
     * succeeds.
     */
    private Object firstNonNull(Object... values) {
        for (Object value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * getMethod finds only public methods, inherited ones included. Any failure, from a missing
     * method to an exception thrown inside it, yields null, so firstNonNull moves on to the next
     * name.
     */
    private Object tryInvokeNoArgs(Object target, String methodName) {
        try {
            java.lang.reflect.Method method = target.getClass().getMethod(methodName);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Weighted roll: below 0.45 gives 1 (45%), below 0.72 gives 2 (27%), below 0.87 gives 3 (15%),
     * below 0.95 gives 4 (8%), otherwise 5 (5%). A roll of 0.80 fails the first two checks and
     * returns 3.
     */
    private int getRandomDisableAmount(LivingEntity entity) {
        float roll = entity.func_70681_au().nextFloat();

        if (roll < 0.45F) {
            return 1;
        } else if (roll < 0.72F) {
            return 2;
        } else if (roll < 0.87F) {
            return 3;
        } else if (roll < 0.95F) {
            return 4;
        } else {
            return 5;
        }
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        // Activation needs the punch to be in its continuous state and the main-hand item to be
        // the mod's scissors.
        return (entity) -> {
            return continuousComponent.isContinuous()
                    && entity.func_184614_ca().func_77973_b().equals(ModWeapons.SCISSORS.get());
        };
    }

    @Override
    public int getUseLimit() {
        return 1;
    }

    public static final AbilityCore<EditAbility> INSTANCE =
            new AbilityCore.Builder<EditAbility>(
                    "Edit",
                    AbilityCategory.DEVIL_FRUITS,
                    EditAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(COOLDOWN))
                    .setSourceHakiNature(SourceHakiNature.IMBUING)
                    .setSourceType(SourceType.SLASH)
                    .build();
}
