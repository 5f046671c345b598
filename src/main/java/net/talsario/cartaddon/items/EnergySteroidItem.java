/*
 * Defines a rare consumable, stacking to 32, whose completed use builds up a custom ENERGY_STEROID
 * effect on fishmen and on giants of the wotan subrace, and applies vanilla effect field_76436_u
 * to anyone else. func_77659_a only begins the use. func_77654_b does the work when field_72995_K
 * is false and the user is a player, then passes the stack to the player's func_213357_a. For
 * eligible users each repeat use raises the steroid amplifier by one and adds 400 ticks, bringing
 * in field_82731_v above amplifier 1 and UNCONSCIOUS above amplifier 5.
 */
package net.talsario.cartaddon.items;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartCreativeTabs;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartFoods;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class EnergySteroidItem extends Item
{

	public EnergySteroidItem()
	{
     	super(new Item.Properties()
     			.func_200916_a(CartCreativeTabs.CONSUMABLES)
     			.func_208103_a(Rarity.RARE)
     			.func_200917_a(32)
     			.func_221540_a(CartFoods.ENERGY_STEROID));
	}

	
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn)
    {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        playerIn.func_184598_c(handIn);
        return ActionResult.func_226248_a_(itemstack);
    }
	
	@Override
	public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving) 
	{
		if (!worldIn.field_72995_K && entityLiving instanceof PlayerEntity)
        {
            PlayerEntity entityplayer = (PlayerEntity)entityLiving;
            
            

				IEntityStats props = EntityStatsCapability.get(entityLiving);
				// Any fishman qualifies without the race being read; otherwise race must be GIANT
				// and subrace exactly "wotan", and a null race here would throw.
				if(props.isFishman() || (props.getRace().equals(CartValues.GIANT) && props.getSubRace().equals("wotan"))) 
				{
					
					if (entityLiving.func_70644_a(CartEffects.ENERGY_STEROID.get()))
					{
						int amp;
						int altAmp;
						int altDuration;
						int duration;
						
						// Level and remaining time are read first because the new instance added
						// below is built from them.
						amp = entityLiving.func_70660_b(CartEffects.ENERGY_STEROID.get()).func_76458_c();
						duration = entityLiving.func_70660_b(CartEffects.ENERGY_STEROID.get()).func_76459_b();

						// From amplifier 2 up, field_82731_v is added too: an existing one goes up
						// one level with the steroid's remaining time, otherwise a level-0 one
						// lasts 400 ticks longer. Example: amp 2 with 600 ticks left and no prior
						// effect gives field_82731_v for 1000 ticks.
						if (amp > 1)
						{
							if(entityLiving.func_70644_a(Effects.field_82731_v))
							{
								altAmp = entityLiving.func_70660_b(Effects.field_82731_v).func_76458_c();
								altDuration = duration;
								entityLiving.func_195064_c(new EffectInstance(Effects.field_82731_v, altDuration, altAmp + 1));		
							}
							else
							{
								altDuration = duration + 400;
								entityLiving.func_195064_c(new EffectInstance(Effects.field_82731_v, altDuration));	
							}
						}	
						
						// Amplifier 6 and above also applies UNCONSCIOUS for 400 ticks and removes
						// the current steroid effect.
						if (amp > 5)
						{
							altDuration = 400;
							entityLiving.func_195064_c(new EffectInstance(ModEffects.UNCONSCIOUS.get(), altDuration));
							
							if (entityLiving.func_70644_a(CartEffects.ENERGY_STEROID.get()))
							{
								entityLiving.func_195063_d(CartEffects.ENERGY_STEROID.get());
							}
						}
						
						// Each use adds one level and 400 ticks, e.g. amp 3 with 250 ticks left
						// becomes amp 4 with 650.
						amp++;
						duration = duration + 400;
						entityLiving.func_195064_c(new EffectInstance(CartEffects.ENERGY_STEROID.get(), duration, amp));	
					}
					else
					{
						// A first dose starts at amplifier 0 for 400 ticks.
						int initialDuration = 400;
						entityLiving.func_195064_c(new EffectInstance(CartEffects.ENERGY_STEROID.get(), initialDuration));	
					}
				}
				else
				{
					// Ineligible users get field_76436_u at amplifier 2 for 300 ticks, with both
					// trailing flags false.
					int initialStrength = 2;
					int initialDuration = 300;
					entityLiving.func_195064_c(new EffectInstance(Effects.field_76436_u, initialDuration, initialStrength, false, false));
				}

            // Reached by eligible and ineligible players alike.
            entityplayer.func_213357_a(worldIn, stack);

        }

        return stack;
      }

}
