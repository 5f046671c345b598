/*
 * Passive block conversion. Each time the passive event fires, duringPassiveEvent returns early if
 * field_72995_K is set or func_213453_ef() is true. Otherwise it scans a square of positions on
 * one layer around a point derived from the user's position. It replaces each block equal to
 * Blocks.field_150353_l with the default state of Blocks.field_196814_hQ through
 * AbilityHelper.placeBlockIfAllowed, under LAVA_RULE.
 */
package net.talsario.cartaddon.abilities.maguextra;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.LiquidBlockProtectionRule;

/**
 * Passive: lava under and around the user's feet cools into magma blocks, so the user can walk
 * on lava. Crouching lets the user sink in.
 */
public class MagmaWalkerAbility extends PassiveAbility2
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "magma_walker",
            ImmutablePair.of("Hardens the lava beneath the user's feet into magma, letting them walk on it.", null),
            ImmutablePair.of("§aCrouching§r temporarily disables the ability", null));

    /**
     * Half-width of the square: RADIUS 2 gives x and z from -2 to 2, a 5 by 5 area of 25
     * positions.
     */
    private static final int RADIUS = 2;
    /**
     * A rule built only from LiquidBlockProtectionRule.INSTANCE; placeBlockIfAllowed checks it
     * before overwriting a block.
     */
    private static final BlockProtectionRule LAVA_RULE = new BlockProtectionRule.Builder(LiquidBlockProtectionRule.INSTANCE).build();

    public static final AbilityCore<MagmaWalkerAbility> INSTANCE = new AbilityCore.Builder<MagmaWalkerAbility>("Magma Walker", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, MagmaWalkerAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .build();

    public MagmaWalkerAbility(AbilityCore<MagmaWalkerAbility> core)
    {
        super(core);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity entity)
    {
        // Either condition skips the whole scan for that call, so no block changes on that pass.
        if (entity.field_70170_p.field_72995_K || entity.func_213453_ef())
            return;

        // Every scanned position shares this y value; only x and z vary.
        BlockPos feet = entity.func_233580_cy_().func_177977_b();
        for (int x = -RADIUS; x <= RADIUS; x++)
        {
            for (int z = -RADIUS; z <= RADIUS; z++)
            {
                BlockPos pos = feet.func_177982_a(x, 0, z);
                // Only exact matches of this block are replaced. Once a position has been replaced
                // it no longer matches, so later calls leave it alone.
                if (entity.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150353_l)
                    AbilityHelper.placeBlockIfAllowed(entity, pos, Blocks.field_196814_hQ.func_176223_P(), LAVA_RULE);
            }
        }
    }
}
