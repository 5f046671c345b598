/*
 * Passive devil fruit ability that, while active, turns water blocks in the layer below a grounded
 * user into frosted ice each time the passive event runs. It acts only on the server side and only
 * while the user is on the ground. Every placement goes through one block protection rule that is
 * built once for the class.
 */
package net.talsario.cartaddon.abilities.hieextra;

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
 * Passive: water under and around the user's feet freezes into frosted ice (which melts again on
 * its own), so the user can walk on water.
 */
public class ReworkedFrostWalkerAbility extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_frost_walker",
            ImmutablePair.of("Freezes the water beneath the user's feet, letting them walk on it.", null));

    private static final int RADIUS = 2;
    /**
     * This shared rule is based on the liquid rule and is passed to every placement. The
     * protection system uses it to decide whether a water block may be replaced.
     */
    private static final BlockProtectionRule WATER_RULE = new BlockProtectionRule.Builder(LiquidBlockProtectionRule.INSTANCE).build();

    public static final AbilityCore<ReworkedFrostWalkerAbility> INSTANCE = new AbilityCore.Builder<ReworkedFrostWalkerAbility>("Frost Walker", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ReworkedFrostWalkerAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .build();

    public ReworkedFrostWalkerAbility(AbilityCore<ReworkedFrostWalkerAbility> core) {
        super(core);
        // Only the during-passive event is registered, so nothing extra runs when the passive
        // starts or stops.
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity entity) {
        // The client is skipped so blocks change only in the server world. Airborne users are
        // skipped as well, so jumping over water freezes nothing until the user is standing on
        // something.
        if (entity.field_70170_p.field_72995_K || !entity.func_233570_aj_())
            return;

        // The layer just below the feet, in a square of 5 by 5 blocks.
        BlockPos feet = entity.func_233580_cy_().func_177977_b();
        // The grid is centred on the user's block position, not their exact coordinates, and runs
        // from -2 to 2 on both x and z.
        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int z = -RADIUS; z <= RADIUS; z++) {
                BlockPos pos = feet.func_177982_a(x, 0, z);
                // The check compares the block, not the state, so flowing water matches as well as
                // source blocks. Everything else in the square, including existing ice, is left
                // alone.
                if (entity.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150355_j) {
                    AbilityHelper.placeBlockIfAllowed(entity, pos, Blocks.field_185778_de.func_176223_P(), WATER_RULE);
                }
            }
        }
    }

}
