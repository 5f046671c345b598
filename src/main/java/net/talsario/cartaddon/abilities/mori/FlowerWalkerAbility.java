/*
 * Grows plants around the entity on every passive tick. It scans a box around the entity: each
 * Blocks.field_196658_i position with Blocks.field_150350_a in both cells above gets a rolled
 * plant one cell up. Each Blocks.field_150346_d position has func_227034_b_ called on it. Several
 * conditions skip the whole tick, MoriHelper.usingKinniku widens the box, and the roll picks from
 * the constructor's three arrays by fixed index.
 */
package net.talsario.cartaddon.abilities.mori;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;

public class FlowerWalkerAbility extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "flower_walker", new Pair[]{
            ImmutablePair.of("The user grows grass, flowers, and saplings on grass blocks.", null),
            ImmutablePair.of("§aCrouching§r temporarily disables the ability", null)
    });

    public static final AbilityCore<FlowerWalkerAbility> INSTANCE = new AbilityCore.Builder<>("Flower Walker", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, FlowerWalkerAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .build();

    private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(AirBlockProtectionRule.INSTANCE).build();

    // list of surface plants
    private final Block[] flowers;
    /**
     * Entry order in these arrays matters, since the roll below picks by index.
     */
    private final Block[] grass;
    private final Block[] saplings;

    public FlowerWalkerAbility(AbilityCore<FlowerWalkerAbility> ability) {
        super(ability);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
        this.flowers = new Block[]{Blocks.field_196606_bd, Blocks.field_196605_bc, Blocks.field_196607_be, Blocks.field_222387_by,
                Blocks.field_196614_bj, Blocks.field_196613_bi, Blocks.field_196612_bh, Blocks.field_196615_bk,
                Blocks.field_196610_bg, Blocks.field_196616_bl, Blocks.field_196609_bf, Blocks.field_222383_bA};
        this.grass = new Block[]{Blocks.field_150349_c, Blocks.field_196554_aH};
        this.saplings = new Block[]{Blocks.field_196674_t, Blocks.field_196676_v, Blocks.field_196675_u};
    }

    private void duringPassiveEvent(LivingEntity player) {
        // Returning when field_72995_K is true is what the ServerWorld cast below depends on; the
        // last test stops work when func_110143_aJ is under a fifth of func_110138_aP, e.g. below
        // 4 when that is 20.
        if (player.field_70170_p.field_72995_K
                || player.func_213453_ef()
                || AbilityHelper.isWeakenedByKairosekiOrWater(player)
                || player.func_184187_bx() != null
                || player.func_110143_aJ() < player.func_110138_aP() / 5)
            return;

        // This is the range for the passive ability
        int rangeH = 3;
        // Each axis spans 2 * range + 1, so the box holds 7 * 5 * 7 = 245 positions by default and
        // 29 * 15 * 29 = 12615 with the larger range, each read up to three times per tick.
        int rangeV = 2;

        // This is the range when the kinniku-fruit is used
        if (MoriHelper.usingKinniku(player)) {
            rangeH = 14;
            rangeV = 7;
        }

        BlockPos.Mutable mutpos = new BlockPos.Mutable();
        BlockPos.Mutable above = new BlockPos.Mutable();
        BlockPos.Mutable aboveAgain = new BlockPos.Mutable();

        for (int x = -rangeH; x <= rangeH; x++) {
            for (int y = -rangeV; y <= rangeV; y++) {
                for (int z = -rangeH; z <= rangeH; z++) {
                    mutpos.func_189532_c(player.func_226277_ct_() + x, player.func_226278_cu_() + y, player.func_226281_cx_() + z);
                    above.func_189532_c(player.func_226277_ct_() + x, player.func_226278_cu_() + y + 1, player.func_226281_cx_() + z);
                    aboveAgain.func_189532_c(player.func_226277_ct_() + x, player.func_226278_cu_() + y + 2, player.func_226281_cx_() + z);
                    BlockState blockState = player.field_70170_p.func_180495_p(mutpos);
                    // flowers[1] is kept whenever the roll lands in 60 to 75, where the branch
                    // below is empty.
                    Block placedBlock = flowers[1];
                    // One roll in [0, 100) picks the plant: below 57 grass[0] (57%), 57 to 60
                    // grass[1] (3%), 60 to 75 the default (15%), 75 to 95 ten flowers in 2-point
                    // bands (2% each, so flowers[1] totals 17%), and 95 and up a sapling.
                    double random = player.func_70681_au().nextDouble() * 100;

                    if (random < 60) {
                        if (random < 57) placedBlock = grass[0];
                        else placedBlock = grass[1];
                    } else if (random < 75);
                    else if (random < 95) {
                        if(random < 77) placedBlock = flowers[0];
                        else if (random < 79) placedBlock = flowers[1];
                        else if (random < 81) placedBlock = flowers[3];
                        else if (random < 83) placedBlock = flowers[10];
                        else if (random < 85) placedBlock = flowers[4];
                        else if (random < 87) placedBlock = flowers[5];
                        else if (random < 89) placedBlock = flowers[7];
                        else if (random < 91) placedBlock = flowers[11];
                        else if (random < 93) placedBlock = flowers[2];
                        else if (random < 95) placedBlock = flowers[8];
                        else if (random < 97) placedBlock = flowers[9];
                        else placedBlock = flowers[6];
                    } else {
                        // Saplings use a separate roll in [0, 90) split into thirds, so each
                        // sapling gets about 5% / 3, near 1.7%, of positions.
                        double ran = Math.random() * 90;
                        if (ran < 30) placedBlock = saplings[1];
                        else if (ran < 60) placedBlock = saplings[2];
                        else placedBlock = saplings[0];
                    }

                    // Places plants on top of grass blocks
                    if (blockState.func_177230_c() == Blocks.field_196658_i) {
                        BlockState aboveBlockState = player.field_70170_p.func_180495_p(above);
                        BlockState aboveAboveBlockState = player.field_70170_p.func_180495_p(aboveAgain);
                        if (aboveBlockState.func_177230_c() == Blocks.field_150350_a
                                && aboveAboveBlockState.func_177230_c() == Blocks.field_150350_a) {
                            // The block tick is scheduled, 20 to 60 ticks out via func_76136_a,
                            // only when placement under GRIEF_RULE succeeds; that rule is built
                            // solely from AirBlockProtectionRule.INSTANCE.
                            if (AbilityHelper.placeBlockIfAllowed(player, above, placedBlock.func_176223_P(), 3, GRIEF_RULE))
                                player.field_70170_p.func_205220_G_().func_205360_a(above, placedBlock, MathHelper.func_76136_a(player.func_70681_au(), 20, 60));
                        }
                    }

                    //growth
                    if (blockState.func_177230_c() == Blocks.field_150346_d) {
                        // blockState was read before this iteration's placement, and each call
                        // gets a new Random.
                        blockState.func_227034_b_((ServerWorld) player.field_70170_p, mutpos, new Random());
                    }
                }
            }
        }
    }
}
