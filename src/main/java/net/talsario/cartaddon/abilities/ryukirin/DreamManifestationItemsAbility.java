/*
 * Grants a random item when a punch lands on a target under the "cartaddon:sleepy" effect, as long
 * as the ability is in its continuous state and the user is in one of the required Kirin morphs.
 * On each hit, onHitEffect checks those conditions and draws a stack from ITEM_POOL through
 * getRandomItem. It gives the stack to a player user and plays a sound for any user. ITEM_POOL is
 * static and filled once when the class loads, so every instance draws from the same pool.
 */
package net.talsario.cartaddon.abilities.ryukirin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.registries.ForgeRegistries;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class DreamManifestationItemsAbility extends PunchAbility2 {
    /**
     * Registers the tooltip text under the "cartaddon" namespace and the
     * "dream_manifestation_items" key, so that it can be shown as the basic description line of
     * INSTANCE.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
        "cartaddon",
        "dream_manifestation_items",
        ImmutablePair.of("On hit, if the target is asleep, the user manifests a random dream item.", null)
    );

    /**
     * Used both in the advanced tooltip and as the punch cooldown, so one change keeps the two in
     * step.
     */
    private static final float COOLDOWN = 700.0F;

    public static final AbilityCore<DreamManifestationItemsAbility> INSTANCE = new AbilityCore.Builder<>(
        "Dream Manifestation: Items",
        AbilityCategory.DEVIL_FRUITS,
        DreamManifestationItemsAbility::new
    )
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(
            AbilityDescriptionLine.NEW_LINE,
            CooldownComponent.getTooltip(COOLDOWN),
            ContinuousComponent.getTooltip(),
            ChangeStatsComponent.getTooltip()
        )
        .setSourceHakiNature(SourceHakiNature.SPECIAL)
        .setSourceType(SourceType.FIST)
        .build();

    /**
     * Added in the constructor, so the ability is usable only in one of these three morphs.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(
        this,
        CartMorphs.KIRIN_HEAVY.get(),
        CartMorphs.KIRIN_FLY.get(),
        CartMorphs.KIRIN_HEAVY_ALT.get()
    );

    /**
     * LinkedHashMap keeps insertion order, which sets where each item's slice falls on the
     * cumulative scale in getRandomItem. A repeated key keeps its first position and takes the
     * later weight.
     */
    private static final Map<String, Integer> ITEM_POOL = new LinkedHashMap<>();

    static {
        ITEM_POOL.put("minecraft:dirt", 3);
        ITEM_POOL.put("minecraft:stone", 3);
        ITEM_POOL.put("minecraft:oak_sapling", 3);
        ITEM_POOL.put("minecraft:gravel", 3);
        ITEM_POOL.put("minecraft:flint", 3);
        ITEM_POOL.put("minecraft:oak_planks", 3);
        ITEM_POOL.put("minecraft:spruce_planks", 3);
        ITEM_POOL.put("minecraft:birch_planks", 3);
        ITEM_POOL.put("minecraft:chicken", 3);
        ITEM_POOL.put("minecraft:egg", 2);
        ITEM_POOL.put("minecraft:porkchop", 2);
        ITEM_POOL.put("minecraft:glass_bottle", 2);
        ITEM_POOL.put("minecraft:iron_nugget", 2);
        ITEM_POOL.put("minecraft:apple", 2);
        ITEM_POOL.put("minecraft:stick", 2);
        ITEM_POOL.put("minecraft:oak_log", 2);
        ITEM_POOL.put("minecraft:spruce_log", 2);
        ITEM_POOL.put("minecraft:birch_log", 2);
        ITEM_POOL.put("minecraft:sugar", 2);
        ITEM_POOL.put("minecraft:wheat", 2);
        ITEM_POOL.put("minecraft:wheat_seeds", 2);
        ITEM_POOL.put("minecraft:poppy", 2);
        ITEM_POOL.put("minecraft:beef", 2);
        ITEM_POOL.put("minecraft:salmon", 2);
        ITEM_POOL.put("minecraft:cod", 2);
        ITEM_POOL.put("minecraft:iron_ingot", 3);
        ITEM_POOL.put("minecraft:lapis_lazuli", 3);
        ITEM_POOL.put("minecraft:gold_ingot", 3);
        ITEM_POOL.put("mineminenomi:key", 3);
        ITEM_POOL.put("mineminenomi:cooked_seaking_meat", 3);
        ITEM_POOL.put("minecraft:diamond", 3);
        ITEM_POOL.put("minecraft:cooked_beef", 3);
        ITEM_POOL.put("minecraft:cooked_salmon", 3);
        ITEM_POOL.put("minecraft:cake", 3);
        ITEM_POOL.put("minecraft:water_bucket", 3);
        ITEM_POOL.put("minecraft:milk_bucket", 3);
        // These three log keys were already put with weight 2, so they end at weight 3, which
        // leaves 36 distinct entries: 13 of weight 2 and 23 of weight 3.
        ITEM_POOL.put("minecraft:oak_log", 3);
        ITEM_POOL.put("minecraft:birch_log", 3);
        ITEM_POOL.put("minecraft:spruce_log", 3);
    }

    public DreamManifestationItemsAbility(AbilityCore<DreamManifestationItemsAbility> abilityCore) {
        super(abilityCore);
        this.addComponents(this.requireMorphComponent);
    }

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource damageSource) {
        if (this.continuousComponent.isContinuous()) {
            // The effect is looked up by id on every hit, so if it is not registered, sleepy is
            // null and the hit gives nothing.
            Effect sleepy = ForgeRegistries.POTIONS.getValue(new net.minecraft.util.ResourceLocation("cartaddon:sleepy"));
            if (sleepy != null && target.func_70644_a(sleepy)) {
                ItemStack result = getRandomItem(entity.func_70681_au());

                // The item is rolled for any user but handed over only to a PlayerEntity, and only
                // when field_72995_K is false. The sound below plays either way.
                if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
                    ((PlayerEntity) entity).func_191521_c(result);
                }
                entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.ROKUOGAN.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
            }
        }
        // Returns true in every case, whether or not an item was manifested.
        return true;
    }

    /**
     * Walks the entries in map order, adding 1/weight to a running total, and picks the first
     * entry whose running total reaches r. With the final weights the total is 13 × 0.5 + 23 ×
     * (1/3) ≈ 14.17. That gives each weight-2 item about a 3.5% chance and each weight-3 item
     * about 2.4%.
     */
    private ItemStack getRandomItem(Random rand) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(ITEM_POOL.entrySet());
        // Each entry's chance is the inverse of its weight, so higher weights are rarer
        double totalWeight = entries.stream().mapToDouble(e -> 1.0 / e.getValue()).sum();
        double r = rand.nextDouble() * totalWeight;
        double cumulative = 0.0;

        for (Map.Entry<String, Integer> entry : entries) {
            cumulative += 1.0 / entry.getValue();
            // If the picked id has no registered item, the loop goes on, and the next entry also
            // satisfies r <= cumulative, so it takes the pick instead.
            if (r <= cumulative) {
                Item item = ForgeRegistries.ITEMS.getValue(new net.minecraft.util.ResourceLocation(entry.getKey()));
                if (item != null) {
                    // Stack sizes are matched by substring in this order. For example,
                    // "wheat_seeds" contains "wheat", so the wheat check must exclude "seeds" to
                    // let it reach the size-3 rule. Plain "minecraft:beef" matches none of these
                    // checks and gives 1.
                    if (entry.getKey().contains("sugar")) return new ItemStack(item, 6);
                    if (entry.getKey().contains("wheat") && !entry.getKey().contains("seeds")) return new ItemStack(item, 6);
                    if (entry.getKey().contains("seeds")) return new ItemStack(item, 3);
                    if (entry.getKey().contains("cooked_beef")) return new ItemStack(item, 4);
                    if (entry.getKey().contains("cooked_salmon")) return new ItemStack(item, 6);
                    if (entry.getKey().contains("_log")) return new ItemStack(item, 16);
                    return new ItemStack(item);
                }
            }
        }
        // Reached only when no entry both met r and resolved to a registered item.
        return ItemStack.field_190927_a;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        // Accepts every target, so activation is limited only by components such as the morph
        // requirement.
        return target -> true;
    }

    @Override
    public int getUseLimit() {
        return 1;
    }

    @Override
    public float getPunchDamage() {
        return 1.0F;
    }

    @Override
    public float getPunchCooldown() {
        return COOLDOWN;
    }
}
