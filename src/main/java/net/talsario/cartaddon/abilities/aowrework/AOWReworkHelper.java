/*
 * Shared logic for the three stored-ball abilities and the Clima-Tact items they depend on. Item
 * registry ids decide whether a stack counts as a Clima-Tact and which ClimaTier it maps to. The
 * tier's multipliers and the combined ball count then scale shot damage and speed. Ball counts
 * live in the StackComponent of each equipped ball ability: getStacks reads them, and drainOne or
 * drainAmount lowers them. The most recently stored kind is kept as an ordinal in the player's
 * persistent data.
 */
package net.talsario.cartaddon.abilities.aowrework;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.talsario.cartaddon.abilities.aowrework.abilities.CoolBallReworkAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.HeatBallReworkAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.LightningBallReworkAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class AOWReworkHelper {
    private static final String NBT_LAST_BALL = "aowrework_last_ball";

    /**
     * Per-tier tuning values. damageMul feeds scaleDamage and speedMul feeds scaleShootSpeed.
     */
    public enum ClimaTier {
        BASIC(1.0f, 0.75f, 4.0f, 700),
        PERFECT(1.25f, 1.10f, 6.0f, 1000),
        SORCERY(1.50f, 1.40f, 10.0f, 1300);

        public final float damageMul;
        public final float speedMul;
        public final float baseCloudRadius;
        public final int baseCloudLifeTicks;

        ClimaTier(float damageMul, float speedMul, float baseCloudRadius, int baseCloudLifeTicks) {
            this.damageMul = damageMul;
            this.speedMul = speedMul;
            this.baseCloudRadius = baseCloudRadius;
            this.baseCloudLifeTicks = baseCloudLifeTicks;
        }
    }

    /**
     * Matches the registry id against the three base-mod tacts and this addon's Zeus tact. A null
     * stack or an item with no registry key gives false.
     */
    public static boolean isAnyClimaTact(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return false;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.func_77973_b());
        if (id == null) return false;
        return id.equals(new ResourceLocation("mineminenomi", "clima_tact"))
                || id.equals(new ResourceLocation("mineminenomi", "perfect_clima_tact"))
                || id.equals(new ResourceLocation("mineminenomi", "sorcery_clima_tact"))
                || id.equals(new ResourceLocation("cartaddon", "zeus_clima_tact"));
    }

    /**
     * Falls back to BASIC for null, unregistered or unrecognised items, so it never returns null.
     * The Zeus tact shares the SORCERY tier.
     */
    public static ClimaTier getTier(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return ClimaTier.BASIC;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.func_77973_b());
        if (id == null) return ClimaTier.BASIC;

        if (id.equals(new ResourceLocation("cartaddon", "zeus_clima_tact"))) return ClimaTier.SORCERY;
        if (id.equals(new ResourceLocation("mineminenomi", "sorcery_clima_tact"))) return ClimaTier.SORCERY;
        if (id.equals(new ResourceLocation("mineminenomi", "perfect_clima_tact"))) return ClimaTier.PERFECT;
        return ClimaTier.BASIC;
    }

    /**
     * Each ball beyond the first adds 12.5%, and counts below 1 are clamped to 1. Example: base 10
     * with 9 balls on PERFECT gives 1 + 8 * 0.125 = 2.0, then 10 * 2.0 * 1.25 = 25. A null tier
     * uses a multiplier of 1.0.
     */
    public static float scaleDamage(float baseDamage, int totalBallsAtFireTime, ClimaTier tier) {
        int balls = Math.max(1, totalBallsAtFireTime);
        float stackMul = 1.0f + (balls - 1) * 0.125f; // 9 ball => +100%
        return baseDamage * stackMul * (tier == null ? 1.0f : tier.damageMul);
    }

    public static float scaleShootSpeed(float baseSpeed, ClimaTier tier) {
        return baseSpeed * (tier == null ? 1.0f : tier.speedMul);
    }

    /**
     * Stores the kind's ordinal, so reordering BallKind changes which kind an already saved value
     * maps to.
     */
    public static void setLastBall(PlayerEntity player, BallKind kind) {
        if (player == null || kind == null) return;
        player.getPersistentData().func_74768_a(NBT_LAST_BALL, kind.ordinal());
    }

    public static BallKind getLastBall(PlayerEntity player) {
        if (player == null) return BallKind.COOL;
        int ord = player.getPersistentData().func_74762_e(NBT_LAST_BALL);
        BallKind[] vals = BallKind.values();
        // An ordinal outside the current BallKind range falls back to COOL, as does a null player.
        if (ord < 0 || ord >= vals.length) return BallKind.COOL;
        return vals[ord];
    }

    /**
     * This sum over all three kinds is the value each ball ability compares against its cap of 9.
     */
    public static int getTotalBalls(PlayerEntity player) {
        return getStacks(player, HeatBallReworkAbility.INSTANCE)
                + getStacks(player, CoolBallReworkAbility.INSTANCE)
                + getStacks(player, LightningBallReworkAbility.INSTANCE);
    }

    public static int getStacks(PlayerEntity player, AbilityCore<? extends Ability> core) {
        if (player == null) return 0;
        Ability ability = AbilityDataCapability.get(player).getEquippedAbility(core);
        if (ability == null) return 0;
        // Gives zero when the ability is not equipped or has no stack component.
        return ability.getComponent(ModAbilityKeys.STACK).map(StackComponent::getStacks).orElse(0);
    }

    /**
     * Lowers the equipped ability's stacks by one. It returns false and changes nothing when there
     * is no player, no equipped ability, no stack component or no stacks.
     */
    public static boolean drainOne(PlayerEntity player, AbilityCore<? extends Ability> core) {
        if (player == null) return false;
        Ability ability = AbilityDataCapability.get(player).getEquippedAbility(core);
        if (ability == null) return false;
        return ability.getComponent(ModAbilityKeys.STACK).map(comp -> {
            int cur = comp.getStacks();
            if (cur <= 0) return false;
            comp.setStacks(player, ability, cur - 1);
            return true;
        }).orElse(false);
    }

    /**
     * Returns null rather than BASIC for items that are not Clima-Tacts, so callers can tell the
     * two cases apart. The scale methods treat null as 1.0.
     */
    public static ClimaTier getClimaTier(ItemStack stack) { if (!isAnyClimaTact(stack)) return null; return getTier(stack); }

    public static boolean consumeBasicCloudRecipe(PlayerEntity player) {
        if (player == null) return false;

        // requires 1 of each ball
        if (getStacks(player, HeatBallReworkAbility.INSTANCE) < 1) return false;
        if (getStacks(player, CoolBallReworkAbility.INSTANCE) < 1) return false;
        if (getStacks(player, LightningBallReworkAbility.INSTANCE) < 1) return false;

        // The && chain stops at the first failed drain. After the checks above, each drain needs
        // only one stack that was just seen.
        return drainAmount(player, HeatBallReworkAbility.INSTANCE, 1)
                && drainAmount(player, CoolBallReworkAbility.INSTANCE, 1)
                && drainAmount(player, LightningBallReworkAbility.INSTANCE, 1);
    }

    /**
     * Takes exactly amount stacks or none. A non-positive amount, a missing ability or component,
     * or too few stacks returns false; for example, 2 stacks with amount 3 leaves the 2 in place.
     */
    public static boolean drainAmount(PlayerEntity player, AbilityCore<? extends Ability> core, int amount) {
        if (player == null || amount <= 0) return false;
        Ability ability = AbilityDataCapability.get(player).getEquippedAbility(core);
        if (ability == null) return false;
        return ability.getComponent(ModAbilityKeys.STACK).map(comp -> {
            int cur = comp.getStacks();
            if (cur < amount) return false;
            comp.setStacks(player, ability, cur - amount);
            return true;
        }).orElse(false);
    }

    /**
     * setLastBall stores these ordinals, so HEAT, COOL and LIGHTNING are saved as 0, 1 and 2.
     */
    public enum BallKind { HEAT, COOL, LIGHTNING }
}
