/*
 * Rewrites blocks on every passive tick, in a box around the entity, where the material is
 * Material.field_151576_e, or Material.field_151578_c other than Blocks.field_150458_ak. A
 * position with air, a plant, a fence, a wall or one of the listed grass blocks above becomes
 * Blocks.field_196658_i; any other position gets a substitute picked from its current block. Each
 * placement goes through GRIEF_RULE and, on success, schedules a block tick 20 to 60 ticks out;
 * field_150346_d positions also get func_227034_b_. The skip conditions match those in
 * FlowerWalkerAbility.
 */
package net.talsario.cartaddon.abilities.mori;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FenceBlock;
import net.minecraft.block.FlowerBlock;
import net.minecraft.block.SaplingBlock;
import net.minecraft.block.WallBlock;
import net.minecraft.block.material.Material;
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
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;

public class GrassWalkerAbility extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "grass_walker", new Pair[]{
            ImmutablePair.of("The user grows grass around themselves passively. (Turns dirt and stone type blocks to grass)", null),
            ImmutablePair.of("§aCrouching§r temporarily disables the ability", null)
    });

    public static final AbilityCore<GrassWalkerAbility> INSTANCE = new AbilityCore.Builder<>("Grass Walker", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, GrassWalkerAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .build();

    // blocks the passive ability can't replace
    public static Block[] bannedBlocks = {
            Blocks.field_222411_kZ,
            Blocks.field_222450_ln,
            Blocks.field_150341_Y,
            Blocks.field_196723_eg,
            Blocks.field_222462_lz,
            Blocks.field_222448_ll,
            Blocks.field_222409_kX,
            Blocks.field_196698_dj,
            Blocks.field_196702_dl,
            Blocks.field_196700_dk
    };

    /**
     * GRIEF_RULE adds bannedBlocks to DefaultProtectionRules.CORE_FOLIAGE_ORE once, when the class
     * is initialised.
     */
    private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(DefaultProtectionRules.CORE_FOLIAGE_ORE)
            .addBannedBlocks(bannedBlocks).build();

    public GrassWalkerAbility(AbilityCore<GrassWalkerAbility> ability) {
        super(ability);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity player) {
        // Returning when field_72995_K is true is what the ServerWorld cast at the end depends on;
        // health under a fifth of func_110138_aP also skips the tick.
        if (player.field_70170_p.field_72995_K
                || player.func_213453_ef()
                || AbilityHelper.isWeakenedByKairosekiOrWater(player)
                || player.func_184187_bx() != null
                || player.func_110143_aJ() < player.func_110138_aP() / 5)
            return;

        BlockPos.Mutable mutpos = new BlockPos.Mutable();
        BlockPos.Mutable above = new BlockPos.Mutable();

        // This is the range for the passive ability

        int rangeH = 3;
        int rangeV = 2;

        // This is the range when the kinniku-fruit is used

        if (MoriHelper.usingKinniku(player)) {
            // The box grows from 7 * 5 * 7 = 245 positions to 41 * 25 * 41 = 42025, each read at
            // least once per tick.
            rangeH = 20;
            rangeV = 12;
        }

        for (int x = -rangeH; x <= rangeH; x++) {
            for (int y = -rangeV; y <= rangeV; y++) {
                for (int z = -rangeH; z <= rangeH; z++) {
                    mutpos.func_189532_c(player.func_226277_ct_() + x, player.func_226278_cu_() + y, player.func_226281_cx_() + z);
                    above.func_189532_c(player.func_226277_ct_() + x, player.func_226278_cu_() + y + 1, player.func_226281_cx_() + z);
                    BlockState blockState = player.field_70170_p.func_180495_p(mutpos);
                    // This starting value is overwritten on both paths inside the material test
                    // and used nowhere outside it.
                    Block placedBlock = Blocks.field_196658_i;

                    // && binds tighter than ||, so the field_150458_ak exclusion applies only to
                    // field_151578_c material; every field_151576_e block qualifies.
                    if (blockState.func_185904_a() == Material.field_151576_e || blockState.func_185904_a() == Material.field_151578_c && blockState.func_177230_c() != Blocks.field_150458_ak) {

                        // places grass according to existing surface type
                        // Replacing surface
                        BlockState aboveBlockState = player.field_70170_p.func_180495_p(above);
                        // A position counts as covered only when the block above matches none of
                        // these ten tests; anything matching sends it to the else branch.
                        if (

                                aboveBlockState.func_177230_c() != Blocks.field_150350_a
                                        && !(aboveBlockState.func_177230_c() instanceof FlowerBlock)
                                        && !(aboveBlockState.func_177230_c() instanceof SaplingBlock)
                                        && aboveBlockState.func_177230_c() != Blocks.field_150349_c
                                        && aboveBlockState.func_177230_c() != Blocks.field_196804_gh
                                        && aboveBlockState.func_177230_c() != Blocks.field_196554_aH
                                        && aboveBlockState.func_177230_c() != Blocks.field_196805_gi
                                        && !(aboveBlockState.func_177230_c() instanceof FenceBlock)
                                        && !(aboveBlockState.func_177230_c() instanceof WallBlock))
                        {
                            // field_150347_e becomes field_150341_Y and field_196696_di becomes
                            // field_196698_dj; every other covered block becomes field_150346_d.
                            if (blockState.func_177230_c() == Blocks.field_150347_e) {
                                placedBlock = Blocks.field_150341_Y;
                            } else if (blockState.func_177230_c() == Blocks.field_196696_di) {
                                placedBlock = Blocks.field_196698_dj;
                            } else {
                                placedBlock = Blocks.field_150346_d;
                            }
                        } else {
                            placedBlock = Blocks.field_196658_i;
                        }

                        // Grow grass
                        if (AbilityHelper.placeBlockIfAllowed(player, mutpos, placedBlock.func_176223_P(), 3, GRIEF_RULE))
                            player.field_70170_p.func_205220_G_().func_205360_a(mutpos, placedBlock, MathHelper.func_76136_a(player.func_70681_au(), 20, 60));
                    }

                    //growth
                    if (blockState.func_177230_c() == Blocks.field_150346_d) {
                        // blockState was read before the placement above, so a position is judged
                        // by its state at the start of this iteration even if it was just
                        // replaced.
                        blockState.func_227034_b_((ServerWorld) player.field_70170_p, mutpos, new Random());
                    }
                }
            }
        }
    }

}
