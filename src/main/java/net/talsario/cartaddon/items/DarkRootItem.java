/*
 * Defines a consumable that, once used up by a player in a world whose field_72995_K flag is
 * false, runs the usual eating bookkeeping and then strips any devil fruit the player holds.
 * func_77659_a only starts the use, and all effects happen later in func_77654_b. The stripping
 * path clears the fruit, its morphs and the awakened flag, and turns off flight granted by an
 * active FlyAbility. It then clears devil-fruit abilities, syncs both capabilities to the player
 * and trackers, and removes each AbilityAttributeModifier from the player's attributes. One item
 * is used up per completed use whether or not a fruit was present.
 */
package net.talsario.cartaddon.items;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Foods;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.talsario.cartaddon.init.CartCreativeTabs;

import xyz.pixelatedw.mineminenomi.abilities.FlyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncAbilityDataPacket;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncDevilFruitPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class DarkRootItem extends Item
{
	/**
	 * Places the item in the CONSUMABLES tab and attaches a vanilla food definition from Foods.
	 */
	public DarkRootItem()
	{
     	super(new Item.Properties()
     			.func_200916_a(CartCreativeTabs.CONSUMABLES)
     			.func_221540_a(Foods.field_221425_a));
	}
	
	/**
	 * Calls func_184598_c on the given hand and returns the held stack unchanged; nothing is
	 * consumed here, since every effect comes from func_77654_b.
	 */
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn)
    {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        playerIn.func_184598_c(handIn);
        return ActionResult.func_226248_a_(itemstack);
    }
	
	@Override
	public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving) 
	{
		// Non-player entities, and worlds with field_72995_K set, skip all of this and get the
		// stack back unshrunk.
		if (!worldIn.field_72995_K && entityLiving instanceof PlayerEntity)
        {
            PlayerEntity entityplayer = (PlayerEntity)entityLiving;
            // The food, statistic and criteria-trigger updates run for every player who finishes
            // the item, fruit or not.
            entityplayer.func_71024_bL().func_221410_a(stack.func_77973_b(), stack);
            entityplayer.func_71029_a(Stats.field_75929_E.func_199076_b(stack.func_77973_b()));
            if (entityplayer instanceof ServerPlayerEntity)
            {
               CriteriaTriggers.field_193138_y.func_193148_a((ServerPlayerEntity)entityplayer, stack);
            } 
			
			
			IAbilityData abilityProps = AbilityDataCapability.get(entityLiving);
	        IDevilFruit devilFruit = DevilFruitCapability.get(entityLiving);
	        // Everything in this block needs a present fruit, but the stack is still shrunk after
	        // it.
	        if (devilFruit.getDevilFruit().isPresent())
	        {
                devilFruit.removeDevilFruit();
	            devilFruit.clearMorphs();

	            devilFruit.setAwakenedFruit(false);
                
                // Checked before the passives are cleared below, because that clear would remove
                // the very FlyAbility this looks for; a paused one does not count.
                boolean hasUnlockedFlying = abilityProps.getPassiveAbilities(abl -> {
					return abl instanceof FlyAbility && !((FlyAbility) abl).isPaused();
				}).size() > 0;
				// Players for whom func_184812_l_ or func_175149_v is true keep both flags; for
				// anyone else both flags on field_71075_bZ are set false.
				if (hasUnlockedFlying && !entityplayer.func_184812_l_() && !entityplayer.func_175149_v()) {
					entityplayer.field_71075_bZ.field_75101_c = false;
					entityplayer.field_71075_bZ.field_75100_b = false;
				}
	            // All three lists are emptied before the sync packets are built, so those packets
	            // carry the cleared state.
	            abilityProps.clearUnlockedAbilities(AbilityCategory.DEVIL_FRUITS.isCorePartofCategory());
	            abilityProps.clearPassiveAbilities(AbilityCategory.DEVIL_FRUITS.isAbilityPartofCategory());
	            abilityProps.clearEquippedAbilities(AbilityCategory.DEVIL_FRUITS.isAbilityPartofCategory());
	
	            // Sent to the player and to everyone tracking them, after every capability change
	            // above.
	            WyNetwork.sendToAllTrackingAndSelf(new SSyncDevilFruitPacket(entityplayer.func_145782_y(), devilFruit), entityplayer);
	            WyNetwork.sendToAllTrackingAndSelf(new SSyncAbilityDataPacket(entityplayer.func_145782_y(), abilityProps), entityplayer);

                // Strip every attribute modifier that was added by an ability
                ForgeRegistries.ATTRIBUTES.forEach((attr) -> {
                    // Attributes the player does not have return null and are skipped.
                    if (entityplayer.func_110148_a(attr) != null)
                    {
                        entityplayer.func_110148_a(attr).func_225505_c_().stream().filter(AbilityAttributeModifier.class::isInstance).map(AbilityAttributeModifier.class::cast).forEach(mod -> {
                            entityplayer.func_110148_a(attr).func_111124_b(mod);
                        });
                    }
                });

                // The predicate accepts every ability, so nothing stays disabled once the fruit is
                // gone.
                AbilityHelper.enableAbilities(entityplayer, (iability) -> true);
	            // The confirmation message is sent to the eater itself.
	            entityLiving.func_145747_a(new StringTextComponent(TextFormatting.GREEN + "Removed Devil Fruit for " + (entityplayer).func_145748_c_().getString()), entityLiving.func_110124_au());
	        }
			
			// One item is used up on every completed use by a player when field_72995_K is false,
			// even if no fruit was removed.
			stack.func_190918_g(1);
      }
         
      return stack;   
	}
    
    
}
