/*
 * Implements a fist-type punch ability that only acts on hit while its inherited continuous
 * component is running. If the struck target has the effect registered as "cartaddon:sleepy", it
 * rolls an item from the static weighted pool. On the server it gives that stack to a player user,
 * and it plays a sound. Otherwise it gives the target CartEffects.SLEEPY. getRandomItem reads
 * ITEM_POOL, which the static block fills once when the class loads.
 */
package net.talsario.cartaddon.abilities.uta;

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
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.registries.ForgeRegistries;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class HarmonicDreamsAbility extends PunchAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "harmonic_dreams",
            new Pair[] { ImmutablePair.of("On hit, if the target is asleep, the user manifests a random dream item. If the target is awake, this ability puts them to sleep momentarily.", null) });

    /**
     * The same value feeds the cooldown tooltip built below and getPunchCooldown, so changing it
     * here keeps the two in step.
     */
    private static final float COOLDOWN = 800;

    public static final AbilityCore<HarmonicDreamsAbility> INSTANCE = new AbilityCore.Builder<>("Harmonic Dreams", AbilityCategory.DEVIL_FRUITS, HarmonicDreamsAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.FIST)
            .build();

    public HarmonicDreamsAbility(AbilityCore<HarmonicDreamsAbility> core) {
        super(core);
    }

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        // When the continuous component is not running, the hit has no extra effect, but the
        // method still returns true.
        if (this.continuousComponent.isContinuous()) {
            // The effect is looked up by registry name on every hit. If nothing is registered
            // under that name, the lookup gives null and the else branch applies the sleep effect
            // instead.
            Effect sleepy = ForgeRegistries.POTIONS.getValue(new ResourceLocation("cartaddon:sleepy"));
            if (sleepy != null && target.func_70644_a(sleepy)) {
                ItemStack result = this.getRandomItem(entity.func_70681_au());

                // The stack is only handed over on the server and only to players. A non-player
                // user still rolls an item and triggers the sound but keeps nothing.
                if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
                    PlayerEntity player = (PlayerEntity) entity;
                    player.func_191521_c(result);
                }

                entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.ROKUOGAN.get(), SoundCategory.PLAYERS, 1F, 1F);
            } else {
                // The target gets the effect for 30 ticks at amplifier 0.
                target.func_195064_c(new EffectInstance(CartEffects.SLEEPY.get(), 30, 0));
            }
        }
        return true;
    }

    /**
     * Maps a registry name to a divisor: an entry's weight is 1.0 divided by its value.
     * LinkedHashMap keeps insertion order, and getRandomItem's cumulative walk depends on that
     * order.
     */
    private static final Map<String, Integer> ITEM_POOL = new LinkedHashMap<>();

    static {
        ITEM_POOL.put("minecraft:emerald_block", 1);
        ITEM_POOL.put("minecraft:diamond_block", 1);
        ITEM_POOL.put("minecraft:iron_block", 1);
        ITEM_POOL.put("minecraft:gold_block", 1);
        ITEM_POOL.put("minecraft:netherite_scrap", 1);
        ITEM_POOL.put("minecraft:bread", 1);
        ITEM_POOL.put("minecraft:pumpkin_pie", 1);
        ITEM_POOL.put("minecraft:golden_apple", 1);
        ITEM_POOL.put("minecraft:cake", 1);
        ITEM_POOL.put("minecraft:baked_potato", 1);

        ITEM_POOL.put("mineminenomi:cola", 1);
        ITEM_POOL.put("mineminenomi:ultra_cola", 1);
        ITEM_POOL.put("mineminenomi:bottle_of_rum", 1);
        ITEM_POOL.put("mineminenomi:sake_bottle", 1);
        ITEM_POOL.put("mineminenomi:reject_dial", 1);
        ITEM_POOL.put("mineminenomi:axe_dial", 1);
        ITEM_POOL.put("mineminenomi:flame_dial", 1);
        ITEM_POOL.put("mineminenomi:breath_dial", 1);
        ITEM_POOL.put("mineminenomi:milky_dial", 1);
        ITEM_POOL.put("mineminenomi:eisen_dial", 1);
        ITEM_POOL.put("mineminenomi:flash_dial", 1);
        ITEM_POOL.put("mineminenomi:impact_dial", 1);
        ITEM_POOL.put("mineminenomi:cooked_sea_king_meat", 1);
        ITEM_POOL.put("mineminenomi:striker", 1);
        ITEM_POOL.put("mineminenomi:tomoe_drums", 1);
        ITEM_POOL.put("mineminenomi:unicycle", 1);
        
        ITEM_POOL.put("cartaddon:raid_flag_five", 1);
        ITEM_POOL.put("cartaddon:raid_flag_four", 1);
        ITEM_POOL.put("cartaddon:raid_flag_three", 1);
        ITEM_POOL.put("cartaddon:mini_merry", 1);
        ITEM_POOL.put("cartaddon:onigiri", 1);
        ITEM_POOL.put("cartaddon:rumble_ball", 1);
        ITEM_POOL.put("cartaddon:energy_steroid", 1);
        ITEM_POOL.put("cartaddon:beer_mug", 1);
        ITEM_POOL.put("cartaddon:bottle_of_cognac", 1);
        ITEM_POOL.put("cartaddon:bottle_of_brandy", 1);
        ITEM_POOL.put("cartaddon:bottle_of_absinthe", 1);
        ITEM_POOL.put("cartaddon:posion_pink_canister", 1);
        ITEM_POOL.put("cartaddon:sparkling_red_canister", 1);
        ITEM_POOL.put("cartaddon:electric_shock_blue_canister", 1);
        ITEM_POOL.put("cartaddon:stealth_black_canister", 1);
        ITEM_POOL.put("cartaddon:winch_green_canister", 1);
    }

    private ItemStack getRandomItem(Random rand) {
        // With all 42 entries at value 1, totalWeight is 42.0 and each entry has a 1/42 chance.
        // Example: nextDouble() = 0.5 gives r = 21.0. The cumulative sum first reaches 21.0 at the
        // 21st entry, "mineminenomi:flash_dial", which returns a stack of 4.
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(ITEM_POOL.entrySet());
        // Each entry is weighted by the inverse of its pool value
        double totalWeight = entries.stream().mapToDouble(e -> 1.0 / e.getValue()).sum();
        double r = rand.nextDouble() * totalWeight;
        double cumulative = 0.0;
        for (Map.Entry<String, Integer> entry : entries) {
            cumulative += 1.0 / entry.getValue();
            if (r <= cumulative) {
                // If a name is not in the item registry, the loop moves on. Because r stays at or
                // below the growing cumulative sum, the next registered entry is returned instead.
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.getKey()));
                if (item != null) {
                    // Stack sizes are chosen by the first substring match in this order. For
                    // example, "ultra_cola" matches "cola" and gets 16, while
                    // "cooked_sea_king_meat" matches nothing and gets 1.
                    if (entry.getKey().contains("cola")) return new ItemStack(item, 16);
                    if (entry.getKey().contains("_dial")) return new ItemStack(item, 4);
                    if (entry.getKey().contains("potato")) return new ItemStack(item, 24);
                    if (entry.getKey().contains("_ball")) return new ItemStack(item, 3);
                    if (entry.getKey().contains("_steroid")) return new ItemStack(item, 5);
                    if (entry.getKey().contains("_apple")) return new ItemStack(item, 3);
                    if (entry.getKey().contains("_scrap")) return new ItemStack(item, 2);
                    if (entry.getKey().contains("_pie")) return new ItemStack(item, 24);
                    if (entry.getKey().contains("bread")) return new ItemStack(item, 32);
                    return new ItemStack(item);
                }
            }
        }
        // The empty stack is reached only when no entry from the chosen one onward resolves to a
        // registered item.
        return ItemStack.field_190927_a;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        return (target) -> true;
    }

    @Override
    public int getUseLimit() {
        return 1;
    }

    /**
     * Damage of 5.0 and the 800 cooldown are handed to the inherited punch handling. canActivate
     * accepts every target, and the use limit is 1.
     */
    @Override
    public float getPunchDamage() {
        return 5.0f;
    }

    @Override
    public float getPunchCooldown() {
        return COOLDOWN;
    }
}
