/*
 * Implements a racial giant ability that clears a small box of blocks where the user is looking
 * and, for players, adds the cleared blocks to their inventory. One use ray-traces up to 32 ahead.
 * Only when the hit point lies within 5 of the entity does it walk a 4×3×4 box, replacing each
 * block through AbilityHelper.placeBlockIfAllowed under the core foliage and ore protection rules.
 * The positions actually cleared feed one breaking-blocks particle effect. The cooldown starts on
 * every use, whether or not anything was cleared.
 */
package net.talsario.cartaddon.abilities.giant;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModTags;
import xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GiantDigAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "giant_dig",
		ImmutablePair.of("The user breaks blocks in front of them, picking them up.", null));
	private static final float COOLDOWN = 100f;
	public static final AbilityCore<GiantDigAbility> INSTANCE = new AbilityCore.Builder<GiantDigAbility>("Giant Dig", 
			AbilityCategory.RACIAL, 
			GiantDigAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
			CooldownComponent.getTooltip(COOLDOWN))
			.setUnlockCheck(GiantDigAbility::canUnlock)
			.build();
    
    /**
     * One Details object is kept per ability instance, and its positions are replaced on each use
     * that clears at least one block.
     */
    private BreakingBlocksParticleEffect.Details details = new BreakingBlocksParticleEffect.Details(100);
    
	public GiantDigAbility(AbilityCore<GiantDigAbility> core) {
		super(core);
		this.isNew = true;  
        this.addUseEvent(this::useEvent);
	}

    private void useEvent(LivingEntity entity, IAbility ability) {
        RayTraceResult trace = WyHelper.rayTraceBlocks(entity, 32.0D);
        BlockPos.Mutable mutablePos = new BlockPos.Mutable();
		// The distance is measured to the traced hit vector, so a trace ending 5 or more away
		// clears nothing but still falls through to the cooldown.
		if (MathHelper.func_76133_a(entity.func_70092_e(trace.func_216347_e().field_72450_a, trace.func_216347_e().field_72448_b, trace.func_216347_e().field_72449_c)) < 5) {
            List<BlockPos> positions = new ArrayList<>();

            // x and z run from -2 to 1 and y from 0 to 2 downward, covering 48 positions. The int
            // casts truncate toward zero, so a hit at x = 10.7 gives columns 8 to 11, while a hit
            // at x = -3.4 starts from -3 and gives columns -5 to -2.
            for (int x = -2; x < 2; x++) {
                for (int y = 0; y < 3; y++) {
                    for (int z = -2; z < 2; z++) {
                        int posX = (int)trace.func_216347_e().field_72450_a + x;
                        int posY = (int)trace.func_216347_e().field_72448_b - y;
                        int posZ = (int)trace.func_216347_e().field_72449_c + z;
                        mutablePos.func_181079_c(posX, posY, posZ);
                        // The block is read before the replacement, so the item handed over
                        // matches what stood there.
                        Block tempBlock = entity.field_70170_p.func_180495_p(mutablePos).func_177230_c();
                        // Kairoseki-tagged blocks are skipped, and blocks the protection rules
                        // reject are left in place and neither given to the player nor recorded.
                        if (!tempBlock.func_203417_a(ModTags.Blocks.KAIROSEKI) && AbilityHelper.placeBlockIfAllowed(entity, mutablePos, Blocks.field_150350_a.func_176223_P(), DefaultProtectionRules.CORE_FOLIAGE_ORE)) {
                            if(entity instanceof PlayerEntity)
                                ((PlayerEntity)entity).field_71071_by.func_70441_a(new ItemStack(tempBlock));
                            // Stores the value returned by func_185334_h rather than mutablePos
                            // itself, which the next iteration overwrites.
                            positions.add(mutablePos.func_185334_h());
                        }
                    }
                }
            }

            // Skips the particle effect when nothing was cleared.
            if(positions.size() > 0) {
                this.details.setPositions(positions);
                WyHelper.spawnParticleEffect(ModParticleEffects.BREAKING_BLOCKS.get(), entity, 0D, 0D, 0D, details);
            }
        }
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

	/**
	 * Any entity with the giant race and doriki of at least 0 qualifies.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.GIANT);
		return race && props.getDoriki() >= 0;
	}
}
