/*
 * Gives the user a stone form that is toggled on and held until it is used again or stone runs
 * out. A first use blocks movement and starts a charge. When the charge ends, continuity starts:
 * the entity morphs, the stat modifiers are applied, and the equipped Charlestone and Stone Toss
 * abilities are switched to their katachi mode. Each continuity tick checks the inventory for
 * stone. Stopping undoes these steps and starts the cooldown. While the ability is held, incoming
 * attacks are routed through onDamageTaken, which can lower a hit or cancel it against the
 * inventory's stone amount.
 */
package net.talsario.cartaddon.abilities.ishi;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class IshiKatachiAbility extends Ability {
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ishi_katachi",
         new Pair[] { ImmutablePair.of("Transforms the user into a giant stone golem that can rival giants.", (Object)null) });

   public static final AbilityCore<IshiKatachiAbility> INSTANCE = new AbilityCore.Builder("Ishi Katachi", AbilityCategory.DEVIL_FRUITS, IshiKatachiAbility::new)
         .addDescriptionLine(DESCRIPTION)
         .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(100.0F),
               ChangeStatsComponent.getTooltip())
         .build();

   /**
    * MULTIPLY_BASE adds amount × base. So -0.30 takes 30% of the base value off the attribute,
    * leaving the form 70% of its base speed.
    */
   private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
         AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Ishi Speed Modifier", -0.30D, Operation.MULTIPLY_BASE);

   private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
         AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Ishi Armor Modifier", (double) 18.0F, Operation.ADDITION);

   private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
         AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Ishi Strength Modifier", (double) 12.0F, Operation.ADDITION);

   private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(
         AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Ishi Attack Speed Modifier", -0.20D, Operation.ADDITION);

   private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(
         AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Ishi Jump Modifier", -1.0D, Operation.ADDITION);

   /**
    * The constructor registers this one modifier twice, for REACH_DISTANCE and ATTACK_RANGE, so
    * both gain 14.
    */
   private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(
         AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Ishi Reach Modifier", (double) 14.0F, Operation.ADDITION);

   private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
         AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Ishi Armor Toughness Modifier", (double) 4.0F, Operation.ADDITION);

   private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
         AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Ishi Toughness Modifier", (double) 4.0F, Operation.ADDITION);

   /**
    * MULTIPLY_TOTAL scales the final value by (1 + amount), here 29 times. A fall resistance total
    * of 2 becomes 58.
    */
   private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(
         AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Ishi Fall Resistance Modifier", (double) 28.0F, Operation.MULTIPLY_TOTAL);

   private static final AbilityAttributeModifier STEP_ASSIST_MODIFIER = new AbilityAttributeModifier(
         AttributeHelper.MORPH_DAMAGE_REDUCTION_UUID, INSTANCE, "Ishi Damage Reduction Modifier", 0.35D, Operation.ADDITION);

   private static final AbilityAttributeModifier MAX_HEALTH_MODIFIER = new AbilityAttributeModifier(
         AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Ishi Max Health Modifier", (double) 50.0F, Operation.ADDITION);

   /**
    * Only hits in the ATTACK state reach onDamageTaken, and its float result goes back to the
    * component as the damage figure.
    */
   private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, new DamageTakenComponent.DamageState[] { DamageTakenComponent.DamageState.ATTACK });

   /**
    * When charging finishes, onChargeEnd starts continuity, so the transformation only begins
    * after a completed charge.
    */
   private final ChargeComponent chargeComponent = (new ChargeComponent(this)).addEndEvent(this::onChargeEnd);

   private final MorphComponent morphComponent = new MorphComponent(this);

   protected final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

   private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, false))
         .addStartEvent(this::startContinuityEvent).addTickEvent(this::onContinuityTick).addEndEvent(this::stopContinuityEvent);

   private final float MIN_COOLDOWN = 200.0F;

   public IshiKatachiAbility(AbilityCore<IshiKatachiAbility> core) {
      super(core);
      // The predicate reads morphComponent every time it is tested. Every modifier below is
      // therefore tied to whether the entity is morphed right now, not to whether continuity is
      // running.
      Predicate<LivingEntity> isActive = (entity) -> {
         return this.morphComponent.isMorphed();
      };
      this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_ASSIST_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, MAX_HEALTH_MODIFIER, isActive);
      this.isNew = true;
      this.addComponents(new AbilityComponent[]{this.damageTakenComponent, this.chargeComponent, this.statsComponent, this.continuousComponent, this.morphComponent});
      this.addUseEvent(this::useEvent);
   }

   /**
    * Acts as a toggle. A use while continuous ends the form, and that path also starts the
    * cooldown through stopContinuityEvent. Otherwise the use only begins the charge, and the form
    * itself starts later in onChargeEnd.
    */
   private void useEvent(LivingEntity entity, IAbility ability) {
      if (this.continuousComponent.isContinuous()) {
         this.continuousComponent.stopContinuity(entity);
      } else {
         // The EffectInstance lasts 25 ticks at amplifier 1, with the ambient and particle flags
         // both false. A charge of 20 is then started.
         entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 25, 1, false, false));
         this.chargeComponent.startCharging(entity, 20.0F);
      }
   }

   private void onChargeEnd(LivingEntity entity, IAbility ability) {
      this.continuousComponent.startContinuity(entity);
   }

   private void startContinuityEvent(LivingEntity entity, IAbility ability) {
      // startMorph runs before applyModifiers, so the isActive predicate registered with each
      // modifier is already true at that point.
      this.morphComponent.startMorph(entity, this.getTransformation());
      this.statsComponent.applyModifiers(entity);
      IAbilityData props = AbilityDataCapability.get(entity);
      // The companion abilities are looked up in the entity's ability data. Each one is switched
      // only when the lookup returns non-null.
      StoneTossAbility stoneTossAbility = props.getEquippedAbility(StoneTossAbility.INSTANCE);
      CharlestoneAbility charlestoneAbility = props.getEquippedAbility(CharlestoneAbility.INSTANCE);
      if (charlestoneAbility != null) {
         charlestoneAbility.switchKatachi(entity);
      }
      if (stoneTossAbility != null) {
         stoneTossAbility.switchKatachi(entity);
      }
   }

   /**
    * The stone check runs on every tick with a threshold of 1.0. As soon as IshiHelper reports too
    * little stone, continuity stops on that tick, which reverts the morph and starts the cooldown.
    */
   private void onContinuityTick(LivingEntity entity, IAbility ability) {
      List<ItemStack> inventory = ItemsHelper.getAllInventoryItems(entity);
      if (!IshiHelper.hasEnoughStone(inventory, 1.0F)) {
         this.continuousComponent.stopContinuity(entity);
      }
   }
  
   /**
    * Undoes startContinuityEvent in the same order, first the morph and then the modifiers. It
    * runs both on a manual second use and when stone runs out, so both paths begin the same
    * cooldown.
    */
   private void stopContinuityEvent(LivingEntity entity, IAbility ability) {
      this.morphComponent.stopMorph(entity);
      this.statsComponent.removeModifiers(entity);
      IAbilityData props = AbilityDataCapability.get(entity);
      // The cooldown length is read through getCooldownTicks, which returns 200.
      this.cooldownComponent.startCooldown(entity, this.getCooldownTicks());
      StoneTossAbility stoneTossAbility = props.getEquippedAbility(StoneTossAbility.INSTANCE);
      CharlestoneAbility charlestoneAbility = props.getEquippedAbility(CharlestoneAbility.INSTANCE);
      if (charlestoneAbility != null) {
         charlestoneAbility.switchNormal(entity);
      }
      if (stoneTossAbility != null) {
         stoneTossAbility.switchNormal(entity);
      }
   }

   /**
    * Public, non-final accessors supply the morph and the cooldown length, and the continuity
    * events read them through these methods.
    */
   public MorphInfo getTransformation() {
      return CartMorphs.ISHI_KATACHI.get();
   }

   public float getCooldownTicks() {
      return 200.0F;
   }
   

   /**
    * Damage is returned unchanged while dodging, or when the damage is at least the stone amount.
    * For example, 10 damage against 10 stone comes back as 10. With 6 damage against 10 stone, a
    * morphed entity takes 0. An entity that is continuous but not morphed takes 65%, or 0 from the
    * one DamageSource singleton checked here.
    */
   private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
      if (AbilityHelper.isDodging(entity))
         return damage;
      List<ItemStack> inventory = ItemsHelper.getAllInventoryItems(entity);
      float stonecount = IshiHelper.getStoneAmount(inventory);
      if(damage >= stonecount) 
         return damage;
      // While morphed, stone in the inventory absorbs the whole hit
      if (this.morphComponent.isMorphed() && stonecount >= 0.0F) {
         // The inventory and the damage are passed to IshiHelper.getStoneItemsNeeded before the
         // hit is cancelled.
         IshiHelper.getStoneItemsNeeded(inventory, damage);
         return 0.0F;
      } else if (this.continuousComponent.isContinuous()) {
         if (damageSource == DamageSource.field_76379_h)
            return 0.0F; 
         // The hit is cut to 65%, so 8 damage becomes 5.2.
         return (damage * 0.65F);
      } else {
         return damage;
      }
   } 
}
