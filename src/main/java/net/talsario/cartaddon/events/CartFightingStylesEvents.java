/*
 * Keeps per-weapon combat bonuses tied to the wielder's fighting style and getDoriki value. When
 * an entity's equipment changes, onItemChange stores doriki-scaled numbers on the new stack under
 * style-specific keys if the entity's style matches, and runs func_82580_o on those keys if it
 * does not. onAttributesChange reads the same keys from a stack in the main hand (either hand for
 * shields) and turns each into an attribute modifier with a fixed id, adding it when the value
 * qualifies and removing it when the value is zero. The stack carries the state the two handlers
 * share, so a key string changed in one handler must be changed in the other. onTooltipRender,
 * client only, appends a colored label to weapons matching the viewing player's style.
 */
package net.talsario.cartaddon.events;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.abilities.axestyle.BerserkAbility;
import net.talsario.cartaddon.api.helpers.CartFightingStyleHelper;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartI18n;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.helpers.FightingStyleHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class CartFightingStylesEvents 
{	
    /**
     * Called whenever Forge collects the modifiers a stack grants in a slot. Each block follows
     * the same pattern: slot guard, category guard, read a stored number, build a modifier with a
     * constant id, then add or remove it. A sword passes six of these blocks, but onItemChange
     * only writes positive values for the style that matches.
     */
    @SubscribeEvent
    public static void onAttributesChange(ItemAttributeModifierEvent event) 
    {
        // Only stack data is read here. Fighting style and doriki are applied earlier, when
        // onItemChange writes the keys.
        ItemStack itemStack = event.getItemStack();

             // Blunt
        	if (event.getSlotType() == EquipmentSlotType.MAINHAND 
        			&& !itemStack.func_190926_b() 
        			&& ItemsHelper.isBlunt(itemStack) 
        			&& itemStack.func_77942_o()) 
        	{
        		// The key must match the one onItemChange writes for blunt weapons. At doriki
        		// 22500 the stored value is 22500 × 0.000035 = 0.7875.
        		double bonusValue = itemStack.func_77978_p().func_74769_h("bludgeonBonus");
                // MULTIPLY_BASE adds base × amount, so a base of 6 with 0.7875 gains about 4.7.
                // The constant id means repeated queries always describe the same modifier.
                AttributeModifier attackModifier = new AttributeModifier(CartFightingStyleHelper.BLUDGEON_ATTACK_BONUS_ID, "Bludgeon Bonus", bonusValue, AttributeModifier.Operation.MULTIPLY_BASE);

                // Negative values match neither branch, so the event is left unchanged. Zero calls
                // removeModifier with the same attribute and modifier id.
                if (bonusValue > 0)
                    event.addModifier(Attributes.field_233823_f_, attackModifier);
                else
                if (bonusValue == 0)
                    event.removeModifier(Attributes.field_233823_f_, attackModifier);
        	}
                 // Sword , Swordsman
        	   if (event.getSlotType() == EquipmentSlotType.MAINHAND
                   && !itemStack.func_190926_b()
                   && ItemsHelper.isSword(itemStack)
                   && itemStack.func_77942_o()) 
        	   {
                   // Written by onItemChange at 0.000025 per doriki, which gives 0.5625 at 22500.
                   double bonusValue = itemStack.func_77978_p().func_74769_h("swordsmanBonus");
                   // The id comes from FightingStyleHelper in the base library, not from
                   // CartFightingStyleHelper like the other bonuses.
                   AttributeModifier attackModifier = new AttributeModifier(FightingStyleHelper.SWORDSMAN_ATTACK_BONUS_ID, "Swordsman Bonus", bonusValue, AttributeModifier.Operation.MULTIPLY_BASE);
                   if (bonusValue > 0)
                       event.addModifier(Attributes.field_233823_f_, attackModifier);
                    else
                   if (bonusValue == 0)
                       event.removeModifier(Attributes.field_233823_f_, attackModifier);
        	   }
                       // Sword , Santoryu
        	   if (event.getSlotType() == EquipmentSlotType.MAINHAND
                       && !itemStack.func_190926_b()
                       && ItemsHelper.isSword(itemStack)
                       && itemStack.func_77942_o())
        	   	{
                       // Written at 0.00003 per doriki, which gives 0.675 at 22500 and becomes
                       // +67.5% of the attribute's base through MULTIPLY_BASE.
                       double bonusValue = itemStack.func_77978_p().func_74769_h("santoryuBonus");
                       AttributeModifier attackModifier = new AttributeModifier(CartFightingStyleHelper.SANTORYU_ATTACK_BONUS_ID, "Santoryu Bonus", bonusValue, AttributeModifier.Operation.MULTIPLY_BASE);
                       if (bonusValue > 0)
                           event.addModifier(Attributes.field_233823_f_, attackModifier);
                        else
                       if (bonusValue == 0)
                           event.removeModifier(Attributes.field_233823_f_, attackModifier);
        	   	}

                        // Sword , Nitoryu
               if (event.getSlotType() == EquipmentSlotType.MAINHAND
                       && !itemStack.func_190926_b()
                       && ItemsHelper.isSword(itemStack)
                       && itemStack.func_77942_o())
                {
                   // Nitoryu stores two separate keys. This speed value goes to field_233825_h_ as
                   // a flat addition, not as a multiplier.
                   double bonusValue = itemStack.func_77978_p().func_74769_h("nitoryuSpeedBonus");
                   // ADDITION adds the amount directly: 1.125 at 22500 doriki raises the attribute
                   // by exactly 1.125, whatever its base.
                   AttributeModifier attackModifier = new AttributeModifier(CartFightingStyleHelper.NITORYU_SPEED_BONUS_ID, "Nitoryu Speed Bonus", bonusValue, AttributeModifier.Operation.ADDITION);
                   if (bonusValue > 0)
                       event.addModifier(Attributes.field_233825_h_, attackModifier);
                   else if (bonusValue == 0)
                       event.removeModifier(Attributes.field_233825_h_, attackModifier);

                   // The variables are reused for the attack half. Its add or remove decision is
                   // made on its own value, independent of the speed result.
                   bonusValue = itemStack.func_77978_p().func_74769_h("nitoryuAttackBonus");
                   // At 22500 doriki the stored 0.225 adds 22.5% of the attribute's base.
                   attackModifier = new AttributeModifier(CartFightingStyleHelper.NITORYU_ATTACK_BONUS_ID, "Nitoryu Attack Bonus", bonusValue, AttributeModifier.Operation.MULTIPLY_BASE);
                   if (bonusValue > 0)
                       event.addModifier(Attributes.field_233823_f_, attackModifier);
                   else if (bonusValue == 0)
                       event.removeModifier(Attributes.field_233823_f_, attackModifier);
               }

        	   
        	       // Dagger
               if (event.getSlotType() == EquipmentSlotType.MAINHAND 
            		   && !itemStack.func_190926_b() 
            		   && CartItemsHelper.isDagger(itemStack) 
            		   && itemStack.func_77942_o()) 
                {
                   // Dagger also stores two keys. This one is the attack multiplier, 0.5625 at
                   // 22500.
                   double bonusValue = itemStack.func_77978_p().func_74769_h("daggerBonus");
                   AttributeModifier attackModifier = new AttributeModifier(CartFightingStyleHelper.DAGGER_ATTACK_BONUS_ID, "Dagger Bonus", bonusValue, AttributeModifier.Operation.MULTIPLY_BASE);
                   if (bonusValue > 0)
                       event.addModifier(Attributes.field_233823_f_, attackModifier);
                   else
                   if (bonusValue == 0)
                       event.removeModifier(Attributes.field_233823_f_, attackModifier);

                   // The speed key is written at 0.00002 per doriki, which gives 0.45 at 22500.
                   bonusValue = itemStack.func_77978_p().func_74769_h("daggerSpeedBonus");
                   // Unlike the Nitoryu and Saber speed bonuses, this is MULTIPLY_BASE and targets
                   // field_233821_d_. A base of 2 becomes 2 + 2 × 0.45 = 2.9.
                   attackModifier = new AttributeModifier(CartFightingStyleHelper.DAGGER_SPEED_BONUS_ID, "Dagger Speed Bonus", bonusValue, AttributeModifier.Operation.MULTIPLY_BASE);
                   if (bonusValue > 0)
                       event.addModifier(Attributes.field_233821_d_, attackModifier);
                   else
                   if (bonusValue == 0)
                       event.removeModifier(Attributes.field_233821_d_, attackModifier);
                }
               
                   // Sword , Hasshoken
               if (event.getSlotType() == EquipmentSlotType.MAINHAND 
            		   && !itemStack.func_190926_b() 
            		   && ItemsHelper.isSword(itemStack) 
            		   && itemStack.func_77942_o()) 
               {
                   // Hasshoken uses the smallest rate, 0.00001 per doriki, so 22500 gives 0.225.
                   double bonusValue = itemStack.func_77978_p().func_74769_h("hasshokenBonus");
                   AttributeModifier attackModifier = new AttributeModifier(CartFightingStyleHelper.HASSHOKEN_ATTACK_BONUS_ID, "Hasshoken Bonus", bonusValue, AttributeModifier.Operation.MULTIPLY_BASE);
                   if (bonusValue > 0)
                       event.addModifier(Attributes.field_233823_f_, attackModifier);
                   else
                   if (bonusValue == 0)
                       event.removeModifier(Attributes.field_233823_f_, attackModifier);
                }
               
                
               // Saber block, with the same sword guard as the other sword styles.
               if (event.getSlotType() == EquipmentSlotType.MAINHAND
                       && !itemStack.func_190926_b()
                       && ItemsHelper.isSword(itemStack)
                       && itemStack.func_77942_o())
                {
                    // Flat ADDITION again: 0.7875 at 22500 doriki is added as-is to
                    // field_233825_h_.
                    double bonusValue = itemStack.func_77978_p().func_74769_h("saberSpeedBonus");
                    AttributeModifier attackModifier = new AttributeModifier(CartFightingStyleHelper.SABER_ATTACK_SPEED_BONUS_ID, "Saber Speed Bonus", bonusValue, AttributeModifier.Operation.ADDITION);
                    if (bonusValue > 0)
                        event.addModifier(Attributes.field_233825_h_, attackModifier);
                    else if (bonusValue == 0)
                        event.removeModifier(Attributes.field_233825_h_, attackModifier);

                    // The attack half, 0.45 at 22500, is a base multiplier.
                    bonusValue = itemStack.func_77978_p().func_74769_h("saberAttackBonus");
                    attackModifier = new AttributeModifier(CartFightingStyleHelper.SABER_ATTACK_DAMAGE_BONUS_ID, "Saber Attack Bonus", bonusValue, AttributeModifier.Operation.MULTIPLY_BASE);
                    if (bonusValue > 0)
                        event.addModifier(Attributes.field_233823_f_, attackModifier);
                    else if (bonusValue == 0)
                        event.removeModifier(Attributes.field_233823_f_, attackModifier);
                }

               // Axe guard uses CartItemsHelper. The value read may be the style rate or the
               // Berserk override written in onItemChange.
               if (event.getSlotType() == EquipmentSlotType.MAINHAND
                       && !itemStack.func_190926_b()
                       && CartItemsHelper.isAxe(itemStack)
                       && itemStack.func_77942_o())
               {
                   // At 22500 doriki this is 0.5625 from the style, or 0.59625 while Berserk is
                   // continuous.
                   double bonusValue = itemStack.func_77978_p().func_74769_h("axeBonus");
                   AttributeModifier attackModifier = new AttributeModifier(CartFightingStyleHelper.AXE_ATTACK_BONUS_ID, "Axe Bonus", bonusValue, AttributeModifier.Operation.MULTIPLY_BASE);
                   if (bonusValue > 0)
                       event.addModifier(Attributes.field_233823_f_, attackModifier);
                   else if (bonusValue == 0)
                       event.removeModifier(Attributes.field_233823_f_, attackModifier);
               }

               // The guard here is ItemsHelper.isSword, while onItemChange writes the great-blade
               // keys only for stacks passing CartItemsHelper.isGreatSword. Modifiers therefore
               // appear only for stacks that pass both checks.
               if (event.getSlotType() == EquipmentSlotType.MAINHAND
                       && !itemStack.func_190926_b()
                       && ItemsHelper.isSword(itemStack)
                       && itemStack.func_77942_o())
               {
                   // The stored value is the constant -0.35, not a doriki-scaled number.
                   double bonusValue = itemStack.func_77978_p().func_74769_h("greatBladeSpeedBonus");
                   AttributeModifier attackModifier = new AttributeModifier(CartFightingStyleHelper.GREAT_BLADE_SPEED_BONUS_ID, "Great Blade Speed Bonus", bonusValue, AttributeModifier.Operation.MULTIPLY_BASE);
                   // The test is < 0 because this is a penalty. With MULTIPLY_BASE, a base of 4
                   // becomes 4 − 4 × 0.35 = 2.6.
                   if (bonusValue < 0)
                       event.addModifier(Attributes.field_233825_h_, attackModifier);
                   else if (bonusValue == 0)
                       event.removeModifier(Attributes.field_233825_h_, attackModifier);

                   // The attack half is scaled by doriki: 0.00004 per point, so 0.9 at 22500.
                   bonusValue = itemStack.func_77978_p().func_74769_h("greatBladeAttackBonus");
                   attackModifier = new AttributeModifier(CartFightingStyleHelper.GREAT_BLADE_ATTACK_BONUS_ID, "Great Blade Attack Bonus", bonusValue, AttributeModifier.Operation.MULTIPLY_BASE);
                   if (bonusValue > 0)
                       event.addModifier(Attributes.field_233823_f_, attackModifier);
                   else if (bonusValue == 0)
                       event.removeModifier(Attributes.field_233823_f_, attackModifier);
               }

               // Spear guard uses CartItemsHelper.isSpear, matching the check onItemChange uses
               // for the same key.
               if (event.getSlotType() == EquipmentSlotType.MAINHAND
                       && !itemStack.func_190926_b()
                       && CartItemsHelper.isSpear(itemStack)
                       && itemStack.func_77942_o())
               {
                   // Written at 0.00002 per doriki, which gives 0.45 at 22500.
                   double bonusValue = itemStack.func_77978_p().func_74769_h("spearBonus");
                   AttributeModifier attackModifier = new AttributeModifier(CartFightingStyleHelper.SPEAR_ATTACK_BONUS_ID, "Spear Bonus", bonusValue, AttributeModifier.Operation.MULTIPLY_BASE);
                   if (bonusValue > 0)
                       event.addModifier(Attributes.field_233823_f_, attackModifier);
                   else if (bonusValue == 0)
                       event.removeModifier(Attributes.field_233823_f_, attackModifier);
               }

               // This is the only block that also accepts the off hand, so a shield's bonuses
               // apply in either hand.
               if ((event.getSlotType() == EquipmentSlotType.MAINHAND || event.getSlotType() == EquipmentSlotType.OFFHAND)
                       && !itemStack.func_190926_b()
                       && CartItemsHelper.isShield(itemStack)
                       && itemStack.func_77942_o())
               {
                   // The attack multiplier is 0.45 at 22500 doriki.
                   double bonusValue = itemStack.func_77978_p().func_74769_h("shieldBonus");
                   AttributeModifier attackModifier = new AttributeModifier(CartFightingStyleHelper.SHIELD_ATTACK_BONUS_ID, "Shield Bonus", bonusValue, AttributeModifier.Operation.MULTIPLY_BASE);
                   if (bonusValue > 0)
                       event.addModifier(Attributes.field_233823_f_, attackModifier);
                   else if (bonusValue == 0)
                       event.removeModifier(Attributes.field_233823_f_, attackModifier);

                   // onItemChange stores a constant 1.0 here when the style matches, not a
                   // doriki-scaled value.
                   double amount = itemStack.func_77978_p().func_74769_h("shieldToughness");
                   // The toughness attribute comes from ModAttributes, and the modifier is a flat
                   // ADDITION of the stored amount.
                   attackModifier = new AttributeModifier(CartFightingStyleHelper.SHIELD_TOUGHNESS_BONUS_ID, "Shield Toughness Bonus", amount, AttributeModifier.Operation.ADDITION);
                   // The test is != 0, so any nonzero value is added, including a negative one.
                   // Only exactly zero is removed.
                   if (amount != 0)
                       event.addModifier(ModAttributes.TOUGHNESS.get(), attackModifier);
                   else
                       event.removeModifier(ModAttributes.TOUGHNESS.get(), attackModifier);
               }
       }
       
    /**
     * Fires when any equipment slot changes. The slot is not checked, so keys are written
     * whichever slot the stack enters, and onAttributesChange decides by slot whether they take
     * effect.
     */
    @SubscribeEvent
    public static void onItemChange(LivingEquipmentChangeEvent event) 
    	{
            // Every block reads this entity's fighting style and doriki through
            // EntityStatsCapability at the moment of the change.
            LivingEntity entity = event.getEntityLiving();
            // getTo is the stack now in the changed slot. Keys are written on it, so values stay
            // as computed here until the stack is equipped again.
            ItemStack itemStack = event.getTo();
               
               // A stack can pass several category checks, and each matching block writes its own
               // keys independently.
               if (!itemStack.func_190926_b() 
            		   && ItemsHelper.isBlunt(itemStack)) 
               {

                   // This is the same func_77942_o test that gates onAttributesChange. When it
                   // fails, func_196082_o is called before any key is touched.
                   if (!itemStack.func_77942_o())
                        itemStack.func_196082_o();

                   // The bonus grows linearly with doriki: 10000 doriki stores 0.35, and 0 doriki
                   // stores 0.0, which onAttributesChange treats as a removal.
                   if (EntityStatsCapability.get(entity).getFightingStyle().equals(CartValues.BLUDGEON))
                       itemStack.func_77978_p().func_74780_a("bludgeonBonus", EntityStatsCapability.get(entity).getDoriki() * 0.000035D); //+0.78 at 22500
                   else
                       itemStack.func_77978_p().func_82580_o("bludgeonBonus");
               }
               

              
               // A sword passes five blocks: Swordsman, Santoryu, Nitoryu, Hasshoken and Saber.
               // Each either writes its own keys or runs func_82580_o on them, depending on
               // whether its style constant matches.
               if (!itemStack.func_190926_b() 
            		   && ItemsHelper.isSword(itemStack)) 
               {

                   if (!itemStack.func_77942_o())
                        itemStack.func_196082_o();

                   // At 1000 doriki this stores 0.025, which is +2.5% of base attack through
                   // MULTIPLY_BASE.
                   if (EntityStatsCapability.get(entity).getFightingStyle().equals(CartValues.SWORDSMAN))
                       itemStack.func_77978_p().func_74780_a("swordsmanBonus", EntityStatsCapability.get(entity).getDoriki() * 0.000025D); //+0.56 at 22500
                   else
                       itemStack.func_77978_p().func_82580_o("swordsmanBonus");
               }
               
               if (!itemStack.func_190926_b() 
            		   && ItemsHelper.isSword(itemStack)) 
               {

                   if (!itemStack.func_77942_o())
                        itemStack.func_196082_o();

                   // Santoryu sits between Swordsman and Bludgeon: 10000 doriki gives 0.3.
                   if (EntityStatsCapability.get(entity).getFightingStyle().equals(CartValues.SANTORYU))
                       itemStack.func_77978_p().func_74780_a("santoryuBonus", EntityStatsCapability.get(entity).getDoriki() * 0.000030D); //+0.67 at 22500
                   else
                       itemStack.func_77978_p().func_82580_o("santoryuBonus");
               }

               if (!itemStack.func_190926_b()
                       && ItemsHelper.isSword(itemStack))
               {

                   if (!itemStack.func_77942_o())
                       itemStack.func_196082_o();

                   // One style check drives both keys, so the speed and attack values are always
                   // written together or cleared together.
                   if (EntityStatsCapability.get(entity).getFightingStyle().equals(CartValues.NITORYU))
                   {
                       // At 0.00005 per doriki, 22500 gives 1.125. onAttributesChange adds this
                       // flat to field_233825_h_.
                       itemStack.func_77978_p().func_74780_a("nitoryuSpeedBonus", EntityStatsCapability.get(entity).getDoriki() * 0.00005D); //+1.12 at 22500
                       itemStack.func_77978_p().func_74780_a("nitoryuAttackBonus", EntityStatsCapability.get(entity).getDoriki() * 0.00001D); //+0.22 at 22500
                   }
                   else
                   {
                       // Both Nitoryu keys go through func_82580_o together, keeping the pair in
                       // step for the attribute handler.
                       itemStack.func_77978_p().func_82580_o("nitoryuSpeedBonus");
                       itemStack.func_77978_p().func_82580_o("nitoryuAttackBonus");
                   }
               }
               
               if (!itemStack.func_190926_b() 
            		   && CartItemsHelper.isDagger(itemStack)) 
               {

                   if (!itemStack.func_77942_o())
                        itemStack.func_196082_o();

                   // Dagger keys are written only for stacks passing CartItemsHelper.isDagger, the
                   // same check that guards the dagger block in onAttributesChange.
                   if (EntityStatsCapability.get(entity).getFightingStyle().equals(CartValues.DAGGER))
                   {
                 	  itemStack.func_77978_p().func_74780_a("daggerBonus", EntityStatsCapability.get(entity).getDoriki() * 0.000025D); //+0.56 at 22500
                 	  // At 0.00002 per doriki, 22500 gives 0.45. The attribute handler applies it
                 	  // as a multiplier on field_233821_d_.
                 	  itemStack.func_77978_p().func_74780_a("daggerSpeedBonus", EntityStatsCapability.get(entity).getDoriki() * 0.00002D); //+0.45 at 22500
                   }
                   else
                   {
                	   // Both dagger keys are handled together whenever the style does not match.
                	   itemStack.func_77978_p().func_82580_o("daggerBonus");
               		   itemStack.func_77978_p().func_82580_o("daggerSpeedBonus");
                   }
               }
               
               if (!itemStack.func_190926_b() 
            		   && ItemsHelper.isSword(itemStack) )
               {

                   if (!itemStack.func_77942_o())
                        itemStack.func_196082_o();

                   // Hasshoken at 10000 doriki stores 0.1, which is +10% of base attack.
                   if (EntityStatsCapability.get(entity).getFightingStyle().equals(CartValues.HASSHOKEN))
                 	  itemStack.func_77978_p().func_74780_a("hasshokenBonus", EntityStatsCapability.get(entity).getDoriki() * 0.00001D); //+0.22 at 22500
                   else
               		  itemStack.func_77978_p().func_82580_o("hasshokenBonus");
               }

               if (!itemStack.func_190926_b()
                       && ItemsHelper.isSword(itemStack) )
               {

                   if (!itemStack.func_77942_o())
                       itemStack.func_196082_o();

                   // Saber pairs a flat speed value with a base attack multiplier, mirroring
                   // Nitoryu but with different rates.
                   if (EntityStatsCapability.get(entity).getFightingStyle().equals(CartValues.SABER))
                   {
                       // At 0.000035 per doriki, 22500 gives 0.7875, added later as-is to
                       // field_233825_h_.
                       itemStack.func_77978_p().func_74780_a("saberSpeedBonus", EntityStatsCapability.get(entity).getDoriki() * 0.000035D); //+0.78 at 22500
                       itemStack.func_77978_p().func_74780_a("saberAttackBonus", EntityStatsCapability.get(entity).getDoriki() * 0.00002D); //+0.45 at 22500
                   }
                   else
                   {
                       // Both Saber keys go through func_82580_o together when the style differs.
                       itemStack.func_77978_p().func_82580_o("saberSpeedBonus");
                       itemStack.func_77978_p().func_82580_o("saberAttackBonus");
                   }
               }
               // The Berserk lookup runs on every equipment change, whatever the stack is, but its
               // result is used only by the axe block. getEquippedAbility may yield null, which
               // the next line handles.
               BerserkAbility berserk = AbilityDataCapability.get(event.getEntityLiving()).getEquippedAbility(BerserkAbility.INSTANCE);
       		   // Only an equipped Berserk ability whose isContinuous is true counts. A null result
       		   // or a non-continuous ability leaves isBerserk false.
       		   boolean isBerserk = (berserk != null && berserk.isContinuous());

               if (!itemStack.func_190926_b()
                       && CartItemsHelper.isAxe(itemStack))
               {

                   if (!itemStack.func_77942_o())
                        itemStack.func_196082_o();

                   // The style is compared to CartValues.DOUBLE_AXE, while the item check is a
                   // plain axe test.
                   if (EntityStatsCapability.get(entity).getFightingStyle().equals(CartValues.DOUBLE_AXE))
                       itemStack.func_77978_p().func_74780_a("axeBonus", EntityStatsCapability.get(entity).getDoriki() * 0.000025D); //+0.56 at 22500
                   else
                       itemStack.func_77978_p().func_82580_o("axeBonus");
                   
                   // Berserk overrides the style result: an axe equipped while Berserk is
                   // continuous gets the higher rate even if the style check above sent the key
                   // through func_82580_o.
                   if (isBerserk) {
                       itemStack.func_77978_p().func_82580_o("axeBonus");
                       // At 0.0000265 per doriki, 22500 gives 0.59625, slightly above the style's
                       // 0.5625.
                       itemStack.func_77978_p().func_74780_a("axeBonus", EntityStatsCapability.get(entity).getDoriki() * 0.0000265D); //+0.59 at 22500
                   }
               }

               // Great-blade keys are written only for stacks passing
               // CartItemsHelper.isGreatSword.
               if (!itemStack.func_190926_b()
                       && CartItemsHelper.isGreatSword(itemStack))
               {

                   if (!itemStack.func_77942_o())
                        itemStack.func_196082_o();

                   if (EntityStatsCapability.get(entity).getFightingStyle().equals(CartValues.GREAT_BLADE))
                   {
                       // The penalty is fixed and stored as a negative number, because
                       // onAttributesChange adds this modifier only when the value is below zero.
                       itemStack.func_77978_p().func_74780_a("greatBladeSpeedBonus", -0.35D);
                       itemStack.func_77978_p().func_74780_a("greatBladeAttackBonus", EntityStatsCapability.get(entity).getDoriki() * 0.00004D); //+0.9 at 22500
                   }
                   else
                   {
                       // Both great-blade keys go through func_82580_o together when the style
                       // differs.
                       itemStack.func_77978_p().func_82580_o("greatBladeSpeedBonus");
                       itemStack.func_77978_p().func_82580_o("greatBladeAttackBonus");
                   }
               }

               if (!itemStack.func_190926_b()
                       && CartItemsHelper.isSpear(itemStack))
               {

                   if (!itemStack.func_77942_o())
                        itemStack.func_196082_o();

                   // At 1000 doriki this stores 0.02, which is +2% of base attack.
                   if (EntityStatsCapability.get(entity).getFightingStyle().equals(CartValues.SPEAR))
                       itemStack.func_77978_p().func_74780_a("spearBonus", EntityStatsCapability.get(entity).getDoriki() * 0.00002D); //+0.45 at 22500
                   else
                       itemStack.func_77978_p().func_82580_o("spearBonus");
               }

               if (!itemStack.func_190926_b()
                       && CartItemsHelper.isShield(itemStack))
               {

                   if (!itemStack.func_77942_o())
                        itemStack.func_196082_o();

                   // Shield keys are written regardless of which hand holds the shield, matching
                   // the two-hand check in onAttributesChange.
                   if (EntityStatsCapability.get(entity).getFightingStyle().equals(CartValues.SHIELD)) {
                       itemStack.func_77978_p().func_74780_a("shieldBonus", EntityStatsCapability.get(entity).getDoriki() * 0.00002D); //+0.45 at 22500
                       // Toughness is a fixed 1.0 and does not grow with doriki. It is later added
                       // flat to ModAttributes.TOUGHNESS.
                       itemStack.func_77978_p().func_74780_a("shieldToughness", 1.0D);
                   }
                   else {
                       // Both shield keys go through func_82580_o together when the style differs.
                       itemStack.func_77978_p().func_82580_o("shieldBonus");
                       itemStack.func_77978_p().func_82580_o("shieldToughness");
                   }
               }

            
    	}
    
    
 
    
    /**
     * Runs only on the client. Each block pairs a weapon check with a check on the player's
     * current style and appends a blank line plus a colored, translated label. Because the style
     * is read on every render, the label follows the current style even if the stack's stored keys
     * were written under an earlier one.
     */
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onTooltipRender(ItemTooltipEvent event) {
         // The tooltip is tied to the viewing player, not to whoever last equipped the stack.
         PlayerEntity player = event.getPlayer();

         // Without a player there is no stats capability to read, so nothing is appended.
         if (player != null) {

             // Only the Swordsman label uses a ModI18n key from the base library. Every other
             // label uses CartI18n.
             if (ItemsHelper.isSword(event.getItemStack()) && EntityStatsCapability.get(event.getPlayer()).getFightingStyle().equals(CartValues.SWORDSMAN)) {
                 // The color comes from the formatting code placed at the start of the plain
                 // string, not from a component style.
                 StringTextComponent damageBonus = new StringTextComponent("" + TextFormatting.GREEN + (new TranslationTextComponent(ModI18n.ITEM_SWORDSMAN_BONUS)).getString());

                 // contains compares components by equality, so an equal label already in the list
                 // is not added twice. The blank separator line is added only together with the
                 // label.
                 if (!event.getToolTip().contains(damageBonus)) {
                     event.getToolTip().add(new StringTextComponent(""));
                     event.getToolTip().add(damageBonus);
                 }
             }

             // Blunt check plus BLUDGEON style, the same pair that decides whether onItemChange
             // writes bludgeonBonus.
             if (ItemsHelper.isBlunt(event.getItemStack()) && EntityStatsCapability.get(event.getPlayer()).getFightingStyle().equals(CartValues.BLUDGEON)) {
                 StringTextComponent damageBonus = new StringTextComponent("" + TextFormatting.BLUE + (new TranslationTextComponent(CartI18n.ITEM_BLUDGEON_BONUS)).getString());

                 if (!event.getToolTip().contains(damageBonus)) {
                     event.getToolTip().add(new StringTextComponent(""));
                     event.getToolTip().add(damageBonus);
                 }
             }

             // Nitoryu, Double Axe and Spear all use DARK_PURPLE, so only the translated text
             // tells their labels apart.
             if (ItemsHelper.isSword(event.getItemStack()) && EntityStatsCapability.get(event.getPlayer()).getFightingStyle().equals(CartValues.NITORYU)) {
                 StringTextComponent bonus = new StringTextComponent("" + TextFormatting.DARK_PURPLE + (new TranslationTextComponent(CartI18n.ITEM_NITORYU_BONUS)).getString());

                 if (!event.getToolTip().contains(bonus)) {
                     event.getToolTip().add(new StringTextComponent(""));
                     event.getToolTip().add(bonus);
                 }
             }              

             // The Santoryu label is DARK_GREEN, which differs from the GREEN Swordsman label.
             if (ItemsHelper.isSword(event.getItemStack()) && EntityStatsCapability.get(event.getPlayer()).getFightingStyle().equals(CartValues.SANTORYU)) {
                 StringTextComponent bonus = new StringTextComponent("" + TextFormatting.DARK_GREEN + (new TranslationTextComponent(CartI18n.ITEM_SANTORYU_BONUS)).getString());

                 if (!event.getToolTip().contains(bonus)) {
                     event.getToolTip().add(new StringTextComponent(""));
                     event.getToolTip().add(bonus);
                 }
             }                 
                           
             // Dagger and Great Blade both use GOLD.
             if (CartItemsHelper.isDagger(event.getItemStack()) && EntityStatsCapability.get(event.getPlayer()).getFightingStyle().equals(CartValues.DAGGER)) {
                 StringTextComponent damageBonus = new StringTextComponent("" + TextFormatting.GOLD + (new TranslationTextComponent(CartI18n.ITEM_DAGGER_BONUS)).getString());

                 if (!event.getToolTip().contains(damageBonus)) {
                     event.getToolTip().add(new StringTextComponent(""));
                     event.getToolTip().add(damageBonus);
                 }
             }

             // The Hasshoken label is AQUA and appears on any sword while the style matches.
             if (ItemsHelper.isSword(event.getItemStack()) && EntityStatsCapability.get(event.getPlayer()).getFightingStyle().equals(CartValues.HASSHOKEN)) {
                 StringTextComponent bonus = new StringTextComponent("" + TextFormatting.AQUA + (new TranslationTextComponent(CartI18n.ITEM_HASSHOKEN_BONUS)).getString());

                 if (!event.getToolTip().contains(bonus)) {
                     event.getToolTip().add(new StringTextComponent(""));
                     event.getToolTip().add(bonus);
                 }
             }
             // The Saber label is YELLOW and uses the same sword check as the other sword styles.
             if (ItemsHelper.isSword(event.getItemStack()) && EntityStatsCapability.get(event.getPlayer()).getFightingStyle().equals(CartValues.SABER)) {
                 StringTextComponent bonus = new StringTextComponent("" + TextFormatting.YELLOW + (new TranslationTextComponent(CartI18n.ITEM_SABER_BONUS)).getString());

                 if (!event.getToolTip().contains(bonus)) {
                     event.getToolTip().add(new StringTextComponent(""));
                     event.getToolTip().add(bonus);
                 }
             }
             // The label reflects the style only. Berserk can raise axeBonus without the style
             // matching, and that case shows no label.
             if (CartItemsHelper.isAxe(event.getItemStack()) && EntityStatsCapability.get(event.getPlayer()).getFightingStyle().equals(CartValues.DOUBLE_AXE)) {
                 StringTextComponent bonus = new StringTextComponent("" + TextFormatting.DARK_PURPLE + (new TranslationTextComponent(CartI18n.ITEM_AXE_BONUS)).getString());

                 if (!event.getToolTip().contains(bonus)) {
                     event.getToolTip().add(new StringTextComponent(""));
                     event.getToolTip().add(bonus);
                 }
             }
             // The great-blade label uses CartItemsHelper.isGreatSword, like onItemChange, while
             // the great-blade block in onAttributesChange uses ItemsHelper.isSword.
             if (CartItemsHelper.isGreatSword(event.getItemStack()) && EntityStatsCapability.get(event.getPlayer()).getFightingStyle().equals(CartValues.GREAT_BLADE)) {
                 StringTextComponent bonus = new StringTextComponent("" + TextFormatting.GOLD + (new TranslationTextComponent(CartI18n.ITEM_GREAT_BLADE_BONUS)).getString());

                 if (!event.getToolTip().contains(bonus)) {
                     event.getToolTip().add(new StringTextComponent(""));
                     event.getToolTip().add(bonus);
                 }
             }
             // The Spear label uses the same isSpear test as both other handlers.
             if (CartItemsHelper.isSpear(event.getItemStack()) && EntityStatsCapability.get(event.getPlayer()).getFightingStyle().equals(CartValues.SPEAR)) {
                 StringTextComponent bonus = new StringTextComponent("" + TextFormatting.DARK_PURPLE + (new TranslationTextComponent(CartI18n.ITEM_SPEAR_BONUS)).getString());

                 if (!event.getToolTip().contains(bonus)) {
                     event.getToolTip().add(new StringTextComponent(""));
                     event.getToolTip().add(bonus);
                 }
             }

             // The label shows whenever the item is a shield and the style matches; no hand is
             // checked here.
             if (CartItemsHelper.isShield(event.getItemStack()) && EntityStatsCapability.get(event.getPlayer()).getFightingStyle().equals(CartValues.SHIELD)) {
                 StringTextComponent bonus = new StringTextComponent("" + TextFormatting.GRAY + (new TranslationTextComponent(CartI18n.ITEM_SHIELD_BONUS)).getString());

                 // As in every block, the check keeps re-rendered tooltips from stacking duplicate
                 // labels.
                 if (!event.getToolTip().contains(bonus)) {
                     event.getToolTip().add(new StringTextComponent(""));
                     event.getToolTip().add(bonus);
                 }
             }

         }
    }
}
