/*
 * A passive equipment ability that lets a player fly, through the FlyAltAbility base, only while
 * wearing the DOM_SHOES boots above a Neon Green Block or Sky Block. canUse first defers to the
 * base class check, then requires the boots, then scans downward for a valid block. Both helpers
 * are static and read only the entity and its world. The boots check also serves as the unlock
 * condition registered in INSTANCE. Flight is slower while the player is in combat.
 */
package net.talsario.cartaddon.abilities;

import net.minecraft.block.Block;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.abilities.generic.FlyAltAbility;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartBlocks;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class BootBoostersAbility extends FlyAltAbility
	{
		
		private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "boot_boosters",
		        ImmutablePair.of("Allows the user to fly while above a Neon Green Block or Sky Block.", null));
		private static final ITextComponent NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.boot_boosters", "Boot Boosters"));
		
		/**
		 * How many blocks below the entity are checked. Offsets run from 1 to 64, so the block at
		 * the entity's own position is never checked.
		 */
		private static final int SCAN_DEPTH = 64;
		
		public BootBoostersAbility(AbilityCore<BootBoostersAbility> core)
			{
				super(core);
				this.setDisplayName(NAME);
			}
		
		@Override
		public int getHeightDifference(PlayerEntity entity)
			{
				// A constant 20 for every player; the base class decides what this height means.
				return 20;
			}
		
		@Override
		public float getSpeedMultiplier(PlayerEntity entity)
			{
				// The combat speed is 0.75, and 0.91 applies when WyHelper reports the player is
				// not in combat.
				float speed = 0.75F;
				if(!WyHelper.isInCombat(entity)) 
				{
					speed = 0.91F;
				}
				
				return speed;
			}
		
		@Override
		public AbilityUseResult canUse(LivingEntity entity)
			{
				// A base failure is returned unchanged so its own result is kept; the checks below
				// fail with a null argument.
				AbilityUseResult base = super.canUse(entity);
				if(base.isFail()) {
					return base;
				}
				
				if (!hasDomBootsEquipped(entity))
					return AbilityUseResult.fail(null);
				
				if(!isAboveValidBlock(entity)) 
				{
					return AbilityUseResult.fail(null);
				}
				
				return AbilityUseResult.success();
			}
		
	    // Scans straight down from the entity for a Neon Green Block or Sky Block
	    private static boolean isAboveValidBlock(LivingEntity entity) 
        {
            // The loop reads the block at this position moved i blocks down. For example, a Sky
            // Block 10 blocks below is found at i = 10, while one 65 blocks below is missed.
            BlockPos pos = entity.func_233580_cy_();

            for (int i = 1; i <= SCAN_DEPTH; i++) 
            {
                Block block = entity.field_70170_p.func_180495_p(pos.func_177979_c(i)).func_177230_c();

                if (block == CartBlocks.NEON_GREEN.get()) 
                {
                	return true;
                }
                
                else if (block == ModBlocks.SKY_BLOCK.get()) 
                {
					return true;
				}
            }
            return false;
        }
	    private static boolean hasDomBootsEquipped(LivingEntity entity) 
	    {
	        ItemStack feet = entity.func_184582_a(EquipmentSlotType.FEET);
	        
	        // An empty feet slot fails before the item is compared, so only a stack holding
	        // DOM_SHOES passes.
	        return !feet.func_190926_b() && feet.func_77973_b() == CartArmors.DOM_SHOES.get();
	    }
	    
	    /**
	     * Unlocking uses exactly the same rule as the boots part of canUse.
	     */
	    private static boolean canUnlock(LivingEntity entity) 
	    {
	        return hasDomBootsEquipped(entity);
	    }
	    
		/**
		 * Static fields initialize in textual order, so DESCRIPTION is already set when the
		 * builder reads it here.
		 */
		public static final AbilityCore<BootBoostersAbility> INSTANCE = new AbilityCore.Builder("Boot Boosters", AbilityCategory.EQUIPMENT, AbilityType.PASSIVE, BootBoostersAbility::new)
				.addDescriptionLine(DESCRIPTION)
				.setUnlockCheck(BootBoostersAbility::canUnlock)
				.build();
	}
