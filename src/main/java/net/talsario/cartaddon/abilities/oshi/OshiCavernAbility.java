/*
 * Carves a cube-shaped room around the user, usable only while tunneling deep underground. Two
 * shared checks must pass first: the tunneling ability must be active and pushing, and the user
 * must be deep enough below the surface. On the server, the use event replaces each block in an
 * 18-block cube with air, skipping kairoseki-tagged blocks and placements the protection rules
 * refuse. It records a sparse sample of cleared positions for one breaking-blocks particle effect.
 * The cooldown starts on every call.
 */
package net.talsario.cartaddon.abilities.oshi;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModTags;
import xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OshiCavernAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "oshi_cavern",
    new Pair[] {
            ImmutablePair.of("Pushes the surrounding earth outward, carving a vast cavern around the user. Only usable while tunneling deep underground.", null)
    });

    private static final float COOLDOWN = 200F;
    /**
     * Edge length of the cube; horizontally it is split into halves around the user's block.
     */
    private static final int ROOM_SIZE = 18;

    public static final AbilityCore<OshiCavernAbility> INSTANCE =
       new AbilityCore.Builder<OshiCavernAbility>("Oshi Cavern", AbilityCategory.DEVIL_FRUITS, OshiCavernAbility::new)
         .addDescriptionLine(DESCRIPTION)
         .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
         .build();

    /**
     * One Details object is reused for every use; its positions are replaced each time before
     * spawning.
     */
    private BreakingBlocksParticleEffect.Details details = new BreakingBlocksParticleEffect.Details(100);

    public OshiCavernAbility(AbilityCore<OshiCavernAbility> core) {
        super(core);
        this.isNew = true;

        // Checks run in this order: the tunneling state, then the depth.
        this.addCanUseCheck(OshiHelper::isFreeSwimming);
        this.addCanUseCheck(OshiHelper::isDeepEnough);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        
        // World edits and the particle dispatch happen only when the world is not the client side.
        if(!entity.field_70170_p.field_72995_K) {

            List<BlockPos> particlePositions = new ArrayList<>();
            // One mutable position walks the whole cube; entries added to the list are immutable
            // copies, so they stay fixed as the position moves.
            BlockPos.Mutable mutpos = new BlockPos.Mutable();

            int areaSize = ROOM_SIZE / 2;
            int x1 = (int) Math.floor(entity.func_226277_ct_());
            // The cube starts one block below the feet, so the floor layer is cleared too. The
            // x and z positions are floored, so negative coordinates map to the user's block.
            int y1 = (int) entity.func_226278_cu_() - 1;
            int z1 = (int) Math.floor(entity.func_226281_cx_());

            // With areaSize 9, x and z run from -9 to 8: nine columns on the negative side, eight
            // on the positive side, plus the user's own.
            for(int x = -areaSize; x < areaSize; x++) {
                for(int y = 0; y < ROOM_SIZE; y++) {
                    for(int z = -areaSize; z < areaSize; z++) {
                        mutpos.func_181079_c(x1 + x, y1 + y, z1 + z);
                        
                        Block tempBlock = entity.field_70170_p.func_180495_p(mutpos).func_177230_c();
                        // Kairoseki-tagged blocks stay in place. The placement call sits before
                        // the sampling test so the && still clears every allowed block. A position
                        // is sampled only when placement succeeded and x+y+z is a multiple of 24,
                        // for example (-9, 9, 0) or (0, 0, 0).
                        if (!tempBlock.func_203417_a(ModTags.Blocks.KAIROSEKI)) {
                            // Only a sparse subset of the cleared blocks spawns particles
                            if(AbilityHelper.placeBlockIfAllowed(entity, mutpos, Blocks.field_150350_a.func_176223_P(), DefaultProtectionRules.CORE_FOLIAGE_ORE)
                                && ((x+y+z) % 24) == 0)
                                particlePositions.add(mutpos.func_185334_h());
                        }
                    }
                }
            }

            // No particle effect is sent when no cleared block fell on the sampled pattern.
            if(!particlePositions.isEmpty()) {
                this.details.setPositions(particlePositions);
                WyHelper.spawnParticleEffect(ModParticleEffects.BREAKING_BLOCKS.get(), entity, 0, 0, 0, this.details);
            }

        }
        // Runs on both sides and regardless of how many blocks were cleared.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
