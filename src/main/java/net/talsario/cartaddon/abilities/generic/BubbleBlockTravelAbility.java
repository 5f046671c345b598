/*
 * A passive, hidden equipment ability that lets its holder pass through any block carrying the
 * bubble-pass tag, reusing the Logia block-bypassing behaviour without its particles. Only players
 * can unlock it, and the doriki check accepts any non-negative value.
 */
package net.talsario.cartaddon.abilities.generic;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartTags;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.LogiaBlockBypassingAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class BubbleBlockTravelAbility extends LogiaBlockBypassingAbility {
	
    public static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon",
            "bubble_block_bypassing",
            ImmutablePair.of("Allows the user to move through bubble blocks",null));
	
	public BubbleBlockTravelAbility(AbilityCore<BubbleBlockTravelAbility> core) {
		super(core);
	}
	
	@Override
	public void spawnParticles(LivingEntity le) {}

	@Override
	public boolean canGoThrough(BlockState pState) {
		// Only the block tag decides passage. A block without the tag stays solid for this
		// ability.
		return pState.func_235714_a_(CartTags.Blocks.BUBBLE_BLOCK_PASS);
	}

	/**
	 * Non-players never unlock it. For players only a negative doriki value would block the
	 * unlock.
	 */
	private static boolean canUnlock(LivingEntity le) {
		if(!(le instanceof PlayerEntity)) return false;
		PlayerEntity player = (PlayerEntity) le;
		IEntityStats props = EntityStatsCapability.get(player);
		return props.getDoriki() >= 0;
	}
	
    /**
     * Hidden, and passive, so it needs no activation once unlocked.
     */
    public static final AbilityCore<BubbleBlockTravelAbility> INSTANCE = new AbilityCore.Builder<>(
    		"Bubble Block Bypassing",
            AbilityCategory.EQUIPMENT,
            AbilityType.PASSIVE,
    		BubbleBlockTravelAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(BubbleBlockTravelAbility::canUnlock)
            .setHidden()
            .build();
}
