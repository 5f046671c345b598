/*
 * A passive ability that only runs while the user is in one of two morphs, OKUCHI_HEAVY or
 * OKUCHI_WALK. On the server it checks the block under the user's feet on each passive call. If
 * that block is one of four ice blocks, it applies a short effect, so the effect ends soon after
 * the user steps off the ice.
 */
package net.talsario.cartaddon.abilities.inuokuchi;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class IceSkatingAbility extends PassiveAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ice_skating", ImmutablePair.of("The user moves faster on ice.", null));

	public static final AbilityCore<IceSkatingAbility> INSTANCE = new AbilityCore.Builder<>("Ice Skating", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, IceSkatingAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.build();
	
	private final RequireMorphComponent requireMorphComponent;
	
	public IceSkatingAbility(AbilityCore<IceSkatingAbility> core) {
		super(core);
		this.requireMorphComponent = new RequireMorphComponent(this,
				CartMorphs.OKUCHI_HEAVY.get(),
				CartMorphs.OKUCHI_WALK.get());
		this.addComponents(this.requireMorphComponent);
		
		// The passive event is registered in the constructor so duringPassiveEvent is called while
		// the passive is active and the morph requirement is met.
		this.addDuringPassiveEvent(this::duringPassiveEvent);
	}
	
	public void duringPassiveEvent(LivingEntity entity)	{
		if (!entity.field_70170_p.field_72995_K) {
			// The block one unit below the entity's position is checked; for example, feet at y =
			// 64.0 check the block at y = 63.
			BlockPos blockPos = new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_() - 1.0D, entity.func_226281_cx_());
			BlockState blockState = entity.field_70170_p.func_180495_p(blockPos);

			// The match uses identity against each block's default state, so a matching block in
			// any state other than its default does not count.
			if (blockState == Blocks.field_150432_aD.func_176223_P() 				// If the block is an Ice block.
				|| blockState == Blocks.field_185778_de.func_176223_P() 	// If the block is frosted Ice.
				|| blockState == Blocks.field_150403_cj.func_176223_P() 	// If the block is Packed Ice.
				|| blockState == Blocks.field_205164_gk.func_176223_P()		// If the block is Blue Ice.
				) {
				// The 10-tick duration is renewed on each call while the user stands on ice, so
				// the effect fades about half a second after they leave it.
				entity.func_195064_c(new EffectInstance(Effects.field_76424_c, 10, 0, true, false));
			}
		}
	}

}
