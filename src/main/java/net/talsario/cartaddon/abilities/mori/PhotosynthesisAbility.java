/*
 * Provides a passive that keeps an effect topped up on the holder while it stands under open sky,
 * and only on the server side. On each passive tick the code checks the column of blocks above the
 * entity, three blocking effects and whether the entity is burning. By day the effect is
 * refreshed; otherwise it is refreshed only while it rains outside desert, savanna and mesa
 * biomes. canSeeSky and nonRainBiome are static helpers that read the world at the entity's block
 * position.
 */
package net.talsario.cartaddon.abilities.mori;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.biome.Biome;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class PhotosynthesisAbility extends PassiveAbility2
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "photosynthesis",
            (Pair)ImmutablePair.of("The user gains passive saturation in direct line of sunlight, or rain. (Can be negated with hunger, frozen, or dehydration effect and being on fire)", null));

    public PhotosynthesisAbility(AbilityCore<PhotosynthesisAbility> ability)
    {
        super(ability);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    public void duringPassiveEvent(LivingEntity entity)
    {
        // Client worlds are skipped, and any of the three listed effects or the entity burning
        // blocks the gain completely.
        if (!entity.field_70170_p.field_72995_K && canSeeSky(entity) &&
        (!entity.func_70644_a(ModEffects.DEHYDRATION.get()) && !entity.func_70644_a(ModEffects.FROZEN.get()) && !entity.func_70644_a(Effects.field_76438_s) && !entity.func_70027_ad()))
        {
            // Give saturation while under the sun
            if (entity.field_70170_p.func_72935_r())
            {
                // The effect is reapplied only when it is absent or has 20 or fewer ticks left,
                // and then for 40 ticks. With 35 ticks left nothing happens; at 20 it is reset to
                // 40, so it stays up without being reapplied on every tick.
                if (!entity.func_70644_a(Effects.field_76443_y) || entity.func_70660_b(Effects.field_76443_y).func_76459_b() <= 20)
                    entity.func_195064_c(new EffectInstance(Effects.field_76443_y, 40, 0, true, false));
            }
            // Check if under rain
            else if (entity.field_70170_p.func_72896_J() && !nonRainBiome(entity))
                if (!entity.func_70644_a(Effects.field_76443_y) || entity.func_70660_b(Effects.field_76443_y).func_76459_b() <= 20)
                    entity.func_195064_c(new EffectInstance(Effects.field_76443_y, 40, 0, true, false));
        }
    }

    public static boolean nonRainBiome(LivingEntity player)
    {
        // The biome at the entity's block position is looked up again for each of the three
        // category comparisons.
        return player.func_130014_f_().func_226691_t_(player.func_233580_cy_()).func_201856_r().equals(Biome.Category.DESERT) ||
                player.func_130014_f_().func_226691_t_(player.func_233580_cy_()).func_201856_r().equals(Biome.Category.SAVANNA) ||
                player.func_130014_f_().func_226691_t_(player.func_233580_cy_()).func_201856_r().equals(Biome.Category.MESA);
    }

    // Returns true if there's no obstacle to seeing the sky
    public static boolean canSeeSky(LivingEntity entity)
    {
        // The check starts at the entity's own block, so the block it occupies must be air too.
        BlockPos blockPos = new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        // Each pass moves one block up, through y 255 inclusive. An entity at y 64 checks 192
        // blocks, and one already above 255 skips the loop and counts as seeing the sky.
        while (blockPos.func_177956_o() <= 255) // Until the top of the world
        {
            BlockState blockState = entity.field_70170_p.func_180495_p(blockPos);
            // Check if there is any obstacle, if there is then say "no!"
            if (!blockState.func_196958_f()) return false;
            blockPos = new BlockPos(blockPos.func_177958_n(), blockPos.func_177956_o() + 1, blockPos.func_177952_p());
        }
        return true;
    }

    /**
     * Registered as a passive devil fruit ability constructed through PhotosynthesisAbility::new.
     */
    public static final AbilityCore<PhotosynthesisAbility> INSTANCE = new AbilityCore.Builder("Photosynthesis",
            AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, PhotosynthesisAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .build();
}
