/*
 * Speeds up saplings near the user. On every passive tick, and only on the server, it checks that
 * the user is not crouching, not riding anything, passes the kairoseki-or-water check and is at or
 * above a fifth of max health. If so, it walks a 7 by 5 by 7 box around the user and calls the
 * growth method of each sapling found.
 */
package net.talsario.cartaddon.abilities.mori;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.SaplingBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class TreeWhispererAbility extends PassiveAbility2 {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tree_whisperer", ImmutablePair.of("The user increases the growth rate of saplings around them.", null));   
	
	public TreeWhispererAbility(AbilityCore<TreeWhispererAbility> ability) {
		super(ability);
		
		this.addDuringPassiveEvent(this::duringPassiveEvent);
	}
	
	private void duringPassiveEvent(LivingEntity player) {
		if (!player.field_70170_p.field_72995_K 
		 && !player.func_213453_ef() 
		 && !AbilityHelper.isWeakenedByKairosekiOrWater(player)
		 && player.func_184187_bx() == null
		 && !(player.func_110143_aJ() < player.func_110138_aP() / 5.0F)) {
			// One mutable position is reused for all 245 cells, and each cell's state is read
			// before the next cell overwrites it.
			BlockPos.Mutable blockPos = new BlockPos.Mutable();
			
			for(int x = -3; x <= 3; x++) {
				for(int y = -2; y <= 2; y++) {
					for(int z = -3; z <= 3; z++) {
						// Coordinates are floored before the cast so negative positions land in
						// the right block: x = -0.5 floors to -1, where a plain cast would give 0.
						blockPos.func_181079_c(
								(int)Math.floor(player.func_226277_ct_()) + x,
								(int)Math.floor(player.func_226278_cu_()) + y,
								(int)Math.floor(player.func_226281_cx_()) + z);
						BlockState blockState = player.field_70170_p.func_180495_p(blockPos);
						
						if (blockState.func_177230_c() instanceof SaplingBlock) {
							SaplingBlock saplingBlock = (SaplingBlock)blockState.func_177230_c();
							// The cast to ServerWorld holds because the first check only lets the
							// server side through.
							saplingBlock.func_225542_b_(blockState, (ServerWorld)player.field_70170_p, blockPos, new Random());
						}
					}
				}
			}
		}
	}

	public static final AbilityCore<TreeWhispererAbility> INSTANCE = new AbilityCore.Builder<TreeWhispererAbility>("Tree Whisperer", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, TreeWhispererAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.build();
	
}
